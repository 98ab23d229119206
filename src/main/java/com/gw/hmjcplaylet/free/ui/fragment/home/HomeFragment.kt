/*
 * Shows a vertically paged feed of episodes in a RecyclerView. Each page is fetched through
 * HomeViewModel with a signed request and appended to mList2, whose indices are shared by the
 * adapter, the page listener and the click handlers. A like or follow click sends a signed
 * request, and its LiveData observer then updates the entry at mLikeposition and passes it back to
 * the adapter. String events on EventBus make the same updates for changes made elsewhere.
 * Play-start and play-end events drive a one-second counter that is reported as watch duration
 * before the feed advances, and after each page arrives a draw ad is loaded and its view handed to
 * the adapter.
 */
package com.gw.hmjcplaylet.free.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.FragmentLibraryBinding
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.SearchActivity
import com.gw.hmjcplaylet.free.ui.adapter.JokesListAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.AdStatBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ShelfSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddJlBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.EventBusBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.PlayListBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.OnItemClickListener1
import com.gw.hmjcplaylet.free.utils.OnRecyViewListener
import com.gw.hmjcplaylet.free.utils.RecyViewLayoutManager
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2
import com.gw.hmjcplaylet.free.utils.WindowUtils
import com.gw.hmjcplaylet.free.utils.guanggao.FeedAdUtils
import com.gw.hmjcplaylet.free.utils.play.Jzvd
import java.io.Serializable
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomeViewModel, FragmentLibraryBinding>() {
    /**
     * Ad configuration from the latest successful list response; its draw_adid is both the slot
     * code id for loading and the ad_gmid sent in the show stat.
     */
    var adconfig: ShelfSucBean.AdconfigDTO? = null
    /**
     * Index in mList2 of the page now on screen; watch records take their ids from this entry, and
     * it moves forward when playback ends.
     */
    private var mCurrentPosition = 0
    /**
     * Copied from adconfig.draw_adid on every successful page and used by buildDrawAdslot as the
     * ad code id.
     */
    var adId: String? = null
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    var jokesListAdapter: JokesListAdapter? = null
    /**
     * Gets one entry per loaded item (its type as text), appended in the same order as mList2, so
     * its size equals the loaded item count that onPageRelease compares against.
     */
    val nowPlay:MutableList<String> = mutableListOf()
    /**
     * Index of the item whose like, follow or share control was last clicked; the result observers
     * and the like/follow events update this entry. Stays -1 until the first such click.
     */
    var mLikeposition=-1
    /**
     * 1-based page number sent as "page"; raised by one before each load-more request.
     */
    private var startpos=1
    /**
     * Page size sent as "pagenum"; it stays at 20.
     */
    private var endpos=20
    /**
     * Every item loaded so far, across pages, in display order; new pages are appended, and this
     * same list is given to the adapter.
     */
    val mList2:MutableList<ShelfSucBean.DataDTO?> = mutableListOf()
    /**
     * -1 until the first non-empty page has posted "bofang", then 0, so that event is posted only
     * once.
     */
    var refrash=-1
    private var ad_platform: String? = null
    override fun layoutId(): Int {
        return R.layout.fragment_library
    }

    /**
     * Seconds counted since startTimer, mirrored into CacheUtil.duration on each tick and reset to
     * 0 by stopTimer.
     */
    private var count = 0
    /**
     * Registers this fragment on EventBus and asks for the first page before wiring the list,
     * because the page arrives asynchronously through the result observer set up in
     * createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        loadData()
        // 创建内存复用池
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // With a limit of 0 for view type 0, no holder of that type is kept for reuse, so every
        // page that scrolls in gets a newly created holder.
        recycledViewPool.setMaxRecycledViews(0,0)//参数1：viewType  参数2：复用的View个数为0个
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).setRecycledViewPool(recycledViewPool)
        recyViewLayoutManager = RecyViewLayoutManager(getMActivity(), RecyclerView.VERTICAL)
        // Prefetch is off so the next page is not laid out and bound ahead of being scrolled to.
        recyViewLayoutManager!!.setItemPrefetchEnabled(false)
        jokesListAdapter = JokesListAdapter(getMActivity())
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).layoutManager =
            recyViewLayoutManager
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).adapter =
            jokesListAdapter
        recyViewLayoutManager!!.setOnViewPagerListener(object : OnRecyViewListener {
            override fun onInitComplete() {

            }

            // Pauses the adapter only when the page leaving is the current one and the player
            // reports that it is playing, then checks whether to load more.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                    if (Jzvd.isPlaying()){
                        jokesListAdapter!!.onStatePause()
                    }
                }
                //加载更多数据
                if (position==nowPlay.size-2){
                    // Fires when the second-to-last loaded item is released: after a first page of
                    // 20 items nowPlay.size is 20, so releasing index 18 raises startpos from 1 to
                    // 2 and loadData requests page 2, which createObserver appends.
                    startpos+=1
                    loadData()
                }
            }

            // Sets the play flag in CacheUtil from the selected item's type before recording the
            // position, so the flag is set again even when the same page is selected twice.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                val get = mList2[position]
                // Type 1 clears the flag; every other type sets it.
                if (get!!.type==1){
                    CacheUtil.setIsPlayGg(false)
                }else{
                    CacheUtil.setIsPlayGg(true)
                }
                if (mCurrentPosition == position) {
                    return
                }
                mCurrentPosition = position
            }
        })
        // Handles taps on the episode list, the next-episode button and the share control of a
        // page; position indexes mList2.
        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view?.id) {
                    R.id.hj_list->{
                        val intent= Intent(getMActivity(),PlayerActivity::class.java)
                        // The first two branches open PlayerActivity with the item's tv_id as
                        // "bookId"; "type" is 1 for the list and 2 for next-episode.
                        intent.putExtra("bookId",mList2[position]?.tv_id as Serializable?)
                        intent.putExtra("type",1)
                        intent.putExtra("series",mList2[position]?.series as Serializable?)
                        startActivity(intent)
                        // rankid is cleared and from_page set to "index" before the stat call,
                        // which reads them back. Watch records sent later from onEventMainThread
                        // read the same two values.
                        CacheUtil.setrankid("")
                        CacheUtil.setfrom_page("index")
                        HttpUtils.setTvStat(requireContext(), "index","click","success", mList2[position]?.tv_id.toString(),
                            CacheUtil.getrankid(),CacheUtil.getfrom_page(),"1")
                    }
                    R.id.tv_next->{
                        val intent= Intent(getMActivity(),PlayerActivity::class.java)
                        intent.putExtra("bookId",mList2[position]?.tv_id as Serializable?)
                        intent.putExtra("type",2)
                        // The next episode is capped at the last one: series 3 of all_series 10
                        // opens 4, while series 10 of 10 opens 10 again.
                        if (mList2[position]!!.series!!<mList2[position]!!.all_series!!){
                            intent.putExtra("series",mList2[position]!!.series!!+1)
                        }else{
                            intent.putExtra("series",mList2[position]?.series as Serializable?)
                        }
                        startActivity(intent)
                        CacheUtil.setrankid("")
                        CacheUtil.setfrom_page("index")
                        HttpUtils.setTvStat(requireContext(), "index","click","success", mList2[position]?.tv_id.toString(),
                            CacheUtil.getrankid(),CacheUtil.getfrom_page(),"1")
                    }
                    R.id.lin_fx -> {
                        // The position is stored before the login and network checks, so it
                        // changes even when nothing else happens.
                        mLikeposition=position
                        if (!CacheUtil.isLogin){
                            return
                        }
                        if (!CacheUtil.havaNet) {
                            AppUtils.Toast("")
                        }
                    }
                }
            }
        })
        // Second callback type for the like and follow controls. From the way they are used, name
        // is put in as the tv id and name2 as the series id. When i is 0 the add request is sent;
        // any other value sends the cancel request.
        jokesListAdapter!!.setOnItemClickListener(object :
            OnItemClickListener1 {
            override fun onItemClick(view: View, position: Int, i: Int,name:Int,name2:Int) {
                // Stored before the request so that the result observer, which runs later, knows
                // which mList2 entry to update.
                mLikeposition=position
                when(view?.id){
                    R.id.lin_like->{
                        if (i==0){
                            val cishi = DateUtil.cishi
                            //去点赞
                            val bean = AddShelfBean()
                            bean.userid = CacheUtil.user
                            bean.tvid = name
                            bean.seriesid = name2
                            bean.nt=cishi
                            bean.ver=AppUtils.getVersionName(getMActivity())
                            bean.channel=AppUtils.getChannelCode(getMActivity())
                            // Every value sent is also put in a TreeMap, whose keys iterate in
                            // sorted order, and AppUtils.key_sort turns that map into the
                            // signature. The map entries therefore hold the same values as the
                            // bean, except that userid has its spaces removed.
                            val map = TreeMap<String, String>(
                            )
                            map.put("userid",CacheUtil.user.replace(" ",""))
                            map.put("seriesid",name2.toString())
                            map.put("nt",cishi.toString())
                            map.put("tvid",name.toString())
                            map.put("ver",AppUtils.getVersionName(getMActivity()).toString())
                            map.put("channel",AppUtils.getChannelCode(getMActivity()).toString())
                            val key=AppUtils.key_sort(map)
                            bean.signature=key
                            getMViewModel().addlikeopus(bean)
                        }else{
                            val cishi = DateUtil.cishi
                            //去取消点赞
                            val bean = AddShelfBean()
                            bean.userid = CacheUtil.user
                            bean.tvid = name
                            bean.seriesid = name2
                            bean.nt=cishi
                            bean.ver=AppUtils.getVersionName(getMActivity())
                            bean.channel=AppUtils.getChannelCode(getMActivity())
                            val map = TreeMap<String, String>(
                            )
                            map.put("userid",CacheUtil.user.replace(" ",""))
                            map.put("seriesid",name2.toString())
                            map.put("nt",cishi.toString())
                            map.put("tvid",name.toString())
                            map.put("ver",AppUtils.getVersionName(getMActivity()).toString())
                            map.put("channel",AppUtils.getChannelCode(getMActivity()).toString())
                            val key=AppUtils.key_sort(map)
                            bean.signature=key
                            getMViewModel().cancelikeopus(bean)
                        }
                    }
                    // Follow requests use GetShelfBean, which carries the tv id but no series id;
                    // they are signed the same way and sent through addZhuiJu or delZhuiJu.
                    R.id.lin_zj->{
                        if (i==0){
                            val cishi = DateUtil.cishi
                            val bean= GetShelfBean()
                            bean.userid=CacheUtil.user
                            bean.tvid=name
                            bean.nt=cishi
                            bean.ver=AppUtils.getVersionName(getMActivity())
                            bean.channel=AppUtils.getChannelCode(getMActivity())
                            val map = TreeMap<String, String>(
                            )
                            map.put("userid",CacheUtil.user.replace(" ",""))
                            map.put("nt",cishi.toString())
                            map.put("tvid",name.toString())
                            map.put("ver",AppUtils.getVersionName(getMActivity()).toString())
                            map.put("channel",AppUtils.getChannelCode(getMActivity()).toString())
                            val key=AppUtils.key_sort(map)
                            bean.signature=key
                            getMViewModel().addZhuiJu(bean)
                        }else{
                            val cishi = DateUtil.cishi
                            val bean= GetShelfBean()
                            bean.userid=CacheUtil.user
                            bean.tvid=name
                            bean.nt=cishi
                            bean.ver=AppUtils.getVersionName(getMActivity())
                            bean.channel=AppUtils.getChannelCode(getMActivity())
                            val map = TreeMap<String, String>(
                            )
                            map.put("userid",CacheUtil.user.replace(" ",""))
                            map.put("nt",cishi.toString())
                            map.put("tvid",name.toString())
                            map.put("ver",AppUtils.getVersionName(getMActivity()))
                            map.put("channel",AppUtils.getChannelCode(getMActivity()))
                            val key=AppUtils.key_sort(map)
                            bean.signature=key
                            getMViewModel().delZhuiJu(bean)
                        }
                    }
                }
            }
        })
        // Opens the search screen with an empty query.
        requireView().findViewById<ImageView>(R.id.img_search).setOnClickListener {
            val intent = Intent(getMActivity(),SearchActivity::class.java)
            intent.putExtra("searchContent","")
            startActivity(intent)
        }
    }

    /**
     * Each observer acts only on code 200, where it updates the list, or on 402, where it requests
     * a new token. Other codes and the failure callback do nothing, and after a 402 the request is
     * not resent here.
     */
    override fun createObserver() {
        getMViewModel().result.observe(this, Observer { resultState ->
            parseState(this,resultState, {
                // On success the ad settings are refreshed, the page is appended to mList2 and
                // nowPlay in the same order, and a draw ad load is started. The whole list is then
                // handed to the adapter.
                if (it.code == 200) {
                   adconfig=it.adconfig
                    adId=adconfig!!.draw_adid
                    // The cast assumes the response data is an ArrayList of DataDTO.
                    val list = it.data as ArrayList<ShelfSucBean.DataDTO>
                    mList2.addAll(list)
                    for (i in 0 until list.size){
                        nowPlay.add(list[i].type.toString())
                    }
                    //加载guanggao
                    gotoGuganggao()
                    jokesListAdapter!!.setData(mList2)
                    // Only the first non-empty page posts "bofang". If the first page is empty,
                    // refrash stays -1 and the next non-empty page posts it instead.
                    if (refrash == -1) {
                        if (mList2.size > 0) {
                            EventBus.getDefault().post("bofang")
                            refrash = 0
                        }
                    }
                }else if(it.code==402){
                    //重新获取token
                    HttpUtils.getToken(getMActivity()!!)
                }
            }, {

            })
        })
        getMViewModel().result_addlike.observe(this, Observer { resultState ->
            parseState(this,resultState, {
                if (it.code == 200) {
                    // Marks the clicked entry as liked and adds one to its count, for example
                    // like_num 5 becomes 6, then setData2 refreshes only that position.
                    val dto = mList2[mLikeposition]
                    //刷新点赞状态
                    dto?.is_like=1
                    if (dto != null) {
                        dto.like_num+=1
                    }
                    jokesListAdapter?.setData2(mLikeposition,dto)

                }else if(it.code==402){
                    //重新获取token
                    HttpUtils.getToken(getMActivity()!!)
                }
            }, {

            })
        })
        getMViewModel().result_canclelike.observe(this, Observer { resultState ->
            parseState(this,resultState, {
                if (it.code == 200) {
                    // Clears the like mark and subtracts one from the count, for example like_num
                    // 6 becomes 5.
                    val dto = mList2[mLikeposition]
                    //刷新点赞状态
                    dto?.is_like=0
                    if (dto != null) {
                        dto.like_num-=1
                    }
                    jokesListAdapter?.setData2(mLikeposition,dto)
                }else if(it.code==402){
                    //重新获取token
                    HttpUtils.getToken(getMActivity()!!)
                }
            }, {

            })
        })
        getMViewModel().result_addzj.observe(this, Observer { resultState ->
            parseState(this,resultState, {
                if (it.code == 200) {
                    // Marks the clicked entry as followed and adds one to follow_num before
                    // refreshing that position.
                    val dto = mList2[mLikeposition]
                    //刷新追剧状态
                    dto?.is_follow=1
                    if (dto != null) {
                        dto.follow_num+=1
                    }
                    jokesListAdapter?.setData2(mLikeposition,dto)
                }else if(it.code==402){
                    //重新获取token
                    HttpUtils.getToken(getMActivity()!!)
                }
            }, {

            })
        })
        getMViewModel().result_canclezj.observe(this, Observer { resultState ->
            parseState(this,resultState, {
                if (it.code == 200) {
                    // Clears the follow mark and subtracts one from follow_num before refreshing
                    // that position.
                    val dto = mList2[mLikeposition]
                    //刷新追剧状态
                    dto?.is_follow=0
                    if (dto != null) {
                        dto.follow_num-=1
                    }
                    jokesListAdapter?.setData2(mLikeposition,dto)
                }else if(it.code==402){
                    //重新获取token
                    HttpUtils.getToken(getMActivity()!!)
                }
            }, {

            })
        })
    }
    @Subscribe
    fun onEventMainThread(event: String) {
        // Any exception is caught and ignored, so an index error or a missing view simply drops
        // the event.
        try {
            // On "bofangwanchenng" a watch record for the current item is sent with the counted
            // seconds as duration, the counter is reset, and the list scrolls to the next item.
            if (event == "bofangwanchenng") {
                val cishi = DateUtil.cishi
                val bean=AddJlBean()
                bean.nt=cishi
                bean.userid=CacheUtil.user
                bean.seriesid=mList2[mCurrentPosition]!!.series_id
                bean.tvid=mList2[mCurrentPosition]!!.tv_id
                bean.channel=AppUtils.getChannelCode(getMActivity()!!)
                bean.duration=CacheUtil.duration
                bean.ver="${AppUtils.getVersionName(getMActivity()!!)}"
                bean.from_page=CacheUtil.getfrom_page()
                bean.from_module=CacheUtil.getrankid()

                // The signature map repeats every bean field; a field added to AddJlBean needs a
                // matching entry here to be part of the signature.
                val map = TreeMap<String, String>()
                map["tvid"] = mList2[mCurrentPosition]!!.tv_id.toString()
                map["seriesid"] = mList2[mCurrentPosition]!!.series_id.toString()
                map["userid"] = CacheUtil.user
                map["channel"] =AppUtils.getChannelCode(getMActivity()!!)
                map["nt"] = "$cishi"
                map["duration"] = "${CacheUtil.duration}"
                map["ver"] = "${AppUtils.getVersionName(getMActivity()!!)}"
                map["from_page"]="${CacheUtil.getfrom_page()}"
                map["from_module"]="${CacheUtil.getrankid()}"
                val key = AppUtils.key_sort(map)
                bean.signature=key
                HttpUtils.addLately(bean)
                // Must run after duration has been copied into the bean and the map, because
                // stopTimer sets CacheUtil.duration back to 0.
                stopTimer()
                // The position stays put at the end of the list: with 20 items, index 19 stays 19
                // and the scroll targets the same page.
                if (mCurrentPosition < mList2.size - 1) {
                    mCurrentPosition+=1
                }
                requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).scrollToPosition(mCurrentPosition)
            }else if(event == "bofangwankaishi"){
                //开始计时
                startTimer()
            } else if (event=="playerstop") {
                // "playerstop" sends the same watch record and resets the counter but does not
                // advance the list.
                val cishi = DateUtil.cishi
                val bean=AddJlBean()
                bean.nt=cishi
                bean.userid=CacheUtil.user
                bean.seriesid=mList2[mCurrentPosition]!!.series_id
                bean.tvid=mList2[mCurrentPosition]!!.tv_id
                bean.channel=AppUtils.getChannelCode(getMActivity()!!)
                bean.duration=CacheUtil.duration
                bean.ver="${AppUtils.getVersionName(getMActivity()!!)}"
                bean.from_page=CacheUtil.getfrom_page()
                bean.from_module=CacheUtil.getrankid()

                val map = TreeMap<String, String>()
                map["tvid"] = mList2[mCurrentPosition]!!.tv_id.toString()
                map["seriesid"] = mList2[mCurrentPosition]!!.series_id.toString()
                map["userid"] = CacheUtil.user
                map["channel"] =AppUtils.getChannelCode(getMActivity()!!)
                map["nt"] = "$cishi"
                map["duration"] = "${CacheUtil.duration}"
                map["ver"] = "${AppUtils.getVersionName(getMActivity()!!)}"
                map["from_page"]="${CacheUtil.getfrom_page()}"
                map["from_module"]="${CacheUtil.getrankid()}"
                val key = AppUtils.key_sort(map)
                bean.signature=key
                HttpUtils.addLately(bean)
                stopTimer()
            }else if(event=="dianzan"+mList2.getOrNull(mCurrentPosition)?.series_id){
                val dto = mList2[mLikeposition]
                //刷新点赞状态
                dto?.is_like=1
                if (dto != null) {
                    dto.like_num+=1
                }
                jokesListAdapter?.setData2(mLikeposition,dto)
            }else if (event=="quxiaodianzan"+mList2.getOrNull(mCurrentPosition)?.series_id){
                val dto = mList2[mLikeposition]
                //刷新点赞状态
                dto?.is_like=0
                if (dto != null) {
                    dto.like_num-=1
                }
                jokesListAdapter?.setData2(mLikeposition,dto)
            }else if (event=="zhuiju"+mList2.getOrNull(mCurrentPosition)?.tv_name){
                val dto = mList2[mLikeposition]
                //刷新追剧状态
                dto?.is_follow=1
                if (dto != null) {
                    dto.follow_num+=1
                }
                jokesListAdapter?.setData2(mLikeposition,dto)
            }else if (event=="quxiaozhuiju"+mList2.getOrNull(mCurrentPosition)?.tv_name){
                val dto = mList2[mLikeposition]
                //刷新追剧状态
                dto?.is_follow=0
                if (dto != null) {
                    dto.follow_num-=1
                }
                jokesListAdapter?.setData2(mLikeposition,dto)
            }else if (event=="head_search"){
               requireView().findViewById<ImageView>(R.id.img_search).visibility=View.GONE
            }else if (event=="show_search"){
                requireView().findViewById<ImageView>(R.id.img_search).visibility=View.VISIBLE
            }else if (event=="guganggaoyujiazaihome"){
                // Drops the collected ad views and loads a fresh ad; the adapter gets the new list
                // only when that load succeeds.
                mTTDrawAd.clear()
                gotoGuganggao()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each run adds one to count, writes it to CacheUtil.duration and posts itself again 1000 ms
     * later. The first run is immediate, so duration is 1 at start and 4 about three seconds
     * later.
     */
    private fun startTimer() {
        val runnable = object : Runnable {
            override fun run() {
                // 执行任务
                count++
                CacheUtil.duration = count
                // 延迟1秒后再次执行任务
                getHandler().postDelayed(this, 1000)
            }
        }
        // 开始执行任务
        getHandler().post(runnable)
    }

    /**
     * Removes every pending callback and message on getHandler(), not only the timer, then sets
     * count and CacheUtil.duration back to 0.
     */
    fun stopTimer() {
        // 移除回调，停止定时器
        getHandler().removeCallbacksAndMessages(null)
        count = 0
        CacheUtil.duration = 0
    }
    /**
     * Requests page startpos with endpos items, signed from a sorted map of the same fields; the
     * response arrives through getMViewModel().result.
     */
    private fun loadData(){
        val bean = PlayListBean()
        val cishi = DateUtil.cishi
        bean.userid=CacheUtil.user.replace(" ","")
        bean.nt=cishi
        bean.page=startpos
        bean.pagenum=endpos
        bean.channel=AppUtils.getChannelCode(getMActivity())
        bean.dv_brand=AppUtils.getDeviceBrand()
        bean.dv_model=AppUtils.getDeviceModel()
        bean.ver=AppUtils.getVersionName(getMActivity())
        val map = TreeMap<String, String>(
        )
        map.put("userid",CacheUtil.user.replace(" ",""))
        map.put("nt",cishi.toString())
        map.put("page",startpos.toString())
        map.put("pagenum",endpos.toString())
        map.put("channel",AppUtils.getChannelCode(getMActivity()))
        map.put("dv_brand",AppUtils.getDeviceBrand())
        map.put("dv_model",AppUtils.getDeviceModel())
        map.put("ver",AppUtils.getVersionName(getMActivity()))
        val key=AppUtils.key_sort(map)
        bean.signature=key
        getMViewModel().getListData(bean)
    }

    /**
     * Resume and pause are passed on to the adapter, which owns the player state.
     */
    override fun onResume() {
        super.onResume()
        jokesListAdapter!!.onStateResume()
    }

    override fun onPause() {
        super.onPause()
        jokesListAdapter!!.onStatePause()
    }
    /**
     * Unregisters the subscriptions made in initView (its own and the adapter's) and stops any running timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(jokesListAdapter)
        stopTimer()
    }
    /**
     * The most recently loaded draw ad; onAdShow reads its mediation manager for the eCPM data.
     */
    private var mTTFeedAd: TTDrawFeedAd?=null
    /**
     * Ad views gathered across loads. The whole list is given to the adapter after each success,
     * and it is emptied only by the reload event.
     */
    private val mTTDrawAd: MutableList<View> = ArrayList()
    /**
     * Both listeners are created in initListeners; they must exist before loadDrawAd's callback
     * attaches them to the ad.
     */
    private var mExpressAdInteractionListener: MediationExpressRenderListener?=null
    private var mAdInteractionListener: TTNativeAd.AdInteractionListener?=null
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logs the slot id, creates the listeners, then starts an asynchronous ad load. The listeners
     * come first because the load callback reads them.
     */
    fun gotoGuganggao() {
        Log.d("广告个数id","${adId}")
        buildDrawAdslot()
        initListeners()
        loadDrawAd(getMActivity()!!)

    }
    /**
     * Asks for one ad, gives the screen width and height as the accepted image size, and leaves
     * sound unmuted.
     */
    private fun buildDrawAdslot(): AdSlot {
        val slot = AdSlot.Builder().setCodeId(adId)
            .setImageAcceptedSize(
                WindowUtils.getScreenWidth(getMActivity()),
                WindowUtils.getScreenHeight(getMActivity())
            ).setAdCount(1).setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false)
                    .build()
            ).build()
        return slot
    }
    /**
     * On failure posts "guganggaoerr". On success an express ad is rendered and its view
     * collected, while other ads are turned into a view by FeedAdUtils, which is collected only
     * when not null.
     */
    private fun loadDrawAd(act: Activity) {
        TTAdSdk.getAdManager().createAdNative(act).loadDrawFeedAd(
            //代码位id
            buildDrawAdslot(),
            object : TTAdNative.DrawFeedAdListener {
                override fun onError(i: Int, s: String) {
                    EventBus.getDefault().post("guganggaoerr")
                    Log.d("广告个数","失败了失败了失败了失败了")
                }

                /**
                 * 加载成功后回调
                 * @param list
                 */
                override fun onDrawFeedAdLoad(list: List<TTDrawFeedAd>) {
                    // Only the first returned ad is used; the slot asks for a count of one.
                    mTTFeedAd = list[0]
                    val mediationManager = mTTFeedAd!!.mediationManager
                    if (mediationManager.isExpress) {
                        try {
                            mTTFeedAd!!.setExpressRenderListener(mExpressAdInteractionListener)
                            mTTFeedAd!!.render()
                            val adView = mTTFeedAd!!.adView
                            mTTDrawAd.add(adView)
                            jokesListAdapter!!.setData3(mTTDrawAd)
                            Log.e("广告个数～～","成功了模板Draw广告2222..............."+mTTDrawAd.toString())
                        } catch (e: Exception) {
                            // If rendering throws, nothing is added to the list and no error event
                            // is posted.
                            return
                        }

                    } else {
                        val adView =
                            FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, getMActivity(), null, mAdInteractionListener)
                        if (adView != null) {
                            mTTDrawAd.add(adView)
                            jokesListAdapter!!.setData3(mTTDrawAd)
                            Log.e("广告个数～～","成功了自定义Draw广告................."+mTTDrawAd.toString())
                        }
                    }
                }
            })
    }
    /**
     * The express listener reports the show stat and render failures; the custom-ad listener only
     * logs.
     */
    private fun initListeners() {
        //模板Draw广告的事件监听
        mExpressAdInteractionListener = object : MediationExpressRenderListener{
            override fun onRenderSuccess(view: View, v: Float, v1: Float, b: Boolean) {
                Log.d("广告","draw express render success")
            }

            override fun onRenderFail(view: View, s: String, i: Int) {
                Log.d("广告个数","失败了失败了失败了失败了")
                // A render failure posts the same "guganggaoerr" event as a load error.
                EventBus.getDefault().post("guganggaoerr")
            }

            // Sends a show stat only when the last ad's mediation manager has showEcpm data. The
            // stat carries platform, place, ids, eCPM and device fields, is signed from a sorted
            // map, and is followed by the "guganggaosuc" event.
            override fun onAdShow() {
                Log.d("广告","draw express show")
                if (mTTFeedAd != null) {
                    val mediationManager: MediationNativeManager? = mTTFeedAd?.mediationManager
                    if (mediationManager != null && mediationManager.showEcpm != null) {
                        val ecpm = mediationManager.showEcpm.ecpm
                        val sdkName = mediationManager.showEcpm.sdkName
                        val slotId = mediationManager.showEcpm.slotId
                        val cishi = DateUtil.cishi
                        val bean=AdStatBean()
                        bean.userid=CacheUtil.user.replace(" ","")
                        bean.nt=cishi
                        // ad_platform：显示广告的平台（ks-快手，baidu-百度，ylh-广点通，csj-穿山甲）
                        var ad_platform2=""
                        // Maps the SDK name reported by showEcpm to the platform code that is
                        // sent; any name not listed leaves it empty.
                        when(sdkName){
                            "pangle"->{
                                ad_platform2="csj"
                            }
                            "gdt"->{
                                ad_platform2="ylh"
                            }
                            "ks"->{
                                ad_platform2="ks"
                            }
                            "baidu"->{
                                ad_platform2="baidu"
                            }
                        }
                        bean.ad_platform=ad_platform2
                        bean.ad_place="tv_index_draw"
                        bean.ad_gmid=adconfig!!.draw_adid
                        bean.ad_codeid=slotId
                        bean.ad_ecpm=ecpm
                        bean.channel=AppUtils.getChannelCode(getMActivity())
                        bean.dv_brand=AppUtils.getDeviceBrand()
                        bean.dv_model=AppUtils.getDeviceModel()
                        bean.ver=AppUtils.getVersionName(getMActivity())
                        val map = TreeMap<String, String>(
                        )
                        // Holds the same values as the bean; putAll copies them into the TreeMap
                        // so key_sort sees them in sorted key order.
                        val map2=mapOf<String,String>("userid" to CacheUtil.user.replace(" ",""),
                            "nt" to "$cishi",
                            "ad_platform" to ad_platform2,"ad_place" to "tv_index_draw",
                            "ad_gmid" to adconfig!!.draw_adid,
                            "ad_codeid" to slotId,
                            "ad_ecpm" to ecpm,
                            "channel" to AppUtils.getChannelCode(getMActivity()),
                            "dv_brand" to AppUtils.getDeviceBrand(),
                            "dv_model" to AppUtils.getDeviceModel(),
                            "ver" to AppUtils.getVersionName(getMActivity()))
                        map.putAll(map2)
                        val key=AppUtils.key_sort(map)
                        bean.signature=key
                        HttpUtils.addAdvertisement(bean)
                        EventBus.getDefault().post("guganggaosuc")
                    }
                }
            }

            override fun onAdClick() {
                Log.d("广告","draw express click")
            }

        }
        //自定义Draw广告的事件监听
        mAdInteractionListener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View, ttNativeAd: TTNativeAd) {
                Log.d("广告","draw click")
            }

            override fun onAdCreativeClick(view: View, ttNativeAd: TTNativeAd) {
                Log.d("广告","draw creative click")
            }

            override fun onAdShow(ttNativeAd: TTNativeAd) {
                Log.d("广告","draw show")
            }
        }
    }

    /**
     * Receives EventBusBean posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
    }
}
