/*
 * Shows two lists: a horizontal list of recommended shows and a paged, vertical list of the shows
 * the user is following, where tapping an entry asks whether to stop following it. Every request
 * is built by filling a request bean, putting the same fields into a map with spaces stripped from
 * the user id, sorting that map by key and storing the key_sort signature on the bean before
 * handing it to the view model. Results come back through three LiveData streams: loginResult
 * fills the horizontal list, loginResult2 pages the followed list, and loginResult3 confirms a
 * removal and reloads from page 1.
 */
package com.gw.hmjcplaylet.free.ui.fragment.chasing

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.FragmentRecommendPlayerBinding
import com.gw.hmjcplaylet.free.ui.adapter.RecentlyListenedListAdapter
import com.gw.hmjcplaylet.free.ui.adapter.RmtjListAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReadingHistoryBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import java.util.TreeMap
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fragment is its own PullListener, so load-more gestures on the followed list call onLoadMore
 * below.
 */
class ChasingFragment : BaseFragment<ChasingFragmentViewModel, FragmentRecommendPlayerBinding>(),
    View.OnClickListener, PullListener {
    private var ll_empty: LinearLayout? = null
    var reAdapter: RecentlyListenedListAdapter? = null  //最近收听
    var reMenZhuanJiAdapter: RmtjListAdapter? = null //热门专辑
    /**
     * Page number sent with the next followed-list request; 1 is the first page.
     */
    var startpos = 1
    /**
     * Last page number asked for; onLoadMore adds 1 to it, and a failed append steps it back so
     * the same page is asked for again.
     */
    private var lastStartPosition = 1
    /**
     * Tells the loginResult2 observer how to merge a page: -1 replaces the list, 0 inserts at the
     * front, any other value appends.
     */
    var refresh = -1
    /**
     * False after an appended page comes back empty; onLoadMore then reports no more data instead
     * of sending a request.
     */
    var isLoadResh=true
    private val have_data = true
    /**
     * Page size sent with each followed-list request.
     */
    var endpos = 20
    /**
     * All followed entries loaded so far; it is passed to reAdapter and indexed by click position
     * when an entry is removed.
     */
    val AllListData: MutableList<ReadingHistorySucBean.DataDTO> = java.util.ArrayList()

    override fun layoutId() = R.layout.fragment_recommend_player


    /**
     * Sets up both lists and the removal dialog; data is requested later, in onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {


        //热门推荐
        reMenZhuanJiAdapter = RmtjListAdapter(context)
        // Horizontal layout, so recommended shows scroll sideways.
        val manager: LinearLayoutManager = LinearLayoutManager(mActivity)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!!
            .setLayoutManager(manager)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!!
            .setAdapter(reMenZhuanJiAdapter)


        reAdapter = RecentlyListenedListAdapter(mActivity, 1)


        val recyclerView: PullRecyclerView = requireView().findViewById(R.id.recyclerView_lis)
        // Pull-to-refresh is off and load-more is on, so the list only grows page by page and
        // starts over only through onResume or a successful removal.
        recyclerView.setHeadRefreshView(SimpleRefreshHeadView(mActivity))
            .setMoreRefreshView(SimpleRefreshMoreView(mActivity))
            .setUseLoadMore(true)
            .setUseRefresh(false)
            .setPullLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(mActivity))
            .setPullListener(this)
            .setPullItemAnimator(null)
            .build(reAdapter)


        // The position indexes AllListData, which works because reAdapter is always given
        // AllListData itself.
        reAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                //确认后取消追剧
                DialogUtils.showDownloadedDialog(mActivity,
                    "确认取消追剧吗?",
                    "取消后可能找不到本剧哦～",
                    "确定",
                    "再想想",
                    {
                        val getShelfBean: GetShelfBean
                        // One timestamp goes into both the bean and the signed map, so the signed
                        // nt matches the nt that is sent.
                        val timestamp = DateUtil.getCishi()
                        getShelfBean = GetShelfBean()
                        getShelfBean.userid = CacheUtil.user
                        getShelfBean.tvid = AllListData[position].tv_id
                        getShelfBean.nt=timestamp
                        getShelfBean.ver = AppUtils.getVersionName(mActivity)
                        getShelfBean.channel = AppUtils.getChannelCode(mActivity)

                        // Holds the same values as the bean, but the user id has its spaces
                        // removed; TreeMap then orders the keys alphabetically before signing.
                        val hashMapSign: Map<String, String> =
                            mapOf(
                                "userid" to CacheUtil.user.replace(" ", ""),
                                "nt" to timestamp.toString(),
                                "tvid" to AllListData[position].tv_id.toString(),
                                "ver" to AppUtils.getVersionName(mActivity),
                                "channel" to AppUtils.getChannelCode(mActivity)
                            )
                        //排序
                        val sortedMap: TreeMap<String, String> = TreeMap(
                            hashMapSign
                        )
                        //生成签名
                        val signature: String = AppUtils.key_sort(sortedMap)
                        getShelfBean.signature = signature

                        // The outcome arrives through loginResult3.
                        mViewModel.delZhuiJu(getShelfBean)


                    },
                    {},
                    true)

            }

        })


    }

    //加载最近收听数据
    fun loadData(sleep: Long) {
        // The sleep and request building run on the io scheduler, so a delay of 1000 ms never
        // blocks the main thread. startpos and endpos are read when loadData is called, so later
        // changes to them within that window do not affect this request.
        val page = startpos
        val pagenum = endpos
        val observable: Observable<Array<String>> =
            Observable.create(object : Observable.OnSubscribe<Array<String>> {
                override fun call(subscriber: Subscriber<in Array<String>>?) {
                    SystemClock.sleep(sleep)
                    // Runs on the io thread after the delay and overwrites the value onLoadMore
                    // set: page 1 gives -1 so the result replaces the list, and any later page
                    // gives 1 so it is appended.
                    refresh = if (page == 1) -1 else 1
                    val timestamp = DateUtil.getCishi()
                    val getShelfBean: ReadingHistoryBean
                    getShelfBean = ReadingHistoryBean()
                    getShelfBean.userid = CacheUtil.user
                    getShelfBean.nt = timestamp
                    getShelfBean.page = page
                    getShelfBean.pagenum = pagenum
                    getShelfBean.ver = AppUtils.getVersionName(mActivity)
                    getShelfBean.channel = AppUtils.getChannelCode(mActivity)

                    val hashMapSign: Map<String, String> =
                        mapOf(
                            "userid" to CacheUtil.user.replace(" ", ""),
                            "nt" to timestamp.toString(),
                            "page" to page.toString(),
                            "pagenum" to pagenum.toString(),
                            "ver" to AppUtils.getVersionName(mActivity),
                            "channel" to AppUtils.getChannelCode(mActivity)
                        )
                    //排序
                    val sortedMap: TreeMap<String, String> = TreeMap(
                        hashMapSign
                    )
                    //生成签名
                    val signature: String = AppUtils.key_sort(sortedMap)
                    getShelfBean.signature = signature

                    // The page arrives through loginResult2, not through the subscriber below.
                    mViewModel.gozhuiJu(getShelfBean)
                }

            })

        // subscribeOn puts the sleep and request building on an io thread; observeOn sends the
        // subscriber callbacks to the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: Array<String>?) {
                    if (t != null) {
                        requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                            .onComplete(t.size > 0)
                    }
                }

            })
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {

        // Fills the horizontal recommended list from the request sent in onResume.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {

                // With code 200, a non-empty list shows the recycler and an empty one shows the
                // ll_empty_1 placeholder; any code other than 200 or 402 also shows the
                // placeholder.
                if (it.code == 200) {
                    if (it.data!!.size > 0) {
                        reMenZhuanJiAdapter!!.setPages(it.data)
                        requireView().findViewById<LinearLayout>(R.id.ll_empty_1)!!.visibility =
                            View.GONE
                        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!!.visibility =
                            View.VISIBLE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.ll_empty_1)!!.visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!!.visibility =
                            View.GONE
                    }
                } else if (it.code == 402) {

                    // Code 402 asks for a new token and leaves both views as they were.
                    HttpUtils.getToken(mActivity)

                }else{
                    requireView().findViewById<LinearLayout>(R.id.ll_empty_1)!!.visibility = View.VISIBLE
                    requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!!.visibility =
                        View.GONE
                }

            }, {

            })
        })
        //最近收听的剧集
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.code == 200) {
                    // A page-1 load replaces everything, so a reload after a removal drops the
                    // removed entry.
                    if (refresh == -1) {
                        AllListData.clear()
                        AllListData.addAll(0, it.data!!)

                    } else if (refresh == 0) {

                        // Inserts the page ahead of the current entries.
                        AllListData.addAll(0, it.data!!)
                    } else {
                        // An empty appended page stops further load-more until a non-empty
                        // page or a reload from page 1.
                        if (it.data!!.size==0){
                            requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                                .onCompleteNodata(true)
                            isLoadResh=false
                       }else{
                            isLoadResh=true
                        }
                        AllListData.addAll(it.data!!)
                    }
                    // AllListData is a non-null val, so in practice only the size decides which
                    // view is shown.
                    if (AllListData != null && AllListData.size > 0) {
                        requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.ll_emptys)!!.setVisibility(
                            View.GONE)
                        reAdapter!!.setPages(AllListData)
                    } else {
                        requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.ll_emptys)!!.setVisibility(
                            View.VISIBLE)

                    }
                    // Ends the load-more indicator after every successful response, empty pages
                    // included.
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                        .onComplete(true)
                } else if (it.code == 402) {

                    HttpUtils.getToken(mActivity)
                    // Treats an expired token as a failed load so paging can retry the same page.
                    onChasingLoadFailed()
                } else {
                    onChasingLoadFailed()
                }
            }, {
                onChasingLoadFailed()

            })
        })


        //取消追剧接口返回
        mViewModel.loginResult3.observe(this, Observer { resultState ->
            parseState(resultState, {

                // A successful removal resets all paging state to the first page and reloads after
                // 1000 ms; with refresh at -1 the new page replaces the whole list.
                if (it.code == 200) {
                    //清空数据源重新加载
                    startpos=1
                    endpos=20
                    lastStartPosition=1
                    isLoadResh=true
                    refresh=-1
                    loadData(1000L)

                } else if (it.code == 402) {

                    HttpUtils.getToken(mActivity)

                }

            }, {


            })
        })


    }

    /**
     * Rolls back paging after a failed append. Example: after page 1, onLoadMore sets startpos 2
     * and lastStartPosition 2; if that request fails, lastStartPosition goes back to 1, so the
     * next load-more asks for page 2 again.
     */
    private fun onChasingLoadFailed() {
        if (refresh == 1) lastStartPosition = startpos - 1
        requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis).onComplete(true)
    }

    override fun onClick(v: View?) {}


    override fun onRefresh() {

    }

    /**
     * Asks for the page after lastStartPosition, or reports no more data once an empty page has
     * come back. In both cases it then records startpos as the last page asked for and sets
     * refresh to 1.
     */
    override fun onLoadMore() {

        // isLoadResh is reset to true by onResume and by a successful removal, which start again
        // from page 1.
        if (isLoadResh){
            if (have_data) {
                startpos = lastStartPosition + 1
                endpos = 20
                loadData(1000L)

            } else {

                //加载完成也要刷新
                startpos = startpos
                endpos = endpos
                loadData(1000L)
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                    .onComplete(false)
            }
        }else{
            requireView().findViewById<PullRecyclerView>(R.id.recyclerView_lis)
                .onCompleteNodata(true)
        }



        // When load-more is blocked, startpos is unchanged, so this leaves lastStartPosition where
        // it was.
        lastStartPosition = startpos
        refresh = 1
    }


    /**
     * Each time the fragment resumes, it asks for the first 20 recommended shows and reloads the
     * followed list from page 1.
     */
    override fun onResume() {
        super.onResume()
        //获取最新的热门推荐

        val timestamp = DateUtil.getCishi()
        val getShelfBean: ReadingHistoryBean = ReadingHistoryBean()
        getShelfBean.userid = CacheUtil.user
        getShelfBean.nt = timestamp
        getShelfBean.page = 1
        getShelfBean.pagenum = 20
        getShelfBean.ver = AppUtils.getVersionName(mActivity)
        getShelfBean.channel = AppUtils.getChannelCode(mActivity)

        // Page and size are fixed, so here they are written as string literals instead of being
        // converted.
        val hashMapSign: Map<String, String> = mapOf(
            "userid" to CacheUtil.user.replace(" ", ""),
            "nt" to timestamp.toString(),
            "page" to "1",
            "pagenum" to "20",
            "ver" to AppUtils.getVersionName(mActivity),
            "channel" to AppUtils.getChannelCode(mActivity)
        )
        //排序
        val sortedMap: TreeMap<String, String> = TreeMap(hashMapSign)
        //生成签名
        val signature: String = AppUtils.key_sort(sortedMap)
        getShelfBean.signature = signature

        // The result arrives through loginResult.
        mViewModel.goRecentListen(getShelfBean)
        // Resets paging before loading, so the reload replaces whatever was loaded before the
        // fragment paused.
        startpos=1
        endpos=20
        lastStartPosition=1
        isLoadResh=true
        refresh=-1
        // No delay here, unlike load-more and reload after removal, which wait 1000 ms.
        loadData(0L)

        CacheUtil.setIsPlayGg(false)
    }


}
