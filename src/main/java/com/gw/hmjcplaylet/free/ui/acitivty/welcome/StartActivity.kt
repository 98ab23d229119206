/*
 * Plays the splash ad handed over through GlobalData, then routes on the launch flag. Flag 0 opens
 * MainActivity with the received navbar list, and any other value either opens
 * AdvertisementActivity or just finishes. While the splash shows, the mediation ecpm, platform and
 * slot are reported through HttpUtils as a signed AdStatBean. In parallel, once TTAdSdk starts, a
 * full-screen video ad is loaded with the adID extra and stored in CpGgData. initView reads the
 * extras first because flag, adID and nameTile are used by every later callback.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager
import com.google.gson.GsonBuilder
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivityStartBinding
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AdConfigSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.CpGgData
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GlobalData
import com.gw.hmjcplaylet.free.ui.main.MainActivity
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.TreeMap

class StartActivity : BaseActivity<StartViewModel, ActivityStartBinding>(){

    /** 是否成功预请求到插屏广告  */
    private var  isCg = false;


    /**
     * 0 sends the user to MainActivity when the splash ends or is missing. Any other value
     * finishes this screen, with an optional stop at AdvertisementActivity.
     */
    private var flag = 0 //启动类型

    /** 开屏广告  */
    private var openCold: AdConfigSuc.DataDTO.OpenColdDTO? = null

    /**开机广告  */
    private var open_hot: AdConfigSuc.DataDTO.OpenHotDTO? =  null
    /**
     * Code id for the full-screen video ad request; it is null when the extra is absent.
     */
    private var adID: String? = ""
    /**
     * Navbar entries received in the intent and forwarded unchanged to MainActivity.
     */
    private var nameTile: MutableList<GetConfSucBean.NavbarDTO> = mutableListOf()


    override fun layoutId(): Int {
        return R.layout.activity_start
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)

        try {

            // If "mainList" is missing, `!!` throws. The catch below logs it and leaves this screen,
            // so flag and adID keep their defaults and neither the splash nor the interstitial preload runs.
            nameTile = intent.getParcelableArrayListExtra("mainList")!!
            flag = intent.getIntExtra("flag", 0)
            adID = intent.getStringExtra("adID")

            // The splash ad is prepared elsewhere and handed over through GlobalData. With none
            // there, no splash is shown and this screen is left directly.
            val mSplashAd: CSJSplashAd? = (GlobalData.getInstance().getSplashAdInstance())
            if (mSplashAd != null) {
                showSplashAd(mSplashAd, findViewById<FrameLayout>(R.id.guanggao_Fl))
                Log.i("kaipingguanggaosssss","有数据");
            }else{
                Log.i("kaipingguanggaossss","没数据");
                if (flag == 0) goToWelcomeActivity() else finish()
            }


            // This runs even when the branch above has already left this screen. The fail callback
            // is empty, so no full-screen ad is preloaded when the SDK fails to start.
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    // 穿山甲sdk 初始化成功回调，只有在初始化成功之后才能请求广告

                    //预加载插屏广告
                    buildInterstitialFullAdSlot()
                    loadInterstitialFullAd()

                }

                override fun fail(p0: Int, p1: String?) {}

            })
        } catch (e: Exception) {
            Log.e("StartActivity", "init failed", e)
            if (flag == 0) goToWelcomeActivity() else finish()
        }



        val gson =
            GsonBuilder()// 过滤掉修饰词包含“final”、“transient”和“static”的字段
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)


    }

    /**
     * The listener is set before showSplashView so that show and close events reach it. The
     * container is the view the splash is shown in.
     */
    fun showSplashAd(splashAd: CSJSplashAd, container: ViewGroup) {
        //设置SplashAd的监听器
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                // ad!! throws if the SDK passes a null ad here.
                val mediationManager: MediationSplashManager? = ad!!.getMediationManager();
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    val ecpm = mediationManager.getShowEcpm().getEcpm()
                    val sdkName = mediationManager.getShowEcpm().getSdkName()
                    val slotId = mediationManager.getShowEcpm().getSlotId()
                    val cishi=DateUtil.getCishi()


                    val bean = AdStatBean().apply {
                        userid=CacheUtil.user.replace(" ","")
                        nt=cishi
                        // Maps the mediation SDK name to the report code: "pangle" becomes "csj",
                        // "gdt" becomes "ylh", "ks" and "baidu" stay as they are, and anything
                        // else becomes an empty string.
                        ad_platform = if (sdkName.equals("pangle")) "csj" else if (sdkName.equals(
                                "gdt"
                            )
                        ) "ylh" else if (sdkName.equals("ks")) "ks" else if (sdkName.equals("baidu")) "baidu" else ""
                        // ad_place follows the launch flag: 0 is reported as open_cold, and any
                        // other value as open_hot.
                        if (flag == 0) {
                            ad_place = "open_cold"
                            ad_gmid = openCold.toString()
                             } else {
                            ad_place = "open_hot"
                            ad_gmid = openCold.toString()
                        }
                        ad_codeid = slotId
                        ad_ecpm = ecpm
                        channel = AppUtils.getChannelCode(this@StartActivity)
                        dv_brand = AppUtils.getDeviceBrand()
                        dv_model = AppUtils.getDeviceModel()
                        ver = AppUtils.getVersionName(this@StartActivity)
                    }
                    // The map repeats the bean's fields. Wrapped in a TreeMap it is sorted by key
                    // before key_sort builds the signature, so only the fields listed here feed
                    // the signature. A new bean field must be added here too to be covered.
                    var map: Map<String, String?> = hashMapOf()
                    map= mapOf(
                        "userid" to CacheUtil.user.replace(" ",""),
                        "nt" to cishi.toString(),
                        "ad_platform" to bean.ad_platform,
                        "ad_place" to bean.ad_place,
                        "ad_gmid" to bean.ad_gmid,
                        "ad_codeid" to bean.ad_codeid,
                        "ad_ecpm" to bean.ad_ecpm,
                        "channel" to bean.channel,
                        "dv_brand" to bean.dv_brand,
                        "dv_model" to bean.dv_model,
                        "ver" to bean.ver
                    )
                    bean.signature=AppUtils.key_sort(TreeMap(map))

                    HttpUtils.addAdvertisement(bean)
                    Log.i("kaipingguanggao", sdkName + "~~~" + slotId)
                } else {
                    Log.i("kaipingguanggao", "~~~走着了")

                }
            }

            // Closing decides the next screen. Flag 0 goes to MainActivity. Otherwise
            // AdvertisementActivity opens only when CacheUtil.getIsCpRq() is true, and that flag
            // is then reset, so later closes skip it until it is set again.
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                if (flag == 0) {
                    goToWelcomeActivity()
                } else {
                    if (CacheUtil.getIsCpRq()){
                        //跳转插屏
                        val intent = Intent(this@StartActivity, AdvertisementActivity::class.java)
                        startActivity(intent)
                        finish()
                        CacheUtil.setIsCpRq(false)
                    }else{

                        finish()
                    }

                }
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
            }

        })
        //显示SplashAd
        splashAd.showSplashView(container)
    }

    /**
     * 创建插屏广告请求参数AdSlot
     */
    private fun buildInterstitialFullAdSlot(): AdSlot {
        // Builds a vertical full-screen slot for adID with sound on.
        return AdSlot.Builder()
            .setCodeId(adID)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false) //不静音
                    .build()
            )
            .build()
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitialFullAd() {
        // Loads through an ad native bound to this activity, and the outcome arrives in the
        // listener callbacks below.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        mTTAdNative.loadFullScreenVideoAd(buildInterstitialFullAdSlot(),
            object : TTAdNative.FullScreenVideoAdListener{
                override fun onError(code: Int, msg: String?) {

                    Log.i("chapingchaping", "${adID}广告加载失败~~~~~~~~~~~~~~~~~$msg")


                }

                override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {

                }

                // Only this overload, which receives the ad, keeps anything: it stores the ad in
                // the CpGgData singleton and sets isCg. Load errors are only logged.
                override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd) {
                    Log.i("chapingchaping", "广告缓存成功~~~~~~~~~~~~~~~~~")
                    CpGgData.getInstance().setSplashAdInstance(p0)
                    isCg = true
                }

                override fun onFullScreenVideoCached() {

                }

            })
    }

    /**
     * Opens MainActivity with nameTile copied into an ArrayList, as putParcelableArrayListExtra
     * requires, then finishes so Back does not return here.
     */
    private fun goToWelcomeActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putParcelableArrayListExtra("mainList", ArrayList(nameTile))
        startActivity(intent)
        finish()
    }

    override fun createObserver() {}
}
