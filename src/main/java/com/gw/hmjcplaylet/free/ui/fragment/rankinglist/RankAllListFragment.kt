/*
 * Shows a paged ranking list filtered by three popup choosers: a rank type, a date from that
 * type's day, week or month list, and a class, all taken from the RankReqBaseBean passed in the
 * arguments. initView seeds ranktype, dateid and classid from the first entry of each list, and
 * every later choice resets paging and calls loadData. loadData builds a signed request on an io
 * thread and hands it to the view model. The answer arrives through result2 in createObserver,
 * which replaces or appends AllListData according to refresh. Pull-to-refresh and load-more use
 * the same path through startpos, endpos, lastStartPosition and isLoadResh, and an EventBus string
 * event closes any open popup.
 */
package com.gw.hmjcplaylet.free.ui.fragment.rankinglist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.databinding.LayoutRankalllistfragmentBinding
import com.gw.hmjcplaylet.free.ui.adapter.AllRankAdapter
import com.gw.hmjcplaylet.free.ui.adapter.PopAdapter1
import com.gw.hmjcplaylet.free.ui.adapter.PopAdapter2
import com.gw.hmjcplaylet.free.ui.adapter.PopAdapter3
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankAllListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankAllListBeanSuc
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBaseBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RiQiBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.ItemClickListener1
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import java.util.TreeMap
import kotlin.jvm.JvmStatic
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements PullListener so the PullRecyclerView built in initView calls onRefresh and onLoadMore
 * on this fragment.
 */
class RankAllListFragment :
    BaseFragment<RankViewModel, LayoutRankalllistfragmentBinding>(), PullListener {
    companion object {
        @JvmStatic
        fun newInstance(mId: RankReqBaseBean): RankAllListFragment {
            val args = Bundle()
            args.putParcelable("id", mId)
            val fragment = RankAllListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds every option list the popups offer; set once in initView and read by all three show
     * methods and their click handlers.
     */
    private var beanPop: RankReqBaseBean? = null
    /**
     * Each popup window stays null until its show method first runs; ProxyClick and the EventBus
     * handler test for null before touching them.
     */
    private var popupWindow1: PopupWindow? = null
    private var popupWindow2: PopupWindow? = null
    private var popupWindow3: PopupWindow? = null
    private var popupView1: RelativeLayout? = null
    private var popupView2: RelativeLayout? = null
    private var popupView3: RelativeLayout? = null

    private var recyclerView1: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null
    private var recyclerView3: RecyclerView? = null
    private var pop1Adapter: PopAdapter1? = null
    private var pop2Adapter: PopAdapter2? = null
    private var pop3Adapter: PopAdapter3? = null

    /**
     * True while the list is being dragged or is settling, false once it stops.
     */
    private var sIsScrolling = false
    private var sY = 0
    /**
     * Selects which period list feeds the date popup: 0 day2date, 1 week2date, 2 month2date. It is
     * set only by show1's click handler and starts at 0, matching the day entries initView seeds.
     */
    private var type = 0
    private var bookclassifyid = ""

    var rankAdapter: AllRankAdapter? = null
    /**
     * Registration is guarded so running initView again on the same instance does not register
     * twice; onDestroyView undoes it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        try {
            // Any null or empty list in this block throws. The catch swallows the exception and
            // leaves the later fields, labels and cache entries unset.
            beanPop = requireArguments().getParcelable<RankReqBaseBean>("id")

            bookclassifyid = beanPop!!.rank_tile!![0].title.toString()
            requireView().findViewById<TextView>(R.id.tv_ribang).text =
                beanPop!!.rank_allnet!!.rank_type!![0].title
            requireView().findViewById<TextView>(R.id.tv_riqi).text =
                beanPop!!.rank_allnet!!.day2date!![0].date
            requireView().findViewById<TextView>(R.id.tv_leixing).text =
                beanPop!!.rank_allnet!!.tv_class!![0].class_name
            // These three ids are the current filter that loadData sends.
            ranktype = beanPop!!.rank_allnet!!.rank_type!![0].id
            dateid = beanPop!!.rank_allnet!!.day2date!![0].id
            classid = beanPop!!.rank_allnet!!.tv_class!![0].id

            // Both rank id entries start at the first day date and both from_page entries at
            // tv_rank_day, which matches type 0.
            CacheUtil.setrankid(beanPop!!.rank_allnet!!.day2date!![0].id.toString())
            CacheUtil.setrankids(beanPop!!.rank_allnet!!.day2date!![0].id.toString())
            CacheUtil.setfrom_page("tv_rank_day")
            CacheUtil.setfrom_pages("tv_rank_day")
        } catch (e: Exception) {

        }
        // Requests page 1 at once; refresh is still -1, so the response replaces AllListData.
        loadData(0)

        rankAdapter = AllRankAdapter(mActivity)
        // setPullListener(this) routes pull-down to onRefresh and pull-up to onLoadMore.
        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)
            .setHeadRefreshView(SimpleRefreshHeadView(mActivity))
            .setMoreRefreshView(SimpleRefreshMoreView(mActivity)) //上拉加载更多布局
            .setUseLoadMore(true).setUseRefresh(true)
            .setPullLayoutManager(LinearLayoutManager(mActivity)).setPullListener(this)
            .setPullItemAnimator(null).build(rankAdapter!!)
        mDatabind.viewmodel = mViewModel

        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Only the three scroll states change sIsScrolling; any other state leaves it as
                // it was.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 当不滚动时
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE ->                         //滚动停止就重置
                            sIsScrolling = false
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING ->                         //是否正在滚动
                            sIsScrolling = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, scrollY: Int) {
                    super.onScrolled(recyclerView, dx, scrollY)
                    // Adds each vertical delta, positive downward and negative upward, so sY holds
                    // the net offset since the listener was set.
                    sY += scrollY
                }
            })

        // The three popup adapters are created once and reused every time a popup is rebuilt, so
        // whatever state they keep carries over between openings.
        pop1Adapter = PopAdapter1(mActivity)
        pop2Adapter = PopAdapter2(mActivity)
        pop3Adapter = PopAdapter3(mActivity)


    }

    /**
     * Builds a new popup on each call, lists the rank types in it, and places it 28 dp below the
     * top-left corner of rel_riqi on screen.
     */
    fun show1() {
        val inflater = LayoutInflater.from(mActivity)
        popupView1 = inflater.inflate(R.layout.layout_select_pop, null) as RelativeLayout

        recyclerView1 = popupView1!!.findViewById(R.id.recyclerView1)
        recyclerView1!!.layoutManager = LinearLayoutManager(mActivity)
        recyclerView1!!.adapter = pop1Adapter
        pop1Adapter!!.setPages(beanPop!!.rank_allnet!!.rank_type)

        val location = IntArray(2)
        val helpTextview = requireView().findViewById<RelativeLayout>(R.id.rel_riqi)
        helpTextview.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val offsetY = AppUtils.dip2px(mActivity, 28f)

        popupWindow1 = PopupWindow(
            popupView1, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // With focus off, the popup does not take key input away from the window beneath it.
            isFocusable = false
        }

        // 设置背景色透明
        popupWindow1!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 显示弹出窗口
        popupWindow1!!.showAtLocation(
            helpTextview,
            Gravity.NO_GRAVITY,
            x,
            y + offsetY
        )

        // The listener is replaced on every show1 call, so it dismisses only the popupWindow1
        // created by the latest call.
        pop1Adapter!!.setOnItemClickListener(object : ItemClickListener1 {
            override fun onItemClick(v: View, position: Int, islike: Boolean) {
                pop1Adapter!!.changeState(position)
                // dataList is cleared before the branch. If the chosen period list is empty, the
                // handler returns with dataList empty, type already changed and the popup still
                // open.
                dataList.clear()
                // Position 0 picks day2date, 1 week2date and any other position month2date.
                // Example: tapping position 1 sets type 1, dateid to week2date[0].id and from_page
                // to tv_rank_week.
                when (position) {
                    0 -> {
                        type = 0

                        if (beanPop!!.rank_allnet!!.day2date!!.isEmpty()) {
                            return
                        }
                        if (beanPop!!.rank_allnet!!.day2date!!.size <= 0) {
                            return
                        }
                        // Switching period always falls back to that period's first date.
                        dateid = beanPop!!.rank_allnet!!.day2date!![0].id
                        for (i in beanPop!!.rank_allnet!!.day2date!!.indices) {
                            val bean = RiQiBean()
                            bean.id = beanPop!!.rank_allnet!!.day2date!![i].id
                            bean.date = beanPop!!.rank_allnet!!.day2date!![i].date
                            dataList.add(bean)
                        }
                        CacheUtil.setrankid(dateid.toString())
                        CacheUtil.setrankids(dateid.toString())
                        CacheUtil.setfrom_page("tv_rank_day")
                        CacheUtil.setfrom_pages("tv_rank_day")
                    }

                    1 -> {
                        type = 1

                        if (beanPop!!.rank_allnet!!.week2date!!.isEmpty()) {
                            return
                        }
                        if (beanPop!!.rank_allnet!!.week2date!!.size <= 0) {
                            return
                        }
                        dateid = beanPop!!.rank_allnet!!.week2date!![0].id
                        for (i in beanPop!!.rank_allnet!!.week2date!!.indices) {
                            val bean = RiQiBean()
                            bean.id = beanPop!!.rank_allnet!!.week2date!![i].id
                            bean.date = beanPop!!.rank_allnet!!.week2date!![i].date
                            dataList.add(bean)
                        }
                        CacheUtil.setrankid(dateid.toString())
                        CacheUtil.setrankids(dateid.toString())
                        CacheUtil.setfrom_page("tv_rank_week")
                        CacheUtil.setfrom_pages("tv_rank_week")
                    }

                    else -> {
                        type = 2
                        if (beanPop!!.rank_allnet!!.month2date!!.isEmpty()) {
                            return
                        }
                        if (beanPop!!.rank_allnet!!.month2date!!.size <= 0) {
                            return
                        }
                        dateid = beanPop!!.rank_allnet!!.month2date!![0].id
                        for (i in beanPop!!.rank_allnet!!.month2date!!.indices) {
                            val bean = RiQiBean()
                            bean.id = beanPop!!.rank_allnet!!.month2date!![i].id
                            bean.date = beanPop!!.rank_allnet!!.month2date!![i].date
                            dataList.add(bean)
                        }
                        CacheUtil.setrankid(dateid.toString())
                        CacheUtil.setrankids(dateid.toString())
                        CacheUtil.setfrom_page("tv_rank_month")
                        CacheUtil.setfrom_pages("tv_rank_month")
                    }
                }

                // pop2Adapter receives the same dataList instance that show2 later rebuilds and
                // its click handler indexes.
                pop2Adapter!!.setPages(dataList)
                requireView().findViewById<TextView>(R.id.tv_ribang).text =
                    beanPop!!.rank_allnet!!.rank_type!![position].title
                requireView().findViewById<TextView>(R.id.tv_riqi).text =
                    dataList[0].date

                // The rank type label and id come from the same position in rank_type as the
                // period branch chosen above.
                ranktype = beanPop!!.rank_allnet!!.rank_type!![position].id
                // Resetting to page 1 with refresh -1 makes the response replace the list instead
                // of appending to it.
                refresh = -1
                startpos = 1
                lastStartPosition = 1
                isLoadResh = true
                endpos = 20
                loadData(0)
                // 关闭弹出窗口
                popupWindow1!!.dismiss()
            }
        })
    }

    /**
     * Rebuilds dataList from the period list that type selects, then shows it below rel_jtrq the
     * same way show1 places its popup.
     */
    fun show2() {
        val inflater = LayoutInflater.from(mActivity)
        popupView2 = inflater.inflate(R.layout.layout_select_pop2, null) as RelativeLayout

        recyclerView2 = popupView2!!.findViewById(R.id.recyclerView1)
        recyclerView2!!.layoutManager = LinearLayoutManager(mActivity)
        recyclerView2!!.adapter = pop2Adapter
        dataList.clear()
        if (type == 0) {
            // On an empty period list the method returns before any popup is created, so
            // popupWindow2 keeps its previous value.
            if (beanPop!!.rank_allnet!!.day2date!!.isEmpty()) {
                return
            }
            if (beanPop!!.rank_allnet!!.day2date!!.size <= 0) {
                return
            }
            // Opening this popup only rebuilds dataList; dateid keeps the last chosen date.
            for (i in beanPop!!.rank_allnet!!.day2date!!.indices) {
                val bean = RiQiBean()
                bean.id = beanPop!!.rank_allnet!!.day2date!![i].id
                bean.date = beanPop!!.rank_allnet!!.day2date!![i].date
                dataList.add(bean)
            }
        } else if (type == 1) {
            if (beanPop!!.rank_allnet!!.week2date!!.isEmpty()) {
                return
            }
            if (beanPop!!.rank_allnet!!.week2date!!.size <= 0) {
                return
            }
            for (i in beanPop!!.rank_allnet!!.week2date!!.indices) {
                val bean = RiQiBean()
                bean.id = beanPop!!.rank_allnet!!.week2date!![i].id
                bean.date = beanPop!!.rank_allnet!!.week2date!![i].date
                dataList.add(bean)
            }
        } else {
            if (beanPop!!.rank_allnet!!.month2date!!.isEmpty()) {
                return
            }
            if (beanPop!!.rank_allnet!!.month2date!!.size <= 0) {
                return
            }
            for (i in beanPop!!.rank_allnet!!.month2date!!.indices) {
                val bean = RiQiBean()
                bean.id = beanPop!!.rank_allnet!!.month2date!![i].id
                bean.date = beanPop!!.rank_allnet!!.month2date!![i].date
                dataList.add(bean)
            }
        }

        pop2Adapter!!.setPages(dataList)

        val location = IntArray(2)
        val helpTextview = requireView().findViewById<RelativeLayout>(R.id.rel_jtrq)
        helpTextview.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val offsetY = AppUtils.dip2px(mActivity, 28f)

        popupWindow2 = PopupWindow(
            popupView2, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = false
        }

        // 设置背景色透明
        popupWindow2!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 显示弹出窗口
        popupWindow2!!.showAtLocation(
            helpTextview,
            Gravity.NO_GRAVITY,
            x,
            y + offsetY
        )

        // Picking a date changes only dateid and the rank id cache entries; from_page keeps the
        // value set when the period was chosen.
        pop2Adapter!!.setOnItemClickListener(object : ItemClickListener1 {
            override fun onItemClick(v: View, position: Int, islike: Boolean) {
                pop2Adapter!!.changeState(position)
                requireView().findViewById<TextView>(R.id.tv_riqi).text =
                    dataList[position].date
                popupWindow2!!.dismiss()
                // Example: tapping position 2 sends dataList[2].id as dateid and restarts from
                // page 1 with refresh -1.
                dateid = dataList[position].id
                refresh = -1
                startpos = 1
                lastStartPosition = 1
                isLoadResh = true
                endpos = 20
                CacheUtil.setrankid(dateid.toString())
                CacheUtil.setrankids(dateid.toString())
                loadData(0)

            }
        })
    }

    /**
     * Lists tv_class below rel_label; choosing a class changes only classid and leaves ranktype
     * and dateid as they were.
     */
    fun show3() {
        val inflater = LayoutInflater.from(mActivity)
        popupView3 = inflater.inflate(R.layout.layout_select_pop3, null) as RelativeLayout

        recyclerView3 = popupView3!!.findViewById(R.id.recyclerView1)
        recyclerView3!!.layoutManager = LinearLayoutManager(mActivity)
        recyclerView3!!.adapter = pop3Adapter
        pop3Adapter!!.setPages(beanPop!!.rank_allnet!!.tv_class)

        val location = IntArray(2)
        val helpTextview = requireView().findViewById<RelativeLayout>(R.id.rel_label)
        helpTextview.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val offsetY = AppUtils.dip2px(mActivity, 28f)

        popupWindow3 = PopupWindow(
            popupView3, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            isFocusable = false
        }

        // 设置背景色透明
        popupWindow3!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 显示弹出窗口
        popupWindow3!!.showAtLocation(
            helpTextview,
            Gravity.NO_GRAVITY,
            x,
            y + offsetY
        )

        pop3Adapter!!.setOnItemClickListener(object : ItemClickListener1 {
            override fun onItemClick(v: View, position: Int, islike: Boolean) {
                pop3Adapter!!.changeState(position)
                requireView().findViewById<TextView>(R.id.tv_leixing).text =
                    beanPop!!.rank_allnet!!.tv_class!![position].class_name
                popupWindow3!!.dismiss()
                classid = beanPop!!.rank_allnet!!.tv_class!![position].id
                refresh = -1
                startpos = 1
                lastStartPosition = 1
                isLoadResh = true
                endpos = 20
                loadData(0)
            }
        })
    }

    /**
     * The current filter that loadData sends. All three are null until initView assigns them, and
     * loadData's ranktype!! throws while ranktype is null.
     */
    var ranktype: String? = null
    var dateid: Int? = null
    var classid: Int? = null
    /**
     * A constant true, read only by onLoadMore.
     */
    private val have_data = true

    /**
     * Sleeps for sleep milliseconds on an io thread, then passes the request to
     * mViewModel.getAllRankListData. The lambda never calls the subscriber, so the result reaches
     * the list only through result2 in createObserver.
     */
    private fun loadData(sleep: Long) {
        Observable.create(Observable.OnSubscribe<Array<String>> { subscriber ->
            SystemClock.sleep(sleep)

            var ranktypeString = ranktype!!
            // nt is read once so the bean and the signed map carry the same value.
            var nt = DateUtil.getCishi()
            val rankAllListBean = RankAllListBean()
            rankAllListBean.ranktype = ranktypeString
            rankAllListBean.dateid = dateid
            rankAllListBean.classid = classid
            // Spaces are removed from the user id in both the bean and the signed map, so the two
            // stay equal.
            rankAllListBean.userid = CacheUtil.user.replace(" ", "")
            rankAllListBean.nt = nt
            rankAllListBean.page = startpos
            rankAllListBean.pagenum = endpos
            rankAllListBean.ver = AppUtils.getVersionName(mActivity)
            rankAllListBean.channel = AppUtils.getChannelCode(mActivity)
            // TreeMap keeps the keys sorted, so key_sort receives the same fields as the bean in
            // key order, whatever the mapOf order. A null dateid or classid goes in as the text
            // null.
            val params1: TreeMap<String, String> = TreeMap(
                mapOf(
                    "ranktype" to ranktypeString,
                    "dateid" to dateid.toString(),
                    "classid" to classid.toString(),
                    "userid" to CacheUtil.user.replace(" ", ""),
                    "nt" to nt.toString(),
                    "page" to startpos.toString(),
                    "pagenum" to endpos.toString(),
                    "ver" to AppUtils.getVersionName(mActivity),
                    "channel" to AppUtils.getChannelCode(
                        mActivity
                    )
                )
            )

            // The signature is computed over exactly the nine fields set on the bean above.
            rankAllListBean.signature = AppUtils.key_sort(params1)

            mViewModel.getAllRankListData(rankAllListBean)


        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(data: Array<String>?) {
                    if (null == data) {
                        return
                    }
                    (requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(
                        data.size > 0
                    ))
                }
            })
    }

    /**
     * Rows shown by rankAdapter; replaced on a refresh or filter change and extended on load-more.
     */
    val AllListData = mutableListOf<RankAllListBeanSuc.DataDTO>()
    /**
     * A value of -1 or 0 makes the next successful response replace AllListData. Any other value,
     * which onLoadMore sets to 1, makes the response append to it.
     */
    var refresh = -1
    override fun createObserver() {
        // parseState runs the first lambda on success and the second on failure. Every branch ends
        // with onComplete(true), so the refresh or load-more indicator stops whatever the outcome.
        mViewModel.result2.observe(this) { resultState ->
            parseState(resultState, {
                when (it.code) {
                    200 -> {
                        // Example: after a filter change refresh is -1, so a page of 20 rows
                        // replaces the old list. After onLoadMore refresh is 1, and the same 20
                        // rows are appended after the rows already shown.
                        if (refresh == -1) {
                            AllListData.clear()
                            AllListData.addAll(0, it.data!!)
                        } else if (refresh == 0) {
                            AllListData.clear()
                            AllListData.addAll(0, it.data!!)
                        } else {
                            // An empty appended page shows the no-data footer and clears
                            // isLoadResh. A later non-empty page, a refresh or a filter change
                            // sets it back to true.
                            if (it.data!!.size == 0) {
                                (requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onCompleteNodata(
                                    true
                                ))
                                isLoadResh = false
                            } else {
                                isLoadResh = true
                            }
                            AllListData.addAll(it.data!!)
                        }
                        // setData receives the same AllListData instance each time, after it has
                        // been changed in place.
                        rankAdapter!!.setData(AllListData)
                        (requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(
                            true
                        ))
                    }

                    // Code 402 calls HttpUtils.getToken and stops the indicator; the request is
                    // not sent again from here.
                    402 -> {
                        HttpUtils.getToken(mActivity)
                        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(true)
                    }

                    else -> {
                        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(true)
                    }
                }
            }, {
                requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(true)
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.layout_rankalllistfragment
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregistering with the view stops the EventBus handler from touching popups once the view is
     * gone; initView registers again if the view is recreated.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Whether onLoadMore may request another page. An empty appended page clears it, and a
     * refresh, a filter change or a non-empty page sets it again.
     */
    var isLoadResh = true
    /**
     * Reloads page 1 with refresh -1, so the response replaces the list. The 1000 ms
     * sleep keeps the refresh header visible for at least that long.
     */
    override fun onRefresh() {
        startpos = 1
        endpos = 20
        lastStartPosition = 1
        isLoadResh = true
        refresh = -1
        loadData(1000)
    }

    /**
     * The last page number requested. onLoadMore adds one to it for the next page, and every reset
     * puts it back to 1.
     */
    private var lastStartPosition = 1
    /**
     * startpos is sent as page and endpos as pagenum, which is always 20 in this fragment.
     */
    var startpos = 1
    var endpos = 20
    /**
     * When isLoadResh is false, no request is sent and the footer shows no more data.
     */
    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                (requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(
                    false
                ))
            } else {
                // Example: with lastStartPosition 3, this asks for page 4 with 20 rows, and
                // lastStartPosition becomes 4 below.
                startpos = lastStartPosition + 1
                endpos = 20
                loadData(1000)
            }
        } else {
            (requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler).onCompleteNodata(true))
        }
        // On the no-data branch startpos is unchanged, so lastStartPosition keeps its value.
        lastStartPosition = startpos
        // Set after loadData returns. The request itself waits 1000 ms on the io thread, so its
        // response sees refresh 1 and appends.
        refresh = 1
    }

    /**
     * Bound to the layout through mDatabind.click. Each method toggles its own popup and dismisses
     * the other two, so at most one of the three current popups is showing after any of these
     * clicks.
     */
    inner class ProxyClick() {

        fun qiqibang() {
            // A popup is rebuilt by its show method on each opening rather than shown again.
            if (popupWindow1 == null) {
                show1()
            } else {
                if (popupWindow1!!.isShowing) {
                    popupWindow1!!.dismiss()
                } else {
                    show1()
                }
            }

            if (popupWindow2 != null) {
                if (popupWindow2!!.isShowing) {
                    popupWindow2!!.dismiss()
                }
            }
            if (popupWindow3 != null) {
                if (popupWindow3!!.isShowing) {
                    popupWindow3!!.dismiss()
                }
            }
        }

        fun jtrq() {
            if (popupWindow2 == null) {
                show2()
            } else {
                if (popupWindow2!!.isShowing) {
                    popupWindow2!!.dismiss()
                } else {
                    show2()
                }
            }
            if (popupWindow1 != null) {
                if (popupWindow1!!.isShowing) {
                    popupWindow1!!.dismiss()
                }
            }
            if (popupWindow3 != null) {
                if (popupWindow3!!.isShowing) {
                    popupWindow3!!.dismiss()
                }
            }
        }

        fun label() {
            if (popupWindow3 == null) {
                show3()
            } else {
                if (popupWindow3!!.isShowing) {
                    popupWindow3!!.dismiss()
                } else {
                    show3()
                }
            }

            if (popupWindow1 != null) {
                if (popupWindow1!!.isShowing) {
                    popupWindow1!!.dismiss()
                }
            }
            if (popupWindow2 != null) {
                if (popupWindow2!!.isShowing) {
                    popupWindow2!!.dismiss()
                }
            }
        }
    }

    /**
     * Date entries for the date popup, rebuilt from the period list that type selects. It is
     * shared by show1's handler, show2 and show2's handler.
     */
    private val dataList = mutableListOf<RiQiBean>()

    /**
     * Receives String events posted to the default EventBus. Only an event equal to
     * guanbipopwindow acts, dismissing every popup that is showing, and any exception is
     * swallowed.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        try {
            if (event.equals("guanbipopwindow")) {
                if (popupWindow1 != null) {
                    if (popupWindow1!!.isShowing) {
                        popupWindow1!!.dismiss()
                    }
                }
                if (popupWindow2 != null) {
                    if (popupWindow2!!.isShowing) {
                        popupWindow2!!.dismiss()
                    }
                }
                if (popupWindow3 != null) {
                    if (popupWindow3!!.isShowing) {
                        popupWindow3!!.dismiss()
                    }
                }
            }

        } catch (e: Exception) {

        }
    }
}
