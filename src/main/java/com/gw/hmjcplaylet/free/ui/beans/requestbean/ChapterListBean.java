package com.gw.hmjcplaylet.free.ui.beans.requestbean;

/**
 * Catalogue page request (the rows come back as ChapterSucBean.ChapterListBean). Java so that
 * Kotlin callers can use both the properties and setX().
 */
public class ChapterListBean {
    private String uid;
    private Integer platform;
    private Integer novel_id;
    private Integer page;
    private Integer limit;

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

    public Integer getNovel_id() {
        return novel_id;
    }

    public void setNovel_id(Integer novel_id) {
        this.novel_id = novel_id;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
