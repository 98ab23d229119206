/*
 * Reports each shown banner ad to the server and switches the player screen to its fallback image
 * when rendering fails. onAdShow reads the shown ad's price, SDK name and slot from the mediation
 * manager. It builds an AdStatBean and, from the same values, a key-sorted signature, then sends
 * the bean through HttpUtils. Both callbacks write activity.isShowSuc, so the activity can tell
 * whether the banner is currently showing.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import java.util.TreeMap

class PlayerActivityBannerAdListener(private val bannerAd: TTNativeExpressAd?, private val activity: PlayerActivity) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
    }

    override fun onAdShow(view: View?, type: Int) {
        // Reporting is skipped when the ad or its showEcpm data is absent, but isShowSuc below is
        // still set to true.
        val manager = bannerAd?.mediationManager
        if (manager != null && manager.showEcpm != null) {
            val ecpm = manager.showEcpm.ecpm //广告价格
            val sdkName = manager.showEcpm.sdkName //广告sdk名称
            val slotId = manager.showEcpm.slotId //广告位id
            Log.d("广告ecpm", ecpm + "manager.showEcpm.ecpm")
            // cishi is read once so that the bean and the signed map carry the same nt value.
            val cishi = DateUtil.cishi
            val bean = AdStatBean()
            bean.userid = CacheUtil.user.replace(" ", "")
            bean.nt = cishi
            // Maps the mediation SDK name to the platform code the report expects, e.g. "gdt"
            // becomes "ylh", "ks" stays "ks", and an unknown name becomes an empty string.
            bean.ad_platform = when (sdkName) {
                "pangle" -> "csj"
                "gdt" -> "ylh"
                "ks", "baidu" -> sdkName
                else -> ""
            }
            Log.d("广告sdkName", sdkName)
            bean.ad_place = "tv_play_banner"
            // adconfig must already be loaded, or this !! throws inside the ad callback.
            bean.ad_gmid = activity.adconfig!!.banner_adid
            bean.ad_codeid = slotId
            bean.ad_ecpm = ecpm
            bean.channel = AppUtils.getChannelCode(activity)
            bean.dv_brand = AppUtils.getDeviceBrand()
            bean.dv_model = AppUtils.getDeviceModel()
            bean.ver = AppUtils.getVersionName(activity)
            // This map must hold exactly the values set on the bean above, because the signature
            // is computed from it; a field changed in one place but not the other gives a
            // mismatched signature.
            val stringMap = mapOf(
                "userid" to CacheUtil.user.replace(" ", ""),
                "nt" to cishi.toString(),
                "ad_platform" to bean.ad_platform,
                "ad_place" to
                        "tv_play_banner",
                "ad_gmid" to
                        activity.adconfig!!.banner_adid,
                "ad_codeid" to slotId,
                "ad_ecpm" to ecpm,
                "channel" to
                        AppUtils.getChannelCode(activity),
                "dv_brand" to AppUtils.getDeviceBrand(),
                "dv_model" to AppUtils.getDeviceModel(),
                "ver" to AppUtils.getVersionName(activity)
            )
            // TreeMap orders the entries by key in String order, e.g. ad_codeid before channel
            // before userid, so the signature input is the same for every call.
            val treeMap: TreeMap<String, String> = TreeMap(stringMap)
            bean.signature = AppUtils.key_sort(treeMap)
            HttpUtils.addAdvertisement(bean)
        }
        activity.isShowSuc = true
    }

    /**
     * A render failure hides the banner container and shows the img and view_di views in its
     * place, then marks the banner as not shown.
     */
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        val flBanner = activity.findViewById<FrameLayout>(R.id.fl_banner)
        flBanner.visibility = View.GONE
        val img = activity.findViewById<ImageView>(R.id.img)
        img.visibility = View.VISIBLE
        val viewDi = activity.findViewById<View>(R.id.view_di)
        viewDi.visibility = View.VISIBLE
        activity.isShowSuc = false
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {

    }
}
