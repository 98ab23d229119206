/*
 * Shows the user's watch history as a paged list with pull-to-refresh and load-more, and lets an
 * entry be removed after a confirmation dialog. loadData builds a signed page request on an io
 * thread and passes it to the view model. createObserver receives the page, merges it into
 * AllListData according to refresh, then hands the list to the adapter or shows the empty view.
 * The paging fields startpos, endpos, lastStartPosition, isLoadResh and refresh are shared by the
 * pull callbacks, onResume and the observers, and callers set them around each loadData call. A
 * successful removal resets them and reloads page one.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.mine

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityRecentlyListenedBinding
import com.gw.hmjcplaylet.free.ui.acitivty.mine.viewmodel.RecentListenedViewModel
import com.gw.hmjcplaylet.free.ui.adapter.RecentlyListenedListAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ReadingHistoryBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import java.util.TreeMap
import kotlinx.android.synthetic.main.activity_recently_listened.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *Describe: 最近播放的短剧
 */
class RecentlyListenedActivity :
    BaseActivity<RecentListenedViewModel, ActivityRecentlyListenedBinding>(), PullListener {

    /**
     * Page number sent as page; 1 is the first page.
     */
    var startpos = 1
    /**
     * Last page requested; onLoadMore asks for the page after it, so after page 1 it asks for 2,
     * then 3.
     */
    private var lastStartPosition: Int = 1

    /**
     * 刷新或者加载 -1 刷新 0 插入到头部 1 加载更多
     */
    var refresh = -1
    /**
     * Gate for onLoadMore: cleared by an empty appended page, set back to true by every reload
     * from page 1.
     */
    var isLoadResh = true
    /**
     * Starts true; when false, onLoadMore re-requests the current startpos and endpos instead of
     * advancing.
     */
    private var have_data: Boolean = true
    lateinit var reAdapter: RecentlyListenedListAdapter
    override fun layoutId(): Int {
        return R.layout.activity_recently_listened
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        tv_middle_title.text = "观看历史"
        iv_left_back.setOnClickListener {
            finish()
        }
        loading_emptyimg.background = resources.getDrawable(R.mipmap.img_wu_zuopin)
        tv_nodata.text = "暂无观看记录"

        reAdapter = RecentlyListenedListAdapter(this, 0)

        // build runs last, after the header, footer, layout manager and listener are set, and
        // attaches reAdapter.
        recyclerView_lis.apply {
            this.setHeadRefreshView(SimpleRefreshHeadView(this@RecentlyListenedActivity))
            this.setMoreRefreshView(SimpleRefreshMoreView(this@RecentlyListenedActivity))

            this.setUseLoadMore(true)
            this.setUseRefresh(true)

            this.setPullLayoutManager(LinearLayoutManager(this@RecentlyListenedActivity))
            this.setPullListener(this@RecentlyListenedActivity)
            this.setPullItemAnimator(null)
            this.build(reAdapter)
        }

        // The click position indexes AllListData directly, which lines up with the adapter because
        // setPages receives this same list.
        reAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                DialogUtils.showDownloadedDialog(this@RecentlyListenedActivity,
                    "是否移除该剧?", "移除后记录将会消失哦～", "确定",
                    "再想想", { _ ->
                        var nt = DateUtil.getCishi()
                        // Confirm callback: one nt value feeds both the bean and the signed
                        // params, so the two agree.
                        val eliminateBean = GetShelfBean()
                        eliminateBean.let {
                            it.userid = CacheUtil.user
                            it.tvid = AllListData.get(position).tv_id
                            it.nt = nt
                            it.ver = AppUtils.getVersionName(this@RecentlyListenedActivity)
                            it.channel = AppUtils.getChannelCode(this@RecentlyListenedActivity)

                        }


                        // The signature covers the same fields as the bean, with spaces removed
                        // from the user id; TreeMap orders the keys alphabetically before
                        // AppUtils.key_sort.
                        val params = mapOf<String, String>(
                            "userid" to CacheUtil.user.replace(" ", ""),
                            "nt" to "$nt",
                            "tvid" to AllListData.get(position).tv_id.toString(),
                            "ver" to AppUtils.getVersionName(this@RecentlyListenedActivity),
                            "channel" to AppUtils.getChannelCode(this@RecentlyListenedActivity)
                        )

                        //排序签名
                        val hashMap = TreeMap(params)
                        val signature = AppUtils.key_sort(hashMap)
                        eliminateBean.signature = signature
                        // The outcome arrives through result_cancelCollect, observed in
                        // createObserver.
                        mViewModel.cancelCollect(eliminateBean)
                    }, {}, true
                )

            }

        })


    }

    /**
     * Page size sent as pagenum; every reset puts it back to 20.
     */
    var endpos = 20

    /**
     * Accumulated rows across pages, handed to the adapter.
     */
    val AllListData = mutableListOf<ReadingHistorySucBean.DataDTO>()
    override fun createObserver() {
        // refresh -1 replaces the list, 0 prepends the page, any other value appends it. For
        // example, with 20 rows shown, an appended page of 20 gives 40, while a replace with 5
        // rows leaves 5.
        mViewModel.loginResult.observe(this) {
            parseState(it, { it2 ->
                if (it2.code == 200) {
                    if (refresh == -1) {
                        AllListData.clear()
                        AllListData.let { data ->
                            data.addAll(0, it2.data!!)
                        }
                    } else if (refresh == 0) {
                        AllListData.let { data ->
                            data.addAll(0, it2.data!!)
                        }
                    } else {
                        // An empty appended page stops further load-more calls via isLoadResh
                        // until a later non-empty page or a reload from page 1.
                        if (it2.data!!.size == 0) {
                            recyclerView_lis.onCompleteNodata(true)
                            isLoadResh = false
                        } else {
                            isLoadResh = true
                        }
                        AllListData.let { data ->
                            data.addAll(it2.data!!)
                        }
                    }
                    // When the merged list is empty, ll_empty is shown; the adapter is only
                    // updated when there are rows.
                    if (AllListData.size > 0) {
                        recyclerView_lis.visibility = View.VISIBLE
                        ll_empty.visibility = View.GONE
                        reAdapter.setPages(AllListData)
                    } else {
                        recyclerView_lis.visibility = View.GONE
                        ll_empty.visibility = View.VISIBLE
                    }
                    recyclerView_lis.onComplete(true)

                } else if (it2.code == 402) {
                    // On 402, HttpUtils.getToken is called; the list is left unchanged and
                    // onComplete is not called on this path.
                    HttpUtils.getToken(this@RecentlyListenedActivity)
                }
            }, {
                // Failure callback: ends the pull state with false and leaves AllListData as it
                // was.
                recyclerView_lis.onComplete(false)
                AppUtils.Toast("加载失败")
            }
            )
        }
        mViewModel.result_cancelCollect.observe(this) {
            parseState(it, { t2 ->
                if (t2.code == 200) {
                    // Removal succeeded: reset paging to page 1 in replace mode and reload after
                    // one second.
                    startpos = 1
                    endpos = 20
                    lastStartPosition = 1
                    isLoadResh = true
                    refresh = -1
                    loadData(1000)

                } else if (t2.code == 402) {
                    HttpUtils.getToken(this)
                } else {
                    // Any code other than 200 or 402 only shows a toast.
                    AppUtils.Toast("删除失败")
                }
            }, {

            })
        }
    }

    /**
     * The body runs on an io thread through subscribeOn: it sleeps for sleep milliseconds, then
     * reads startpos and endpos. Values changed during the delay are therefore the ones sent. The
     * response is handled by the loginResult observer.
     */
    fun loadData(sleep: Long) {
        rx.Observable.create(rx.Observable.OnSubscribe<Array<String>?> {

            SystemClock.sleep(sleep) // 延迟后再请求

            val nt = DateUtil.getCishi()
            val mapBean = ReadingHistoryBean()
            mapBean.let {
                it.userid = CacheUtil.user
                it.nt = nt
                it.page = startpos
                it.pagenum = endpos
                it.ver = AppUtils.getVersionName(this@RecentlyListenedActivity)
                it.channel = AppUtils.getChannelCode(this@RecentlyListenedActivity)
            }

            //排序签名

            val params = mapOf<String, String>(
                "userid" to CacheUtil.user.replace(" ", ""),
                "nt" to "$nt",
                "page" to "$startpos",
                "pagenum" to "$endpos",
                "ver" to AppUtils.getVersionName(this@RecentlyListenedActivity),
                "channel" to AppUtils.getChannelCode(this@RecentlyListenedActivity)
            )
            // Same signing scheme as the removal request, with page and pagenum added to the keys.
            val hashMap = TreeMap(params)
            val signature = AppUtils.key_sort(hashMap)
            mapBean.signature = signature
            mViewModel.goRecentListen(mapBean)

        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : rx.Subscriber<Array<String>?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: Array<String>?) {
                    t?.let {
                        recyclerView_lis.onComplete(t.size > 0)
                    }
                }
            })
    }

    /**
     * Every return to the screen reloads the first page in replace mode.
     */
    override fun onResume() {
        super.onResume()
        startpos = 1
        endpos = 20
        lastStartPosition = 1
        isLoadResh = true
        refresh = -1
        loadData(0)
        CacheUtil.setIsPlayGg(false)
    }

    /**
     * Pull-down performs the same reset as onResume, but with a one-second delay.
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
     * With isLoadResh and have_data both true, it requests page lastStartPosition + 1 with size
     * 20. For example, after page 1 it requests page 2 and records 2. With isLoadResh false, it
     * only shows the no-more-data footer.
     */
    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                recyclerView_lis.onComplete(false)
            } else {
                startpos = lastStartPosition + 1
                endpos = 20
                loadData(1000)
            }
        } else {
            recyclerView_lis.onCompleteNodata(true)
        }
        // These run on every call, including the gated branch. refresh is set after loadData
        // returns, yet before the delayed response reaches the observer.
        lastStartPosition = startpos
        refresh = 1
    }
}
