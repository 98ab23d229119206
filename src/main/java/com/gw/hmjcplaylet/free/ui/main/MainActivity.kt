/*
 * Runs the main screen, a ViewPager2 of pages with a RecyclerView tab bar, both built from one
 * list of navbar entries. initView registers with EventBus and calls initData. initData uses
 * cached navbar entries if there are any, or else requests the config, whose code 200 result
 * reaches init through createObserver. init builds the pager and tabs; clicking a tab moves the
 * pager, recolors the background and navigation bar, and highlights the tab. EventBus events
 * trigger interstitial ad loading or tab highlighting, and location updates begin after a
 * permission result and end in finish and onDestroy.
 */
package com.gw.hmjcplaylet.free.ui.main

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.initMain
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityMainBinding
import com.gw.hmjcplaylet.free.ui.acitivty.read.PopupWindowQX
import com.gw.hmjcplaylet.free.ui.adapter.MainTabAdapter
import com.gw.hmjcplaylet.free.ui.beans.AdDataBeean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean
import com.gw.hmjcplaylet.free.utils.AdUtils
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.IPUtils
import com.gw.hmjcplaylet.free.utils.LocationHelper
import com.gw.hmjcplaylet.free.utils.LogEventUtlis
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import me.hgj.jetpackmvvm.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Index of the selected page, read from the "currentItem" intent extra in init; it defaults to
     * 0.
     */
    private var currentItem = 0
    private var mainTabAdapter: MainTabAdapter? = null
    /**
     * onResume dismisses this popup whenever it is non-null.
     */
    private var popxyTop: PopupWindowQX? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press
     * yet.
     */
    private var lastBackPressedTime = 0L
    private var locationHelper: LocationHelper? = null
    var uri: Uri? = null
    /**
     * Tab entries that drive both the pager and the tab bar; they are replaced by the cached
     * navbar or by a code 200 config response before init runs.
     */
    var nameTile: List<GetConfSucBean.NavbarDTO>? = ArrayList()

    /**
     * Both branches end in init, either directly from the cache or later through the
     * settingConfigLiveData observer, and any exception thrown on the way is caught and dropped.
     */
    private fun initData() {
        AppUtils.addChenJinShi(this, true)
        try {
            val navBean = CacheUtil.getNavBean()
            if (navBean != null && navBean.navbar!!.isNotEmpty()) {
                nameTile = navBean.navbar
                init()
            } else {
                // The request carries CacheUtil's first-install flag, and its result arrives in
                // createObserver.
                mViewModel.initSettingConfig(mViewModel.getApiParams(this, CacheUtil.firstInstall))
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Request code that onRequestPermissionsResult checks before it starts location updates.
     */
    val REQUEST_READ = 10111

    fun init() {
        // 获取公网 IP
        IPUtils.getPublicIPAddress { ip ->
            if (ip != null) {
                Log.d("IPUtils", "公网 IP: $ip")
                IPUtils.getLocationByIP(ip) { country, province, city ->
                    Log.d("IPUtils", "国家: $country, 省: $province, 市: $city")
                    CacheUtil.sheng = province
                }
            } else {
                Log.d("IPUtils", "无法获取公网 IP")
            }
        }
        currentItem = intent.getIntExtra("currentItem", 0)

        // 遍历数组
        for (i in nameTile!!.indices) {
            if (currentItem == i){
                if (nameTile!![i].title.equals("首页")) {
                    findViewById<LinearLayout>(R.id.lin_bj).setBackgroundColor(resources.getColor(R.color.black))
                    window.navigationBarColor = resources.getColor(R.color.black)
                } else {
                    findViewById<LinearLayout>(R.id.lin_bj).setBackgroundColor(resources.getColor(R.color.white))
                    window.navigationBarColor = resources.getColor(R.color.white)
                }
                break
            }
        }

        // The pager gets the same list as the tab bar, so page positions match tab positions,
        // which the click listener relies on when it passes mIndex to the pager.
        findViewById<ViewPager2>(R.id.mian_viewPger).initMain(this, nameTile)


        findViewById<ViewPager2>(R.id.mian_viewPger).currentItem = currentItem
        // getChildAt(0) is the pager's inner view, and turning off its overscroll removes the edge
        // effect.
        findViewById<ViewPager2>(R.id.mian_viewPger).getChildAt(0).setOverScrollMode(
            ViewPager2.OVER_SCROLL_NEVER
        )
        // The span count equals the number of tabs, so each tab takes one column in a single row.
        val layoutManager: GridLayoutManager = GridLayoutManager(
            this,
            nameTile!!.size,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        mainTabAdapter = MainTabAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mainTabAdapter
        mainTabAdapter!!.setPages(nameTile)
        // Highlights the tab of the starting page so the bar matches the pager.
        mainTabAdapter!!.setColor(currentItem)

        mainTabAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, mIndex: Int) {

                // Passing false switches the page without the smooth scroll animation.
                findViewById<ViewPager2>(R.id.mian_viewPger).setCurrentItem(mIndex, false)

                val stringNavbarDTO = nameTile?.get(mIndex)

                if (stringNavbarDTO!!.title.equals("首页")) {
                    findViewById<LinearLayout>(R.id.lin_bj).setBackgroundColor(
                        resources.getColor(R.color.black)
                    )
                    window.navigationBarColor = resources.getColor(R.color.black)
                    // AdUtils.showAdFloting is set true only when the 首页 tab is clicked; other
                    // tabs leave it as it is.
                    AdUtils.showAdFloting = true
                } else {
                    findViewById<LinearLayout>(R.id.lin_bj).setBackgroundColor(
                        resources.getColor(R.color.white)
                    )
                    window.navigationBarColor = resources.getColor(R.color.white)
                }

                if (mainTabAdapter != null) {
                    mainTabAdapter!!.setColor(mIndex)
                }
            }
        })

    }


    override fun onBackPressed() {
        // Presses at 1000 ms and 2500 ms are 1500 ms apart, so the app exits; presses at 1000 ms
        // and 3500 ms show the toast again and reset the time.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressedTime < 2000) { // 2秒内按两次返回键退出应用
            super.onBackPressed()
            finish()
            System.exit(0)
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show()
            lastBackPressedTime = currentTime
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Updates start when the request code matches and either the permission array is empty or
        // the first result is granted; exceptions from LocationHelper are swallowed.
        if (requestCode == REQUEST_READ && (permissions.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            try {
                locationHelper = LocationHelper(this)
                locationHelper!!.requestLocationUpdates()
            } catch (e: Exception) {
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
        locationHelper?.removeLocationUpdates()

    }


    override fun initView(savedInstanceState: Bundle?) {
        // The isRegistered check keeps EventBus from throwing when this activity is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        CacheUtil.uA = AppUtils.getUserAgent(this);
        CacheUtil.iP = java.lang.String.valueOf(AppUtils.getLocalInetAddress()).replace("/", "");

        // The first-login event is logged once, and the flag is kept in CacheUtil so it is not
        // logged again.
        if (!CacheUtil.zISFIST) {
            LogEventUtlis.logEventFisrstLogin()
            CacheUtil.zISFIST = true
        }


    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        // The observer is tied to this activity's lifecycle, so results only arrive while the
        // activity is active.
        mViewModel.settingConfigLiveData.observe(
            this
        ) { resultState ->
            parseState(
                resultState,
                { it: GetConfSucBean ->
                    if (it != null && it.code == 200) {
                        // Code 200 replaces the tabs and builds the UI, 402 requests a new token,
                        // and any other code is ignored; a failure is shown as a toast.
                        nameTile = it.navbar

                        init()
                    } else if (it != null && it.code == 402) {
                        val context =
                            MyApplication.instance.applicationContext
                        // The token is fetched with the application context, and the tabs are not
                        // built in this case.
                        HttpUtils.getToken(context)
                    }
                },
                {
                    // Runs on a failed request, where the tabs are not built.
                    AppUtils.Toast("加载失败")
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses the popup whenever the screen comes back to the foreground.
        if (popxyTop != null) {
            popxyTop!!.dismiss()
        }
    }

    /**
     * finish also stops location updates, before onDestroy runs.
     */
    override fun finish() {
        super.finish()
        if (locationHelper != null) {
            locationHelper!!.removeLocationUpdates()
        }
    }

    override fun onPause() {
        super.onPause()


    }

    /**
     * MAIN thread mode delivers the event on the UI thread, and only events with index 0 load an
     * ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AdDataBeean) {

        if (event.index == 0) {
            LogUtils.debugInfo(">>>>>>>>>>>>>>>>onEventMainThread>")
            AdUtils.loadInsertAd(
                this,
                event.cpColdArray,
                event.isHot
            )
        }
    }

    private var conNum = 0

    /**
     * This subscriber has no threadMode, so EventBus calls it on the posting thread; only
     * "video_back" acts, passing index 3 to the adapter's setColor.
     */
    @Subscribe
    fun onEventMainThread(event: String) {

        if (event.equals("video_back")) {
            if (mainTabAdapter != null) {
                mainTabAdapter!!.setColor(3)
            }
        }
    }
}
