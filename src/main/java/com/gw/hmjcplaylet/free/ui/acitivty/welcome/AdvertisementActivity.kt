/*
 * Shows up to three full-screen video ads one after another, then closes the screen when the chain
 * ends. initView reads a stored count and starts loading zero, one or two extra ads, whose cached
 * results land in two fields. It then shows the ad held by CpGgData's splash instance straight
 * away. Each show method installs a listener whose close or skip callback hands off to the next
 * show method, so the order is splash ad, then the first loaded ad, then the second, each step
 * gated by the count. Whenever an ad is displayed, its listener builds an AdStatBean from the
 * mediation eCPM info and sends it through HttpUtils. A null ad at any step, or a load error,
 * finishes the activity.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.welcome

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.GuanggaoDialogBinding
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.CpGgData
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import java.util.TreeMap

/**
 * The view model is EmptyViewModel and createObserver does nothing, so the chain's state lives
 * only in the three fields declared below and in the listener objects attached to each ad.
 */
class AdvertisementActivity : BaseActivity<EmptyViewModel, GuanggaoDialogBinding>() {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.guanggao_dialog
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        // Portrait is requested only below API 26; on newer devices the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // The chain starts with the interstitial StartActivity preloaded; the further slots are
        // loaded only as far as the stored count reaches.
        guanggaoNumber = CacheUtil.cpGg
        // Loads are asynchronous and start before the first ad is shown, so they can cache while
        // that ad plays. Until onFullScreenVideoCached fires, the matching field stays null.
        // Example: with a count of 2 both loads start, and the chain runs splash ad, then ad 1,
        // then ad 2, then finish. With 1 it runs splash, then ad 1, then finish. With 0 or less it
        // runs splash, then finish. Any count above 2 behaves like 2.
        if (guanggaoNumber > 0) loadInterstitialFullAd()
        if (guanggaoNumber > 1) loadInterstitialFullAd2()
        // Runs right after the loads are requested, not after they complete; a null splash
        // instance ends the activity before any ad appears.
        showInterstitialFullAd(CpGgData.getInstance().getSplashAdInstance())
    }

    override fun createObserver() {

    }

    /**
     * Set only by the first loader's onFullScreenVideoCached and read when the splash ad is closed
     * or skipped.
     */
    private var ttFullScreenVideoAd1: TTFullScreenVideoAd? = null
    /**
     * Set only by the second loader's onFullScreenVideoCached and read when ad 1 is closed or
     * skipped.
     */
    private var ttFullScreenVideoAd2: TTFullScreenVideoAd? = null
    /**
     * Snapshot of CacheUtil.cpGg taken once in initView; every close/skip callback compares
     * against this value, so a later change to the cache does not affect a running chain.
     */
    private var guanggaoNumber: Int = 0
    /**
     * Shows the first ad of the chain and wires its callbacks; null means nothing to show, so the
     * activity finishes and no listener is set.
     */
    private fun showInterstitialFullAd(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        if(ttFullScreenVideoAd == null){
            finish()
            return;
        }
        //step5:设置广告互动监听回调
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // Reporting happens only when the ad has a mediation manager and that manager
                // returns show-eCPM info; otherwise the show goes unreported and the chain
                // continues normally.
                val adManager: MediationBaseManager? = ttFullScreenVideoAd.mediationManager
                if (adManager != null && adManager.getShowEcpm() != null) {
                    val ecpmInfo: MediationAdEcpmInfo = adManager.getShowEcpm()
                    val ecpm = ecpmInfo.ecpm
                    val SdkName = ecpmInfo.sdkName
                    val SlotId = ecpmInfo.slotId
                    val cishi = DateUtil.getCishi()
                    var ad_platform = "";
                    val ad_place: String
                    var ad_gmid = "";
                    // Maps the mediation SDK name to the platform label sent to the server; a name
                    // matching none of the four branches leaves ad_platform at its initial value.
                    if(SdkName.equals("pangle")){
                        ad_platform = "csj";
                    }
                    else if(SdkName.equals("gdt")){
                        ad_platform = "ylh";
                    }
                    else if(SdkName.equals("ks")){
                        ad_platform = "ks";
                    }
                    else if(SdkName.equals("baidu")){
                        ad_platform = "baidu";
                    }
                    // Both branches send the same ad_gmid (cpGgID for this first ad); only
                    // ad_place differs, chosen by CacheUtil.getIsCpRq().
                    if(CacheUtil.getIsCpRq()){
                        ad_place = "insert_hot";
                        ad_gmid = CacheUtil.cpGgID.toString();
                    }
                    else{
                        ad_place = "insert_cold";
                        ad_gmid = CacheUtil.cpGgID.toString();
                    }
                    // The bean and the signing map below are filled from the same inputs, so the
                    // signature is computed over the values placed in the bean; a field added to
                    // one should be added to the other.
                    val bean = AdStatBean()
                    bean.userid = CacheUtil.user.replace(" ", "")
                    bean.nt = cishi
                    bean.ad_platform = ad_platform
                    bean.ad_place = ad_place
                    bean.ad_gmid = ad_gmid
                    bean.ad_codeid = SlotId
                    bean.ad_ecpm = ecpm
                    bean.channel = AppUtils.getChannelCode(this@AdvertisementActivity)
                    bean.dv_brand = AppUtils.getDeviceBrand()
                    bean.dv_model = AppUtils.getDeviceModel()
                    bean.ver = (AppUtils.getVersionName(this@AdvertisementActivity))
                    // A TreeMap keeps its keys in natural String order, so key_sort receives the
                    // entries sorted by key name (ad_codeid, ad_ecpm, ad_gmid, …, ver) whatever
                    // order they are listed in here. Only nt is turned into a String explicitly;
                    // the other values go in as they are.
                    val treeMap: TreeMap<String, Any> = TreeMap<String, Any>(mapOf<String, Any>(
                        Pair<String, Any>("userid", CacheUtil.user.replace(" ", "")),
                        Pair<String, Any>("nt", cishi.toString() + ""),
                        Pair<String, Any>("ad_platform", ad_platform),
                        Pair<String, Any>("ad_place", ad_place),
                        Pair<String, Any>("ad_gmid", ad_gmid),
                        Pair<String, Any>("ad_codeid", SlotId),
                        Pair<String, Any>("ad_ecpm", ecpm),
                        Pair<String, Any>("channel", AppUtils.getChannelCode(this@AdvertisementActivity)),
                        Pair<String, Any>("dv_brand", AppUtils.getDeviceBrand()),
                        Pair<String, Any>("dv_model", AppUtils.getDeviceModel()),
                        Pair<String, Any>("ver", AppUtils.getVersionName(this@AdvertisementActivity))
                    ))
                    // Generic types are erased at runtime, so this cast does not convert or check
                    // the values; key_sort receives the same objects stored above.
                    bean.signature = (AppUtils.key_sort(treeMap as TreeMap<String, String>))
                    HttpUtils.addAdvertisement(bean)
                }
            }

            override fun onAdVideoBarClick() {

            }

            // Close and skip advance the chain the same way: to ad 1 when the count is at least 1,
            // otherwise the activity ends.
            override fun onAdClose() {
                if(guanggaoNumber > 0){
                    showInterstitialFullAd1(ttFullScreenVideoAd1)
                }
                else{
                    finish()
                }
            }

            override fun onVideoComplete() {
            }

            // Same hand-off as onAdClose, so skipping the video moves to the next ad just as
            // closing it does.
            override fun onSkippedVideo() {
                if(guanggaoNumber > 0){
                    showInterstitialFullAd1(ttFullScreenVideoAd1)
                }
                else{
                    finish()
                }
            }
        })
        //step6:在获取到广告后展示
        ttFullScreenVideoAd.showFullScreenVideoAd(this)
    }

    /**
     * Slot for the first extra ad: code id cpGgID1, vertical orientation, and the mediation slot
     * set to play with sound.
     */
    private fun buildInterstitialFullAdSlot(): AdSlot {
        return AdSlot.Builder() //广告位id
            .setCodeId(CacheUtil.cpGgID1)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder() //  是否播放静音
                .setMuted(false)
                .build())
            .build()
    }
    /**
     * Requests the first extra ad; the result reaches ttFullScreenVideoAd1 only through the
     * one-argument cached callback.
     */
    private fun loadInterstitialFullAd() {
        TTAdSdk.getAdManager().createAdNative(this)
            .loadFullScreenVideoAd(
                buildInterstitialFullAdSlot(),
                  object : TTAdNative.FullScreenVideoAdListener {
                    // A load failure finishes the activity at whatever point the chain has
                    // reached, including while the splash ad is still on screen.
                    override fun onError(code: Int, message: String) {
                        finish()
                        Log.i("Chapinngguanggao1","加载失败了~~~~~~~~~~~~~~~~~"+code)
                        finish()
                    }

                    // The no-argument cached overload does nothing; only the overload that
                    // receives the ad stores it.
                    override fun onFullScreenVideoCached() {

                    }

                    // Loaded but not yet cached, so the field is not set here and a show attempted
                    // now would still find null.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        Log.i("Chapinngguanggao1","加载成功了~~~~~~~~~~~~~~~~~")
                    }

                    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                        // From this point the splash ad's close/skip handler can show this ad.
                        ttFullScreenVideoAd1 = ttFullScreenVideoAd;
                        Log.i("Chapinngguanggao1","可以展示了~~~~~~~~~~~~~~~~~")
                    }
                })
    }
    /**
     * Same as buildInterstitialFullAdSlot except that the code id comes from cpGgID2.
     */
    private fun buildInterstitialFullAdSlot2(): AdSlot {
        return AdSlot.Builder() //广告位id
            .setCodeId(CacheUtil.cpGgID2)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder() //  是否播放静音
                .setMuted(false)
                .build())
            .build()
    }
    /**
     * Requests the second extra ad; it is called only when the stored count is above 1, and it
     * stores its result in ttFullScreenVideoAd2.
     */
    private fun loadInterstitialFullAd2() {
        TTAdSdk.getAdManager().createAdNative(this)
            .loadFullScreenVideoAd(
                buildInterstitialFullAdSlot2(),
                object : TTAdNative.FullScreenVideoAdListener {
                    // As with the first loader, a failure finishes the activity regardless of
                    // which ad is currently showing.
                    override fun onError(code: Int, message: String) {
                        Log.i("Chapinngguanggao2","加载失败了~~~~~~~~~~~~~~~~~"+code)
                        finish()
                    }

                    override fun onFullScreenVideoCached() {

                    }

                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        Log.i("Chapinngguangga2o","加载成功了~~~~~~~~~~~~~~~~~")
                    }

                    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                        // Read when ad 1 is closed or skipped; if ad 1 ends before this runs, the
                        // chain finds null and finishes.
                        ttFullScreenVideoAd2 = ttFullScreenVideoAd;
                        Log.i("Chapinngguanggao2","可以展示了~~~~~~~~~~~~~~~~~")
                    }
                })
    }

    /**
     * Second step of the chain, called with the ttFullScreenVideoAd1 field. The parameter shadows
     * that field, so the body works on the value passed in.
     */
    fun showInterstitialFullAd1(ttFullScreenVideoAd1: TTFullScreenVideoAd?) {
        // Null here means the first load failed or had not cached yet when the splash ad ended;
        // the chain then stops.
        if(ttFullScreenVideoAd1 == null){
            finish()
            return;
        }
        //step5:设置广告互动监听回调
        ttFullScreenVideoAd1!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                val adManager: MediationBaseManager? = ttFullScreenVideoAd1.mediationManager
                if (adManager != null && adManager.getShowEcpm() != null) {
                    val ecpmInfo: MediationAdEcpmInfo = adManager.getShowEcpm()
                    val ecpm = ecpmInfo.ecpm
                    val SdkName = ecpmInfo.sdkName
                    val SlotId = ecpmInfo.slotId
                    val cishi = DateUtil.getCishi()
                    var ad_platform = "";
                    val ad_place: String
                    var ad_gmid = "";
                    if(SdkName.equals("pangle")){
                        ad_platform = "csj";
                    }
                    else if(SdkName.equals("gdt")){
                        ad_platform = "ylh";
                    }
                    else if(SdkName.equals("ks")){
                        ad_platform = "ks";
                    }
                    else if(SdkName.equals("baidu")){
                        ad_platform = "baidu";
                    }
                    // For this ad ad_gmid is cpGgID1, the same id its slot was built with; the
                    // reporting otherwise matches the splash ad's.
                    if(CacheUtil.getIsCpRq()){
                        ad_place = "insert_hot";
                        ad_gmid = CacheUtil.cpGgID1.toString();
                    }
                    else{
                        ad_place = "insert_cold";
                        ad_gmid = CacheUtil.cpGgID1.toString();
                    }
                    val bean = AdStatBean()
                    bean.userid = CacheUtil.user.replace(" ", "")
                    bean.nt = cishi
                    bean.ad_platform = ad_platform
                    bean.ad_place = ad_place
                    bean.ad_gmid = ad_gmid
                    bean.ad_codeid = SlotId
                    bean.ad_ecpm = ecpm
                    bean.channel = AppUtils.getChannelCode(this@AdvertisementActivity)
                    bean.dv_brand = AppUtils.getDeviceBrand()
                    bean.dv_model = AppUtils.getDeviceModel()
                    bean.ver = (AppUtils.getVersionName(this@AdvertisementActivity))
                    val treeMap: TreeMap<String, Any> = TreeMap<String, Any>(mapOf<String, Any>(
                        Pair<String, Any>("userid", CacheUtil.user.replace(" ", "")),
                        Pair<String, Any>("nt", cishi.toString() + ""),
                        Pair<String, Any>("ad_platform", ad_platform),
                        Pair<String, Any>("ad_place", ad_place),
                        Pair<String, Any>("ad_gmid", ad_gmid),
                        Pair<String, Any>("ad_codeid", SlotId),
                        Pair<String, Any>("ad_ecpm", ecpm),
                        Pair<String, Any>("channel", AppUtils.getChannelCode(this@AdvertisementActivity)),
                        Pair<String, Any>("dv_brand", AppUtils.getDeviceBrand()),
                        Pair<String, Any>("dv_model", AppUtils.getDeviceModel()),
                        Pair<String, Any>("ver", AppUtils.getVersionName(this@AdvertisementActivity))
                    ))
                    bean.signature = (AppUtils.key_sort(treeMap as TreeMap<String, String>))
                    HttpUtils.addAdvertisement(bean)
                }
            }

            override fun onAdVideoBarClick() {

            }

            // Moves on to ad 2 only when the stored count is above 1; the log line runs after
            // finish() or the next show call, in both cases.
            override fun onAdClose() {
                if(guanggaoNumber > 1){
                    showInterstitialFullAd2(ttFullScreenVideoAd2)
                }
                else{
                    finish()
                }
                Log.i("Chapinngguangga2o","广告关闭1~~~~~~~~~~~~~~~~~")
            }

            override fun onVideoComplete() {
            }

            // Skipping advances exactly like closing and logs the same message.
            override fun onSkippedVideo() {
                if(guanggaoNumber > 1){
                    showInterstitialFullAd2(ttFullScreenVideoAd2)
                }
                else{
                    finish()
                }
                Log.i("Chapinngguangga2o","广告关闭1~~~~~~~~~~~~~~~~~")
            }

        })
        //step6:在获取到广告后展示
        ttFullScreenVideoAd1.showFullScreenVideoAd(this)
    }

    /**
     * Last step of the chain. Its close and skip handlers always finish, so no further ad follows
     * even if the count is higher.
     */
    fun showInterstitialFullAd2(ttFullScreenVideoAd2: TTFullScreenVideoAd?) {
        if(ttFullScreenVideoAd2 == null){
            finish()
            return;
        }
        //step5:设置广告互动监听回调
        ttFullScreenVideoAd2!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                val adManager: MediationBaseManager? = ttFullScreenVideoAd2.mediationManager
                if (adManager != null && adManager.getShowEcpm() != null) {
                    val ecpmInfo: MediationAdEcpmInfo = adManager.getShowEcpm()
                    val ecpm = ecpmInfo.ecpm
                    val SdkName = ecpmInfo.sdkName
                    val SlotId = ecpmInfo.slotId
                    val cishi = DateUtil.getCishi()
                    var ad_platform = "";
                    val ad_place: String
                    var ad_gmid = "";
                    if(SdkName.equals("pangle")){
                        ad_platform = "csj";
                    }
                    else if(SdkName.equals("gdt")){
                        ad_platform = "ylh";
                    }
                    else if(SdkName.equals("ks")){
                        ad_platform = "ks";
                    }
                    else if(SdkName.equals("baidu")){
                        ad_platform = "baidu";
                    }
                    if(CacheUtil.getIsCpRq()){
                        ad_place = "insert_hot";
                        // For this ad ad_gmid is cpGgID2, matching the code id in
                        // buildInterstitialFullAdSlot2.
                        ad_gmid = CacheUtil.cpGgID2.toString();
                    }
                    else{
                        ad_place = "insert_cold";
                        ad_gmid = CacheUtil.cpGgID2.toString();
                    }
                    val bean = AdStatBean()
                    bean.userid = CacheUtil.user.replace(" ", "")
                    bean.nt = cishi
                    bean.ad_platform = ad_platform
                    bean.ad_place = ad_place
                    bean.ad_gmid = ad_gmid
                    bean.ad_codeid = SlotId
                    bean.ad_ecpm = ecpm
                    bean.channel = AppUtils.getChannelCode(this@AdvertisementActivity)
                    bean.dv_brand = AppUtils.getDeviceBrand()
                    bean.dv_model = AppUtils.getDeviceModel()
                    bean.ver = (AppUtils.getVersionName(this@AdvertisementActivity))
                    val treeMap: TreeMap<String, Any> = TreeMap<String, Any>(mapOf<String, Any>(
                        Pair<String, Any>("userid", CacheUtil.user.replace(" ", "")),
                        Pair<String, Any>("nt", cishi.toString() + ""),
                        Pair<String, Any>("ad_platform", ad_platform),
                        Pair<String, Any>("ad_place", ad_place),
                        Pair<String, Any>("ad_gmid", ad_gmid),
                        Pair<String, Any>("ad_codeid", SlotId),
                        Pair<String, Any>("ad_ecpm", ecpm),
                        Pair<String, Any>("channel", AppUtils.getChannelCode(this@AdvertisementActivity)),
                        Pair<String, Any>("dv_brand", AppUtils.getDeviceBrand()),
                        Pair<String, Any>("dv_model", AppUtils.getDeviceModel()),
                        Pair<String, Any>("ver", AppUtils.getVersionName(this@AdvertisementActivity))
                    ))
                    bean.signature = (AppUtils.key_sort(treeMap as TreeMap<String, String>))
                    HttpUtils.addAdvertisement(bean)
                }
            }

            override fun onAdVideoBarClick() {

            }

            // End of the chain: closing ad 2 always finishes the activity.
            override fun onAdClose() {
                finish()
                Log.i("Chapinngguangga2o","广告关闭2~~~~~~~~~~~~~~~~~")
            }

            override fun onVideoComplete() {
            }

            // Skipping ad 2 likewise finishes the activity; only the log text differs from
            // onAdClose.
            override fun onSkippedVideo() {
                finish()
                Log.i("Chapinngguangga2o","广告跳过2~~~~~~~~~~~~~~~~~")
            }

        })
        //step6:在获取到广告后展示
        ttFullScreenVideoAd2.showFullScreenVideoAd(this)
    }
}
