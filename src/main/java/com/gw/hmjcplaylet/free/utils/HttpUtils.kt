/*
 * Sends the app's login, ad-config, remote-config and statistics requests, and saves the replies
 * in CacheUtil. Each request copies device and app fields into a request bean. It also puts the
 * same fields, or a subset of them, into a TreeMap and signs them with AppUtils.key_sort. All
 * calls go through requestNoCheck, and their failure callbacks are empty. getToken can chain into
 * getAdConfigData once the login reply is cached, and a 402 reply from either stat upload starts a
 * fresh getToken.
 */
package com.gw.hmjcplaylet.free.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils.i
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.base.requestNoCheck
import com.gw.hmjcplaylet.free.base.net.requestAddress
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdConfig
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetConfBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.TvShatBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddJlBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LoginBean
import com.gw.hmjcplaylet.free.utils.httputils.HttpClickListener
import kotlin.jvm.JvmStatic
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.NetworkUtil
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.state.paresResult
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

/**
 * A singleton that extends BaseViewModel so it can call requestNoCheck and use the LiveData
 * helpers without an owning screen; its state is shared by every caller in the process.
 */
object HttpUtils : BaseViewModel() {
    private var listener: HttpClickListener? = null
    private var listener2: OnItemClickListener? = null
    /**
     * Receives the parsed GetConf reply only when that reply has code 200, so observers see
     * nothing on other codes or on network failure.
     */
    var settingConfigLiveData = MutableLiveData<ResultState<GetConfSucBean>>()

    @JvmStatic
    fun setOnItemClickListener(s: HttpClickListener) {
        listener = s
    }

    @JvmStatic
    fun setOnItemClickListener2(s: OnItemClickListener) {
        listener2 = s
    }

    @JvmStatic
    fun addLately(bean: AddJlBean) {
        // Uploads the record once; nothing is returned to the caller and a failure is dropped by
        // the empty error callback.
        requestNoCheck({
            requestAddress.AddShelfInfo(bean)
        }, {
            // A 402 reply starts a plain login (no ad config, no UI event) but does not resend
            // this record.
            if (it.code == 402) {
                val applicationContext = MyApplication.instance.applicationContext
                getToken(applicationContext)
            }
        }, {
        })
    }

    @JvmStatic
    fun addAdvertisement(bean: AdStatBean) {
        // Same flow as addLately, but for ad statistics: send once, and on 402 log in again
        // without retrying.
        requestNoCheck({
            requestAddress.AdStat(bean)
        }, {
            if (it.code == 402) {
                val applicationContext = MyApplication.instance.applicationContext
                getToken(applicationContext)
            }
        }, {
        })
    }

    @JvmStatic
    fun getToken(context: Context) {
        // Convenience form that only refreshes the login data and never goes on to fetch ad
        // config.
        getToken(context, false, false)
    }

    @JvmStatic
    fun getToken(context: Context, getAdConfg: Boolean, updataUi: Boolean) {
        // The random 13-length id is stored on first use, so later logins reuse the same auid
        // until the cache is cleared.
        if (CacheUtil.unionid.isEmpty()) {
            val getRandom = RandomUntil.getRandom(13)
            CacheUtil.putUnionid(getRandom)
        }
        var oaid = ""
        // A TreeMap keeps its keys in ascending order, so key_sort gets the fields in the same
        // order on every call.
        val treeMapBuilder = TreeMap<String, String>()
        treeMapBuilder["auid"] = CacheUtil.unionid
        treeMapBuilder["ver"] = AppUtils.getVersionName(context)
        treeMapBuilder["channel"] = AppUtils.getChannelCode(context)
        treeMapBuilder["dv_brand"] = AppUtils.getDeviceBrand()
        treeMapBuilder["dv_model"] = AppUtils.getDeviceModel()
        treeMapBuilder["nt"] = DateUtil.getCishi().toString()
        treeMapBuilder["dv_net"] = NetworkUtil.getNetworkType(context)
        // userid is sent only when a user is already cached, with spaces removed; a first login
        // goes without it.
        if (!StringUtils.isEmpty(CacheUtil.user)) {
            treeMapBuilder["userid"] = CacheUtil.user.replace(" ", "")
        }
        // The rest of the login runs inside this callback, so no request is sent until getOAID
        // calls back.
        AppUtils.getOAID(MyApplication.instance.applicationContext) { s ->
            LogUtils.debugInfo(
                "UMConfigure", "onGetOaid:>>>>>>>> $s"
            )
            if (s != null) {
                oaid = s.toString()
            }
            // dv_oaid is added before signing, so it is covered by the signature when present.
            if (!StringUtils.isEmpty(oaid)) {
                treeMapBuilder["dv_oaid"] = oaid
            }

            // The signature is taken here, so dv_imei, dv_mac and dv_androidid, which are added
            // below, reach the request body but are not part of the signed map.
            val signature_getToken = AppUtils.key_sort(treeMapBuilder)
            val iMEI = AppUtils.getIMEI()
            val androidId = AppUtils.getAndroidId()
            val mac = AppUtils.getMac()

            if (iMEI != null && !StringUtils.isEmpty(iMEI)) {
                treeMapBuilder["dv_imei"] = iMEI
            }
            // The MAC is left out when it is null, empty or equal to this fixed value.
            if (mac != null && !StringUtils.isEmpty(mac) && "02:00:00:00:00:00" != mac) {
                treeMapBuilder["dv_mac"] = mac
            }

            if (androidId != null && !StringUtils.isEmpty(androidId)) {
                treeMapBuilder["dv_androidid"] = androidId
                i(">>>>>>>>>dv_androidid>$androidId")
            }

            i(">>>>>>>>>auid>" + CacheUtil.unionid)
            i(">>>>>>>>>oaid>$oaid")
            i(">>>>>>>>>dv_imei>$iMEI")
            i(">>>>>>>>>dv_mac>$mac")

            // Converting the map to JSON and back fills the LoginBean fields whose names match the
            // map keys, without setting each one by hand.
            val loginBean = GsonUtils.fromJson(
                GsonUtils.toJson(treeMapBuilder), LoginBean::class.java
            )
            loginBean.signature = signature_getToken
            requestNoCheck({
                requestAddress.LoginInfo(loginBean)
            }, {
                // Only a 200 reply changes the cache; each field is written only when the reply
                // carries it, so missing fields keep their old cached values.
                if (it.code == 200) {
                    it.data?.userid?.let { userid ->
                        CacheUtil.setUserId(userid)
                    }
                    it.data?.user_nickname?.let { userNickname ->
                        CacheUtil.nickName = userNickname
                    }
                    it.data?.token?.let { token ->
                        CacheUtil.token = token
                    }
                    if (it.data?.login_status != null) {
                        CacheUtil.setloginStatus(it.data?.login_status!!.toInt())
                    }

                    // The whole reply is kept as JSON, including fields that are not cached one by
                    // one.
                    CacheUtil.userJson = GsonUtils.toJson(it)
                    // The ad-config request is sent only after the login fields above are in
                    // CacheUtil, so it reads the userid that was just stored.
                    if (getAdConfg) {
                        getAdConfigData(context, updataUi)
                    }

                }
            }, {
            })
        }
    }

    /**
     * Requests ad config signed over user, build and device fields, and on 200 stores the reply as
     * JSON for later reads.
     */
    fun getAdConfigData(context: Context, updataUi: Boolean) {
        val cishi = DateUtil.getCishi()
        val adconf = AdConfig()
        adconf.userid = CacheUtil.user.replace(" ", "")
        adconf.nt = cishi
        adconf.channel = AppUtils.getChannelCode(context)
        adconf.dv_brand = AppUtils.getDeviceBrand()
        adconf.dv_model = AppUtils.getDeviceModel()
        adconf.ver = AppUtils.getVersionName(context)
        // The signed map holds exactly the six fields set on adconf; a field added to one but not
        // the other would be sent without being signed.
        val treeMapBuilderAdConf = TreeMap<String, String>()
        treeMapBuilderAdConf["userid"] = CacheUtil.user.replace(" ", "")
        treeMapBuilderAdConf["nt"] = cishi.toString()
        treeMapBuilderAdConf["channel"] = AppUtils.getChannelCode(context)
        treeMapBuilderAdConf["dv_brand"] = AppUtils.getDeviceBrand()
        treeMapBuilderAdConf["dv_model"] = AppUtils.getDeviceModel()
        treeMapBuilderAdConf["ver"] = AppUtils.getVersionName(context)
        val singAdcong = AppUtils.key_sort(treeMapBuilderAdConf)
        adconf.signature = singAdcong
        requestNoCheck({
            requestAddress.AdConfig(adconf)
        }, {
            if (it.code == 200) {
                CacheUtil.setAdConfgJson(GsonUtils.toJson(it))
                if (updataUi) {
                    // The string event is posted only when the caller asked for a UI update and
                    // the config has already been saved, so subscribers can read it straight away.
                    EventBus.getDefault().post("token-ad-Success")
                }
            }
        }, {
        })
    }

    /**
     * Fetches remote config; province and city are sent with spaces removed but are not in the
     * signed map.
     */
    fun GetConf(context: Context) {
        val cishi = DateUtil.getCishi()
        val getConfBean = GetConfBean()
        getConfBean.nt = cishi
        getConfBean.channel = AppUtils.getChannelCode(context)
        getConfBean.province = CacheUtil.sheng.replace(" ", "")
        getConfBean.city = CacheUtil.shi.replace(" ", "")
        getConfBean.ver = AppUtils.getVersionName(context)
        val deviceBrand = AppUtils.getDeviceBrand()
        val deviceModel = AppUtils.getDeviceModel()
        getConfBean.dv_brand = deviceBrand
        getConfBean.dv_model = deviceModel
        val treeMapBuilder = TreeMap<String, String>()
        treeMapBuilder["nt"] = cishi.toString()
        treeMapBuilder["channel"] = AppUtils.getChannelCode(context)
        treeMapBuilder["dv_brand"] = deviceBrand
        treeMapBuilder["dv_model"] = deviceModel
        treeMapBuilder["ver"] = AppUtils.getVersionName(context)
        getConfBean.signature = AppUtils.key_sort(treeMapBuilder)
        requestNoCheck({
            requestAddress.GetConf(getConfBean)
        }, {
            if (it.code == 200) {
                // Each agreement URL is cached only when the reply holds it, so a URL that is
                // missing keeps its earlier value.
                it.agreement_url!!.user?.let { user ->
                    CacheUtil.yongHuXy = user
                }
                it.agreement_url!!.privacy?.let { privacy ->
                    CacheUtil.ySzcXy = privacy
                }
                it.agreement_url!!.children?.let { children ->
                    CacheUtil.qsnXy = children
                }
                // The full reply is cached as JSON before the LiveData is updated, so observers
                // and cache readers see the same reply.
                CacheUtil.setNavJson(GsonUtils.toJson(it))
                settingConfigLiveData.paresResult(it)
            }
        }, {
        })
    }

    @JvmStatic
    fun setTvStat(
        context: Context,
        nav_page: String,
        opt: String,
        opt_result: String,
        tvid: String,
        rankid: String,
        from_page: String,
        nav_pt: String,
    ) {
        val TvStatBean = TvShatBean()
        val cishi = DateUtil.getCishi()
        TvStatBean.userid = CacheUtil.user
        TvStatBean.ver = AppUtils.getVersionName(context)
        TvStatBean.channel = AppUtils.getChannelCode(context)
        TvStatBean.dv_brand = AppUtils.getDeviceBrand()
        TvStatBean.dv_model = AppUtils.getDeviceModel()
        TvStatBean.nt = cishi.toString()
        TvStatBean.nav_page = nav_page
        // rankid fills both nav_module and from_module, in the bean and in the signed map alike.
        TvStatBean.nav_module = rankid
        TvStatBean.tvid = tvid
        TvStatBean.opt = opt
        TvStatBean.opt_result = opt_result
        TvStatBean.from_page = from_page
        TvStatBean.from_module = rankid
        TvStatBean.nav_pt = nav_pt
        val builder = TreeMap<String, String>()
        builder["userid"] = CacheUtil.user
        builder["ver"] = AppUtils.getVersionName(context)
        builder["channel"] = AppUtils.getChannelCode(context)
        builder["dv_brand"] = AppUtils.getDeviceBrand()
        builder["dv_model"] = AppUtils.getDeviceModel()
        builder["nt"] = cishi.toString()
        builder["nav_page"] = nav_page
        builder["nav_module"] = rankid
        builder["tvid"] = tvid
        builder["opt"] = opt
        builder["opt_result"] = opt_result
        builder["from_page"] = from_page
        builder["from_module"] = rankid
        builder["nav_pt"] = nav_pt
        TvStatBean.signature = AppUtils.key_sort(builder)
        requestNoCheck({
            requestAddress.TvStat(TvStatBean)
        }, {
            // The reply code is read but not acted on, so the upload is fire-and-forget and does
            // not start a new login on 402.
            it.code
        }, {
        })
    }
}
