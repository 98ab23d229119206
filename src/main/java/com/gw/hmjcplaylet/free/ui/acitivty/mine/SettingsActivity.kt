/*
 * Runs a settings screen whose rows call methods on a ProxyClick object handed to the layout
 * binding. Two switches are kept in SharedPreferences files, and a third follows the system
 * notification permission. The screen also clears the image cache after a confirm dialog, opens
 * the Play Store page and the app's system details page, and logs the user out. Every ProxyClick
 * handler shares one lastClickTime, so a tap on any row blocks taps on all rows for 1500 ms.
 * onResume runs after initView and resets the notification switch and the login-only view each
 * time the screen returns.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.databinding.ActivitySettingsBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.SettingViewModel
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LoginBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.ImageCacheUtil
import com.gw.hmjcplaylet.free.utils.RandomUntil
import com.kyleduo.switchbutton.SwitchButton

class SettingsActivity : BaseActivity<SettingViewModel, ActivitySettingsBinding>() {
    private var simpleDraweeView: SimpleDraweeView? = null
    /**
     * Mirrors toggleButton, the notification switch. bftz flips it, and onResume sets it again
     * from the real permission state.
     */
    private var flag = false
    /**
     * Mirrors the stored Net_Use value. It starts true when that key has never been written.
     */
    private var flag1 = false
    /**
     * Mirrors the stored Net_Use2 value and the checked state of toggleButton3.
     */
    private var flag2 = false
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<TextView>(R.id.tv_middle_title).setText("设置")
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }

        // The binding variable click gets this handler object, so the layout's views can call its
        // methods.
        mDatabind.click = ProxyClick()

        // Shows the current image cache size as text when the screen opens; qchc refreshes it
        // after clearing.
        findViewById<TextView>(R.id.tv_view_clear_cache_size).text =
            "" + ImageCacheUtil.getInstance().getCacheSize(this)

        flag1 = getSharedPreferences("Sp_Net_Use", MODE_PRIVATE)
            .getBoolean("Net_Use", true)
        flag2 = getSharedPreferences("Sp_Net_Use2", MODE_PRIVATE)
            .getBoolean("Net_Use2", true)

        // Only toggleButton3 is set from storage here. toggleButton is set from the permission in
        // onResume.
        findViewById<SwitchButton>(R.id.toggleButton3).setChecked(flag2)
    }

    companion object {
        private const val FAST_CLICK_DELAY_TIME =
            1500 // 快速点击的间隔 毫秒

        /**
         * Gathers the package names of all installed packages and checks whether packageName is
         * one of them. It returns false when the list is empty.
         */
        fun isAvilible(context: Context, packageName: String): Boolean {
            val packageManager: PackageManager = context.getPackageManager()
            val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
            val pName: MutableList<String> = ArrayList()
            for (i in pinfo.indices) {
                pName.add(pinfo.get(i).packageName)
            }
            return pName.contains(packageName)
        }
    }

    private var lastClickTime: Long = 0 // 上一次点击的时间

    /**
     * Opens the system app details page for this app, addressed by a package:<name> URI built from
     * getPackageName().
     */
    private fun goToSet() {
        val i = Intent()
        i.setAction(SETTINGS_ACTION)
        i.setData(Uri.fromParts("package", getPackageName(), null))
        startActivity(i)
    }

    /**
     * The same action string as the platform constant for the application details settings screen.
     */
    val SETTINGS_ACTION: String = "android.settings.APPLICATION_DETAILS_SETTINGS"

    override fun createObserver() {


    }

    override fun layoutId(): Int {
        return R.layout.activity_settings
    }

    inner class ProxyClick {

        /**
         * Debounce shared by every handler: if the last accepted tap was at 10000 ms, a tap at
         * 11000 ms (gap 1000 < 1500) is dropped, and a tap at 11600 ms passes and records 11600.
         */
        fun zxzh() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
        }

        fun bftz() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // The switch is flipped right away. Once the user returns from settings, onResume
            // overwrites it and flag with the real permission state.
            if (flag) {
                flag = false
                findViewById<SwitchButton>(R.id.toggleButton).setChecked(false)

            } else {
                flag = true
                findViewById<SwitchButton>(R.id.toggleButton).setChecked(true)

            }
            goToSet()
        }

        fun xzbf() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Flips flag1 and saves the new value. apply() writes to disk in the background, and
            // the change is visible in memory at once.
            if (flag1) {
                flag1 = false

                var sp = getSharedPreferences("Sp_Net_Use", MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putBoolean("Net_Use", false)
                editor.apply()

            } else {
                flag1 = true
                var sp = getSharedPreferences("Sp_Net_Use", MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putBoolean("Net_Use", true)
                editor.apply()

            }
        }

        fun xzKg() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Keeps flag2, the switch and the stored Net_Use2 value in step. initView reads that
            // value back on the next launch.
            if (flag2) {
                flag2 = false
                findViewById<SwitchButton>(R.id.toggleButton3).setChecked(false)

                var sp = getSharedPreferences("Sp_Net_Use2", MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putBoolean("Net_Use2", false)
                editor.apply()

            } else {
                flag2 = true
                findViewById<SwitchButton>(R.id.toggleButton3).setChecked(true)
                var sp = getSharedPreferences("Sp_Net_Use2", MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putBoolean("Net_Use2", true)
                editor.apply()

            }
        }

        fun qchc() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Shows a confirm dialog. Only the first callback does work, and the second callback
            // does nothing.
            DialogUtils.showDownloadedDialog(this@SettingsActivity,
                "Are you sure to clear the cache?",
                "",
                "sure",
                "cancle",
                {
                    // Returns early when the size text reads "0M", so nothing is cleared and the
                    // label is not rewritten.
                    if (ImageCacheUtil.getInstance()
                            ?.getCacheSize(this@SettingsActivity)
                            .toString() == "0M"
                    ) {
                        return@showDownloadedDialog
                    }
                    ImageCacheUtil.getInstance()?.clearImageCache(this@SettingsActivity)
                    // Reads the size again after clearing, so the label shows what is left rather
                    // than a fixed zero.
                    findViewById<TextView>(R.id.tv_view_clear_cache_size).text =
                        ImageCacheUtil.getInstance()
                            ?.getCacheSize(this@SettingsActivity).toString() + ""


                },
                {
                },
                true
            )

        }

        fun bbgx() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
        }

        fun hp() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Builds the Play Store details URL from this app's package name, and ACTION_VIEW lets
            // the system pick a handler.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
            )
            startActivity(intent)
        }

        fun jyfk() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Opens PrivacyPolicyActivity with type "2", which that activity reads to choose its
            // content.
            val intent = Intent(this@SettingsActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")

            startActivity(intent)
        }

        fun yhxy() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this@SettingsActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")

            startActivity(intent)
        }

        fun login() {
            // 是否是快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return
            // 记录当前点击时间
            lastClickTime = System.currentTimeMillis()
            // Runs the logout steps first and then clears the stored user name.
            exitApp()
            CacheUtil.SetUserName("")

        }
    }

    //退出登录
    private fun exitApp() {
        CacheUtil.exitApp()
        // Reports RESULT_OK to any caller that started this screen for a result, so it can react
        // to the logout.
        setResult(RESULT_OK)
        // Makes sure a unionid exists, creating one with RandomUntil.getRandom(13) when it is
        // empty. The user id is then set to it and never left blank.
        if (TextUtils.isEmpty(CacheUtil.unionid)) {
            CacheUtil.putUnionid(RandomUntil.getRandom(13))
        }
        CacheUtil.setUserId(CacheUtil.unionid)
        LoginBean()
        // Resets the stored sign value to 0 as part of logging out.
        CacheUtil.sign = 0


    }

    override fun onResume() {
        super.onResume()
        //初始化开关
        if (!CacheUtil.isLogin) {
            // tv_srue is shown only while CacheUtil reports a logged-in user. It is checked on
            // every resume, so it hides after a logout.
            findViewById<TextView>(R.id.tv_srue).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_srue).visibility = View.VISIBLE

        }

        // The permission can change in system settings while this screen is paused, so the switch
        // is read again on every resume.
        val notificationEnabled: Boolean = isNotificationEnabled(this)
        if (!notificationEnabled)
            findViewById<SwitchButton>(R.id.toggleButton).setChecked(false)
        else
            findViewById<SwitchButton>(R.id.toggleButton).setChecked(true)

        flag = notificationEnabled
        CacheUtil.setIsPlayGg(false)
    }


    /**
     * Asks NotificationManagerCompat, built from the application context, whether this app may
     * post notifications.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(context.applicationContext)
        return notificationCompat.areNotificationsEnabled()
    }
}
