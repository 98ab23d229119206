/*
 * A request holding just the user id and platform, both null until set, with plain getters and
 * setters that store and return them unchanged.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean;

/**
 * First-recharge query. Java because Kotlin callers use setUid()/setPlatform().
 */
public class IsShouchongBean {
    private String uid;
    private Integer platform;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
