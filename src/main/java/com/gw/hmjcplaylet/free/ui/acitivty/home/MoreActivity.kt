/*
 * Shows a paged list with pull-to-refresh for one tag id passed in the Intent, and opens the
 * player when an item is tapped. Each load runs on an IO thread, where it builds a signed
 * HomeMoreBean and hands it to MoreViewModel. The response comes back through the result LiveData
 * watched in createObserver. The refresh flag, set by onRefresh or onLoadMore, tells refreshList
 * whether to replace the list or append to it. startpos, endpos and lastStartPosition carry the
 * page number and page size between calls.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.home

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityMoreBinding
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.adapter.MoreCollentionAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.MoreSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.HomeMoreBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import java.util.TreeMap
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MoreActivity : BaseActivity<MoreViewModel, ActivityMoreBinding>(), PullListener {

    var messageAdapter: MoreCollentionAdapter? = null
    /**
     * Tag id from the "tagId" extra; it is sent as tagid in every request and stored as the rank
     * id on click.
     */
    private var title_type = 0
    /**
     * 1-based page number sent as page; endpos is the page size, sent as pagenum.
     */
    private var startpos = 1
    /**
     * Page last requested; the next load-more asks for this value plus one.
     */
    private var lastStartPosition = 1
    /**
     * -1 makes the next response replace the list, 1 appends and 0 prepends.
     */
    var refresh = -1
    /**
     * Cleared when an appended page comes back empty, so later load-more calls only show the
     * no-data footer.
     */
    var isLoadResh = true
    private val have_data = true
    private var endpos = 20
    private var titleName = ""
    /**
     * Backing list for the adapter; click positions index into it, so it must match what setPages
     * last received.
     */
    val AllListData:MutableList<MoreSucBean.DataDTO> = mutableListOf()
    override fun layoutId(): Int {
        return R.layout.activity_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        title_type = intent.getIntExtra("tagId",0)
        var allTitle = intent.getStringExtra("name")!!
        // Longer names lose their last four characters
        if (allTitle.length > 3){
            // For example, a four-character name gives an empty title.
            titleName = allTitle.substring(0,allTitle.length-4)
        }else{
            titleName = allTitle
        }
        findViewById<TextView>(R.id.tv_middle_title).text = titleName
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        messageAdapter = MoreCollentionAdapter(this@MoreActivity)

        findViewById<PullRecyclerView>(R.id.recyclerView_lis).setHeadRefreshView(SimpleRefreshHeadView(this@MoreActivity))
                .setMoreRefreshView(SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(LinearLayoutManager(this))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(messageAdapter)
        // Writes the rank id and source page into CacheUtil before calling setTvStat, because that
        // call reads both values back from CacheUtil.
        messageAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                var intent = Intent(this@MoreActivity, PlayerActivity::class.java)
                intent.putExtra("bookId",AllListData[position].tv_id)
                intent.putExtra("series",AllListData[position].series)
                intent.putExtra("type",0)
                startActivity(intent)

                CacheUtil.setrankid(title_type.toString())
                CacheUtil.setfrom_page("tv_rank_tag")
                HttpUtils.setTvStat(this@MoreActivity, "tv_rank_tag", "click", "success", AllListData[position].tv_id.toString(), CacheUtil.getrankid(), CacheUtil.getfrom_page(), "1"
                )
            }
        })

        // The first load asks for page 1 with refresh at -1 and no delay.
        loadData(0)
    }

    override fun createObserver() {
        mViewModel.result.observe(this){
            // On success the data goes to refreshList; on failure the pull view is ended with
            // false, so its indicator stops.
            parseState(it,{
                refreshList(it)
            },{
                findViewById<PullRecyclerView>(R.id.recyclerView_lis).onComplete(false)
            })
        }
    }

    private fun refreshList(it: MoreSucBean) {
        // Example: with refresh at -1, 20 items leave 20 in the list; a following load-more that
        // returns 20 more appends them to reach 40.
        when (refresh) {
            -1 -> {
                AllListData.clear()
                AllListData.addAll(0, it.data!!)

            }
            0 -> {
                AllListData.addAll(0, it.data!!)
            }
            else -> {
                // An empty appended page shows the no-data footer and stops further paging until
                // onRefresh.
                if (it.data!!.size == 0) {
                    findViewById<PullRecyclerView>(R.id.recyclerView_lis).onCompleteNodata(true)
                    isLoadResh = false

                } else {
                    isLoadResh = true
                }
                AllListData.addAll(it.data!!)
            }
        }
        // The adapter is only updated when there is data; otherwise the empty layout takes the
        // list's place.
        if (AllListData.size>0) {
            findViewById<PullRecyclerView>(R.id.recyclerView_lis).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            messageAdapter!!.setPages(AllListData)
        }else{
            findViewById<PullRecyclerView>(R.id.recyclerView_lis).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        }
        findViewById<PullRecyclerView>(R.id.recyclerView_lis).onComplete(true)
    }

    private fun loadData(sleep: Long) {
        // Runs on Schedulers.io(). With the 1000 ms delay, the paging fields are read only after
        // onLoadMore has finished setting refresh and lastStartPosition.
        Observable.create<Array<String>?> { subscriber ->
            SystemClock.sleep(sleep)
            val uptime = DateUtil.getCishi()

            val bean = HomeMoreBean()
            bean.tagid = title_type
            bean.userid = CacheUtil.user.replace(" ", "")
            bean.ver = AppUtils.getVersionName(this@MoreActivity)
            bean.channel = AppUtils.getChannelCode(this@MoreActivity)
            bean.page = startpos
            bean.pagenum = endpos
            bean.nt = uptime.toString()

            // TreeMap orders the keys alphabetically before key_sort builds the signature, so
            // these values must stay the same as the ones put in the bean.
            val map = TreeMap(mapOf("tagid" to  title_type.toString(), "userid" to CacheUtil.user.replace(" ", ""),
                    "ver" to AppUtils.getVersionName(this@MoreActivity), "channel" to AppUtils.getChannelCode(this@MoreActivity),
                    "nt" to uptime.toString(), "page" to startpos.toString(), "pagenum" to endpos.toString()))
            bean.signature = AppUtils.key_sort(map)

            // No value is emitted to the subscriber here; the result comes back through
            // mViewModel.result instead.
            mViewModel.getListData(bean)


        }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Array<String>?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(t: Array<String>?) {
                        t?.let { findViewById<PullRecyclerView>(R.id.recyclerView_lis).onComplete(if (it.size > 0) true else false) }
                    }
                })
    }

    /**
     * Resets paging to page 1 with size 20 and marks the response to replace the list.
     */
    override fun onRefresh() {
        startpos = 1
        endpos = 20
        lastStartPosition = 1
        isLoadResh = true
        refresh = -1
        loadData(1000)
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                findViewById<PullRecyclerView>(R.id.recyclerView_lis).onComplete(false)
            } else {
                // For example, after page 1 the first load-more asks for page 2, and
                // lastStartPosition then becomes 2.
                startpos = lastStartPosition + 1
                endpos = 20
                loadData(1000)
            }
        } else {
            findViewById<PullRecyclerView>(R.id.recyclerView_lis).onCompleteNodata(true)
        }

        // Runs even when paging has stopped, in which case startpos is left unchanged.
        lastStartPosition = startpos
        refresh = 1
    }

    override fun onResume() {
        super.onResume()
        // Clears this CacheUtil flag each time the screen comes back to the foreground.
        CacheUtil.setIsPlayGg(false)
    }
}
