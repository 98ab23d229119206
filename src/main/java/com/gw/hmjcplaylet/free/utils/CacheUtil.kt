/*
 * Keeps app settings, session data and device identifiers in two MMKV key-value stores and exposes
 * each entry as a typed property or a get/set pair. Most accessors read or write one fixed key
 * directly, so values survive restarts and there is no in-memory copy to keep in sync. The "app"
 * store holds login state, profile fields and cached JSON configs, and it is the only store that
 * exitApp wipes. The "wl" store holds device, network, content and ad values that outlive exitApp.
 * A missing key never fails a read; it falls back to a default, usually an empty string, false or
 * 0, and three getters parse cached JSON into bean objects on every call.
 */
package com.gw.hmjcplaylet.free.utils

import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.tencent.mmkv.MMKV

/**
 * Each key string is the on-disk identity of its value, so renaming a key here leaves the data
 * already saved under the old key unreachable.
 */
object CacheUtil {

    /**
     * Opened lazily on first use, which must come after MMKV has been initialised, or the library
     * throws.
     */
    private val app_f by lazy { MMKV.mmkvWithID("app") }

    /**
     * exitApp never clears this store, so every value kept here stays after a logout.
     */
    private val wl_f by lazy { MMKV.mmkvWithID("wl") }


    /**
     * Reads false until setIsLogin(true) is called. Nothing here keeps this flag in step with
     * loginStatus or token; callers must update them together.
     */
    val isLogin: Boolean
        get() = app_f.decodeBool("login", false)

    fun setIsLogin(isLogin: Boolean) {
        app_f.encode("login", isLogin)
    }

    val loginStatus: Int
        get() = app_f.decodeInt("loginStatus", 0)

    /**
     * Stores the Int under "loginStatus" despite the parameter name; loginStatus reads 0 until
     * this is called.
     */
    fun setloginStatus(mobile: Int) {
        app_f.encode("loginStatus", mobile)
    }

    /**
     * Reads an empty string when no token has been saved, including after exitApp.
     */
    var token: String
        get() = app_f.decodeString("token", "")
        set(token) {
            app_f.encode("token", token)
        }


    /**
     * Kept in the wl store, so it survives exitApp while token and the other login fields are
     * cleared.
     */
    val unionid: String
        get() = wl_f.decodeString("unionid", "")

    fun putUnionid(unionid: String) {
        wl_f.encode("unionid", unionid)
    }


    /**
     * Read-only here; its value comes from setUserId, which writes the same "userId" key.
     */
    val user: String
        get() = app_f.decodeString("userId", "")

    var thirdId: String
        get() = app_f.decodeString("thirdId", "")
        set(thirdId) {
            app_f.encode("thirdId", thirdId)
        }

    /**
     * The key is all lowercase, "photomiddle", so code elsewhere that reads it must use that exact
     * spelling.
     */
    var photoMiddle: String
        get() = app_f.decodeString("photomiddle", "")
        set(thirdId) {
            app_f.encode("photomiddle", thirdId)
        }

    fun setUserId(userId: String) {
        app_f.encode("userId", userId)
    }

    var nickName: String
        get() = app_f.decodeString("nickname", "")
        set(nickname) {
            app_f.encode("nickname", nickname)
        }

    var mobile: String
        get() = app_f.decodeString("mobile", "")
        set(mobile) {
            app_f.encode("mobile", mobile)
        }

    var gender: Int
        get() = app_f.decodeInt("gender", 0)
        set(mobile) {
            app_f.encode("gender", mobile)
        }
    var birthDate: String
        get() = app_f.decodeString("birthDate", "")
        set(mobile) {
            app_f.encode("birthDate", mobile)
        }
    var sign: Int
        get() = app_f.decodeInt("sign", 0)
        set(sign) {
            app_f.encode("sign", sign)
        }

    var background: String
        get() = app_f.decodeString("background", "")
        set(background) {
            app_f.encode("background", background)
        }

    /**
     * Stored in the wl store, so it survives exitApp.
     */
    var gGlOGIN: Boolean
        get() = wl_f.decodeBool("GUANGGAODENGLU", false)
        set(isfrist) {
            wl_f.encode("GUANGGAODENGLU", isfrist)
        }


    var xXType: String
        get() = wl_f.decodeString("xuanxiangtype", "")
        set(haveNet) {
            wl_f.encode("xuanxiangtype", haveNet)
        }

    var time: String
        get() = wl_f.decodeString("shijian", "")
        set(haveNet) {
            wl_f.encode("shijian", haveNet)
        }

    var danWei: String
        get() = wl_f.decodeString("huobidanwei", "")
        set(haveNet) {
            wl_f.encode("huobidanwei", haveNet)
        }


    fun getfirsFF(): String {
        return wl_f.decodeString("shoucifufei", "")
    }

    fun setfirsFF(haveNet: String) {
        wl_f.encode("shoucifufei", haveNet)
    }


    var jine: String
        get() = wl_f.decodeString("jine", "")
        set(haveNet) {
            wl_f.encode("jine", haveNet)
        }


    fun getbookId(): String {
        return wl_f.decodeString("bookId", "")
    }

    fun putbookId(isThirdLogin: String) {
        wl_f.encode("bookId", isThirdLogin)
    }
    val jsS: String
        get() = wl_f.decodeString("jiesuoshu", "")

    fun putJsS(isThirdLogin: String) {
        wl_f.encode("jiesuoshu", isThirdLogin)
    }
    val yHBL: String
        get() = wl_f.decodeString("youhuibili", "")

    fun putYHBL(isThirdLogin: String) {
        wl_f.encode("youhuibili", isThirdLogin)
    }



    /**
     * Separate from nickName: this value lives in the wl store and stays after exitApp, while
     * nickName is cleared.
     */
    val userName: String
        get() = wl_f.decodeString("UserName", "")

    fun SetUserName(userName: String) {
        wl_f.encode("UserName", userName)
    }


    /**
     * Reads false on a fresh install until it is set to true.
     */
    var firstInstall: Boolean
        get() = wl_f.decodeBool("YhXy", false)
        set(name_tz) {
            wl_f.encode("YhXy", name_tz)
        }

    val qsn: Boolean
        get() = wl_f.decodeBool("QSN", false)

    fun SetQsn(name_qsn: Boolean) {
        wl_f.encode("QSN", name_qsn)
    }

    /**
     * Falls back to a built-in image URL instead of an empty string, so callers get a usable value
     * before SetLsPic_Name has ever run.
     */
    val lsPic_Name: String
        get() = wl_f.decodeString("mBookpic", "https://img.example//enlishbookimg//After%20Dark.jpg")

    fun SetLsPic_Name(name_tz: String) {
        wl_f.encode("mBookpic", name_tz)
    }

    /**
     * Like lsPic_Name, it returns a fixed non-empty default until SetLsId_Name stores a value.
     */
    val lsId_Name: String
        get() = wl_f.decodeString("mBookId", "910837")

    fun SetLsId_Name(name_tz: String) {
        wl_f.encode("mBookId", name_tz)
    }

    var share_urle: String
        get() = wl_f.decodeString("share_url","")
        set(name_tz) {
            wl_f.encode("share_url", name_tz)
        }

    var duration: Int
        get() = wl_f.decodeInt("duration",0)
        set(name_tz) {
            wl_f.encode("duration", name_tz)
        }

    var duration2: Int
        get() = wl_f.decodeInt("duration2",0)
        set(name_tz) {
            wl_f.encode("duration2", name_tz)
        }

    /**
     * The flag is stored under the "mp3_url" key; only getYkLogin and setYKLogin use that key
     * here.
     */
    fun getYkLogin(): Boolean {
        return wl_f.decodeBool("mp3_url",false)
    }

    fun setYKLogin(name_tz: Boolean) {
        wl_f.encode("mp3_url", name_tz)
    }


    fun getmp3_pic(): String {
        return wl_f.decodeString("mp3_pic",  "")
    }

    fun setmp3_pic(name_tz: String) {
        wl_f.encode("mp3_pic", name_tz)
    }

    fun getzuopinid(): String {
        return wl_f.decodeString("zuopinid",  "")
    }

    fun setzuopinid(name_tz: String) {
        wl_f.encode("zuopinid", name_tz)
    }


    /**
     * Clears only the app store: token, profile fields, cached JSON, url and dev. wl values such
     * as unionid, userName and the device identifiers remain. The result of commit() is ignored.
     */
    fun exitApp() {
        app_f.clear().commit()
    }

    fun getcode(): String {
        return wl_f.decodeString("code", "")
    }

    fun setcode(code: String) {
        wl_f.encode("code", code)
    }

    var sHUISHUAXIN: String
        get() = wl_f.decodeString("SHUISHUAXIN1", "")
        set(name_tz) {
            wl_f.encode("SHUISHUAXIN1", name_tz)
        }

    var sHIFOUXIEYI: Boolean
        get() = wl_f.decodeBool("SHIFOUXIEYI", false)
        set(name_tz) {
            wl_f.encode("SHIFOUXIEYI", name_tz)
        }


    /** 是否有网 */
    val havaNet: Boolean
        get() = wl_f.decodeBool("havenet", false)

    /**
     * Stores whatever flag the caller passes; havaNet returns the last stored value and does not
     * check the network itself.
     */
    fun setHaveNet(haveNet: Boolean) {
        wl_f.encode("havenet", haveNet)
    }

    var ydNet: Boolean
        get() = wl_f.decodeBool("Net_YIDONG", false)
        set(haveNet) {
            wl_f.encode("Net_YIDONG", haveNet)
        }

    // Reads the stored OAID; writing through this property stores nothing
    var OAID: String
        get() = YMOAID
        set(time) {}

    /**
     * This is the backing value for OAID. Writing here is the only way to change what OAID
     * returns.
     */
    var YMOAID: String
        get() =  wl_f.decodeString("YNQAID", "")
        set(time) {
            wl_f.encode("YNQAID",time)
        }

    var IMEI: String
        get() = wl_f.decodeString("setIMEI", "")
        set(time) {
            wl_f.encode("setIMEI", time)
        }

    var androidID: String
        get() =  wl_f.decodeString("AndroidID", "")
        set(istime) {
            wl_f.encode("AndroidID", istime)
        }


    var mac: String
        get() = wl_f.decodeString("setMac", "")
        set(istime) {
            wl_f.encode("setMac", istime)
        }

    var uA: String
        get() =  wl_f.decodeString("UA", "")
        set(istime) {
            wl_f.encode("UA", istime)
        }

    var iP: String
        get() =  wl_f.decodeString("IP", "")
        set(istime) {
            wl_f.encode("IP", istime)
        }

    var opusid: Int
        get() = wl_f.decodeInt("Opusid", 0)
        set(istime) {
            wl_f.encode("Opusid", istime)
        }

    var zISFIST: Boolean
        get() = wl_f.decodeBool("ZUOZHEID", false)
        set(isfrist) {
            wl_f.encode("ZUOZHEID", isfrist)
        }

    /**
     * Reads 1, not 0, before the first write, so a check for 0 cannot tell that no time was
     * stored.
     */
    var hotStartTime: Long
        get() = wl_f.decodeLong("setHotStartTime", 1)
        set(isfrist) {
            wl_f.encode("setHotStartTime", isfrist)
        }

    var yongHuXy: String
        get() = wl_f.decodeString("userxy", "")
        set(haveNet) {
            wl_f.encode("userxy", haveNet)
        }
    var ySzcXy: String
        get() = wl_f.decodeString("privacyxy", "")
        set(haveNet) {
            wl_f.encode("privacyxy", haveNet)
        }

    var qsnXy: String
        get() = wl_f.decodeString("childrenxy", "")
        set(haveNet) {
            wl_f.encode("childrenxy", haveNet)
        }

    var wJM: String
        get() = wl_f.decodeString("wenjiannming", "")
        set(haveNet) {
            wl_f.encode("wenjiannming", haveNet)
        }

    /**
     * "rankid" and "rankids" are separate keys; updating one does not touch the other.
     */
    fun getrankid(): String {
        return wl_f.decodeString("rankid", "")
    }

    fun setrankid(haveNet: String) {
        wl_f.encode("rankid", haveNet)
    }

    fun getrankids(): String {
        return wl_f.decodeString("rankids", "")
    }

    fun setrankids(haveNet: String) {
        wl_f.encode("rankids", haveNet)
    }

    /**
     * "from_page" and "from_pages" are separate keys with their own values.
     */
    fun getfrom_page(): String {
        return wl_f.decodeString("from_page", "")
    }

    fun setfrom_page(haveNet: String) {
        wl_f.encode("from_page", haveNet)
    }

    fun getfrom_pages(): String {
        return wl_f.decodeString("from_pages", "")
    }

    fun setfrom_pages(haveNet: String) {
        wl_f.encode("from_pages", haveNet)
    }

    var shi: String
        get() = wl_f.decodeString("shi", "")
        set(haveNet) {
            wl_f.encode("shi", haveNet)
        }

    var sheng: String
        get() = wl_f.decodeString("sheng", "")
        set(haveNet) {
            wl_f.encode("sheng", haveNet)
        }

    var qsnPass: String
        get() = wl_f.decodeString("QsnPass", "")
        set(haveNet) {
            wl_f.encode("QsnPass", haveNet)
        }

    /**
     * No default is passed, so the library's own default of 0 is returned when the key is absent.
     */
    var cpGg: Int
        get() = wl_f.decodeInt("chapingguanggao")
        set(haveNet) {
            wl_f.encode("chapingguanggao", haveNet)
        }

    var cpGgID: String
        get() = wl_f.decodeString("chapingguanggaoid", "")
        set(haveNet) {
            wl_f.encode("chapingguanggaoid", haveNet)
        }

    var cpGgID1: String
        get() = wl_f.decodeString("chapingguanggaoid1", "")
        set(haveNet) {
            wl_f.encode("chapingguanggaoid1", haveNet)
        }

    var cpGgID2: String
        get() = wl_f.decodeString("chapingguanggaoid2", "")
        set(haveNet) {
            wl_f.encode("chapingguanggaoid2", haveNet)
        }

    fun getIsCpRq(): Boolean {
        return wl_f.decodeBool("ISRWQ", false)
    }

    fun setIsCpRq(istime: Boolean) {
        wl_f.encode("ISRWQ", istime)
    }

    fun getIsHome(): Boolean {
        return wl_f.decodeBool("ISHOME", false)
    }

    fun setIsHome(istime: Boolean) {
        wl_f.encode("ISHOME", istime)
    }

    fun getIsPlayGg(): Boolean {
        return wl_f.decodeBool("IsPlayGg", false)
    }

    fun setIsPlayGg(istime: Boolean) {
        wl_f.encode("IsPlayGg", istime)
    }

    /**
     * Returns the raw JSON, or an empty string when none is stored, never null despite the
     * nullable return type.
     */
    fun getAdConfgJson(): String? {
        return app_f.decodeString("setAdConfgJson", "")
    }

    fun setAdConfgJson(str: String) {
        app_f.encode("setAdConfgJson", str)
    }


    /**
     * Reads the same key that setAdConfgJson writes and parses it again on each call. An empty or
     * absent value returns null without parsing, e.g. after exitApp. A parse error is not caught
     * here and reaches the caller.
     */
    fun getAdConfg(): AdConfigSuc? {
        val jsonStr: String = app_f.decodeString("setAdConfgJson", "")
        if (jsonStr.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson<AdConfigSuc>(jsonStr, AdConfigSuc::class.java)
    }

    var userJson: String
        get() = app_f.decodeString("setUserJson", "")
        set(str) {
            app_f.encode("setUserJson", str)
        }

    /**
     * Unlike getAdConfg and getNavBean, it does no empty check. Instead, any exception from
     * parsing userJson is caught and turned into null. userJson is in the app store, so after
     * exitApp the input is an empty string.
     */
    fun getUserBean(): SucBean? {
        try {
            var userbean = GsonUtils.fromJson<SucBean>(userJson, SucBean::class.java)
            return userbean
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Writes the "getNavJson" key, which is the key getNavBean reads.
     */
    fun setNavJson(str: String) {
        app_f.encode("getNavJson", str)
    }

    /**
     * Works like getAdConfg: empty yields null, anything else is parsed on every call, and parse
     * errors are not caught.
     */
    fun getNavBean(): GetConfSucBean? {
        val jsonStr: String = app_f.decodeString("getNavJson", "")
        if (jsonStr.isEmpty()) {
            return null
        }
        return GsonUtils.fromJson<GetConfSucBean>(jsonStr, GetConfSucBean::class.java)
    }


    /**
     * url and dev live in the app store, so exitApp resets them to an empty string and false.
     */
    var url: String
        get() = app_f.decodeString("getUrl", "")
        set(dev) {
            app_f.encode("getUrl", dev)
        }

    var dev: Boolean
        get() = app_f.decodeBool("devMode", false)
        set(dev) {
            app_f.encode("devMode", dev)
        }

    var showRootAdFlotingView: Boolean
        get() = app_f.decodeBool("getShowRootAdFlotingView", false)
        set(dev) {
            app_f.encode("getShowRootAdFlotingView", dev)
        }
}
