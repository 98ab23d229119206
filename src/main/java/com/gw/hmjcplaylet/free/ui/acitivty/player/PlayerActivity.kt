/*
 * Shows one series as a vertical, page-by-page feed of episode items (type 1) and draw-ad items
 * (type 2), with an episode-picker dialog, ad-based unlocking, likes, follows, a banner and
 * watch-time reporting. loadData sends a signed page request built from startpos, endpos and
 * mStartseries, and createObserver routes the view model's results to handler objects. Most
 * callbacks share mList2, mCurrentPosition, num_List and the paging counters, so each of them
 * reads what earlier pages and taps left there. String events arriving through EventBus start and
 * stop the watch timer, report plays, advance episodes and switch ad views. The activity registers
 * with EventBus in initView and unregisters in onDestroy.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityPlayerBinding
import com.gw.hmjcplaylet.free.ui.acitivty.read.PopupWindowIMg
import com.gw.hmjcplaylet.free.ui.adapter.PlayerLIstAdapter
import com.gw.hmjcplaylet.free.ui.adapter.XuanJiListAdapter
import com.gw.hmjcplaylet.free.ui.adapter.XuanJiListAdapter1
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.GetTVBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.JlLockBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddJlBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.EventBusBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetTVSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SelectJsBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.OnItemClickListener1
import com.gw.hmjcplaylet.free.utils.OnItemClickListener2
import com.gw.hmjcplaylet.free.utils.OnItemClickListener3
import com.gw.hmjcplaylet.free.utils.OnRecyViewListener
import com.gw.hmjcplaylet.free.utils.RecyViewLayoutManager
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2
import com.gw.hmjcplaylet.free.utils.WindowUtils
import com.gw.hmjcplaylet.free.utils.guanggao.FeedAdUtils
import com.gw.hmjcplaylet.free.utils.guanggao.TTAdVideos

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for the picker's close view and the history image; every other
 * listener is an anonymous object set up in initView.
 */
class PlayerActivity :BaseActivity<PLayerViewModel, ActivityPlayerBinding>() ,View.OnClickListener{
    override fun layoutId(): Int =R.layout.activity_player
    /**
     * Intercept timer for ad items: each intercepted touch on an ad replaces it, and onDestroy
     * cancels it.
     */
    internal var timer: Timer? = null
    private var mISSuc=false
    /**
     * Picker dialog that hosts bottomView. It is created or reused by
     * DialogUtils.showExpertInterrogationDialog, and the dismiss calls use !!, so it must have
     * been shown first.
     */
    private var bottomDialog: Dialog? = null
    /**
     * Most recently loaded draw ad; the express render listener reads its mediation manager to
     * report eCPM when the ad shows.
     */
    private var mTTFeedAd: TTDrawFeedAd? = null
    private var feedAd: TTFeedAd?=null
    /**
     * Set in initListeners, which gotoGuganggao calls before loadDrawAd, so these listeners exist
     * when the load callback uses them.
     */
    private var mAdInteractionListener: TTNativeAd.AdInteractionListener? = null
    private var  mExpressAdInteractionListener: MediationExpressRenderListener?= null
    private var tv_sfwj: TextView?=null
    private var iMgTop: PopupWindowIMg?=null
    /**
     * Read by the "bannerxiannshi" event to choose between the banner container and the fallback
     * image; a banner load error sets it false.
     */
    internal var isShowSuc=false
    /**
     * Picker layout, inflated once without a parent and handed to the dialog helper each time the
     * picker opens.
     */
    private lateinit var bottomView: RelativeLayout
    private lateinit var ttAdVideo: TTAdVideos
    /**
     * lateinit and read by the reward-close callback, so a reward that closes before it is
     * assigned throws.
     */
    internal lateinit var tvInFoBean: GetTVSucBean.TvinfoDTO
    internal lateinit var tvLIke: GetTVSucBean.DataDTO
    private var ad_platform: String? = null
    internal var allSize_jl = 0
    /**
     * While true, touches on ad items are no longer intercepted. The countdown handler sets it
     * true when it reaches zero and false on every earlier tick.
     */
    internal var isAdTouchedAndLocked2 = false
    /**
     * Holds two kinds of value. On an episode page it is the zero-based episode index (series
     * minus one); on an ad page it is the adapter position. It is also used directly as an index
     * into mList2.
     */
    internal var mCurrentPosition = 0
    /**
     * Series id taken from the "bookId" extra, default 0, and sent as tvid in every page request.
     */
    private var mTvid=0
    /**
     * Ad configuration, nullable, but most readers use !!, so ad paths need it set first.
     */
    internal var adconfig: GetTVSucBean.AdconfigDTO?=null

    /**
     * xuanjiAdapter is the grid of up to 30 episode cells; xuanjiAdapter1 is the horizontal row of
     * tabs, one per 30-episode range.
     */
    internal lateinit var xuanjiAdapter:XuanJiListAdapter
    internal lateinit var xuanjiAdapter1:XuanJiListAdapter1
    /**
     * Read from the "type" extra. With 1 the picker opens at once, with 0 nothing extra happens,
     * and any other value reads the "series" extra.
     */
    internal var pageType =0
    internal lateinit var  tv_name:TextView
    /**
     * End episode of the last tab that triggered a load. The lowercase-m field below holds the tab
     * index of the current episode.
     */
    internal  var xuanjiNUm=0
    private var xuanjiNum=0
    /**
     * Tab ranges with 1-based start and end episodes. Tab and scroll code dereferences it with !!.
     */
    internal var listNum:List<SelectJsBean>?=null

    /**
     * unlockSeries bounds the unlock order: only an episode up to unlockSeries + 1 may start a
     * reward. Landing on episode unlockSeries initialises the reward ad.
     */
    internal var series=0
    internal var unlockSeries=0

    /**
     * Target series and episode of the reward that is in progress, kept so getJl and its close
     * callback can refer to them.
     */
    internal var  msTvid=0
    internal var msSeries=0

    /**
     * Code id for draw-ad requests.
     */
    internal var   adId:String?=null

    private        var isPlaypotios =-1
    internal var nowPlay:MutableList<String> = ArrayList()
    /**
     * Page number sent as "page". It rises by one for each further page and goes back to 1 when an
     * unlock reloads the feed.
     */
    internal var startpos=1
    /**
     * First episode the server should return. After an unlock reload it becomes mCurrentPosition +
     * 1.
     */
    private        var mStartseries =1
    var tv_id=""
    var url=""
    /**
     * Sent as "pagenum" with every page request.
     */
    private        var endpos=140
    internal var allSize=150
    /**
     * Loaded feed items in the same order as the pager's adapter positions, with episodes (type 1)
     * and ads (type 2) mixed.
     */
    internal val mList2: MutableList<GetTVSucBean.DataDTO> = ArrayList()
    /**
     * Set before each loadData: 1 for loads started by a tab tap, 0 for scroll-end and unlock
     * reloads, -1 before any of these.
     */
    internal var refrash=-1
    /**
     * Adapter position of the last like or follow tap.
     */
    internal var mLikeposition=-1



    /**
     * Blocks a second reward request while one is in progress. The reward-close callback clears
     * it.
     */
    private var isDianji=false
    /**
     * ad_onmore value of the last unlock tap, passed to the success dialog.
     */
    private var mAd_onemore=0

    /**
     * Sets up the picker, the pager and every item listener, and sends the first page request. It
     * must run before any callback that uses the lateinit adapters or bottomView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        // Registration paired with the unregister in onDestroy. Without it, none of the string
        // events below arrive.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.img_history).setOnClickListener(this)

        window.navigationBarColor= Color.BLACK

        mTvid=intent.getIntExtra("bookId",0)
        pageType=intent.getIntExtra("type",0)
        var contexts=this
        bottomView = LayoutInflater.from(contexts).inflate(R.layout.layout_select_catalog, null) as RelativeLayout
        bottomView.findViewById<View>(R.id.tv_guanbi2).setOnClickListener(this)
        tv_name=bottomView.findViewById<TextView>(R.id.tv_name)
        tv_sfwj=bottomView.findViewById<TextView>(R.id.tv_sfwj)
        val recyclerView1=bottomView.findViewById<RecyclerView>(R.id.recyclerView1)
        val linearLayoutManager = LinearLayoutManager(contexts)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView1.layoutManager =linearLayoutManager
        val  recyclerView= bottomView.findViewById<RecyclerView>(R.id.recyclerView)
        // Six columns, so a 30-episode tab fills five rows.
        val gridLayoutManager =  GridLayoutManager(contexts,6, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager =gridLayoutManager
        xuanjiAdapter = XuanJiListAdapter(contexts)
        xuanjiAdapter1 = XuanJiListAdapter1(contexts)
        recyclerView.adapter = xuanjiAdapter
        recyclerView1.adapter =xuanjiAdapter1
        // A tab tap rebuilds num_List for that tab's range, highlights the current episode inside
        // it and may request another page.
        xuanjiAdapter1.setOnItemClickListener(object :  OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                xuanjiAdapter1.changeState(position)
                num_List.clear()
                // This rebuilds the grid for the tapped tab. For a tab with start 31 and end 60,
                // it lists indices 30 to 59 and reads `ad_lock` from `mList2`, stopping at the
                // items already loaded.
                for (i in listNum!![position].start-1 until minOf(listNum!![position].end, mList2.size)){
                    num_List.add(SelectJsBean(i, 30,mList2[i].ad_lock, false))
                }
                xuanjiAdapter.setData(num_List)
                xuanjiAdapter.changeState(-1)
                // A cell is highlighted only when its zero-based start equals mCurrentPosition.
                // changeState(-1) clears the old highlight first, so no cell is marked when the
                // episode lies in another tab.
                for (i in 0 until num_List.size) {
                    val  item = num_List[i]
                    if (item.start==mCurrentPosition){
                        xuanjiAdapter.changeState(i)
                        break
                    }
                }
                // Tapping a tab past the current episode's tab loads one more page. Below episode
                // 31, a tap loads another page only when the tab's episodes are not loaded yet.
                if ( mCurrentPosition>30){
                    // Example: mCurrentPosition 45 gives tab index 1. Tapping tab 2 then loads the
                    // next page, and mList2 is cleared first so the new page replaces the list
                    // instead of being appended.
                    xuanjiNum = mCurrentPosition / 30
                    if (xuanjiNum<position){
                        startpos += 1
                        xuanjiNUm=listNum!![position].end
                        refrash=1
                        mList2.clear()
                        loadData()
                    }
                }else if (listNum!![position].end > mList2.size){
                    startpos += 1
                    xuanjiNUm=listNum!![position].end
                    refrash=1
                    loadData()
                }
            }
        })
        // A grid tap maps the cell's zero-based start to the adapter index of episode start + 1.
        // Ads shift adapter indices, so this needs a scan over the type 1 items. If no match is
        // found, mCurrentPosition keeps its old value.
        xuanjiAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                isPlaypotios=position
                  xuanjiAdapter.changeState(position)
                val t = num_List[position]
                val mStart: Int = t.start
                for (i  in 0  until  mList2.size){
                    if( (mList2[i].type==1) && (mList2[i].series==mStart+1) ){
                        mCurrentPosition=i
                        break
                    }
                }
                // Scrolls the pager straight to the episode and closes the picker.
                findViewById<RecyclerViewAtViewPager2>(R.id.recycler).scrollToPosition(mCurrentPosition)
                bottomDialog!!.dismiss()
            }
        })
         when(pageType){
             0->{
             }
             1->{
                 bottomDialog=  DialogUtils.showExpertInterrogationDialog(contexts, 0, bottomDialog, bottomView)
             }
             else ->{
                 series=intent.getIntExtra("series",0)
             }
         }
        // The first load is requested before the pager's adapter is attached; results go through
        // createObserver.
        loadData()
        recyViewLayoutManager = RecyViewLayoutManager(contexts, OrientationHelper.VERTICAL)
        // Prefetch is off, so no neighbouring page is laid out before it is selected.
        recyViewLayoutManager!!.isItemPrefetchEnabled = false
        palyerListAdapter = PlayerLIstAdapter(this)
        findViewById<RecyclerViewAtViewPager2>(R.id.recycler).layoutManager=recyViewLayoutManager
        findViewById<RecyclerViewAtViewPager2>(R.id.recycler).adapter=palyerListAdapter
        findViewById<RecyclerViewAtViewPager2>(R.id.recycler).addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            private val handler = Handler()
            private val allowScrollRunnable = Runnable { }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val childView = rv.findChildViewUnder(e.x, e.y)
                if (childView != null) {
                    val position = rv.getChildAdapterPosition(childView)
                    if (position != RecyclerView.NO_POSITION) {
                        // Touches are intercepted only over ad items that are still locked.
                        // Returning true takes the gesture from the pager, so the user cannot
                        // scroll past the ad. The delay is draw_force_time seconds, for example 5
                        // giving 5000 ms.
                        val item = palyerListAdapter!!.getItem(position) as GetTVSucBean.DataDTO
                        if (item.type == 2) {
                            mCurrentPosition=position
                            if (isAdTouchedAndLocked2) {
                                return false // 倒计时结束后不再拦截
                            } else {
                                val   delayMillis=item.draw_force_time*1000

                                // A new Timer replaces and cancels the previous one on every
                                // intercepted touch until one fires. The one that fires sets the
                                // unlock flag, and nothing here resets it to false.
                                timer?.cancel()
                                timer =  Timer()
                                val task = PlayerActivityInterceptTimerTask(this@PlayerActivity)
                                timer!!.schedule(task, delayMillis.toLong())

                                return true
                           }
                        }
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // 不需要处理
            }

            @SuppressLint("RestrictedApi")
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // 不需要处理
            }
        })
        recyViewLayoutManager!!.setOnViewPagerListener(object :OnRecyViewListener{
            override fun onInitComplete() {

            }

            // Leaving a page releases playback only when a video is actually playing.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                //切换用的
                if (Jzvd.CURRENT_JZVD?.state == Jzvd.STATE_PLAYING) {
                    Jzvd.releaseAllVideos()
                }

            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onPageSelected(position: Int, isBottom: Boolean) {

                // Records for other code whether the selected page is an ad page.
                if (mList2[position].type==1){
                    CacheUtil.setIsPlayGg(false)
                }else{
                    CacheUtil.setIsPlayGg(true)
                }
                if (mList2[position].type==1){

                    // Example: series 31 becomes index 30, which falls in the 30–59 range below.
                    mCurrentPosition =mList2[position].series-1

                    // The reward ad is initialised ahead of time when the user reaches the episode
                    // that unlockSeries names.
                    if (unlockSeries ==mList2[position].series){
                        ttAdVideo = TTAdVideos.getInstance(adconfig!!.reward_adid)//---fb解锁ID
                        ttAdVideo.init(this@PlayerActivity)
                    }
                    // Picks the tab as mCurrentPosition / 30 and the cell as the index within that
                    // tab. Example: 45 gives tab 1, cell 15; 100 gives tab 3 and 100 % 90 = 10.
                    // The first tab reuses the current num_List without rebuilding it. At index
                    // 150 or above the list is rebuilt but no tab or cell is highlighted.
                    if (mCurrentPosition < 30) {
                        xuanjiAdapter1.changeState(0)
                        xuanjiAdapter.changeState(mCurrentPosition)
                    }else if (mCurrentPosition < 60) {
                        num_List.clear()
                        // Fills the grid from the tab's 1-based range, reading ad_lock from mList2
                        // by episode index; these slots must already be loaded.
                        for (i in listNum!![1].start-1 until listNum!![1].end) {
                            num_List.add(SelectJsBean(i, 30, mList2[i].ad_lock,false))
                        }
                        xuanjiAdapter.setData(num_List)
                        xuanjiAdapter1.changeState(1)
                        xuanjiAdapter.changeState(mCurrentPosition % 30)
                    }else if (mCurrentPosition < 90) {
                        num_List.clear()
                        for (i in listNum!![2].start-1 until listNum!![2].end) {
                            num_List.add(SelectJsBean(i, 30, mList2[i].ad_lock,false))
                        }
                        xuanjiAdapter.setData(num_List)
                        xuanjiAdapter1.changeState(2)
                        xuanjiAdapter.changeState(mCurrentPosition % 60)
                    }else if (mCurrentPosition < 120) {
                        num_List.clear()
                        for (i in listNum!![3].start-1 until listNum!![3].end) {
                            num_List.add(SelectJsBean(i, 30, mList2[i].ad_lock,false))
                        }
                        xuanjiAdapter.setData(num_List)
                        xuanjiAdapter1.changeState(3)
                        xuanjiAdapter.changeState(mCurrentPosition % 90)
                    }else {
                        num_List.clear()
                        for (i in listNum!![4].start-1 until listNum!![4].end) {
                            num_List.add(SelectJsBean(i, 30, mList2[i].ad_lock,false))
                        }
                        xuanjiAdapter.setData(num_List)
                        if (mCurrentPosition < 150) {
                            xuanjiAdapter1.changeState(4)
                            xuanjiAdapter.changeState(mCurrentPosition % 120)
                        }
                    }

                    // Example: position 29 with 30 items loaded sends the request for the next
                    // page. Position 29 with more items loaded sends nothing.
                    val step = 30
                    val itemsRemaining = (position % step)
                    // 滑到已加载列表的最后一集时加载下一页
                    if (itemsRemaining == 29 && position == mList2.size-1 ) {
                        refrash=0
                        startpos += 1
                        loadData()
                    }
                    // mList2 is indexed here by the episode index. When that slot holds an ad, the
                    // same countdown as on an ad page starts.
                    if (mList2[mCurrentPosition].type==2){
                        mCountDownHandler.sendMessage(mCountDownHandler.obtainMessage().apply { arg1 = mList2[mCurrentPosition].draw_force_time+1 })
                    }

                }else{
                    // Ad page: the countdown starts at draw_force_time + 1 because the handler
                    // decrements before it checks. Example: 5 sends 6, which displays 5, 4, 3, 2,
                    // 1 a second apart and then unlocks at 0.
                    mCurrentPosition =position
                    mCountDownHandler.sendMessage(mCountDownHandler.obtainMessage().apply { arg1 = mList2[position].draw_force_time+1 })
                }
            }

        })

        // The adapter takes four listener types through overloads. This one only reacts to
        // hj_list, which opens the picker dialog.
        palyerListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val resId: Int? = view?.id
                if (resId!=null) {
                    if (resId == R.id.hj_list) {
                        bottomDialog = DialogUtils.showExpertInterrogationDialog(this@PlayerActivity, 0, bottomDialog, bottomView)
                        return
                    }
                 }
            }

        })
        palyerListAdapter!!.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(view: View, position: Int, state: Int, tvid: Int, seriesid: Int) {
                // Like or follow toggle. A state of 0 sends the add request and any other value
                // sends the cancel request. Each request is signed by key_sort over a TreeMap, so
                // the fields reach it in key order.
                mLikeposition=position
                val resId: Int? = view?.id
                if (resId!=null) {
                    if (resId == R.id.lin_like) {
                        if (state==0){
                            val nt=DateUtil.getCishi()
                            val  bean= AddShelfBean()
                            bean.userid= CacheUtil.user
                            bean.seriesid=seriesid
                            bean.tvid=tvid
                            bean.nt=nt
                            bean.ver= AppUtils.getVersionName(this@PlayerActivity)
                            bean.channel=AppUtils.getChannelCode(this@PlayerActivity)
                            val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                                "userid" to CacheUtil.user.replace(" ",""),
                                "seriesid" to seriesid.toString(),
                                "nt" to nt.toString(),
                                "tvid" to tvid.toString(),
                                "ver" to AppUtils.getVersionName(this@PlayerActivity).toString(),
                                "channel" to AppUtils.getChannelCode(this@PlayerActivity).toString(),
                            ))
                            val signature = AppUtils.key_sort(paramsMap)
                            bean.signature=signature
                            mViewModel.addlikeopus(bean)
                        }else{
                            val nt=DateUtil.getCishi()
                            val  bean= AddShelfBean()
                            bean.userid= CacheUtil.user
                            bean.seriesid=seriesid
                            bean.tvid=tvid
                            bean.nt=nt
                            bean.ver= AppUtils.getVersionName(this@PlayerActivity)
                            bean.channel=AppUtils.getChannelCode(this@PlayerActivity)
                            val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                                "userid" to CacheUtil.user.replace(" ",""),
                                "seriesid" to seriesid.toString(),
                                "nt" to nt.toString(),
                                "tvid" to tvid.toString(),
                                "ver" to AppUtils.getVersionName(this@PlayerActivity).toString(),
                                "channel" to AppUtils.getChannelCode(this@PlayerActivity).toString(),
                            ))
                            val signature = AppUtils.key_sort(paramsMap)
                            bean.signature=signature
                            mViewModel.cancelikeopus(bean)
                        }
                        return
                    }
                    // Same signing pattern for follow and unfollow, but without seriesid because
                    // following applies to the whole series.
                    if (resId == R.id.lin_zj) {
                        if (state==0){
                            val nt=DateUtil.getCishi()
                            val  bean= GetShelfBean()
                            bean.userid= CacheUtil.user
                            bean.tvid=tvid
                            bean.nt=nt
                            bean.ver= AppUtils.getVersionName(this@PlayerActivity)
                            bean.channel=AppUtils.getChannelCode(this@PlayerActivity)
                            val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                                "userid" to CacheUtil.user.replace(" ",""),
                                "nt" to nt.toString(),
                                "tvid" to tvid.toString(),
                                "ver" to AppUtils.getVersionName(this@PlayerActivity).toString(),
                                "channel" to AppUtils.getChannelCode(this@PlayerActivity).toString(),
                            ))
                            val signature = AppUtils.key_sort(paramsMap)
                            bean.signature=signature
                            mViewModel.addZhuiJu(bean)
                        }else{
                            val nt=DateUtil.getCishi()
                            val  bean= GetShelfBean()
                            bean.userid= CacheUtil.user
                            bean.tvid=tvid
                            bean.nt=nt
                            bean.ver= AppUtils.getVersionName(this@PlayerActivity)
                            bean.channel=AppUtils.getChannelCode(this@PlayerActivity)
                            val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                                "userid" to CacheUtil.user.replace(" ",""),
                                "nt" to nt.toString(),
                                "tvid" to tvid.toString(),
                                "ver" to AppUtils.getVersionName(this@PlayerActivity).toString(),
                                "channel" to AppUtils.getChannelCode(this@PlayerActivity).toString(),
                            ))
                            val signature = AppUtils.key_sort(paramsMap)
                            bean.signature=signature
                            mViewModel.delZhuiJu(bean)
                        }
                        return
                    }
                }
            }

        })

        // Skip-ad reward (type 2). isDianji drops repeat taps until the reward closes.
        palyerListAdapter!!.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int,tvid:Int,seriesid:Int) {
                if (isDianji)   return
                isDianji=true
                msTvid=tvid
                msSeries=seriesid
                getJl(2)
            }

        })

        // Unlock reward (type 1) enforces order. Example: with unlockSeries 10, episodes up to 11
        // proceed, while a tap on 12 only shows the toast.
        palyerListAdapter!!.setOnItemClickListener(object : OnItemClickListener3 {
            override fun onItemClick(view: View, position: Int,tvid:Int,seriesid:Int,ad_onmore:Int) {
                if (seriesid>unlockSeries+1){
                    AppUtils.Toast("请按顺序解锁剧集")
                    return
                }
                if (isDianji)   return
                isDianji=true
                msTvid=tvid
                msSeries=seriesid
                mAd_onemore=ad_onmore
                getJl(1)

                Log.i("shifoufafangchenggong","参数参数参数$msTvid$msSeries")

            }

        })

    }

    /**
     * Banner request for one ad, with an express size of screen width by 75 and an image height of
     * 0. It reads the banner id from adconfig with !!.
     */
    fun buildBannerAdslot(): AdSlot {
        val  adSlot = AdSlot.Builder()
            .setCodeId(adconfig!!.banner_adid)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(WindowUtils.getScreenWidth(this).toFloat(), 75f)
            .setImageAcceptedSize(WindowUtils.getScreenWidth(this), 0)
            .setMediationAdSlot(MediationAdSlot.Builder().setMediationNativeToBannerListener(PlayerBannerListener()).build())
            .build()
        return adSlot
    }
    /**
     * Countdown on the main thread: each message decrements arg1 and either unlocks or shows the
     * remaining seconds and re-posts itself one second later. Example: arg1 3 shows 2, then 1,
     * then unlocks, which takes about two seconds. Every tick sets the flag false, so a new
     * countdown locks ad pages again.
     */
    private val  mCountDownHandler: Handler = object :Handler() {
         override fun handleMessage(msg: Message) {
             msg.arg1--
             if (msg.arg1 <= 0) {
                 isAdTouchedAndLocked2=true
                 palyerListAdapter!!.changeState(0)
             } else {
                 isAdTouchedAndLocked2 = false
                 palyerListAdapter!!.changeState(msg.arg1)
                 val message = obtainMessage()
                 message.arg1 = msg.arg1
                 sendMessageDelayed(message, 1000)
             }
         }
     }
    /**
     * Cells of the tab currently shown in the grid, each with a zero-based start. It is rebuilt by
     * tab taps, page selection and unlock reloads.
     */
    var num_List:MutableList<SelectJsBean> = ArrayList()
    /**
     * Used only by the watch timer, so stopTimer can clear every callback on it.
     */
    private val handler:Handler= Handler()
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    var  palyerListAdapter: PlayerLIstAdapter? = null
    /**
     * Builds the page request from startpos, endpos and mStartseries and signs the same fields
     * through key_sort. Example: the first call sends page 1, pagenum 140 and startseries 1.
     */
    internal fun loadData(){
        val nt=DateUtil.getCishi()
        val  bean= GetTVBean()
        bean.userid=CacheUtil.user.replace(" ","")
        bean.nt=nt
        bean.page=startpos
        bean.tvid=mTvid
        bean.channel=AppUtils.getChannelCode(this)
        bean.dv_brand=AppUtils.getDeviceBrand()
        bean.dv_model=AppUtils.getDeviceModel()
        bean.ver=AppUtils.getVersionName(this)
        bean.pagenum=endpos
        bean.startseries=mStartseries
        val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
            "userid" to CacheUtil.user.replace(" ",""),
            "nt" to nt.toString(),
            "page" to startpos.toString(),
            "pagenum" to endpos.toString(),
            "tvid" to mTvid.toString(),
            "channel" to AppUtils.getChannelCode(this),
            "dv_brand" to AppUtils.getDeviceBrand(),
            "dv_model" to AppUtils.getDeviceModel(),
            "ver" to AppUtils.getVersionName(this),
            "startseries" to mStartseries.toString())
        )
        val signature = AppUtils.key_sort(paramsMap)
        bean.signature=signature
        mViewModel.getListData(bean)
    }

    /**
     * parseState routes each result to a success handler holding this activity or to an error
     * handler, one pair for the list, like, unlike, follow and unfollow results.
     */
    override fun createObserver() {
        mViewModel.result.observe(this) {
            parseState(it, TvListHandler(this), TvListErrorHandler)
        }


        mViewModel.result_addlike.observe(this) {
            parseState(it, LikeHandler(this), LikeErrorHandler)
        }

        mViewModel.result_canclelike.observe(this) {
            parseState(it, UnlikeHandler(this), UnlikeErrorHandler)
        }
        mViewModel.result_addzj.observe(this) {
            parseState(it, FollowHandler(this), FollowErrorHandler)
        }
        mViewModel.result_canclezj.observe(this) {
            parseState(it, UnfollowHandler(this), UnfollowErrorHandler)
        }

    }

    /**
     * type 1 prepares an unlock with the reward id and the place "tv_play_reward"; any other type
     * prepares a skip with the jump id and "tv_play_jump". The signed lock request is sent first,
     * and the reward ad is shown immediately without waiting for its result.
     */
    private fun getJl(type: Int) {
        val nt=DateUtil.getCishi()
        var ad_place = ""
        var adid = ""
        val obj_action: String
        if (type ==1){
            ad_place = "tv_play_reward"
            adid = adconfig!!.reward_adid.toString()
            obj_action = "unlock"
        }else{
            ad_place = "tv_play_jump"
            adid = adconfig!!.jump_adid.toString()
            obj_action = "jump"
        }
        val  bean= JlLockBean()
        bean.userid= CacheUtil.user
        bean.obj_type="tv"
        bean.obj_action=obj_action
        bean.obj_id=msTvid.toString()
        bean.obj_series=msSeries.toString()
        bean.nt=nt
        bean.ver= AppUtils.getVersionName(this)
        bean.channel=AppUtils.getChannelCode(this)
        val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
            "userid" to CacheUtil.user.replace(" ",""),
            "nt" to nt.toString(),
            "obj_type" to "tv",
            "obj_action" to obj_action,
            "obj_id" to msTvid.toString(),
            "obj_series" to msSeries.toString(),
            "ver" to AppUtils.getVersionName(this).toString(),
            "channel" to AppUtils.getChannelCode(this).toString(),
        ))
        val signature = AppUtils.key_sort(paramsMap)
        bean.signature=signature
        mViewModel.getJllock(bean)

        ttAdVideo = TTAdVideos.getInstance(adconfig!!.reward_adid)//---fb解锁ID
        ttAdVideo.showAd(this@PlayerActivity, object : TTAdVideos.RewardAdCallback {
            override fun onAdLoaded(ad: TTRewardVideoAd) {
                // Each terminal callback hides the loading image that onAdLoading shows.
                findViewById<ImageView>(R.id.img_logdings).visibility = View.GONE
            }

            override fun onAdShow(ad: TTRewardVideoAd) {
                findViewById<ImageView>(R.id.img_logdings).visibility = View.GONE
                val mediationManager = ad.mediationManager as MediationBaseManager?
                if (mediationManager != null && mediationManager?.showEcpm != null) {
                    val ecpm: MediationAdEcpmInfo = mediationManager!!.showEcpm!!
                    val ecpm2 = ecpm.ecpm
                    val sdkName = ecpm.sdkName
                    val codeId = ecpm.slotId

                    val nt = DateUtil.getCishi()
                    // 创建AdStatBean对象并填入数据 --- 上报广告曝光统计（激励视频）
                    val adStatBean = AdStatBean().apply {
                        userid = CacheUtil.user.replace(" ", "")
                        this.nt = nt
                        // Maps the SDK name to the short platform code the server expects; an
                        // unknown name gives an empty string. The signed map repeats the same
                        // mapping so the signature matches the bean.
                        ad_platform = when (sdkName) {
                            "pangle" -> "csj" // 穿山甲
                            "gdt" -> "ylh" // 优量汇
                            "ks" -> "ks" // 快手
                            "baidu" -> "baidu" // 百度
                            else -> ""
                        }
                        this.ad_place = ad_place
                        this.ad_gmid = adid
                        ad_codeid = codeId
                        ad_ecpm = ecpm2
                        channel = AppUtils.getChannelCode(this@PlayerActivity)
                        dv_brand = AppUtils.getDeviceBrand()
                        dv_model = AppUtils.getDeviceModel()
                        ver = AppUtils.getVersionName(this@PlayerActivity)
                    }
                    val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                        "userid" to CacheUtil.user.replace(" ",""),
                        "nt" to nt.toString(),
                        "ad_platform" to when (sdkName) {
                            "pangle" -> "csj" // 穿山甲
                            "gdt" -> "ylh" // 优量汇
                            "ks" -> "ks" // 快手
                            "baidu" -> "baidu" // 百度
                            else -> ""
                        }.toString(),
                        "ad_place" to ad_place.toString(),
                        "ad_gmid" to adid.toString(),
                        "ad_codeid" to codeId.toString(),
                        "ad_ecpm" to ecpm2.toString(),
                        "channel" to AppUtils.getChannelCode(this@PlayerActivity).toString(),
                        "dv_brand" to AppUtils.getDeviceBrand().toString(),
                        "dv_model" to AppUtils.getDeviceModel().toString(),
                        "ver" to AppUtils.getVersionName(this@PlayerActivity).toString(),
                    ))
                    val signature = AppUtils.key_sort(paramsMap)
                    adStatBean.signature=signature
                    HttpUtils.addAdvertisement(adStatBean)
                }
            }

            override fun onAdError(errorCode: Int, errorMsg: String) {
                findViewById<ImageView>(R.id.img_logdings).visibility = View.GONE
                Log.e("AdShow", "广告展示失败: $errorCode - $errorMsg")
            }
            // Clears isDianji so the next tap can start a reward again.
            override fun onAdClosed(success: Boolean) {
                findViewById<ImageView>(R.id.img_logdings).visibility = View.GONE
                isDianji=false
                if (success) {
                    if (type ==1){
                        // For an unlock, if the series has type 2 and the episode is at or past
                        // w_series, the feed reloads right away; otherwise a dialog offers the
                        // reload or another reward through getJl.
                        if (tvInFoBean.type==2 && (msSeries>=tvInFoBean.w_series)){
                            num_List.clear()
                            // Keeps the items before mCurrentPosition and reloads from the next
                            // episode. Example: 12 keeps indices 0 to 11 and requests startseries
                            // 13, page 1.
                            mList2.subList(mCurrentPosition, mList2.size).clear()
                            allSize=mList2.size
                            mStartseries=mCurrentPosition+1
                            startpos=1
                            refrash=0
                            loadData()
                        }else{
                            val listener = View.OnClickListener {
                                num_List.clear()
                                // 保留前 mCurrentPosition 个元素,并移除后面的所有元素
                                mList2.subList(mCurrentPosition, mList2.size).clear()
                                allSize=mList2.size
                                mStartseries=mCurrentPosition+1
                                startpos=1
                                refrash=0
                                loadData()
                            }
                            val listener_fb = View.OnClickListener {
                                getJl(type)
                            }
                            DialogUtils.showJlSucDialog(this@PlayerActivity,listener,listener_fb,false,mAd_onemore ,mList2[mCurrentPosition].ad_onemore_words)
                        }
                    }else{
                        // A completed skip reward is handled by the adapter instead of reloading
                        // the feed.
                        palyerListAdapter!!.zhanSTk()
                    }
                } else {
                    // A reward that closes without success offers a retry, which calls getJl again
                    // with the same type.
                    DialogUtils.showjsErrDialog(this@PlayerActivity,{
                        getJl(type)
                    },false)
                }
            }
            override fun onAdLoading() {
                // The loading GIF is set through runOnUiThread so its views change on the main
                // thread.
                this@PlayerActivity.runOnUiThread {
                    Glide.with(this@PlayerActivity).asGif().load(R.raw.img_jzloding).into(findViewById<ImageView>(R.id.img_logdings))
                    findViewById<ImageView>(R.id.img_logdings).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Returns the 30-item block that holds a 1-based number. Example: 45 gives indices 30 to 59,
     * shortened to the list size. A number of 0 gives block 0 because integer division truncates
     * toward zero, and a block that starts past the list's end throws.
     */
    fun getSubListForNumber(originalList: List<SelectJsBean>, number: Int): List<SelectJsBean> {
        val pageSize = 30

        val startIndex = (number - 1) / pageSize * pageSize
        val endIndex = minOf(startIndex + pageSize, originalList.size)

        return originalList.subList(startIndex, endIndex)
    }

    override fun onClick(view: View?) {
        when(view!!.id){
            // Both dismiss and the view id read use !!, so the picker must exist when its close
            // view is tapped.
            R.id.tv_guanbi2 -> bottomDialog!!.dismiss()
            R.id.img_history  -> finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the adapter pause its own playback state; palyerListAdapter is created in initView,
        // so this assumes initView has run.
        palyerListAdapter!!.onStatePause()
    }



    /**
     * Unregisters from EventBus, destroys the feed ad, stops the watch timer and cancels any
     * pending intercept timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        //建议在切页面没广告时,进行手动释放，防止内存泄露，具体也根据情况去做，切量，还是每次必须回收，如果每次必须释放的话尽量提前加载广告
        feedAd?.destroy()
        stopTimer();
        timer?.cancel()

    }

    /**
     * Handles string events on the main thread. Several of them index mList2 with
     * mCurrentPosition, so they assume it points at a loaded item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        when (event) {
            "playerstop2" -> {
                // A stop reports the recent play with the seconds counted so far, then resets the
                // counter.
                val nt=DateUtil.getCishi()
                val  bean= AddJlBean()
                bean.nt=nt
                bean.userid= CacheUtil.user
                bean.seriesid= mList2[mCurrentPosition].id
                bean.tvid= mList2[mCurrentPosition].tv_id
                bean.channel=AppUtils.getChannelCode(this)
                bean.ver= AppUtils.getVersionName(this)
                bean.duration=CacheUtil.duration2
                bean.from_page=CacheUtil.getfrom_page()
                bean.from_module=CacheUtil.getrankid()
                val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                    "userid" to CacheUtil.user,
                    "nt" to nt.toString(),
                    "tvid" to   mList2[mCurrentPosition].tv_id.toString(),
                    "seriesid" to   mList2[mCurrentPosition].id.toString(),
                    "channel" to AppUtils.getChannelCode(this),
                    "ver" to AppUtils.getVersionName(this).toString(),
                    "duration" to CacheUtil.duration2.toString(),
                    "from_page" to CacheUtil.getfrom_page().toString(),
                    "from_module" to CacheUtil.getrankid().toString(),
                ))
                val signature = AppUtils.key_sort(paramsMap)
                bean.signature=signature
                HttpUtils.addLately(bean)
                stopTimer();
            }

            "guganggaoyujiazai"->{
                // Drops the old ad views before requesting a new draw ad, so the adapter receives
                // only fresh ones.
                mTTDrawAd.clear()
                gotoGuganggao()
            }

            "guganggaosuc"->{
                // A draw ad that shows hides the banner area and its backing view.
                findViewById<FrameLayout>(R.id.fl_banner).visibility=View.GONE
                findViewById<ImageView>(R.id.img).visibility=View.GONE
                findViewById<View>(R.id.view_di).visibility=View.GONE
            }
            "guganggaoerr"->{
                findViewById<FrameLayout>(R.id.fl_banner).visibility=View.GONE
                findViewById<ImageView>(R.id.img).visibility=View.GONE
            }
            "shuaxinliebiao"->{
            }
            "bannerxiannshi"->{
              // Only acts when adconfig exists and banner_switch is 1. It shows the banner when
              // isShowSuc is true and the fallback image otherwise.
              if (adconfig!=null){
                if (adconfig!!.banner_switch ==1){
                    if (isShowSuc){
                        findViewById<FrameLayout>(R.id.fl_banner).visibility=View.VISIBLE
                        findViewById<ImageView>(R.id.img).visibility=View.GONE
                        findViewById<View>(R.id.view_di).visibility=View.VISIBLE
                    }else{
                        findViewById<FrameLayout>(R.id.fl_banner).visibility=View.GONE
                        findViewById<ImageView>(R.id.img).visibility=View.VISIBLE
                        findViewById<View>(R.id.view_di).visibility=View.VISIBLE
                    }
                }
              }
            }

            "bofangwankaishi2"->{
                // Starts counting seconds when playback begins.
                startTimer()
            }

            "bofangwanchenng2"->{
                // Playback finished: reports the finished episode, resets the timer, then moves to
                // the next one.
                val nt=DateUtil.getCishi()
                val  bean= AddJlBean()
                bean.nt=nt
                bean.userid= CacheUtil.user
                bean.seriesid= mList2[mCurrentPosition].id
                bean.tvid= mList2[mCurrentPosition].tv_id
                bean.channel=AppUtils.getChannelCode(this)
                bean.duration=CacheUtil.duration2
                bean.ver= AppUtils.getVersionName(this).toString()
                bean.from_page=CacheUtil.getfrom_page()
                bean.from_module=CacheUtil.getrankid()
                val paramsMap: TreeMap<String, String> = TreeMap(mapOf(
                    "userid" to CacheUtil.user,
                    "nt" to nt.toString(),
                    "tvid" to   mList2[mCurrentPosition].tv_id.toString(),
                    "seriesid" to   mList2[mCurrentPosition].id.toString(),
                    "channel" to AppUtils.getChannelCode(this),
                    "ver" to AppUtils.getVersionName(this).toString(),
                    "duration" to CacheUtil.duration2.toString(),
                    "from_page" to CacheUtil.getfrom_page().toString(),
                    "from_module" to CacheUtil.getrankid().toString(),
                ))
                val signature = AppUtils.key_sort(paramsMap)
                bean.signature=signature
                HttpUtils.addLately(bean)
                stopTimer()

                // Example: finishing index 4 (series 5) sets 5 and looks for series 6 among the
                // episodes. If none is found, the pager scrolls to adapter position 5.
                mCurrentPosition += 1
                var pagerPosition = mCurrentPosition
                for (i in 0 until mList2.size) {
                    if (mList2[i].type==1 && mList2[i].series==mCurrentPosition+1) {
                        pagerPosition = i
                        break
                    }
                }
                findViewById<RecyclerViewAtViewPager2>(R.id.recycler).scrollToPosition(pagerPosition)
                // Highlights the next episode's cell only when it lies in the tab currently shown.
                for (i in 0 until num_List.size) {
                    val  item = num_List[i]
                    if (item.start==mCurrentPosition){
                        xuanjiAdapter.changeState(i)
                        break
                    }
                }

            }
        }
    }
    /**
     * Shows only the first banner returned; an empty list leaves the views unchanged. An error
     * shows the fallback image instead.
     */
    fun loadBannerAd(act: Activity) {
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        mTTAdNative.loadBannerExpressAd(buildBannerAdslot(), object : TTAdNative.NativeExpressAdListener {
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads != null && ads.isNotEmpty()) {
                    val bannerAd = ads[0]
                    findViewById<FrameLayout>(R.id.fl_banner).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.img).visibility=View.GONE
                    findViewById<View>(R.id.view_di).visibility=View.VISIBLE
                    showBannerView(act, bannerAd, findViewById<FrameLayout>(R.id.fl_banner))

                }
            }

            override fun onError(code: Int, message: String?) {
                isShowSuc=false
                findViewById<FrameLayout>(R.id.fl_banner).visibility=View.GONE
                findViewById<ImageView>(R.id.img).visibility=View.VISIBLE
                Log.i("banner广告", "$code~~~~~~~~~~~~$message")
            }
        })

    }

    /**
     * 显示Banner广告
     *
     * @param bannerAd  Banner广告实例的封装
     * @param container 显示广告的布局
     */
    fun showBannerView(act: Activity, bannerAd: TTNativeExpressAd?, container: ViewGroup?) {

        //设置广告交互监听回调
        bannerAd?.setExpressInteractionListener(PlayerActivityBannerAdListener(bannerAd, this))
        //在Banner中显示网盟提供的dislike弹窗。该方法可选。
        bannerAd?.setDislikeCallback(act, PlayerActivityBannerDislikeCallback(container, this))
        // The container's children are replaced only when the ad has a view, so a missing view
        // leaves the old content in place.
        val adView = bannerAd?.expressAdView
        if (adView != null) {
            container?.removeAllViews()
            container?.addView(adView)
        }
    }

    /**
     * Sets the listeners before loading so the load callback can attach them to the ad.
     */
    internal fun gotoGuganggao(){
        Log.d("广告个数id",adId.toString())
        buildDrawAdslot()
        initListeners()
        loadDrawAd(this@PlayerActivity)
    }


    /**创建feed广告请求参数AdSlot,具体参数含义参考文档 */
    private fun buildDrawAdslot(): AdSlot {
        // One unmuted draw ad sized to the full screen, requested with adId as the code id.
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(
                WindowUtils.getScreenWidth(this@PlayerActivity), WindowUtils.getScreenHeight(this@PlayerActivity)
            )
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .build()
            )
            .build()
        return adSlot
    }

    /**
     * Ad views collected for the feed; each successful load appends one and passes the whole list
     * to the adapter through setData3.
     */
    private var mTTDrawAd: MutableList<View> = ArrayList()
    /**
     * Only ads[0] is used. Express ads are rendered by the SDK, while self-rendered ones are built
     * by FeedAdUtils, and a null view is not added.
     */
    private fun loadDrawAd(act: Activity) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        mTTAdNative.loadDrawFeedAd(buildDrawAdslot(), object : TTAdNative.DrawFeedAdListener {
            override fun onError(errorCode: Int, errorMsg: String) {
                EventBus.getDefault().post("guganggaoerr")
                Log.d("广告个数","失败了失败了失败了失败了"+errorCode+errorMsg)

            }
            override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>) {
                mTTFeedAd = ads[0]
                val mediationManager: MediationNativeManager = mTTFeedAd!!.mediationManager
                if (mediationManager.isExpress) {
                   // If rendering throws, the exception is caught and the view is not added.
                   try {
                       mTTFeedAd!!.setExpressRenderListener(mExpressAdInteractionListener as TTNativeAd.ExpressRenderListener?)
                       mTTFeedAd!!.render()
                       mTTDrawAd.add(mTTFeedAd!!.adView)
                       palyerListAdapter!!.setData3(mTTDrawAd)
                       Log.e("广告个数～～","成功了模板Draw广告2222..............."+mTTDrawAd.toString())
                   }catch (e:Exception){}
                } else {
                    val adView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd as TTFeedAd, this@PlayerActivity, null, mAdInteractionListener)
                    if (adView != null) {
                        mTTDrawAd.add(adView)
                        palyerListAdapter!!.setData3(mTTDrawAd)
                        Log.e("广告个数～～","成功了自定义Draw广告................."+mTTDrawAd.toString())
                    }
                }
            }
        })
    }

    /**
     * Express render listener: a render failure posts the error event. On show it reports the
     * impression with the draw ad id and posts the success event, which hides the banner.
     */
    private fun initListeners() {
        mExpressAdInteractionListener= object : MediationExpressRenderListener {
            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.d("广告个数","失败了失败了失败了失败了");
                EventBus.getDefault().post("guganggaoerr")
            }

            override fun onAdClick() {
                Log.d("广告","draw express click");
            }

            override fun onAdShow() {
                Log.d("广告","draw express show");
                if (mTTFeedAd!=null){
                    val mediationManager =mTTFeedAd?.mediationManager
                    if (mediationManager != null && mediationManager.showEcpm != null) {
                        val ecpm2 = mediationManager.showEcpm.ecpm
                        val sdkName = mediationManager.showEcpm.sdkName
                        val codeId = mediationManager.showEcpm.slotId
                        val nt=DateUtil.getCishi()
                        val adStatBean = AdStatBean().apply {
                            userid =CacheUtil.user.replace(" ","")
                            this.nt=nt
                            ad_platform =  when (sdkName) {
                                "pangle" -> "csj"  // 穿山甲
                                "gdt" ->"ylh"  // 优量汇
                                "ks" ->"ks"       // 快手
                                "baidu" -> "baidu" // 百度
                                else -> ""
                            }
                            ad_place ="tv_play_draw"
                            ad_gmid = adconfig!!.draw_adid
                            ad_codeid = codeId
                            ad_ecpm = ecpm2
                            channel =AppUtils.getChannelCode(this@PlayerActivity)
                            dv_brand =AppUtils.getDeviceBrand()
                            dv_model =AppUtils.getDeviceModel()
                            ver = AppUtils.getVersionName(this@PlayerActivity)
                        }
                        val paramsMap: TreeMap<String, String> = TreeMap(
                            mapOf(
                                "userid" to CacheUtil.user.replace(" ",""),
                                "nt" to nt.toString(),
                                "ad_platform" to when (sdkName) {
                                    "pangle" -> "csj"  // 穿山甲
                                    "gdt" ->"ylh"  // 优量汇
                                    "ks" ->"ks"       // 快手
                                    "baidu" -> "baidu" // 百度
                                    else -> ""
                                }.toString(),
                                "ad_place" to "tv_play_draw",
                                "ad_gmid" to adconfig!!.draw_adid.toString(),
                                "ad_codeid" to codeId.toString(),
                                "ad_ecpm" to ecpm2.toString(),
                                "channel" to AppUtils.getChannelCode(this@PlayerActivity),
                                "dv_brand" to AppUtils.getDeviceBrand(),
                                "dv_model" to AppUtils.getDeviceModel(),
                                "ver" to AppUtils.getVersionName(this@PlayerActivity)
                            )
                        )
                        val signature = AppUtils.key_sort(paramsMap)
                        adStatBean.signature = signature
                        HttpUtils.addAdvertisement(adStatBean)
                        EventBus.getDefault().post("guganggaosuc")
                    }
                }
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
                Log.d("广告","draw express render success");
            }

        }

        // Interaction listener for self-rendered ads, passed to FeedAdUtils.
        mAdInteractionListener=     PlayerActivityAdInteractionListener()
    }

    /**
     * Increments count every 1000 ms and copies it to CacheUtil.duration2, where the play reports
     * read it. It keeps running until stopTimer clears the handler.
     */
    private fun startTimer() {
        handler.post(object : Runnable {
            override fun run() {
                count += 1
                CacheUtil.duration2 = count
                handler.postDelayed(this, 1000)
            }
        })
    }
    private var count = 0
    /**
     * Removes every callback and message on the timer handler and resets both the local count and
     * the cached duration to 0.
     */
    private fun stopTimer() {
        try {
            handler.removeCallbacksAndMessages(null) //停止计时
            count = 0
            CacheUtil.duration2 = 0
        }catch (e:Exception){

        }

    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {

    }


}
