/*
 * Shows one ranking list, chosen by the "id" argument, as a pull-to-refresh, load-more
 * RecyclerView fed by paged requests. loadData builds a signed request on an IO thread after an
 * optional delay and hands it to the view model. The answer comes back through mViewModel.result,
 * which createObserver uses either to replace or to append to AllListData before pushing it to
 * RankAdapter. The refresh flag, set by onResume, onRefresh and onLoadMore, decides which of the
 * two happens, while startpos, lastStartPosition and isLoadResh track the next page and whether
 * more pages exist. While the list is scrolling, Glide image requests are paused.
 */
package com.gw.hmjcplaylet.free.ui.fragment.rankinglist

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.databinding.LayoutRanklistfragmentBinding
import com.gw.hmjcplaylet.free.ui.adapter.RankAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.RankListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import java.util.TreeMap
import me.hgj.jetpackmvvm.ext.parseState
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RankListFragment :
    BaseFragment<RankViewModel, LayoutRanklistfragmentBinding>(), PullListener {
    var rankAdapter: RankAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(mId: String?): RankListFragment = RankListFragment().apply {
            // mId!! throws on a null id; initView reads the value back under the same "id" key.
            arguments = Bundle().apply { putString("id", mId!!) }
        }
    }

    override fun layoutId(): Int {
        return R.layout.layout_ranklistfragment
    }





    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // toString() turns a missing argument into the text "null" rather than null.
        bookclassifyid = requireArguments().getString("id").toString()
        loadData(0)
        rankAdapter = RankAdapter(mActivity)
        // Pull-to-refresh and load-more are both enabled and this fragment is the PullListener, so
        // onRefresh and onLoadMore drive paging; build attaches rankAdapter, which is why the
        // adapter is created just before.
        view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.setHeadRefreshView( SimpleRefreshHeadView(mActivity) )
            .setMoreRefreshView( SimpleRefreshMoreView(mActivity) )
            .setUseLoadMore( true )
            .setUseRefresh( true )
            .setPullLayoutManager( LinearLayoutManager(mActivity) )
            .setPullListener( this )
            .setPullItemAnimator( null )
            .build( rankAdapter );
        mDatabind.viewmodel = mViewModel
        view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.i(
                    "onScrollStateChanged",
                    "onScrollStateChanged: -----------------$newState"
                )
                // States 1 and 2 are dragging and settling and 0 is idle, so images load only once
                // scrolling stops.
                when (newState) {
                    1, 2 -> {
                        sIsScrolling = true
                        Glide.with(activity!!).pauseRequests()
                    }
                    0 -> {
                        // Requests are resumed only when this listener paused them earlier.
                        if (sIsScrolling) {
                            Glide.with(activity!!).resumeRequests()
                        }
                        sIsScrolling = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, scrollY: Int) {
                super.onScrolled(recyclerView, dx, scrollY)
                // sY adds each vertical delta, so it holds the total scroll offset since the
                // listener was set.
                sY += scrollY
            }
        })
    }

    /**
     * sleep is a delay in milliseconds, applied on the IO thread before the request; refresh and
     * load-more pass 1000, while the first loads pass 0.
     */
    private fun loadData(sleep: Long) {
        Observable.create(object : Observable.OnSubscribe<Array<String>> {
            override fun call(subscriber: Subscriber<in Array<String>>?) {
                SystemClock.sleep(sleep)
                // startpos and endpos are read here, on the IO thread after the sleep, so they
                // reflect the fields at that moment rather than at the call.
                val bookclassifyids = bookclassifyid
                val nt = DateUtil.cishi
                // The TreeMap keeps its keys in ascending order; it holds the same values as the
                // bean and is used only to compute bean.signature through AppUtils.key_sort.
                val map = TreeMap<String, String>()
                map["userid"] = CacheUtil.user.replace(" ", "")
                map["nt"] = nt.toString()
                map["ranktype"] = bookclassifyids.toString()
                map["page"] = startpos.toString()
                map["pagenum"] = endpos.toString()
                map["ver"] = AppUtils.getVersionName(mActivity)
                map["channel"] = AppUtils.getChannelCode(mActivity)
                val bean = RankListBean()
                bean.userid = CacheUtil.user.replace(" ", "")
                bean.ranktype = bookclassifyids
                bean.nt = nt
                bean.page = startpos
                bean.pagenum = endpos
                bean.ver = AppUtils.getVersionName(mActivity)
                bean.channel = AppUtils.getChannelCode(mActivity)
                bean.signature = AppUtils.key_sort(map)
                // The response arrives through mViewModel.result and is handled in createObserver.
                mViewModel.getListData(bean)
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(t: Array<String>?) {
                    if (t != null) {
                        view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(t.isNotEmpty())
                    }
                }
            })
    }

    override fun createObserver() {
        // A refresh value of -1 or 0 makes the response replace AllListData, and any other value
        // makes it append. An empty page during load-more shows the no-more-data footer and clears
        // isLoadResh, so later onLoadMore calls stop requesting. Code 402 asks HttpUtils for a
        // token and leaves the list unchanged.
        mViewModel.result.observe(this, Observer { resultState ->
            parseState(resultState, { it ->
                if (it.code == 200) {
                    if (refresh == -1) {
                        AllListData.clear()
                        AllListData.addAll(0, it.data!!)
                    } else if (refresh == 0) {
                        AllListData.clear()
                        AllListData.addAll(0, it.data!!)
                    } else {
                        if (it.data!!.size == 0) {
                            view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).onCompleteNodata(true)
                            isLoadResh = false
                        } else {
                            isLoadResh = true
                        }
                        AllListData.addAll(it.data!!)
                    }
                    rankAdapter!!.setData(AllListData)
                    view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(true);
                } else if (it.code == 402) {
                    HttpUtils.getToken(mActivity)
                }
            }, {
                // On failure the pull indicator is still stopped; the ?. calls skip this once the
                // view is gone.
                view?.findViewById<PullRecyclerView>(R.id.define_bga_recycler)?.onComplete(true)
            })
        })
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen resets paging to page 1 with 20 items and reloads without
        // delay, replacing the list.
        startpos = 1
        endpos = 20
        lastStartPosition = 1
        isLoadResh = true
        refresh = -1
        loadData(0)
    }


    private var sIsScrolling = false
    private var sY = 0
    var bookclassifyid = ""

    private val have_data = true

    /**
     * 用来判断是否加载更多
     */
    var isLoadResh = true

    /**
     * 加入全局数据作为RecyclerView的数据源
     */
    val AllListData: MutableList<RankReqBean.DataDTO> = mutableListOf<RankReqBean.DataDTO>()

    /**
     * 判断刷新还是加载更多
     */
    var refresh = -1

    /**
     * 加载更多参数
     */
    var startpos = 1
    /**
     * endpos is sent as "pagenum" and stays 20, the page size, while startpos is the page number
     * sent as "page".
     */
    var endpos = 20

    /**
     * 上一次加载更多的起始页
     */
    private var lastStartPosition = 1

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Reloads page 1, and refresh = -1 makes the result replace the list.
        startpos = 1
        endpos = 20
        lastStartPosition = 1
        isLoadResh = true
        refresh = -1
        loadData(1000)
    }

    /**
     * 上拉加载更多
     */
    override fun onLoadMore() {
        // Pages advance from lastStartPosition: after a refresh it is 1, so the first load-more
        // asks for page 2, the assignment below stores 2, and the next load-more asks for page 3.
        if (isLoadResh) {
            if (!have_data) {
                startpos += 0
                endpos += 0
                loadData(1000)
                view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).onComplete(false);
            } else {
                startpos = lastStartPosition + 1
                endpos = 20
                loadData(1000)
            }
        } else {
            // When an earlier empty page has cleared isLoadResh, only the footer is updated and no
            // request is made.
            view!!.findViewById<PullRecyclerView>(R.id.define_bga_recycler).onCompleteNodata(true)
        }
        lastStartPosition = startpos
        // refresh = 1 marks the pending response as load-more so that createObserver appends it;
        // it is set after loadData returns, which comes first because the request only starts
        // after the 1000 ms delay on an IO thread.
        refresh = 1
    }

    inner class ProxyClick {
    }


}
