/*
 * Holds shared string constants: mostly key names for configuration and user-info fields, plus a
 * folder name, an image server domain, an app id value and a code value compared as a string.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

public class Constants {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    //推广渠道
    public static final String CONFIG_CHANNEL = "config_channel";

    /**
     * This is a folder name, not a lookup key.
     */
    public static final String CONFIG_FOLDER = "haiwen";
    public static final String SPF_CONFIG_KEY = "spf_config_key";
    public static final String CONFIG_TOKEN = "config_cookie_string";
    public static final String USER_ID = "config_user_id";
    public static final String IMG_SERVER_DOMAIN = "https://img.example";



    /**
     * Kept as a string, so it can only be compared with other string values.
     */
    public static final String CODE_REFRESH_TOKEN = "20066";
    public static final String KEY_STATUS_BAR_HEIGHT = "key_status_bar_height";


    //====================系统===========================
    public static final String LANGUAGE_TAG = "language_tag";
    public static final String LOCAL_NOTIFY = "local_notify";
    public static final String OPEN_CHECK_VERSION = "open_check_version";
    public static final String KEY_READ_RRIVACY = "key_read_privacy";
    public static final String KEY_LOGIN_REMEMBER = "key_login_remember";


    // userInfo字段
    public static final String USERINFO_BIND_PHONE = "bindPhone";
    public static final String USERINFO_FIX_NAME = "fixName";
    public static final String USERINFO_FIX_NICKNAME = "nickname";


}
