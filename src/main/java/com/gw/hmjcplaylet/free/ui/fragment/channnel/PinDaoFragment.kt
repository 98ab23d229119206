/*
 * Shows a pull-to-refresh, paged list for one channel whose id comes from the fragment arguments.
 * Pull gestures call onRefresh or onLoadMore, which set the paging fields and call loadData.
 * loadData builds a signed request on an IO thread and passes it to the view model. createObserver
 * handles the view model's result: it replaces both lists after a refresh or appends to them after
 * a load more, then pushes them into the adapter. The vertical scroll distance is tracked so an
 * event bus message can scroll the list back to the top.
 */
package com.gw.hmjcplaylet.free.ui.fragment.channnel

import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseFragment
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.FragmentHomeBinding
import com.gw.hmjcplaylet.free.ui.adapter.HomeAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.TjFxOtherListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView

import java.util.TreeMap

import me.hgj.jetpackmvvm.util.LogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PinDaoFragment : BaseFragment<PinDaoViewModel, FragmentHomeBinding>(), PullListener {
    var homeAdapter: HomeAdapter? = null
    /**
     * 0 means the next successful response replaces the lists (refresh); 1 means it is appended
     * (load more).
     */
    var refresh = 0
    private var sY = 0   //首页滑动距离
    private var rgb: Int? = null
    private var laststartpos = 0
    private var sIsScrolling = false
    /**
     * Page number sent as page, starting at 1; endpos is the page size sent as pagenum.
     */
    var startpos = 1
    /**
     * Last page asked for by load more; the next load more requests this plus one, and a failed
     * load more steps it back.
     */
    private var lastmorestartpos = 1
    /**
     * Cleared when an appended page has an empty data2; from then on onLoadMore only shows the
     * no-more-data footer until a refresh.
     */
    var isLoadResh = true
    private var have_data = true
    var endpos = 20
    var bookclassifyid = 0
    /**
     * Rows shown by the adapter; both lists are cleared on refresh, grown on load more and always
     * passed together to setData.
     */
    val AllListData1: MutableList<FhFxOtherListBean.Data1DTO> = ArrayList()
    val AllListData2: MutableList<FhFxOtherListBean.Data2DTO> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(mId: Int?): PinDaoFragment {
            val fragment = PinDaoFragment()
            val args = Bundle()
            // A null id throws here because of the non-null assertion.
            args.putInt("id", mId!!)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_home

    override fun initView(savedInstanceState: Bundle?) {

        // Falls back to channel 0 if no id was stored.
        bookclassifyid = requireArguments().getInt("id", 0)
        // The first page is requested with no delay, while refresh and load more wait 1000 ms.
        loadData(0)
        homeAdapter = HomeAdapter(mActivity)
            requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!
            .setHeadRefreshView(SimpleRefreshHeadView(mActivity))
            .setMoreRefreshView(SimpleRefreshMoreView(mActivity))
            .setUseLoadMore(true).setUseRefresh(true)
            .setPullLayoutManager(LinearLayoutManager(mActivity))
            .setPullListener(this).setPullItemAnimator(null).build(homeAdapter)
        mDatabind.viewmodel = mViewModel

        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.setOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                sIsScrolling = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                sY += dy

                Log.i("TAG", "onScrolled: -----------------$sY")

            }
        })

    }

    /**
     * 加载数据
     */
    private fun loadData(sleep: Long) {
        // The body runs on an IO thread (subscribeOn), so the sleep does not block the UI, and
        // startpos and endpos are read only after it ends.
        Observable.create<Array<String>> { subscriber ->
            SystemClock.sleep(sleep)
            val cishi: Int = DateUtil.getCishi()
            val fxotherlisttj = TjFxOtherListBean()
            fxotherlisttj.userid = CacheUtil.user.replace(" ", "")
            fxotherlisttj.channelid=bookclassifyid
            fxotherlisttj.nt=cishi
            fxotherlisttj.page=startpos
            fxotherlisttj.pagenum=endpos
            fxotherlisttj.ver = AppUtils.getVersionName(mActivity)
            fxotherlisttj.channel = AppUtils.getChannelCode(mActivity)


            LogUtils.debugLongInfo(">>>>>>>>>>>>>>"+bookclassifyid)
            // The signature map holds the same values as the bean fields, as strings, including
            // the user id with its spaces removed.
            val map_sign: MutableMap<String, String> = HashMap()
            map_sign["userid"] = CacheUtil.user.replace(" ", "")
            map_sign["channelid"] = bookclassifyid.toString()
            map_sign["nt"] = cishi.toString()
            map_sign["page"] = startpos.toString()
            map_sign["pagenum"] =endpos.toString()
            map_sign["ver"] = AppUtils.getVersionName(mActivity)
            map_sign["channel"] = AppUtils.getChannelCode(mActivity)

            // TreeMap orders the entries by key before key_sort builds the signature.
            val map = TreeMap(map_sign)
            fxotherlisttj.signature = AppUtils.key_sort(map)

            // The response is not returned here; it arrives through mViewModel.result and is
            // handled in createObserver.
            mViewModel.getListData(fxotherlisttj)

        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable?) {}
                override fun onNext(t: Array<String>?) {

                    if (t != null) {
                        requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onComplete(t.size > 0)
                    }

                }
            })
    }

    override fun createObserver() {
        mViewModel.result.observe(viewLifecycleOwner){ resultState ->
            parseState(resultState,{it->

                if (it.code==200){

                    if (refresh == 0) {
                        AllListData1.clear()
                        AllListData1.addAll(0, it.data1!!)
                        AllListData2.clear()
                        AllListData2.addAll(0, it.data2!!)
                    } else {

                        // An empty data2 on load more marks the end of the list, but data1 from
                        // that response is still appended.
                        if (it.data2!!.size == 0) {
                            requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onCompleteNodata(true)
                            isLoadResh = false
                        } else {
                            isLoadResh = true
                        }

                        AllListData1.addAll(it.data1!!)
                        AllListData2.addAll(it.data2!!)


                    }

                    homeAdapter!!.setData(AllListData1,AllListData2)
                    requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onComplete(true)

                } else if (it.code == 402) {
                    // On code 402 HttpUtils fetches a token; the list is left as it is, and the
                    // request is not retried here.
                    HttpUtils.getToken(mActivity)
                }

            },{
                // After a failed load more, lastmorestartpos steps back one so the next onLoadMore
                // asks for the same page: a failure on page 3 sets it to 2, and the next call
                // computes 3.
                if (refresh != 0) {
                    lastmorestartpos = startpos - 1
                }
                requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onComplete(false)

            })
        }


    }

    //下拉刷新
    override fun onRefresh() {
        sY = 0

        have_data = true
        isLoadResh = true


        // Resets to the first page of 20 in replace mode and reopens load more.
        refresh = 0
        startpos = 1
        lastmorestartpos = 1
        endpos = 20
        loadData(1000)


    }

    //上拉加载更多
    override fun onLoadMore() {
        // When isLoadResh is false, no request is sent.
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos= endpos
                loadData(1000)

                requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onComplete(false)
            } else {
                // Follows the last page requested: after a refresh lastmorestartpos is 1, so this
                // asks for page 2 and then records 2.
                startpos = lastmorestartpos + 1
                endpos = 20
                loadData(1000)

                lastmorestartpos = startpos
            }
        } else {
            requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.onCompleteNodata(true)
        }
        // This is set after loadData returns, but the request itself runs only after the
        // one-second sleep on the IO thread, so the observer sees append mode when the response
        // arrives.
        refresh = 1

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        // On the huadong event, scrolls up by the tracked distance plus 10 px so the list reaches
        // the top.
        if (event == "huadong") {
            if (sY == 0) {
                requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.smoothScrollBy(0, 0)
            } else {
                requireView().findViewById<PullRecyclerView>(R.id.define_bga_recycler)!!.smoothScrollBy(0, -(sY + 10))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
