/*
 * Shows the details of one book and its chapter catalog. The book id comes from a deep link's "id"
 * query parameter, or from the "bookId" extra when that fails, and is sent to the view model as a
 * details request. When the details result arrives, the cover, title, author and discount are
 * filled in, and loadData asks for a page of chapters on an IO thread. The result1 observer merges
 * each page into allChapter_array according to refresh, and feeds the catalog adapter shown in the
 * left drawer. onRefresh, onLoadMore, onResume and the EventBus messages each set startpos, endpos
 * and refresh before they call loadData. ProxyClick, the share entries and the fast-click guard
 * all share a single lastClickTime.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.feiyu.floatingview.weight.FloatingView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.base.xiazai.DownloadBean
import com.gw.hmjcplaylet.free.databinding.ActivityWorkDetailsBinding
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity
import com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity
import com.gw.hmjcplaylet.free.ui.adapter.CatalogList_DetailsAdapter
import com.gw.hmjcplaylet.free.ui.adapter.WorkDetailsAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterListBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LoginBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.ChapterDrawerLayout
import com.gw.hmjcplaylet.free.utils.DialogUtils
import com.gw.hmjcplaylet.free.utils.ItemClickListener1
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.RandomUntil
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements PullListener so the chapter PullRecyclerView built in onCreate calls onRefresh and
 * onLoadMore on this activity.
 */
class WorkDetailsActivity : BaseActivity<WorkDetailsViewModel, ActivityWorkDetailsBinding>(), PullListener {
    var reAdapter: WorkDetailsAdapter? = null
    private var img_daoxuzhengxu: ImageView? = null

    private var submitBtn: TextView? = null
    private var submitBtn_lin: LinearLayout? = null
    private var rel_1: RelativeLayout? = null
    private var rel_2: RelativeLayout? = null
    private var tv_ep_number: TextView? = null
    private var bottomDialog_catalogue: Dialog? = null
    private var bottomView_catalogue: RelativeLayout? = null
    private var bottomDialog_share: Dialog? = null
    private var bottomView_share: LinearLayout? = null
    /**
     * Null until the first details result arrives. While it is null, bofang does nothing and
     * chapter pages are not passed to the catalog adapter.
     */
    var detailDta: BookDetailsSucBean?=null
    /**
     * Starts at 0. onResume reads the "bookId" extra only while it is still 0. The value is sent
     * as novel_id in details and chapter requests and as tvid in shelf requests.
     */
    var mBookId: Int? = 0
    private var isXj = false
    /**
     * True means the catalog is in normal mode. The batch-download icon flips it and passes it to
     * the adapter; while it is false, the submit row and rel_2 show in place of rel_1.
     */
    private var isPl = true
    private var flag_ml = false
    /**
     * Set from followers on each details result, and changed by one on each successful add or
     * cancel.
     */
    var dingueNum = 0 // 订阅数
    /**
     * Sent as the page of ChapterListBean. onResume sets it to 1, the "shuaxinliebiao" event sets
     * it to 0, and refresh and load-more move it.
     */
    var startpos = 1
    /**
     * Taken from in_shelf on each details result, and flipped in dingyue as soon as a request is
     * sent, before its result arrives.
     */
    var flag = 0 // 是否订阅   0:没订阅   1订阅了
    var catalogListAdapter: CatalogList_DetailsAdapter? = null
    /**
     * The last page requested by load-more. The next load-more asks for one page past it, so from
     * 1 the calls ask for 2, then 3.
     */
    private var lastmorestartpos = 1
    /**
     * Shared by the share entries and ProxyClick, so a throttled click on any of them blocks all
     * of them for FAST_CLICK_DELAY_TIME.
     */
    private var lastClickTime: Long = 0
    var simpleDraweeView: SimpleDraweeView? = null

    //是否为刷新
    var refresh = -1
    /**
     * Becomes false once an appended page comes back empty. After that, load-more only marks "no
     * more data" until onResume sets it true again.
     */
    var isLoadResh = true
    private var have_data = true
    private var name: String? = null
    private var name2: String? = null
    /**
     * Sent as the limit of ChapterListBean. It is 100 on most paths, and 0 when a refresh starts
     * while laststartpos is 0.
     */
    var endpos = 100
    private var donghua1: Animation? = null
    private var donghua2: Animation? = null
    var floatView: FloatingView? = null
    /**
     * The page of the last refresh. onResume sets it to 0, so the first pull-to-refresh asks for
     * page 0 with limit 0.
     */
    private var laststartpos = 0
    /**
     * The chapters merged across pages. The catalog item click indexes it by adapter position, so
     * its order must match the list given to setPages.
     */
    var allChapter_array: MutableList<ChapterSucBean.ChapterListBean> = ArrayList()
    /**
     * Milliseconds.
     */
    private val FAST_CLICK_DELAY_TIME = 1500
    private var mFlag_dg = false
    private var asc = "0"
    private val downLoad_list: MutableList<DownloadBean> = ArrayList()
    private var iszx = true

    override fun layoutId(): Int = R.layout.activity_work_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.addChenJinShi(this, true)

        // Must stay paired with the unregister in onDestroy. Without it, onEventMainThread
        // receives no messages.
        EventBus.getDefault().register(this)

        // Locks the drawer closed before any content loads, so it opens only through code.
        initDrawerLayout()
        val intent = intent
        val action = intent.action
        val data = intent.data
        // A deep-link start carries the id as a query parameter. Without intent data, or with a
        // missing or non-numeric id, the !! or toInt throws and the catch reads the "bookId" extra
        // with default 0.
        try {
            val mStr = data!!.getQueryParameter("id")
            mBookId = mStr!!.toInt()
            // With no cached user, a 13-character random unionid is stored as the user id (sign 0)
            // first; the details request follows either way.
            if (TextUtils.isEmpty(CacheUtil.user)) {
                if (TextUtils.isEmpty(CacheUtil.unionid)) {
                    CacheUtil.putUnionid(RandomUntil.getRandom(13))
                }
                CacheUtil.setUserId(CacheUtil.unionid)
                LoginBean()
                CacheUtil.sign = 0
            }
            // The same request fields are built again in the catch branch and in the
            // loginResultlog observer, so a change to them belongs in all three places.
            var mBean = BookDetailsBean()
            mBean.uid = CacheUtil.user
            mBean.platform = CacheUtil.sign
            mBean.novel_id = mBookId
            mBean.os = "0"
            mBean.imei = CacheUtil.OAID
            mBean.android_id = CacheUtil.androidID
            mBean.ua = CacheUtil.uA
            mBean.ip = CacheUtil.iP
            mViewModel.getListData(mBean)
        } catch (e: Exception) {
            mBookId = getIntent().getIntExtra("bookId", 0)
            val mBean = BookDetailsBean()
            mBean.uid = CacheUtil.user
            mBean.platform = CacheUtil.sign
            mBean.novel_id = mBookId
            mBean.os = "0"
            mBean.imei = CacheUtil.OAID
            mBean.android_id = CacheUtil.androidID
            mBean.ua = CacheUtil.uA
            mBean.ip = CacheUtil.iP
            mViewModel.getListData(mBean)
        }
        mDatabind.click = ProxyClick()

        val workBackIv = findViewById<ImageView>(R.id.iv_left_back)
        workBackIv.setOnClickListener { finish() }

        val imgSearch = findViewById<ImageView>(R.id.img_search)
        // img_search is reused as the share button: it gets a share icon here, and its click opens
        // the share dialog below.
        imgSearch.background = resources.getDrawable(R.mipmap.share_black)

        val imgXiazai = findViewById<ImageView>(R.id.img_xiazai)
        imgXiazai.background = resources.getDrawable(R.mipmap.download_black2)

        val imgXiazai2 = findViewById<ImageView>(R.id.img_xiazai)
        imgXiazai2.visibility = View.VISIBLE

        val imgSearch2 = findViewById<ImageView>(R.id.img_search)
        imgSearch2.visibility = View.VISIBLE

        val imgBaifenbi = findViewById<TextView>(R.id.img_baifenbi)
        imgBaifenbi.visibility = View.VISIBLE

        //分享
        val imgSearch3 = findViewById<ImageView>(R.id.img_search)
        imgSearch3.setOnClickListener {
            bottomDialog_share = DialogUtils.showSDialog(this, bottomDialog_share, bottomView_share)
        }

        //下载
        val imgXiazai3 = findViewById<ImageView>(R.id.img_xiazai)
        // A tap sends only logged-out users to login; when logged in, this handler does nothing.
        imgXiazai3.setOnClickListener {
            if (!CacheUtil.isLogin) {
                startActivity(Intent(this, LoginHomeActivity::class.java))
            }
        }

        val mRecyclerView = findViewById<RecyclerView>(R.id.work_list_RecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        reAdapter = WorkDetailsAdapter(this)
        mRecyclerView.adapter = reAdapter
        // The catalogue sheet view is inflated once and kept. Its submit button and the
        // "guanbimulu" event both dismiss bottomDialog_catalogue.
        bottomView_catalogue = LayoutInflater.from(this).inflate(R.layout.player_catalogue_item, null) as RelativeLayout
        submitBtn = bottomView_catalogue!!.findViewById(R.id.submitBtn)
        submitBtn_lin = bottomView_catalogue!!.findViewById(R.id.submitBtn_lin)
        rel_1 = bottomView_catalogue!!.findViewById(R.id.rel_1)
        rel_2 = bottomView_catalogue!!.findViewById(R.id.rel_2)
        tv_ep_number = bottomView_catalogue!!.findViewById(R.id.tv_ep_number)
        bottomView_catalogue!!.findViewById<TextView>(R.id.submitBtn).setOnClickListener(View.OnClickListener {
            // With an empty download list it shows a toast and leaves the dialog open; otherwise
            // it dismisses the dialog.
            if (downLoad_list.size > 0) {
                for (i in downLoad_list.indices) {
                }
                bottomDialog_catalogue!!.dismiss()
            } else {
                AppUtils.Toast("Please select the chapter to download")
            }
        })
        catalogListAdapter = CatalogList_DetailsAdapter(this)
        // Both pull directions are enabled, and the listener is this activity, so pulling calls
        // onRefresh and onLoadMore.
        findViewById<PullRecyclerView>(R.id.recyclerView_cataList).setHeadRefreshView(SimpleRefreshHeadView(this))
                .setMoreRefreshView(SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(LinearLayoutManager(this)) // 设置样式
                .setPullListener(this) // 设置监听
                .setPullItemAnimator(null) //设置item 动画
                .build(catalogListAdapter)
        val layoutManager = findViewById<PullRecyclerView>(R.id.recyclerView_cataList).getLayoutManager()!!
        layoutManager.setAutoMeasureEnabled(false)
        //目录的批量下载
        bottomView_catalogue!!.findViewById<ImageView>(R.id.img_plxz).setOnClickListener {
            // Switches between the normal header (rel_1) and the batch header (rel_2) with its
            // submit row, then tells the adapter the new mode.
            if (isPl) {
                isPl = false
                submitBtn_lin!!.visibility = View.VISIBLE
                rel_1!!.visibility = View.GONE
                rel_2!!.visibility = View.VISIBLE
            } else {
                isPl = true
                submitBtn_lin!!.visibility = View.GONE
                rel_1!!.visibility = View.VISIBLE
                rel_2!!.visibility = View.GONE
            }
            catalogListAdapter!!.setIsXz(isPl)
        }
        donghua1 = AppUtils.getDonghua1(this)
        donghua2 = AppUtils.getDonghua2(this)
        bottomView_share = LayoutInflater.from(this).inflate(R.layout.player_share_item, null) as LinearLayout
        //Instagram
        bottomView_share!!.findViewById<RelativeLayout>(R.id.re_Instagram).setOnClickListener(View.OnClickListener {
            // Drops a click that comes within 1500 ms of the last accepted one. For example, after
            // a tap at t=0, a tap at t=1000 is ignored and a tap at t=1600 runs.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@OnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            checkAppInstalled(this@WorkDetailsActivity, "com.instagram.android")
            try {
                // shareViaInstaApp handles a missing target app itself, with its own toast.
                shareViaInstaApp("com.instagram.android", "https://share-page.example/google-share.html")
            } catch (e: ActivityNotFoundException) {
                AppUtils.Toast("Not installed Ins")
            }
        })
        //WhatsApp
        bottomView_share!!.findViewById<RelativeLayout>(R.id.re_WhatsApp).setOnClickListener(View.OnClickListener {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@OnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            checkAppInstalled(this@WorkDetailsActivity, "com.whatsapp")
            try {
                shareViaInstaApp("com.whatsapp", "https://share-page.example/google-share.html")
            } catch (e: ActivityNotFoundException) {
                AppUtils.Toast("Not installed WhatsApp")
            }
        })
        //复制链接
        bottomView_share!!.findViewById<RelativeLayout>(R.id.re_CopyLink).setOnClickListener(View.OnClickListener {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@OnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // This is android.text.ClipboardManager; setting its text replaces the clipboard
            // contents with the share page address.
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = "https://share-page.example/google-share.html"
            AppUtils.Toast("Copy successful")
        })
        //faceBook
        bottomView_share!!.findViewById<RelativeLayout>(R.id.re_faceBook).setOnClickListener(View.OnClickListener {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@OnClickListener
            }
            lastClickTime = System.currentTimeMillis()
        }) //点击事件
    }



    /**
     * Each observer passes a success lambda and an empty error lambda to parseState, so a failed
     * request leaves the screen as it was.
     */
    override fun createObserver() {
        // After a login result, sends the details request again with the user now in the cache.
        mViewModel.loginResultlog.observe(this) { it ->
            parseState(it, {
                var mBean = BookDetailsBean()
                mBean.uid = CacheUtil.user
                mBean.platform = CacheUtil.sign
                mBean.novel_id = mBookId
                mBean.os = "0"
                mBean.imei = CacheUtil.OAID
                mBean.android_id = CacheUtil.androidID
                mBean.ua = CacheUtil.uA
                mBean.ip = CacheUtil.iP
                mViewModel.getListData(mBean)
            }, {

            })
        }
        mViewModel.result.observe(this) { it ->
            parseState(it, { detail ->
                dingueNum = detail.followers
                detailDta = detail
                // refresh -1 makes the next chapter result replace the list instead of merging.
                // loadData(0) then requests the page held in startpos with no delay.
                refresh = -1
                loadData(0L)
                //订阅状态的返回
                flag = detailDta!!.in_shelf
                reAdapter!!.setData(detailDta!!)
                //书籍图片
                findViewById<SimpleDraweeView>(R.id.img_shujipic).setImageURI("" + detailDta!!.imageUrl)
                //书籍名称
                findViewById<TextView>(R.id.tv_name).text = detailDta!!.title
                //作者
                findViewById<TextView>(R.id.tv_author).text = detailDta!!.author
                //书本开放折扣
                val imgBaifenbi = findViewById<TextView>(R.id.img_baifenbi)
                // For example, a max_unlock_discount of 30 shows "30% OFF".
                imgBaifenbi.text = detailDta!!.max_unlock_discount.toString() + "% OFF"
                val gotoReadDrtails = findViewById<LinearLayout>(R.id.gotoReadDrtails)
                gotoReadDrtails.setOnClickListener {
                    val drawerLayout = findViewById<ChapterDrawerLayout>(R.id.drawerLayout)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }
                // When this book's id equals the cached lsId_Name, the play row hides and a
                // floating view shows the cached cover lsPic_Name. For any other book, the play
                // row shows.
                if (mBookId != Integer.valueOf(CacheUtil.lsId_Name)) {
                    val relPlay = findViewById<RelativeLayout>(R.id.rel_play)
                    relPlay.visibility = View.VISIBLE
                } else {
                    val relPlay = findViewById<RelativeLayout>(R.id.rel_play)
                    relPlay.visibility = View.GONE
                    floatView = AppUtils.getFloatView(this)
                    val lsPic_Name = CacheUtil.lsPic_Name
                    simpleDraweeView = floatView!!.CircleImageView() as SimpleDraweeView
                    simpleDraweeView!!.setImageURI(lsPic_Name)
                }
                // Any item click on the details list opens the chapter drawer. The drawer listener
                // unlocks the drawer while it stays open.
                reAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {//目录
                        val drawerLayout = findViewById<ChapterDrawerLayout>(R.id.drawerLayout)
                        drawerLayout.openDrawer(Gravity.LEFT)
                    }
                })
            }, {

            })
        }
        mViewModel.result1.observe(this) { it ->
            parseState(it, {
                val mDetall = it.chapter_list
                // A null list returns before onComplete, so the stored chapters and the pull state
                // stay as they were.
                if (mDetall == null) {
                    return@parseState
                }

                // -1 replaces the list, 0 prepends the page and any other value appends it. For
                // example, with pages 3 and 4 loaded, a refresh that returns page 2 gives the
                // order 2, 3, 4.
                when (refresh) {
                    -1 -> {
                        allChapter_array.clear()
                        allChapter_array.addAll(0, mDetall)
                    }
                    0 -> {
                        allChapter_array.addAll(0, mDetall)
                    }
                    else -> {
                        // An empty appended page marks the end of the data and blocks later
                        // load-more requests until onResume.
                        if (mDetall.size == 0) {
                            findViewById<PullRecyclerView>(R.id.recyclerView_cataList).onCompleteNodata(true) //完成加载 无更多数据
                            isLoadResh = false
                        } else {
                            isLoadResh = true
                        }
                        allChapter_array.addAll(mDetall)
                    }
                }
                findViewById<PullRecyclerView>(R.id.recyclerView_cataList).visibility = View.VISIBLE
                findViewById<PullRecyclerView>(R.id.recyclerView_cataList).onComplete(true) //结束刷新
                // Every chapter held so far, not only the new page, is passed to addChapterItem on
                // each result.
                for (i in allChapter_array.indices) {
                    val chapterQueueItem = ChapterQueueItem()
                    chapterQueueItem.arrId = "" + allChapter_array[i].chapter_id
                    chapterQueueItem.bookId = "" + mBookId
                    chapterQueueItem.chapterName = "" + allChapter_array[i].chapter_name
                    chapterQueueItem.islock = "" + allChapter_array[i].lock
                    chapterQueueItem.isfee = "" + allChapter_array[i].free
                    ChapterQueueManager.getInstance().addChapterItem(chapterQueueItem)
                }
                // Pages that arrive before the details are kept in allChapter_array but not shown
                // until a later result comes in with detailDta set.
                if(detailDta!=null){
                    catalogListAdapter!!.setPages(allChapter_array,detailDta!!)
                }
                // The listener is replaced on each result. It reads allChapter_array at the
                // clicked position.
                catalogListAdapter!!.setOnItemClickListener(object : ItemClickListener1 {
                    override fun onItemClick(view: View?,position: Int,flag: Boolean) {
                        // A chapter with lock 0 needs a logged-in user to open the reader, while
                        // any other lock value opens it directly. Both paths pass "from" 0, the
                        // details bean and the chapter id.
                        if(allChapter_array[position].lock == 0){
                            if (CacheUtil.isLogin) {
                                val intent = Intent(this@WorkDetailsActivity, BaseReadActivity::class.java)
                                intent.putExtra("from", 0)
                                intent.putExtra("bookBean", detailDta as Serializable?)
                                intent.putExtra("chartId", allChapter_array[position].chapter_id)
                                startActivity(intent)
                            }else{
                                startActivity(Intent(this@WorkDetailsActivity, LoginHomeActivity::class.java))
                            }
                        }else{
                            val intent =
                                Intent(this@WorkDetailsActivity, BaseReadActivity::class.java)
                            intent.putExtra("from", 0)
                            intent.putExtra("bookBean", detailDta as Serializable?)
                            intent.putExtra("chartId", allChapter_array[position].chapter_id)
                            startActivity(intent)
                        }
                        catalogListAdapter!!.notifyDataSetChanged()
                    }
                })
            }, {

            })
        }
        mViewModel.loginResult.observe(this) { it ->
            parseState(it, {

            }, {

            })
        }
        mViewModel.result_addCollect.observe(this) { it ->
            parseState(it, {
                AppUtils.Toast("Added to the libraray")
                // The count changes only on success; flag was already flipped in dingyue when the
                // request was sent.
                dingueNum++
            }, {

            })
        }
        mViewModel.result_cancelCollect.observe(this) { it ->
            parseState(it, {
                AppUtils.Toast("Removed from libraray")
                dingueNum--
            }, {

            })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onPause() {
        super.onPause()

        // Closes the chapter drawer when the screen is left, so it is closed again on return.
        if ( findViewById<ChapterDrawerLayout>(R.id.drawerLayout) != null){
            findViewById<ChapterDrawerLayout>(R.id.drawerLayout).closeDrawer(
                    Gravity.LEFT)
        }
    }

    /**
     * Sleeps for sleep ms, then sends the chapter request from an IO thread. The page reaches the
     * screen through the result1 observer, not through this subscriber.
     */
    fun loadData(sleep: Long) {
        Observable.create<Array<String>> { subscriber ->
            SystemClock.sleep(sleep)
            val mBean = ChapterListBean()
            mBean.uid = CacheUtil.user
            mBean.platform = CacheUtil.sign
            // startpos and endpos are read after the sleep, so changes made to them during the
            // delay go into the request.
            mBean.novel_id = mBookId
            mBean.page = startpos
            mBean.limit = endpos
            mViewModel.getCataListData(mBean)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Array<String>>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(t: Array<String>?) {
                        if (t != null) {
                            findViewById<PullRecyclerView>(R.id.recyclerView_cataList).onComplete(t.size > 0) //结束刷新
                        }
                    }
                })
    }

    /**
     * Asks for the page before the last refreshed one and prepends it. For example, laststartpos 3
     * asks for page 2 with limit 100. At laststartpos 1, startpos and endpos stay as they were. At
     * 0, just after onResume, it asks for page 0 with limit 0.
     */
    override fun onRefresh() {
        if (laststartpos > 1) {
            startpos = laststartpos - 1
            endpos = 100
        } else if (laststartpos == 0) {
            startpos = 0
            endpos = 0
        }
        // Selects the prepend branch in result1. It is set before loadData, so the response always
        // sees it.
        refresh = 0
        loadData(1000L)
        laststartpos = startpos
        isXj = false
    }

    /**
     * When more data is expected, asks for one page past the last load-more, such as page 2 after
     * page 1. refresh is set to 1 after loadData is called; the 1000 ms delay and the async
     * request put the result after that assignment, so result1 appends it.
     */
    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000L)
                findViewById<PullRecyclerView>(R.id.recyclerView_cataList).onComplete(false) //结束加载 无更多数据
            } else {
                startpos = lastmorestartpos + 1
                endpos = 100
                loadData(1000L)
                lastmorestartpos = startpos
            }
        } else {
            // Once an empty page has been seen, no request is sent and the list only shows that no
            // more data exists.
            findViewById<PullRecyclerView>(R.id.recyclerView_cataList).onCompleteNodata(true) //完成加载 无更多数据
        }
        refresh = 1
        isXj = false
    }

    /**
     * Sends neitong as plain text, limited to the package baoming. A missing target app is caught
     * here and shown as a toast.
     */
    fun shareViaInstaApp(baoming: String, neitong: String) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, neitong)
            share.type = "text/plain"
            share.setPackage(baoming)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(share)
        } catch (e: ActivityNotFoundException) {
            AppUtils.Toast("Not installed")
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the package manager finds pkgName, and false when it throws
     * NameNotFoundException.
     */
    private fun checkAppInstalled(context: Context, pkgName: String?): Boolean {
        var packageInfo: PackageInfo?
        if (null == pkgName || pkgName.length == 0) {
        }
        try {
            packageInfo = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            packageInfo = null
        }
        return if (packageInfo == null) {
            false
        } else {
            true
        }
    }
    /**
     * Resets paging to page 1, limit 100 and replace mode, then reloads with no delay, so the
     * catalog is rebuilt from page 1 on each return. On first start this runs after onCreate, so
     * page 1 is requested here and again when the details arrive.
     */
    override fun onResume() {
        super.onResume()
        have_data = true
        isLoadResh = true
        refresh = -1
        startpos = 1
        endpos = 100
        laststartpos = 0
        lastmorestartpos = 1
        // The "bookId" extra is read only if no id was set. Here its default is 1, while
        // onCreate's default is 0.
        if (mBookId == 0) {
            mBookId = getIntent().getIntExtra("bookId", 1)
        }
        loadData(0L)
    }
    inner class ProxyClick{
        /**
         * Opens the reader with "from" set to the string "player", the details bean and the first
         * loaded chapter id, or -1 when no chapters are loaded yet. It does nothing until the
         * details arrive.
         */
        fun bofang(){
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            if (detailDta != null) {
                if (detailDta != null) {
                    val intent =
                        Intent(this@WorkDetailsActivity, BaseReadActivity::class.java)
                    intent.putExtra("from", "player")
                    intent.putExtra("bookBean", detailDta as Serializable)
                    if (allChapter_array.size <= 0) {
                        intent.putExtra("chartId", -1)
                    } else {
                        intent.putExtra("chartId", allChapter_array[0].chapter_id)
                    }
                    startActivity(intent)
                }
            }
        }
        /**
         * Sends logged-out users to login. Otherwise flag picks cancel (1) or add (any other
         * value), and is flipped at once, so the next accepted tap sends the opposite request.
         */
        fun dingyue(){
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            if (!CacheUtil.isLogin) {
                startActivity(Intent(this@WorkDetailsActivity, LoginHomeActivity::class.java))
            } else {
                val mBean = GetShelfBean()
                mBean.userid = CacheUtil.user
                mBean.tvid = mBookId
                if (flag == 1) { // 点击取消订阅
                    mViewModel.cancelCollect(mBean)
                    flag = 0
                } else { //点击添加订阅
                    mViewModel.addCollect(mBean)
                    flag = 1
                }
            }
        }
    }
    @Subscribe
    fun onEventMainThread(message: String) {
        // "shuaxinliebiao" reloads in replace mode starting at page 0, while onResume starts at
        // page 1.
        if ("shuaxinliebiao" == message) {
            refresh = -1
            startpos = 0
            endpos = 100
            loadData(0L)
        } else if ("guanbimulu" == message) {
            if (bottomDialog_catalogue != null) {
                bottomDialog_catalogue!!.dismiss()
            }
        } else if ("startload" == message) {
            if (simpleDraweeView != null && donghua2 != null) {
                simpleDraweeView!!.startAnimation(donghua2)
            }
        } else if ("playerstop" == message) {
            if (simpleDraweeView != null) {
                simpleDraweeView!!.clearAnimation()
            }
        }
    }

    /**
     * Keeps the drawer locked closed so swipes cannot open it. Opening it by code unlocks it while
     * it is open, so it can be swiped shut, and closing it locks it again.
     */
    private fun initDrawerLayout() {
        findViewById<ChapterDrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        findViewById<ChapterDrawerLayout>(R.id.drawerLayout).setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                findViewById<ChapterDrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                findViewById<ChapterDrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    /**
     * Unregisters from EventBus, and dismisses and clears the floating view created for the
     * matching book.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (floatView != null) {
            floatView!!.dismissFloatView()
            floatView = null
        }
    }
}
