/*
 * Runs the chapter reader: it takes a book and chapter from a link's query parameters or from
 * intent extras, asks ReadViewModel for details, lock state, prices and chapter content, and
 * renders chapters through ReadManager in a paged ReadView or, under EFFECT2, as PullRecyclerView
 * rows. LiveData results reach handler objects that createObserver builds with the activity.
 * chapterList holds the scrolled chapters, ordered by refrash, with its edges kept in
 * lastmorestartpos1 and laststartpos1. Locked chapters sit behind the re_shoufei, re_shoufeixz and
 * rel_stores panels, and finish records a history entry.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.gw.hmjcplaylet.free.MyApplication
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityReadBinding
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.WorkDetailsActivity
import com.gw.hmjcplaylet.free.ui.adapter.CatalogList_DetailsAdapter2
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.CZBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.XiaZaiJieSuoBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.AddMarkBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BatchNnlockingBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.BookDetailsBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ChapterContentBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetShelfBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.IsShouchongBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LocKStateBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.LoginBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RechargeBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.UnlockingButton
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.ChapterDrawerLayout2
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.ItemClickListener1
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.RandomUntil
import com.gw.hmjcplaylet.free.utils.pull.AbRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.AbRefreshMoreView
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView
import com.gw.hmjcplaylet.free.utils.pull.SmoothScrollLayoutManager

import java.util.ArrayList
import java.util.LinkedHashSet

import me.hgj.jetpackmvvm.ext.util.toJson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Three callback roles meet here. PullListener is the pull-down and load-more of the scrolling
 * reader (onRefresh, onLoadMore), ReadView.TouchListener is page turning in the paged reader
 * (pageUp, pageDown, pageCenter, touchPage), and ReadSetting receives the popup menu actions. The
 * class is open, and many fields are internal so that same-module handler objects given the
 * activity can reach them.
 */
open class BaseReadActivity : BaseActivity<ReadViewModel, ActivityReadBinding>(), PullListener,
    ReadView.TouchListener, ReadSetting {

    /**
     * Page index inside the current chapter. It is set by every page turn and by openBook, and
     * finish and goReadDetais send it as the bookmark string.
     */
    private var mPosition2 = 0
    /**
     * Taken from the ReadView in onCreate. It stays null until then, and every later use
     * force-unwraps it.
     */
    internal var readManager: ReadManager? = null
    internal var readViewAdapter: ReadZhuItemAdapter? = null
    /**
     * Both popups are built in initPopupWindows. onCreate calls that before it first dereferences
     * them at the setViewClickLinstener calls.
     */
    internal var popReadFoot: PopupWindowReadBottom? = null
    internal var popReadTop: PopupWindowReadTop? = null
    protected var modeView: TextView? = null
    protected var mPosition3 = 0
    protected var sx: String? = null
    protected var from: String? = null
    internal var bookDetails: BookDetailsSucBean? = null
    protected var lately: LatelyBean? = null
    protected var curChapterName: String? = null
    protected var REQUEST_LOGIN_CODE = 100
    protected var REQUEST_RECHARGE_CODE = 200
    /**
     * Row of chapterList whose unlock button was pressed last; -1 until the first press.
     */
    internal var mPosition4 = -1
    /**
     * Lines copied from readManager.lineList. In EFFECT2 each openBook appends the new chapter's
     * lines, so the list grows as chapters load; lineSpaceChange replaces it with the current
     * lines.
     */
    protected var paragraphList: MutableList<Line> = ArrayList()
    internal var bookId: Int? = 0
    /**
     * The three chapter ids use -1 for none. openBook sets preChapterId and nextChapterId from the
     * loaded chapter's neighbours, and pageUp and pageDown read them.
     */
    internal var curChapterId = -1
    internal var nextChapterId = -1
    internal var preChapterId = -1
    var chapter: Chapter? = null
    /**
     * Chapters in scroll order. openBook puts each new chapter at the front or the back and then
     * removes duplicates, and the scroll adapter is given this same list.
     */
    var chapterList: MutableList<Chapter> = ArrayList()
    private var mPosition = 0
    internal var catalogListAdapter: CatalogList_DetailsAdapter2? = null
    /**
     * Catalogue rows. The catalogue click handler indexes it by the clicked position, so it must
     * line up with what catalogListAdapter shows.
     */
    internal var allChapter_array: MutableList<ChapterSucBean.ChapterListBean> = ArrayList()
    /**
     * Unlock options and the user's coin and bonus balances. All three unlock buttons force-unwrap
     * it, so it must be loaded before any of them is pressed.
     */
    var list: XiaZaiJieSuoBean? = null
    private var money: String? = null
    private var usertempname: String? = null
    /**
     * Shelf state: 1 means the book is in the shelf. It is set from in_shelf in the extras path
     * and flipped by GotoTing.
     */
    internal var flag = 0
    /**
     * Passed as the third argument to every readManager.openBook call.
     */
    private var mStare: String = "kaishi"
    /**
     * When non-empty, openBook keeps only the chapter just opened instead of adding it to
     * chapterList.
     */
    private var nali: String = ""
    internal var type = false
    internal var refresh = -1
    internal var refresh1 = -1
    internal var iskeyidiNJI = true
    internal var flages = true
    /**
     * Starts with bookId's value from construction, which is 0. onCreate then replaces it from the
     * link or the extras, and it may become null when the extras carry no book.
     */
    internal var mBookId: Int? = bookId
    /**
     * Auto-unlock switch as sent in UnlockingButton.type: 1 on and 0 off, or -1 before anything
     * has set it.
     */
    internal var mFlag = -1
    /**
     * Where openBook puts a chapter: 0 puts it at the front and scrolls to the top (pull-down), 1
     * adds it at the end and scrolls to the bottom (load more), and any other value also adds it
     * at the end, without scrolling.
     */
    internal var refrash = -1
    /**
     * When false, a load-more in the catalogue shows the no-data footer instead of asking for
     * another page.
     */
    internal var isLoadResh = true
    private var have_data = true
    internal var mType: List<CZBean.OptionsBean>? = null
    private var skuid: String = ""


    override fun layoutId(): Int = R.layout.activity_read

    override fun initView(savedInstanceState: Bundle?) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if ("chushihuasku" == event) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.addChenJinShi(this, true)
        EventBus.getDefault().register(this)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        // Two columns for the store list and one vertical column for the update list.
        val manager = GridLayoutManager(this, 2)
        val manager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycerView_update).setLayoutManager(manager1)
        findViewById<RecyclerView>(R.id.recycerView_Store).setLayoutManager(manager)
        readViewAdapter = ReadZhuItemAdapter(this)

        // The scrolling reader uses this activity as its PullListener, so its pull-down and
        // load-more run onRefresh and onLoadMore below, which fetch the chapter before or after
        // the list.
        findViewById<PullRecyclerView>(R.id.scroll_read_view)
            .setHeadRefreshView(SimpleRefreshHeadView(this@BaseReadActivity) as AbRefreshHeadView?)
            .setMoreRefreshView(SimpleRefreshMoreView(this@BaseReadActivity) as AbRefreshMoreView?)
            .setUseLoadMore(true)
            .setUseRefresh(true)
            .setPullLayoutManager(SmoothScrollLayoutManager(this@BaseReadActivity))
            .setPullListener(this@BaseReadActivity)
            .setPullItemAnimator(null).build(readViewAdapter)
        // The manager comes from the ReadView in the inflated layout, so this has to follow the
        // layout inflation done by the base class.
        readManager = findViewById<ReadView>(R.id.read_view).readManager

        // Tapping a row in the scrolling reader first collapses an open re_shoufeixz panel back to
        // re_shoufei. Otherwise it closes the menus if either is showing, or opens both, with the
        // bottom one reset to reading mode first. The listener only reads popReadFoot when a tap
        // arrives, which is after initPopupWindows has run.
        readViewAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (findViewById<RelativeLayout>(R.id.re_shoufeixz).getVisibility() == View.VISIBLE
                ) {
                    findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.VISIBLE)
                    findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.GONE)
                } else if (isPopShow) {
                    popDismiss()
                } else {
                    popReadFoot!!.setReadModel()
                    popReadFoot!!.showAtLocation(
                        findViewById<ReadView>(R.id.read_view),
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                    popReadTop!!.showAtLocation(
                        findViewById<ReadView>(R.id.read_view),
                        Gravity.TOP,
                        0,
                        0
                    )
                }
            }
        })


        // A guest gets a 13-character random name, stored under Ls_Name in Sp_Ls_Name and reused
        // on later launches, so the same guest keeps the same name.
        if (!CacheUtil.isLogin) {
            usertempname = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE).getString(
                "Ls_Name",
                ""
            )
            if (TextUtils.isEmpty(usertempname)) {
                usertempname = RandomUntil.getRandom(13)
                val preferencess = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE)
                val editor = preferencess.edit()
                editor.putString("Ls_Name", usertempname)
                editor.apply()

            }
        }
        getSharedPreferences(
            "Sp_UserName",
            MODE_PRIVATE
        ).getString("UserName", "")


        // The order matters. initPopupWindows must run before the popups are given listeners a few
        // lines down, and intReadMode only recolours views, because catalogListAdapter, which
        // changeReadMode needs, is created later in this method.
        registerSystemReceiver()
        initBrightness()
        initPopupWindows()
        intReadMode()
        initDrawerLayout()

        findViewById<ReadView>(R.id.read_view).setTouchListener(this)
        popReadFoot!!.setViewClickLinstener(this)
        popReadTop!!.setViewClickLinstener(this)

        val intent = intent
        //获取data
        val data = intent.data
        // Link path. With no link data, data!! throws; a missing id or chartId throws on !!; a
        // chartId that is not a number throws in Integer.valueOf. Each of these lands in the catch
        // branch, which reads the book from intent extras instead.
        try {
            val from = data!!.getQueryParameter("id")

            Log.i("huidiaolianjie", from!!.toString())
            // This strips every "/" and then drops the last remaining character before parsing.
            // For example, "12/345" becomes "12345" and then 1234. bookId follows it, as in the
            // catch branch.
            mBookId = data.getQueryParameter("id")!!.replace("/", "").toString()
                .substring(
                    0,
                    data.getQueryParameter("id")!!.replace("/", "").toString().length - 1
                ).toInt()
            // In this path the start chapter comes from the chartId query parameter. The extras
            // path reads the chartId extra and falls back to -1.
            curChapterId =
                Integer.valueOf(data.getQueryParameter("chartId")!!)
            bookId = mBookId
            // With no user id, a unionid is ensured and copied in as the user id, with sign 0,
            // before the book-details request.
            if (TextUtils.isEmpty(CacheUtil.user)) {
                if (TextUtils.isEmpty(CacheUtil.unionid)) {
                    CacheUtil.putUnionid(RandomUntil.getRandom(13))
                }

                CacheUtil.setUserId(CacheUtil.unionid)
                LoginBean()
                CacheUtil.sign = 0
            }
            // The details request carries the user, platform, device ids, user agent and IP from
            // CacheUtil. The catch branch builds the same request.
            val detailsBean = BookDetailsBean()
            detailsBean.uid = CacheUtil.user
            detailsBean.platform = CacheUtil.sign
            detailsBean.novel_id = mBookId
            detailsBean.os = "0"
            detailsBean.imei = CacheUtil.OAID
            detailsBean.android_id = CacheUtil.androidID
            detailsBean.ua = CacheUtil.uA
            detailsBean.ip = CacheUtil.iP
            mViewModel.getBookDetailsData(detailsBean)//书籍详情

        } catch (e: Exception) {
            Log.i("huidiaolianjie", e.toJson().toString())
            bookDetails =
                intent.getSerializableExtra("bookBean") as BookDetailsSucBean?
            curChapterId =
                intent.getIntExtra("chartId", -1)
            mBookId = bookDetails?.novel_id
            if (bookDetails != null) {
                bookId = bookDetails!!.novel_id
                flag = bookDetails!!.in_shelf
                popReadFoot!!.setIsDytatus(flag)
                popReadFoot!!.setCataList(bookDetails)
                // For example, a max_unlock_discount of 30 shows "30% OFF".
                popReadTop!!.setBili(bookDetails!!.max_unlock_discount.toString() + "% OFF")
                findViewById<SimpleDraweeView>(R.id.img_shujipic1)
                    .setImageURI(bookDetails!!.imageUrl)
                findViewById<TextView>(R.id.tv_name1).setText(bookDetails!!.title)
                // For example, chapters = 24 shows "24 episodes".
                findViewById<TextView>(R.id.tv_author1).setText(
                    bookDetails!!.chapters.toString() + " episodes"
                )
            }
            val detailsBean = BookDetailsBean()
            detailsBean.uid = CacheUtil.user
            detailsBean.platform = CacheUtil.sign
            detailsBean.novel_id = mBookId
            detailsBean.os = "0"
            detailsBean.imei = CacheUtil.OAID
            detailsBean.android_id = CacheUtil.androidID
            detailsBean.ua = CacheUtil.uA
            detailsBean.ip = CacheUtil.iP
            mViewModel.getBookDetailsData(detailsBean)//书籍详情
        }


        // Opens the book's details page and closes the reader. The finish override also sends a
        // history entry for the current chapter and page.
        findViewById<LinearLayout>(R.id.gotoReadDrtails1).setOnClickListener {

            val intent = Intent(this@BaseReadActivity, WorkDetailsActivity::class.java)
            intent.putExtra("bookId", bookId)
            startActivity(intent)
            finish()
        }
        // Only logged-in users get the batch-unlock options for this chapter and the VIP price
        // list.
        if (CacheUtil.isLogin) {
            val bean = BatchNnlockingBean()
            bean.uid = CacheUtil.user
            bean.platform = CacheUtil.sign
            bean.novel_id = bookId
            bean.chapter_id = curChapterId
            mViewModel.BatchNnlockingInfo(bean)


            val lockBean = RechargeBean()
            lockBean.uid = CacheUtil.user
            lockBean.platform = CacheUtil.sign
            lockBean.os = 0
            mViewModel.getVipPricList(lockBean)
        }

        // This request is sent for guests too.
        val bean = LocKStateBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = bookId
        mViewModel.getStatusData(bean)

        /**
         * 目录
         */

        catalogListAdapter = CatalogList_DetailsAdapter2(this)
        // The catalogue drawer pages its list with startpos (the page to request) and endpos (the
        // page size). laststartpos remembers the last pull-down page and lastmorestartpos the last
        // load-more page. Each pull calls loadData with a one-second delay.
        findViewById<PullRecyclerView>(R.id.recyclerView_cataList1)
            .setHeadRefreshView(SimpleRefreshHeadView(this) as AbRefreshHeadView?)
            .setMoreRefreshView(SimpleRefreshMoreView(this) as AbRefreshMoreView?)
            .setUseLoadMore(true)
            .setUseRefresh(true)
            .setPullLayoutManager(LinearLayoutManager(this))
            .setPullListener(object : PullListener {
                // Steps back one page from the last pull-down page. For example, laststartpos 3
                // gives startpos 2 with endpos 100. A value of 0 gives startpos 0 and endpos 0. A
                // value of 1 matches neither branch, so startpos keeps its value.
                override fun onRefresh() {
                    if (laststartpos > 1) {
                        startpos = laststartpos - 1
                        endpos = 100
                    } else if (laststartpos == 0) {
                        startpos = 0
                        endpos = 0
                    }
                    refresh1 = 0
                    loadData(1000)
                    laststartpos = startpos

                }

                // With have_data true, the next page follows the last load-more page:
                // lastmorestartpos 1 gives startpos 2, and lastmorestartpos then becomes 2. With
                // have_data false, the same page is asked for again and the footer is completed
                // with false at once.
                override fun onLoadMore() {
                    if (isLoadResh) {
                        if (!have_data) {
                            startpos = startpos
                            endpos = endpos
                            loadData(1000)
                            findViewById<PullRecyclerView>(R.id.recyclerView_cataList1).onComplete(
                                false
                            )
                        } else {
                            startpos = lastmorestartpos + 1
                            endpos = 100
                            loadData(1000)
                            lastmorestartpos = startpos
                        }
                    } else {
                        findViewById<PullRecyclerView>(R.id.recyclerView_cataList1).onCompleteNodata(
                            true
                        )
                    }
                    // refresh1 records the last catalogue pull: 0 for pull-down and 1 for
                    // load-more.
                    refresh1 = 1
                }

            })
            .setPullItemAnimator(null).build(catalogListAdapter)
        // A guest tapping a chapter with lock 0, the value openBook puts behind the unlock panel,
        // is sent to login. Any other tap asks for that chapter's content. The request reads
        // bookDetails!!, so the book details must already be loaded.
        catalogListAdapter!!.setOnItemClickListener { view, position, isMore ->
            if (!CacheUtil.isLogin) {
                if (allChapter_array[position].lock == 0) {
                    startActivity(Intent(this, LoginHomeActivity::class.java))
                    return@setOnItemClickListener
                } else {
                    val bean = ChapterContentBean()
                    bean.uid = CacheUtil.user
                    bean.platform = CacheUtil.sign
                    bean.novel_id = bookDetails!!.novel_id
                    bean.chapter_id = allChapter_array[position].chapter_id
                    bean.bookmark = ""
                    bean.local_date = DateUtil.getToday()
                    bean.os = "0"
                    bean.imei = CacheUtil.OAID
                    bean.android_id = CacheUtil.androidID
                    bean.ua = CacheUtil.uA
                    bean.ip = CacheUtil.iP
                    mViewModel.getListData(bean)//章节内容
                }
            } else {
                val bean = ChapterContentBean()
                bean.uid = CacheUtil.user
                bean.platform = CacheUtil.sign
                bean.novel_id = bookDetails!!.novel_id
                bean.chapter_id = allChapter_array[position].chapter_id
                bean.bookmark = ""
                bean.local_date = DateUtil.getToday()
                bean.os = "0"
                bean.imei = CacheUtil.OAID
                bean.android_id = CacheUtil.androidID
                bean.ua = CacheUtil.uA
                bean.ip = CacheUtil.iP
                mViewModel.getListData(bean)//章节内容
            }
            // mPosition3 = 1 makes the next openBook clear chapterList, so the chosen chapter
            // replaces what the scrolling reader was showing instead of being added to it.
            findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).closeDrawer(Gravity.LEFT)
            mPosition3 = 1
            catalogListAdapter!!.notifyDataSetChanged()
        }

        // Batch unlock with the option at mPosition. The price must be strictly below bonus plus
        // coins. For example, a price of 50 against a bonus of 20 and coins of 30 is not below 50,
        // so the request is skipped and the panels switch to the store.
        findViewById<TextView>(R.id.submitBtnupdate).setOnClickListener {

            if (list!!.unlock_options!![mPosition].discount_coins < list!!.balance_bonus + list!!.balance_coins) {
                val bean = UnlockBean()
                bean.uid = CacheUtil.user
                bean.platform = CacheUtil.sign
                bean.novel_id = bookId
                bean.chapter_id = curChapterId
                bean.unlock_id = list!!.unlock_options!![mPosition].unlock_id
                bean.local_time = DateUtil.getToday()
                bean.os = "0"
                bean.imei = CacheUtil.OAID
                bean.android_id = CacheUtil.androidID
                bean.ua = CacheUtil.uA
                bean.ip = CacheUtil.iP
                mViewModel.unlock(bean)
                // The chosen option's title and discount are saved in CacheUtil right after the
                // unlock request is sent, before its result comes back.
                CacheUtil.putJsS(list!!.unlock_options!![mPosition].title!!)
                CacheUtil.putYHBL(list!!.unlock_options!![mPosition].discount!!)
                findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.GONE)
            } else {

                findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.VISIBLE)
            }


        }

        // Unlocks only the current chapter, priced at cur_chapter.coins, with the same strict
        // check against bonus plus coins. chapter and list are both force-unwrapped. The values
        // saved are "1" and an empty discount, unlike the batch button.
        findViewById<TextView>(R.id.submitBtn1).setOnClickListener {
            if (!CacheUtil.isLogin) {
                startActivity(Intent(this, LoginHomeActivity::class.java))
            } else {
                if (chapter!!.cur_chapter!!.coins < (list!!.balance_bonus + list!!.balance_coins)) {
                    val bean = UnlockBean()
                    bean.uid = CacheUtil.user
                    bean.platform = CacheUtil.sign
                    bean.novel_id = bookId
                    bean.chapter_id = curChapterId
                    bean.local_time = DateUtil.getToday()
                    bean.os = "0"
                    bean.imei = CacheUtil.OAID
                    bean.android_id = CacheUtil.androidID
                    bean.ua = CacheUtil.uA
                    bean.ip = CacheUtil.iP
                    mViewModel.unlock(bean)
                    CacheUtil.putJsS("1")
                    CacheUtil.putYHBL("")

                    findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.GONE)
                } else {
                    findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.VISIBLE)
                    findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.VISIBLE)
                }
            }
        }


        // Flips mFlag and the checkbox, then sends the new state. Any value other than 0 becomes
        // 0, so the first click from the starting -1 turns the switch off, and the next one turns
        // it on.
        findViewById<CheckBox>(R.id.totalCheck).setOnClickListener {
            if (mFlag == 0) {
                mFlag = 1
                findViewById<CheckBox>(R.id.totalCheck).setChecked(true)
            } else {
                mFlag = 0
                findViewById<CheckBox>(R.id.totalCheck).setChecked(false)
            }
            val button = UnlockingButton()
            button.uid = CacheUtil.user
            button.platform = CacheUtil.sign
            button.novel_id = bookId
            button.type = mFlag
            mViewModel.UnlockingButtonInfo(button)
        }

        // The spinner stays up until openBook or the intent-content branch below hides it.
        showPageLoading(true)

        // The adapter reports the new state: true becomes type 1 (checked) and false becomes
        // type 0.
        readViewAdapter!!.setOnItemClickListener1(object : ItemClickListener1 {
            override fun onItemClick(v: View, position: Int, flag: Boolean) {

                if (flag) {
                    mFlag = 1
                    findViewById<CheckBox>(R.id.totalCheck).setChecked(true)
                } else {
                    mFlag = 0
                    findViewById<CheckBox>(R.id.totalCheck).setChecked(false)
                }
                val button = UnlockingButton()
                button.uid = CacheUtil.user
                button.platform = CacheUtil.sign
                button.novel_id = bookId
                button.type = mFlag
                mViewModel.UnlockingButtonInfo(button)

            }
        })


        // The unlock button on a row of the scrolling reader. It records the row in mPosition4 and
        // sets type, then unlocks that row's chapter when its coins are strictly below bonus plus
        // coins. Otherwise it opens the store. Unlike submitBtn1, it does not check for login
        // here.
        readViewAdapter!!.setOnItemClickListener2(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                mPosition4 = position
                type = true
                if (chapterList[position].cur_chapter!!.coins < (list!!.balance_bonus + list!!.balance_coins)) {
                    val bean = UnlockBean()
                    bean.uid = CacheUtil.user
                    bean.platform = CacheUtil.sign
                    bean.novel_id = bookId
                    bean.chapter_id = chapterList[position].cur_chapter!!.chapter_id
                    bean.local_time = DateUtil.getToday()
                    bean.os = "0"
                    bean.imei = CacheUtil.OAID
                    bean.android_id = CacheUtil.androidID
                    bean.ua = CacheUtil.uA
                    bean.ip = CacheUtil.iP
                    mViewModel.unlock(bean)
                    CacheUtil.putJsS("1")
                    CacheUtil.putYHBL("")
                    findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.GONE)
                } else {
                    findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.VISIBLE)
                }
            }
        })

        // Swaps the short unlock panel for the expanded one.
        readViewAdapter!!.setOnItemClickListener3(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.VISIBLE)
            }
        })

        // A missing "from" extra reads as 0, which asks the server for the chapter. Any other
        // value builds the chapter from the chartName and content extras with lock 1 and 0 coins,
        // so it opens without the unlock panel.
        if (intent.getIntExtra("from", 0) == 0) {
            val bean = ChapterContentBean()
            bean.uid = CacheUtil.user
            bean.platform = CacheUtil.sign
            bean.novel_id = mBookId
            bean.chapter_id = curChapterId
            bean.bookmark = ""
            bean.local_date = DateUtil.getToday()
            bean.os = "0"
            bean.imei = CacheUtil.OAID
            bean.android_id = CacheUtil.androidID
            bean.ua = CacheUtil.uA
            bean.ip = CacheUtil.iP
            mViewModel.getListData(bean)//章节内容
        } else {
            chapter = Chapter()
            val bean = Chapter.CurChapterBean()
            bean.chapter_id = curChapterId
            bean.bookmark = "0"
            bean.chapter_name = intent.getStringExtra("chartName")
            bean.lock = 1
            bean.coins = 0
            bean.content = intent.getStringExtra("content")
            chapter!!.cur_chapter = bean

            // This calls ReadManager directly, not this class's openBook, so ChapterService,
            // chapterList and the neighbour ids stay as they are. With no previous or next chapter
            // set, pageUp reaches its no-previous check and pageDown's force-unwrapped
            // next_chapter is null at the chapter's edge.
            readManager!!.openBook(chapter, 0, mStare)
            // EFFECT2 is the scrolling mode. It shows the PullRecyclerView and hides the ReadView,
            // and every other effect does the reverse. The same switch appears in openBook and
            // pageEffectChange.
            if(ReadConfig.getPageEffect() === EnumReadEffect.EFFECT2){
                findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.VISIBLE)
                findViewById<ReadView>(R.id.read_view).setVisibility(View.GONE)
                paragraphList.addAll(readManager!!.lineList)
            }else{
                findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.GONE)
                findViewById<ReadView>(R.id.read_view).setVisibility(View.VISIBLE)
            }
            readManager!!.shifouhuadong(true)
            showPageLoading(false)
        }
    }


    /**
     * Only true shows the spinner; false and null both hide it.
     */
    open fun showPageLoading(message: Boolean?) {
        if (message == true) {
            val animation =
                AnimationUtils.loadAnimation(this, R.anim.rotate)

            //匀速转动
            val interpolator =
                LinearInterpolator()
            animation.interpolator = interpolator
            //无限次旋转
            animation.repeatCount = -1

            findViewById<ImageView>(R.id.progress_view).startAnimation(animation)
            findViewById<RelativeLayout>(R.id.rel_loading).setVisibility(View.VISIBLE)
        } else {
            findViewById<RelativeLayout>(R.id.rel_loading).setVisibility(View.GONE)
        }
    }

    /**
     * Each LiveData result goes through parseState with a success handler and AppExceptionIgnorer
     * for errors. The observers are bound to this activity's lifecycle. Handlers built with this
     * receive the activity and can reach its internal fields, while SaveFirstFlag, ShowAddedToast
     * and ShowRemovedToast are passed without it.
     */
    override fun createObserver() {
        mViewModel.loginResult12.observe(this) {
            parseState(
                it,
                RequestBookDetails(this),
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult11.observe(this) {
            parseState(
                it,
                ApplyBookDetails(this),
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult10.observe(this) {
            parseState(
                it,
                SaveFirstFlag,
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult1.observe(this) {
            parseState(
                it,
                ShowAddedToast,
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult8.observe(this) {
            parseState(
                it,
                AutoUnlockOnHandler(this),
                AppExceptionIgnorer
            )
        }
        // code is the auto-unlock state, 0 off and 1 on; mFlag and the three switches follow it.
        mViewModel.loginResult7.observe(this) {
            parseState(
                it,
                AutoUnlockStateHandler(this),
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult2.observe(this) {
            parseState(
                it,
                ShowRemovedToast,
                AppExceptionIgnorer

            )
        }
        mViewModel.loginResult5.observe(this) {
            parseState(
                it,
                UnlockSuccessHandler(this),
                AppExceptionIgnorer
            )
        }
        // Chapter-content results, from getListData, go to ChapterResultHandler.
        mViewModel.loginResult.observe(this) {
            parseState(
                it,
                ChapterResultHandler(this),
                AppExceptionIgnorer

            )
        }
        // SaveChapterCache handles loginResult0.
        mViewModel.loginResult0.observe(this) {
            parseState(
                it,
                SaveChapterCache(this),
                AppExceptionIgnorer
            )
        }
        mViewModel.loginResult3.observe(this) {
            parseState(
                it,
                LoadChapterList(this),
                AppExceptionIgnorer

            )
        }
        mViewModel.loginResult4.observe(this) {
            parseState(
                it,
                ShowCoinBalance(this),
                AppExceptionIgnorer

            )

        }
        mViewModel.loginResult6.observe(this) {
            parseState(
                it,
                ShowCzBalance(this),
                AppExceptionIgnorer

            )

        }

    }

    /**
     * This delays, then requests catalogue page startpos (endpos chapters) on an io thread. Nothing
     * is emitted: the page arrives on loginResult3, whose LoadChapterList completes the pull.
     */
    internal fun loadData(sleep: Long) {
        // Both the delay and the request run on an io thread, and any emission is delivered on the
        // main thread.
        Observable.create(LoadDataOnSubscribe(sleep, this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(
                Schedulers.io()
            )
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {

                }

                override fun onNext(strings: Array<String>?) {
                    if (strings != null) {
                        // An empty array completes the catalogue pull with false, and a non-empty
                        // one with true.
                        findViewById<PullRecyclerView>(R.id.recyclerView_cataList1).onComplete(!(strings.size <= 0))
                    }
                }


            })
    }

    /**
     * Catalogue paging state used by loadData: the first page is 1, with 100 entries per page.
     * clickChapterList resets all four of these.
     */
    var startpos = 1
    var endpos = 100
    private var startpos2 = 0
    var laststartpos = 0
    /**
     * Copies startpos at construction, so the first load-more asks for page 2.
     */
    var lastmorestartpos = startpos
    /**
     * Chapter ids at the top and bottom of the scrolling reader. onRefresh asks for the id one
     * below the top one, onLoadMore for the id one above the bottom one, and page turns, locked
     * chapters and pageEffectChange reset them.
     */
    var lastmorestartpos1 = 0
    var laststartpos1 = 0


    /**
     * Only records the page, without moving any view.
     */
    override fun showPageAtIndex(index: Int) {
        mPosition2 = index
    }

    /**
     * Returns false, changing no state except mPosition2, when ChapterService has no chapter for
     * (bookId, chapterId) or its name is empty. Both ids are force-unwrapped. The neighbour
     * prefetches below ask for mBookId, the book being read, so they need no book details yet.
     */
    fun openBook(chapterId: Int?, pageIndex: Int): Boolean {
        // The page index is recorded before the lookup, so it changes even when openBook returns
        // false.
        mPosition2 = pageIndex
        chapter =
            ChapterService.getInstance().getChapter(bookId!!, chapterId!!)
        if ((null != chapter) && !TextUtils.isEmpty(chapter!!.cur_chapter!!.chapter_name)) {
            readManager!!.openBook(chapter, pageIndex, mStare)
            // For example, a cur_chapter.coins of 30 gives "Unlock with 30 coins".
            findViewById<TextView>(R.id.submitBtn1).setText("Unlock with " + chapter!!.cur_chapter!!.coins + " coins")

            // lock 0 puts the chapter behind re_shoufei, except in EFFECT2 where that panel is not
            // shown, and passes false to shifouhuadong. Any other lock hides the panel and passes
            // true.
            if (chapter!!.cur_chapter!!.lock==0) {
                if(ReadConfig.getPageEffect() !== EnumReadEffect.EFFECT2){
                    findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.VISIBLE)
                }
                readManager!!.shifouhuadong(false)
            } else {
                findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.GONE)
                readManager!!.shifouhuadong(true)
            }

            // The current ids are updated before the neighbours are looked at, so pageUp and
            // pageDown see this chapter's neighbours on the next turn.
            curChapterId = chapter!!.cur_chapter!!.chapter_id
            curChapterName = chapter!!.cur_chapter!!.chapter_name
            // A missing neighbour leaves -1, which tells pageUp and pageDown there is nothing to
            // move to. An existing one is requested through huancun ahead of time.
            if (chapter!!.previous_chapter == null) {
                preChapterId = -1
            } else {
                preChapterId = chapter!!.previous_chapter!!.chapter_id

                val bean = ChapterContentBean()
                bean.uid = CacheUtil.user
                bean.platform = CacheUtil.sign
                bean.novel_id = mBookId
                bean.chapter_id = preChapterId
                bean.bookmark = ""
                bean.local_date = DateUtil.getToday()
                bean.os = "0"
                bean.imei = CacheUtil.OAID
                bean.android_id = CacheUtil.androidID
                bean.ua = CacheUtil.uA
                bean.ip = CacheUtil.iP
                mViewModel.huancun(bean)//缓存

            }

            if (chapter!!.next_chapter == null) {
                nextChapterId = -1
            } else {
                nextChapterId = chapter!!.next_chapter!!.chapter_id

                val bean = ChapterContentBean()
                bean.uid = CacheUtil.user
                bean.platform = CacheUtil.sign
                bean.novel_id = mBookId
                bean.chapter_id = nextChapterId
                bean.bookmark = ""
                bean.local_date = DateUtil.getToday()
                bean.os = "0"
                bean.imei = CacheUtil.OAID
                bean.android_id = CacheUtil.androidID
                bean.ua = CacheUtil.uA
                bean.ip = CacheUtil.iP
                mViewModel.huancun(bean)//缓存

            }

            // With nali empty: a catalogue jump (mPosition3 == 1) or a locked chapter clears the
            // list, and a locked chapter also moves both scroll anchors to itself. The chapter
            // then goes in by refrash. For example, with chapters [5, 6], refrash 0 opening 4
            // gives [4, 5, 6], and refrash 1 opening 7 gives [5, 6, 7].
            if (!TextUtils.isEmpty(nali)) {
                chapterList.clear()
                chapterList.add(chapter!!)
            } else {
                if (mPosition3 == 1) {
                    chapterList.clear()
                }
                if(chapter!!.cur_chapter!!.lock ==0){
                    lastmorestartpos1 = curChapterId
                    laststartpos1 =  curChapterId
                    chapterList.clear()
                }
                if (refrash == 0) {
                    chapterList.add(0, chapter!!)
                } else if (refrash == 1) {
                    chapterList.add(chapter!!)
                } else {
                    chapterList.add(chapter!!)
                }
            }
            // drop duplicate chapters while keeping their order
            val set: MutableSet<Chapter> = LinkedHashSet()
            val listTemp: MutableList<Chapter> = ArrayList()

            // How many duplicates go depends on Chapter's equals and hashCode. With identity
            // equality, only a repeated instance is removed. The first occurrence keeps its place.
            set.addAll(chapterList)
            listTemp.addAll(set)
            chapterList.clear()
            chapterList.addAll(listTemp)
            readViewAdapter!!.setData(chapterList)
            if(ReadConfig.getPageEffect() === EnumReadEffect.EFFECT2){
                findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.VISIBLE)
                findViewById<ReadView>(R.id.read_view).setVisibility(View.GONE)
                // Appends without clearing, so paragraphList holds the lines of every chapter
                // opened in scroll mode.
                paragraphList.addAll(readManager!!.lineList)
            }else{
                findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.GONE)
                findViewById<ReadView>(R.id.read_view).setVisibility(View.VISIBLE)
            }
            // Ends any pull-down or load-more indicator on the scrolling reader.
            findViewById<PullRecyclerView>(R.id.scroll_read_view).onComplete(true)
            // A prepended chapter scrolls to the top. An appended chapter scrolls to the end,
            // posted so that it runs after the list has been laid out with the new data.
            if (refrash == 0) {
                findViewById<PullRecyclerView>(R.id.scroll_read_view)
                    .scrollToPosition(0)
            } else if (refrash == 1) {
                findViewById<PullRecyclerView>(R.id.scroll_read_view).post(Runnable {
                    findViewById<PullRecyclerView>(R.id.scroll_read_view)
                        .scrollToPosition(chapterList.size)
                })
            }
            showPageLoading(false)
            return true
        }

        return false
    }

    /**
     * Has to run before anything dereferences popReadFoot or popReadTop; onCreate calls it before
     * their listeners are set.
     */
    private fun initPopupWindows() {
        popReadFoot = PopupWindowReadBottom(this)
        popReadTop = PopupWindowReadTop(this)
    }

    /**
     * True while either menu popup is showing. Back, page taps and touches use it to close the
     * menus before doing anything else.
     */
    protected val isPopShow: Boolean
        protected get() = if (popReadFoot!!.isShowing || popReadTop!!.isShowing) {
            true
        } else {
            false
        }

    protected fun popDismiss() {
        if (popReadFoot!!.isShowing) {
            popReadFoot!!.dismiss()
        }
        if (popReadTop!!.isShowing) {
            popReadTop!!.dismiss()
        }
    }


    private fun getChapterMenu() {


    }


    /**
     * Undoes the receiver registration and the EventBus registration done in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(myReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * A full theme refresh: overlay and colours, the page theme of the paged reader, the
     * background of the scrolling reader from the theme's bgColor, the catalogue rows and the top
     * popup. It needs catalogListAdapter, so it can only be used after onCreate has built it.
     */
    fun changeReadMode() {
        if (ReadConfig.getNightModel()) {
            night()
        } else {
            day()
        }
        readManager!!.changePageTheme()
        val pageTheme: EnumReadTheme = ReadConfig.getPageTheme()
        findViewById<PullRecyclerView>(R.id.scroll_read_view).setBackgroundColor(this.getResources().getColor(pageTheme.getBgColor()))
        catalogListAdapter!!.notifyDataSetChanged()
        popReadTop!!.setBg()

    }


    /**
     * Takes away the overlay that night() put on the window and resets the panel, catalogue and
     * text views to the light colours and backgrounds. A failure to remove the view is only
     * logged.
     */
    private fun day() {
        try {
            (window.decorView as FrameLayout).removeView(modeView)
        } catch (e: Exception) {
            Log.i("wz", e.message!!)
        }
        findViewById<LinearLayout>(R.id.lin_left).setBackground(getResources().getDrawable(R.color.white))
        findViewById<RelativeLayout>(R.id.rel_store).setBackground(getResources().getDrawable(R.color.white))
        findViewById<TextView>(R.id.tv_name1).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_author1).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_Store).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<ImageView>(R.id.img_top).setBackground(getResources().getDrawable(R.drawable.yousuo_jianbian))
        findViewById<ImageView>(R.id.img_top2).setBackground(getResources().getDrawable(R.drawable.yousuo_jianbian))
        findViewById<RelativeLayout>(R.id.re).setBackground(getResources().getDrawable(R.drawable.white_12))
        findViewById<ImageView>(R.id.img_bj).setBackgroundColor(getResources().getColor(R.color.white))
        findViewById<ImageView>(R.id.img_t).setBackground(getResources().getDrawable(R.mipmap.img_shoufeibiaoshi))
        findViewById<TextView>(R.id.tv_biaoshi).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_balance).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_nub).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_nub4).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_top).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_top1).setTextColor(getResources().getColor(R.color.color_333))
        findViewById<TextView>(R.id.tv_bs).setTextColor(getResources().getColor(R.color.color_999))
        findViewById<TextView>(R.id.tv_balance1).setTextColor(getResources().getColor(R.color.color_999))
        findViewById<TextView>(R.id.tv_nub2).setTextColor(getResources().getColor(R.color.color_999))
        findViewById<TextView>(R.id.tv_nub3).setTextColor(getResources().getColor(R.color.color_999))
        findViewById<TextView>(R.id.tv_nub5).setTextColor(getResources().getColor(R.color.color_999))
        findViewById<TextView>(R.id.tv_nub6).setTextColor(getResources().getColor(R.color.color_999))

    }

    /**
     * modeView is created once and reused, and each call adds it to the window's root FrameLayout
     * on top of everything. The views then get the dark colours and backgrounds.
     */
    private fun night() {
        if (modeView == null) {
            modeView = TextView(this)
            modeView!!.setBackgroundColor(0x70000000)
        }
        (window.decorView as FrameLayout).addView(modeView)
        findViewById<LinearLayout>(R.id.lin_left).setBackground(
            MyApplication.instance.resources
                .getDrawable(R.color.color_hei)
        )
        findViewById<RelativeLayout>(R.id.rel_store).setBackground(
            MyApplication.instance.resources
                .getDrawable(R.color.color_hei)
        )
        findViewById<TextView>(R.id.tv_name1).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_author1).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_Store).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<ImageView>(R.id.img_top).setBackground(getResources().getDrawable(R.drawable.yousuo_jianbianhei))
        findViewById<ImageView>(R.id.img_top2).setBackground(getResources().getDrawable(R.drawable.yousuo_jianbianhei))
        findViewById<RelativeLayout>(R.id.re).setBackground(getResources().getDrawable(R.drawable.hei_12))
        findViewById<ImageView>(R.id.img_bj).setBackgroundColor(getResources().getColor(R.color.color_heibj))
        findViewById<ImageView>(R.id.img_t).setBackground(getResources().getDrawable(R.mipmap.img_shoufeibiaoshihei))
        findViewById<TextView>(R.id.tv_biaoshi).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_balance).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_top).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_top1).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_bs).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_balance1).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub2).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub3).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub4).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub5).setTextColor(getResources().getColor(R.color.color_CCCCCC))
        findViewById<TextView>(R.id.tv_nub6).setTextColor(getResources().getColor(R.color.color_CCCCCC))
    }


    /**
     * Only recolours the views for the saved mode, without the theme and adapter refresh that
     * changeReadMode does.
     */
    fun intReadMode() {
        if (ReadConfig.getNightModel()) {
            night()
        } else {
            day()
        }
    }

    /**
     * Back first closes open menus and is consumed. A guest leaves the reader, and a logged-in
     * user falls through to the default handling. Both closing paths go through finish, which
     * records history.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPopShow) {
                popDismiss()
                return true
            }
            if (!CacheUtil.isLogin) {
                finish()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    private var lastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME = 1500

    override fun saveCollection() {
    }

    fun collectSuccess() {}
    fun cancletSuccess() {}
    /**
     * Pull-down in the scrolling reader asks for the chapter one id below the top anchor and sets
     * refrash 0 so that openBook puts it in front. For example, an anchor of 12 asks for 11, and
     * the anchor becomes 11. Chapter ids are treated as consecutive, and bookDetails must be
     * loaded.
     */
    override fun onRefresh() {
        refrash = 0
        mPosition3 = 0
        val bean = ChapterContentBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = bookDetails!!.novel_id
        bean.chapter_id = lastmorestartpos1 - 1
        bean.bookmark = ""
        bean.local_date = DateUtil.getToday()
        bean.os = "0"
        bean.imei = CacheUtil.OAID
        bean.android_id = CacheUtil.androidID
        bean.ua = CacheUtil.uA
        bean.ip = CacheUtil.iP
        mViewModel.getListData(bean)//章节内容
        lastmorestartpos1 = lastmorestartpos1 - 1
    }

    /**
     * Load-more asks for the chapter one id above the bottom anchor and sets refrash 1 so that
     * openBook adds it at the end. For example, an anchor of 12 asks for 13, and the anchor
     * becomes 13. mPosition3 = 0 keeps the existing list.
     */
    override fun onLoadMore() {
        refrash = 1
        mPosition3 = 0
        val bean = ChapterContentBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = bookDetails!!.novel_id
        bean.chapter_id = laststartpos1 + 1
        bean.bookmark = ""
        bean.local_date = DateUtil.getToday()
        bean.os = "0"
        bean.imei = CacheUtil.OAID
        bean.android_id = CacheUtil.androidID
        bean.ua = CacheUtil.uA
        bean.ip = CacheUtil.iP
        mViewModel.getListData(bean)//章节内容
        laststartpos1 = laststartpos1 + 1
    }


    override fun cancleCollection() {
    }

    override fun shuaxinScView() {
    }

    /**
     * Redraws the scrolling reader's rows with the data they already have.
     */
    override fun shuaxinSRecycler() {
        readViewAdapter!!.notifyDataSetChanged()
    }

    /**
     * A guest who taps download is sent to login.
     */
    override fun gotoXiaZai() {
        if (!CacheUtil.isLogin) {
            startActivity(Intent(this, LoginHomeActivity::class.java))
        } else {
        }
    }


    override fun gotoShare() {

    }

    override fun clickBack() {
        finish()
    }

    override fun gengxinCtaList(allChapter_array: List<ChapterSucBean.ChapterListBean>) {
        return
    }

    /**
     * Shows a toast when there is no previous chapter, then in every case scrolls the scrolling
     * reader to row mPosition2. It does not open a chapter.
     */
    override fun clickPreChapter() {
        if (chapter!!.previous_chapter == null) {
            AppUtils.Toast("There's no more content")
        } else {
        }
        findViewById<PullRecyclerView>(R.id.scroll_read_view).scrollToPosition(mPosition2)
    }

    override fun clickNextChapter() {

    }


    /**
     * Resets catalogue paging to the first page of 100 and loads it without a delay, closes the
     * menus, then opens the drawer from code. The drawer is otherwise locked closed, so this is
     * the only way it opens.
     */
    override fun clickChapterList() {
        startpos = 1
        laststartpos = 0
        lastmorestartpos = startpos
        endpos = 100

        loadData(0)
        if (isPopShow) {
            popDismiss()
        }
        findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).openDrawer(Gravity.LEFT)
    }

    override fun clickSetting() {
    }

    /**
     * Saves the flipped night setting first, because changeReadMode reads it, then redraws the
     * scrolling rows.
     */
    override fun clickDarOrNinght() {
        ReadConfig.changeNightModel()
        changeReadMode()
        readViewAdapter!!.notifyDataSetChanged()
    }

    /**
     * The font size goes to both renderers so that the paged and scrolling views match.
     */
    override fun fontSizeChange(fontSize: Int) {
        readManager!!.setFontSize(fontSize)
        readViewAdapter!!.setSize(fontSize)
    }

    /**
     * Relayouts with the new spacing, then replaces paragraphList with the relaid lines so it
     * matches the new layout.
     */
    override fun lineSpaceChange(enumLineSpace: EnumReadLineSpace) {
        readManager!!.setLineSpace(enumLineSpace)
        val newLineList = readManager!!.lineList
        paragraphList.clear()
        paragraphList.addAll(newLineList)
        readViewAdapter!!.setLine(enumLineSpace.rate)
    }

    /**
     * Applied to the window right away and saved, so initBrightness restores it on the next
     * launch.
     */
    override fun brightnessChange(progress: Float) {
        changeBrightness(progress)
        ReadConfig.saveBrightness(progress)
    }

    /**
     * Reloads the current chapter under the new effect: both anchors move to it, the list is
     * cleared, the spinner is shown and refrash -1 adds the fresh chapter at the end. Here only
     * EFFECT2 is saved with ReadConfig.savePageEffect; the other effects are handed to
     * readManager.setPageEffect.
     */
    override fun pageEffectChange(enumReadEffect: EnumReadEffect) {
        refrash = -1
        lastmorestartpos1 = curChapterId
        laststartpos1 = curChapterId

        val bean = ChapterContentBean()
        bean.uid = CacheUtil.user
        bean.platform = CacheUtil.sign
        bean.novel_id = bookDetails!!.novel_id
        bean.chapter_id = curChapterId
        bean.bookmark = ""
        bean.local_date = DateUtil.getToday()
        bean.os = "0"
        bean.imei = CacheUtil.OAID
        bean.android_id = CacheUtil.androidID
        bean.ua = CacheUtil.uA
        bean.ip = CacheUtil.iP

        chapterList.clear()

        showPageLoading(true)
        mViewModel.getListData(bean)
        if(enumReadEffect===EnumReadEffect.EFFECT2){
            findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.VISIBLE)
            findViewById<ReadView>(R.id.read_view).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.GONE)

            readViewAdapter!!.notifyDataSetChanged()
            findViewById<PullRecyclerView>(R.id.scroll_read_view).post(Runnable {
                findViewById<PullRecyclerView>(R.id.scroll_read_view)
                    .scrollToPosition(chapterList.size)
            })
            ReadConfig.savePageEffect(enumReadEffect)
        }else{
            findViewById<PullRecyclerView>(R.id.scroll_read_view).setVisibility(View.GONE)
            findViewById<ReadView>(R.id.read_view).setVisibility(View.VISIBLE)
            readManager!!.setPageEffect(enumReadEffect)
        }
    }

    /**
     * Picking a theme turns night mode off if it was on, so the new theme is drawn in day colours.
     */
    override fun pageThemeChange(enumReadTheme: EnumReadTheme) {
        ReadConfig.savePageTheme(enumReadTheme)
        if (ReadConfig.getNightModel()) {
            ReadConfig.changeNightModel()
        }
        changeReadMode()
    }

    /**
     * Flips the shelf state right away, without waiting for the add or remove result, and shows
     * the new state in the bottom popup. flag 1 removes the book, and any other value adds it.
     */
    override fun GotoTing() {
        val data = GetShelfBean()
        data.userid = CacheUtil.user
        data.tvid = bookId
        if (flag == 1) {
            mViewModel.cancelCollect(data)//取消收藏接口
            flag = 0
        } else {
            mViewModel.addCollect(data)//添加收藏接口
            flag = 1
        }
        popReadFoot!!.setIsDytatus(flag)
    }

    /**
     * A negative saved brightness leaves the window's brightness unchanged.
     */
    protected fun initBrightness() {
        val brightness = ReadConfig.getBrightness()
        if (brightness < 0) {
            return
        }
        changeBrightness(brightness)
    }

    /**
     * Battery changes pass the level extra, 0 when it is missing, to the reader. Time ticks, which
     * come each minute, refresh the clock shown by the reader.
     */
    var myReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra("level", 0)
                readManager!!.updateBattery(level)
            } else if (intent.action == Intent.ACTION_TIME_TICK) {
                readManager!!.updateTime()
            }
        }
    }

    /**
     * These actions are registered in code. ACTION_BATTERY_CHANGED is sticky, so registering
     * delivers the current battery state at once.
     */
    protected fun registerSystemReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(myReceiver, filter)
    }

    /**
     * 改变屏幕亮度
     *
     * @param brightness
     */
    protected fun changeBrightness(brightness: Float) {
        // screenBrightness ranges from 0 to 1 for this window only, and a negative value means the
        // user's system setting is used.
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }

    /**
     * A centre tap on the paged reader. If the expanded unlock panel or the store is showing, it
     * returns to the short panel. Otherwise it closes or opens both menus, like a row tap in the
     * scrolling reader.
     */
    override fun pageCenter() {
        if (findViewById<RelativeLayout>(R.id.re_shoufeixz)
                .getVisibility() == View.VISIBLE || findViewById<RelativeLayout>(R.id.rel_stores)
                .getVisibility() == View.VISIBLE
        ) {
            findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.GONE)
            findViewById<RelativeLayout>(R.id.rel_stores).setVisibility(View.GONE)
        } else {
            if (isPopShow) {
                popDismiss()
            } else {
                popReadFoot!!.setReadModel()
                popReadFoot!!.showAtLocation(
                    findViewById<ReadView>(R.id.read_view),
                    Gravity.BOTTOM,
                    0,
                    0
                )
                popReadTop!!.showAtLocation(
                    findViewById<ReadView>(R.id.read_view),
                    Gravity.TOP,
                    0,
                    0
                )
            }
        }

    }

    /**
     * While a menu is showing, every touch is consumed so the page does not turn. The menus close
     * on the finger lift, not on the press.
     */
    override fun touchPage(event: MotionEvent): Boolean {
        if (isPopShow) {
            if (event.action == MotionEvent.ACTION_UP) {
                popDismiss()
            }
            return true
        }
        return false
    }

    /**
     * Moving past the last page opens the next chapter. For example, with pageSize 10, nextIndex
     * 10 is above 9. The next chapter opens only if it is cached. Otherwise a guest is sent to
     * login and the reader closes, and the method returns false. Inside the chapter it returns
     * true. The anchors are set before any check.
     */
    override fun pageDown(nextIndex:Int): Boolean {
        mPosition2 = nextIndex
        lastmorestartpos1 = curChapterId
        laststartpos1 = nextChapterId
        if (nextIndex > readManager!!.pageSize - 1) {
            if (chapter!!.next_chapter == null) {
                return false
            } else {
                    val hasChapterCache: Boolean =
                        ChapterService.getInstance().hasChapterCache(bookId!!, nextChapterId)
                    if (hasChapterCache) {
                        openBook(nextChapterId, findViewById<ReadView>(R.id.read_view).NEXT)
                        return true
                    } else {
                        if (!CacheUtil.isLogin) {
                            startActivity(Intent(this, LoginHomeActivity::class.java))
                            finish()
                        }
                        return false
                    }
            }
        }
        return true

    }


    /**
     * A negative preIndex means going back past the first page. The previous chapter opens with
     * ReadView.PRE only if it is cached. Inside the chapter, or once it has opened, the method
     * returns true; with no chapter, no previous chapter or no cache, it returns false.
     */
    override fun pageUp(preIndex:Int): Boolean {
        mPosition2 = preIndex
        lastmorestartpos1 = preChapterId
        laststartpos1 =curChapterId
        if (preIndex < 0) {//上一章
            if ((null == chapter) || (null == chapter!!.previous_chapter)) {
                return false
            } else {
                val hasChapterCache: Boolean =
                    ChapterService.getInstance().hasChapterCache(bookId!!, preChapterId)
                if (hasChapterCache) {
                    openBook(preChapterId, findViewById<ReadView>(R.id.read_view).PRE)
                    return true
                } else {
                    return false
                }
            }
        }
        return true
    }


    /**
     * Sends the switch state from the popup as type 1 or 0. Unlike the checkbox handlers, it
     * leaves mFlag and totalCheck alone.
     */
    override fun kaiguan(falge: Boolean) {

        val button = UnlockingButton()
        button.uid = CacheUtil.user
        button.platform = CacheUtil.sign
        button.novel_id = bookId
        if (falge) {
            button.type = 1
        } else {
            button.type = 0
        }
        mViewModel.UnlockingButtonInfo(button)
    }


    /**
     * Opens the details page and sends a history entry with the current chapter and page, then
     * calls finish, whose override sends a second entry. The device fields are set on the bean
     * after AddHistoryInfo has already been called with it.
     */
    override fun goReadDetais() {

        val intent = Intent(this, WorkDetailsActivity::class.java)
        intent.putExtra("bookId", bookId)
        startActivity(intent)

        val book = AddMarkBean()
        book.uid = CacheUtil.user
        book.platform = CacheUtil.sign
        book.novel_id = bookId
        book.chapter_id = curChapterId
        book.bookmark = mPosition2.toString()
        book.local_date = DateUtil.getToday()
        mViewModel.AddHistoryInfo(book)

        book.os = "0"
        book.imei = CacheUtil.OAID
        book.android_id = CacheUtil.androidID
        book.ua = CacheUtil.uA
        book.ip = CacheUtil.iP
        finish()
    }

    /**
     * Asks for the book's lock state again and calls xianshiGd on the bottom popup.
     */
    override fun goMuluRead(position: Int) {
        val muluBoll = LocKStateBean()
        muluBoll.uid = CacheUtil.user
        muluBoll.platform = CacheUtil.sign
        muluBoll.novel_id = bookId
        mViewModel.getStatusData(muluBoll)

        popReadFoot!!.xianshiGd()

    }


    /**
     * Every way of closing, whether back, clickBack or going to the details page, passes through
     * here and records curChapterId with page mPosition2 as history.
     */
    override fun finish() {
        super.finish()

        val book = AddMarkBean()
        book.uid = CacheUtil.user
        book.platform = CacheUtil.sign
        book.novel_id = bookId
        book.chapter_id = curChapterId
        book.bookmark = mPosition2.toString()
        book.local_date = DateUtil.getToday()

        book.os = "0"
        book.imei = CacheUtil.OAID
        book.android_id = CacheUtil.androidID
        book.ua = CacheUtil.uA
        book.ip = CacheUtil.iP
        mViewModel.AddHistoryInfo(book)
    }

    /**
     * Asks for getShouciData each time the reader returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val bean = IsShouchongBean()
        bean.setUid(CacheUtil.user)
        bean.setPlatform(CacheUtil.sign)
        mViewModel.getShouciData(bean)


    }


    /**
     * Bound to the layout as click through data binding in onCreate. xzjs sends a guest to login
     * and otherwise opens the expanded unlock panel.
     */
    inner class ProxyClick() {

        fun xzjs() {

            if (!CacheUtil.isLogin) {
                startActivity(Intent(this@BaseReadActivity, LoginHomeActivity::class.java))
            } else {
                findViewById<RelativeLayout>(R.id.re_shoufei).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.re_shoufeixz).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * The drawer starts locked closed so that a swipe cannot open it, unlocks once
     * clickChapterList opens it so it can be swiped shut, and locks again when it closes.
     */
    private fun initDrawerLayout() {

        findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).setDrawerListener(object :
            DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }

            override fun onDrawerClosed(drawerView: View) {
                findViewById<ChapterDrawerLayout2>(R.id.drawer_read_parent2).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

}
