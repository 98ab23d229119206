/*
 * Runs a search screen: it sends getPopularData on start, then sends the typed or tapped term to
 * SearchActivityViewModel and shows the pages it gets back in a PullRecyclerView. initView wires
 * views and listeners, and createObserver reacts to loginResult (search pages) and loginResult3
 * (the getPopularData list). goSeach or a history-tag tap first rewrites the stored history
 * through HistoryExpertSeekDAO, and then loadData sends a signed SearchBean from an io thread.
 * Paging state lives in startpos, endpos, lastStartPosition and refresh; onRefresh and onLoadMore
 * set these before loadData reads them, and getSearchSuc uses refresh to decide whether a page
 * replaces, prepends to or appends to AllBookarray. Panel visibility is switched directly in many
 * places, and both back paths step from results to the history panel before finishing.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.base.BaseActivity
import com.gw.hmjcplaylet.free.base.parseState
import com.gw.hmjcplaylet.free.databinding.ActivityHomeSearchBinding
import com.gw.hmjcplaylet.free.db.HistoryExpertSeekDAO
import com.gw.hmjcplaylet.free.ui.adapter.SearchHaveListAdapter
import com.gw.hmjcplaylet.free.ui.adapter.Search_WuListAdapter
import com.gw.hmjcplaylet.free.ui.adapter.TopSearchListAdapter
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SearchSucBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SearchBean
import com.gw.hmjcplaylet.free.ui.beans.requestbean.ShelfBean
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.DateUtil
import com.gw.hmjcplaylet.free.utils.HttpUtils
import com.gw.hmjcplaylet.free.utils.OnItemClickListener
import com.gw.hmjcplaylet.free.utils.TagCloudView
import com.gw.hmjcplaylet.free.utils.pull.PullListener
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshHeadView_White
import com.gw.hmjcplaylet.free.utils.pull.SimpleRefreshMoreView

import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *
 * 描述	      搜索页
 */
class SearchActivity : BaseActivity<SearchActivityViewModel, ActivityHomeSearchBinding>(),
    View.OnClickListener, PullListener {

    /**
     * Holds the size of the last code-200 search page as a decimal string; the loginResult
     * observer sets it.
     */
    var num = ""



    override fun layoutId(): Int {
        return R.layout.activity_home_search
    }

    /**
     * Adapter for the result list. It is created in initView and given AllBookarray in
     * getSearchSuc.
     */
    private var adapter_search: SearchHaveListAdapter? = null

    /**
     * Results shown in the list. Item clicks index into it by position, so its order must match
     * what setPages last received. It is cleared by goSeach and when refresh is -1 in
     * getSearchSuc.
     */
    private val AllBookarray: MutableList<SearchSucBean.DataDTO> = arrayListOf()

    /**
     * Three-column grid adapter that receives the same loginResult3 data as remenAdaprer.
     */
    var adapter_tj: Search_WuListAdapter? = null

    /**
     * Sent as the page field of SearchBean. goSeach and tag taps reset it to 1, onRefresh moves it
     * back, and onLoadMore sets it to lastStartPosition plus the number of results held.
     */
    var startpos = 1

    /**
     * Base used by onRefresh and onLoadMore. Only onRefresh updates it. Example: with 1 here and
     * 20 results held, onLoadMore asks from 21.
     */
    private var lastStartPosition: Int =  1

    /**
     * Mode for the next page: -1 at start, 0 after onRefresh, 1 after onLoadMore. getSearchSuc,
     * the empty-page branch and noNet read it, and no method in this class sets it back to -1.
     */
    var refresh = -1

    /**
     * Read by onLoadMore. When false, the same page is requested again. goSeach, the empty-page
     * branch and noNet set it to true, and nothing here sets it to false.
     */
    var have_data = true

    /**
     * Sent as pagenum. It is 20 for a normal page; onRefresh lowers it when near the start.
     */
    var endpos = 20

    /**
     * Cleared when a non-refresh request returns an empty page. After that, onLoadMore only
     * reports no more data, and nothing here sets it true again.
     */
    var isLoadResh = true
        /**
         * History terms in the reverse of the DAO's order. Every reload is reversed before use,
         * and tag clicks index into it, so it must match the list that showTagListExpand last
         * drew.
         */
        private lateinit var hisData: MutableList<String?>;
        /**
         * Set to 2 when a history tag starts a search and to 1 when getSearchSuc runs.
         */
        private var mFlag = 1;
        /**
         * Starts as the searchContent extra and then follows the field text through the
         * TextWatcher. goSeach prefers it over the field text.
         */
        private var strSearch: String? = null



    /**
     * Term picked by the last goSeach call; it is the term written to history.
     */
    var searchStrs = ""
    /**
     * Sends the getPopularData request first and keeps the loading view up until loginResult3
     * answers. It then sets up the field, the two lists and the history tags. The time value is
     * read once, so the bean's nt and the signed map's nt agree, and the map repeats the bean's
     * userid, ver and channel values.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, true)
        findViewById<ImageView>(R.id.img_qingchu).setOnClickListener(this)
        val time = DateUtil.getCishi()
        var bean = ShelfBean().apply {
            userid = CacheUtil.user.replace(" ", "")
            nt = time
            ver = AppUtils.getVersionName(this@SearchActivity)
            channel = AppUtils.getChannelCode(this@SearchActivity)
        }
        bean.signature = AppUtils.key_sort(
            TreeMap(
        mapOf(
            "userid" to CacheUtil.user.replace(" ", ""),
            "nt" to time.toString(),
            "ver" to AppUtils.getVersionName(this@SearchActivity),
            "channel" to AppUtils.getChannelCode(this@SearchActivity)
        )
            )
        )
        mViewModel.getPopularData(bean)

        showPageLoading(true)

        // The field is made focusable and given focus before the delayed showSoftInput call below,
        // because that call acts on this view.
        findViewById<EditText>(R.id.tv_search).setFocusable(true)
        findViewById<EditText>(R.id.tv_search).setFocusableInTouchMode(true)
        findViewById<EditText>(R.id.tv_search).requestFocus()
        // The 500 ms delay gives the window time to take focus before the keyboard is requested.
        // The runnable is posted to the field and runs on the UI thread.
        findViewById<EditText>(R.id.tv_search).postDelayed({
                val inputManager = findViewById<EditText>(R.id.tv_search).context
                    .getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                inputManager.showSoftInput(findViewById<EditText>(R.id.tv_search), 0)

        }, 500)
        // The keyboard's search action shows the loading view and runs goSeach. Returning true
        // consumes it; any other action returns false and gets default handling.
        findViewById<EditText>(R.id.tv_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showPageLoading(true)
                goSeach()
                return@setOnEditorActionListener true;
            }
            return@setOnEditorActionListener false;

        }
        findViewById<EditText>(R.id.tv_search).addTextChangedListener(object :TextWatcher{
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each edit is copied to strSearch, so goSeach searches what is typed. Non-empty
                // text hides the history scroll view, the result list and R.id.lishi and shows the
                // clear button. Empty text shows the history panel again but keeps the result list
                // hidden.
                strSearch = s.toString();

                if (!StringUtils.isEmpty(s.toString())) {
                    findViewById<ScrollView>(R.id.scroollView).visibility = View.GONE

                    findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE

                    findViewById<ImageView>(R.id.img_qingchu).visibility = View.VISIBLE

                    findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.img_qingchu).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                    findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                    findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
                }

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(this)

        findViewById<ImageView>(R.id.tv_del).setOnClickListener(this)
        // Both setUseLoadMore and setUseRefresh get false, while the activity is still registered
        // as the PullListener holding onRefresh and onLoadMore. build attaches adapter_search
        // after these settings.
        adapter_search = SearchHaveListAdapter(this)
        // 搜索结果列表
        findViewById<PullRecyclerView>(R.id.recyclerView_zh).run {
            //设置头部刷新View
            setHeadRefreshView(SimpleRefreshHeadView_White(this@SearchActivity))
            //设置尾部customRefreshView
            setMoreRefreshView(SimpleRefreshMoreView(this@SearchActivity))
            //是否支持上拉加载更多
            setUseLoadMore(false)
            setUseRefresh(false)
            setPullLayoutManager(LinearLayoutManager(this@SearchActivity))
            //设置刷新回调
            setPullListener(this@SearchActivity)
            //给RecyclerView 设置Animator动画
            setPullItemAnimator(null);
        }.build(adapter_search)

        // Vertical three-column grid for recyclerView_tj. Setting orientation again repeats the
        // same vertical value.
        val manager = GridLayoutManager(this, 3,LinearLayoutManager.VERTICAL, false);
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView_tj).layoutManager = manager

        adapter_tj = Search_WuListAdapter(this)

        findViewById<RecyclerView>(R.id.recyclerView_tj).adapter =adapter_tj


        // Opens PlayerActivity with the id and series found at the same position in AllBookarray.
        // The rank id is cleared and the source page is set to search before setTvStat is called,
        // so the CacheUtil getters passed to it run after those setters.
        adapter_search!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                val intent = Intent(this@SearchActivity, PlayerActivity::class.java)
                intent.putExtra("bookId", AllBookarray[position].id)
                intent.putExtra("series", AllBookarray[position].series)
                startActivity(intent)
                CacheUtil.setrankid("")
                CacheUtil.setfrom_page("search")
                HttpUtils.setTvStat(
                    this@SearchActivity,
                    "search",
                    "click",
                    "success",
                    AllBookarray[position].id.toString(),   CacheUtil.getrankid(),
                    CacheUtil.getfrom_page(),
                    "1"
                )
            }
        })


        // History is loaded and reversed before setAdapter draws it as tags. The same
        // query-then-reverse step repeats wherever the history panel is redrawn.
        hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
        Collections.reverse(hisData)

        // A searchContent extra becomes only the hint, not the text, but strSearch keeps it.
        // Pressing search on an untouched field therefore searches for the hint value, because
        // goSeach prefers a non-empty strSearch.
        strSearch = intent.getStringExtra("searchContent");
        //设置默认内容
        if (StringUtils.isEmpty(strSearch)) {
            findViewById<EditText>(R.id.tv_search).hint = "搜索"
        }else{
            findViewById<EditText>(R.id.tv_search).hint = strSearch ;

        }
        // 历史记录
        if (hisData.size == 0) {
            findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
        }

        //展示标签
        setAdapter();

        // Vertical list for listView_rm, filled in the loginResult3 observer.
        remenAdaprer = TopSearchListAdapter(this)
        findViewById<RecyclerView>(R.id.listView_rm).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        findViewById<RecyclerView>(R.id.listView_rm).adapter = remenAdaprer

    }

    /**
     * Created in initView; the loginResult3 observer uses it with !!.
     */
    var remenAdaprer :TopSearchListAdapter? = null
    /**
     * Registers two observers. In each one, code 200 updates the views and code 402 calls
     * HttpUtils.getToken. Any other code changes nothing, so the loading view stays up until a
     * later result or error clears it.
     */
    override fun createObserver() {

        // 搜索结果回调
        mViewModel.loginResult.observe(this, {
            parseState(
                it,
                {
                    if (it.code ==200){

                        // startpos is positive for every request started here except onRefresh's
                        // middle branch, which sets it to 0. Such a page goes straight to
                        // getSearchSuc, even when it is empty.
                        if (startpos > 0){
                            // An empty page shows R.id.wujieguo and hides the list, R.id.lishi and
                            // R.id.remen. After a refresh the list is only told it is complete.
                            // Otherwise it is told there is no more data, and isLoadResh is
                            // cleared so later load-more calls stop requesting.
                            if (it.data!!.size > 0){
                                getSearchSuc(it)

                            }else{
                                findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE

                                findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE


                                findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE

                                findViewById<LinearLayout>(R.id.wujieguo).visibility = View.VISIBLE

                                findViewById<RelativeLayout>(R.id.remen).visibility = View.GONE
                                if (refresh ==0){

                                    findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(true)
                                }else{

                                    have_data =true

                                    findViewById<PullRecyclerView>(R.id.recyclerView_zh).onCompleteNodata(true)

                                    isLoadResh =false
                                }
                            }

                        }else{
                            getSearchSuc(it)
                        }

                        // Runs for both empty and non-empty pages, so the loading view is hidden
                        // either way. data is dereferenced with !! here as well.
                        num = it.data!!.size.toString()
                        showPageLoading(false);
                    }else if (it.code ==402){

                        // A 402 only calls HttpUtils.getToken; the search is not sent again here
                        // and the loading view stays up.
                        HttpUtils.getToken(this)
                    }
                },
                //请求错误的回调
                {
                    // Failed requests go to noNet, which hides the loading view and completes the
                    // list.
                    noNet()

                })
        })

        // 热门搜索回调
        mViewModel.loginResult3.observe(this, {
            parseState(
                it,
                {
                    if (it.code ==200){
                        showPageLoading(false)
                        // Both adapters get the same list, so listView_rm and recyclerView_tj show
                        // the same entries.
                        remenAdaprer!!.setPages(it.data)

                        adapter_tj!!.setPages(it.data)
                    }else if (it.code ==402){

                        HttpUtils.getToken(this)
                    }
                },
                //请求错误时隐藏加载框
                {
                    // On error the loading view is hidden and both lists keep whatever they held.
                    showPageLoading(false)
                })
        })
    }

    // 动态添加热词标签,不是单行展示
    fun showTagListExpand(tagEntityList: List<String?>?, vTagList: TagCloudView?) {
        // Rebuilds the tag view from scratch in multi-line mode. Each term is passed with its list
        // index, so onTagClick positions line up with hisData. Only the last term has its 、
        // characters removed; for example, [a, b、] shows a and b. Both arguments are dereferenced
        // with !!. It also shows R.id.re_histroy, which the R.id.tv_del handler hides again.
        vTagList!!.removeAllViews()
        vTagList.singleLine(false)
        var i = 0
        val size = tagEntityList!!.size
        while (i < size) {
            if (i == tagEntityList.size - 1) {
                if (tagEntityList[i].toString().contains("、")) {

                    vTagList.setTag(
                        tagEntityList[i].toString().replace("、", ""),
                        i
                    )
                } else {
                    vTagList.setTag(tagEntityList[i], i)
                }
            } else {
                vTagList.setTag(tagEntityList[i], i)
            }
            i++
        }
        vTagList.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.re_histroy).visibility = View.VISIBLE
        vTagList.postInvalidate()
    }



    /**
     * The back button leaves R.id.wujieguo or the result list for the history panel and reloads
     * the history. It finishes the activity only when neither is showing. This mirrors onKeyDown,
     * except that here R.id.remen is not shown again in the R.id.wujieguo case.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.iv_left_back -> {

                if (findViewById<LinearLayout>(R.id.wujieguo).visibility == View.VISIBLE){
                    findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                    Collections.reverse(hisData)
                    if (hisData.size == 0) {
                        findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                    } else {
                        showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                        findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                    }
                    findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE


                }else if (findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility == View.VISIBLE){
                    findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                    Collections.reverse(hisData)
                    if (hisData.size == 0) {
                        findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                    } else {
                        showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                        findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                    }
                    findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE
                    findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
                }else{
                    finish();
                }

            }
            // 清空历史记录
            R.id.tv_del -> {
                // The DAO clears the stored history and hisData is emptied in place before
                // redrawing. showTagListExpand shows R.id.re_histroy, so it and the tag view are
                // hidden again afterwards.
                HistoryExpertSeekDAO.INSTANCE.deleteHistory(this)
                hisData.clear()
                setAdapter()
                findViewById<RelativeLayout>(R.id.re_histroy).visibility  = View.GONE
                findViewById<TagCloudView>(R.id.cll_tag_list).visibility  = View.GONE
            }
            // 清空输入框
            R.id.img_qingchu -> {
                // Clearing the text fires the TextWatcher, which empties strSearch and shows the
                // history panel. The following lines also show R.id.remen, hide R.id.wujieguo and
                // redraw the tags from a fresh query.
                findViewById<EditText>(R.id.tv_search).setText("")
                findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.remen).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE

                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData.size == 0) {
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                } else {

                    showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                }

            }
            else -> {}
        }
    }

    /**
     * Only true starts the spinner; false and null both stop it and hide R.id.rel_loading. A
     * repeat count of -1 is Animation.INFINITE, so the rotation runs until clearAnimation is
     * called.
     */
    fun showPageLoading(message: Boolean?) {
        if (message == true) {
            val rotateAnim: Animation =
                AnimationUtils.loadAnimation(this, R.anim.rotate)
            val lin = LinearInterpolator() //设置动画匀速运动
            rotateAnim.setInterpolator(lin)
            rotateAnim.setRepeatCount(-1) //设置重复次数
            findViewById<ImageView>(R.id.progress_view).startAnimation(rotateAnim)
            findViewById<RelativeLayout>(R.id.rel_loading).setVisibility(View.VISIBLE)

        } else {
            findViewById<ImageView>(R.id.progress_view).clearAnimation()

            findViewById<RelativeLayout>(R.id.rel_loading).visibility = View.GONE
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Handles only the back key's down event. With results or R.id.wujieguo showing, it
        // returns to the history panel and returns false, so the event is not marked as consumed.
        // Otherwise it finishes and returns true. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // 是否触发按键为back键或者返回键
            if (findViewById<LinearLayout>(R.id.wujieguo).visibility == View.VISIBLE){
                findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData.size == 0) {
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                } else {
                    showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.remen).visibility = View.VISIBLE
                return false

            }else if (findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility == View.VISIBLE){
                findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData.size == 0) {
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                } else {
                    showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                    findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE
                findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
                return false
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun finish() {
        // The keyboard is hidden after super.finish() using the decor view's window token, so both
        // back paths and any other finish call close it.
        super.finish()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager

        //隐藏键盘
        imm.hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )

    }
    /**
     * 显示搜索历史标签.
     */
    private fun setAdapter() {
        // Draws hisData as tags and sets a new click listener. initView and the history-clear
        // handler both call it, and each call replaces the previous listener.
        showTagListExpand( hisData, findViewById<TagCloudView>(R.id.cll_tag_list) )
        /**
         * 标签被点击.
         */
        findViewById<TagCloudView>(R.id.cll_tag_list).setOnTagClickListener(object :
            TagCloudView.OnTagClickListener {
            // Puts the tapped term in the field before loadData(0), because loadData reads the
            // term from the field, and requests with no delay. Paging resets to start 1 and size
            // 20. The term is then moved in stored history, but hisData is not reloaded here.
            override fun onTagClick(position: Int) {
                mFlag = 2;
                findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
                findViewById<ScrollView>(R.id.scroollView).visibility = View.GONE


                findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE

                //设置默认搜索词
                findViewById<EditText>(R.id.tv_search).setText(hisData.get(position));
                findViewById<EditText>(R.id.tv_search).setSelection(hisData.get(position)!!.length) ;
                showPageLoading(true)


                startpos = 1
                endpos = 20
                loadData(0);
                // Example: stored [a, b, c, d, e, f] and tap c. Both copies of c are removed, five
                // other terms remain so a is evicted, and c is inserted again.
                var   Words_array = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this@SearchActivity)
                for (i in Words_array.indices) {
                    if (Words_array[i] == hisData.get(position)) {
                        //如果当前的根据索引位置来记录信息  Words_array 里面获取元素
                        HistoryExpertSeekDAO.INSTANCE.removePosition(
                            this@SearchActivity,
                            Words_array.get(i)
                        )
                    }
                }


                // The size is counted without the entries just removed as duplicates, as in
                // goSeach. Index 0 is the entry evicted when the history holds 5 or more.
                if (Words_array.count { it != hisData.get(position) } >= 5) {
                    //当记录不少于5条时删除第一条数据
                    HistoryExpertSeekDAO.INSTANCE.removePosition(this@SearchActivity, Words_array[0])
                }

                //插入一条数据
                HistoryExpertSeekDAO.INSTANCE.insertHistory(
                    this@SearchActivity,
                    hisData.get(position)
                )


                     val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager

                // 强制隐藏键盘
                imm.hideSoftInputFromWindow(
                    window.decorView.windowToken, 0
                )

            }
        })


    }
    /**
     * 搜索功能
     */
    private fun goSeach() {
        // Picks the term, rewrites history, resets paging and starts a request delayed by 1000 ms,
        // then hides the keyboard. A non-empty strSearch wins over the field and is written into
        // it, because loadData reads the field. An empty term shows a toast and redraws the
        // history panel instead.
        findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
        //当搜索词不为空时进行搜索
        if (strSearch != null && strSearch!!.isNotEmpty()) {
            searchStrs = strSearch!!
            findViewById<EditText>(R.id.tv_search).setText(searchStrs)
        } else {
            searchStrs = findViewById<EditText>(R.id.tv_search).text.toString();
        }

        if (!StringUtils.isEmpty(searchStrs)) {

            /**
             * 当记录不少于5条时删除第一条数据
             */
            var   Words_array = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
            // Every stored entry equal to the term is removed first, so a repeated term ends up
            // stored once. Example: stored [a, b, c, d, e, f] and term c gives five others, so a
            // is evicted and c is inserted.
            for (i in Words_array.indices) {
                if (Words_array[i] == searchStrs) {
                    //如果当前的根据索引位置来记录信息  Words_array 里面获取元素
                    HistoryExpertSeekDAO.INSTANCE.removePosition(this, Words_array.get(i))
                }
            }

            // The size is counted without the entries just removed as duplicates. Index 0 is the
            // entry evicted when the history holds 5 or more.
            if (Words_array.count { it != searchStrs } >= 5) {
                //当记录不少于5条时删除第一条数据
                HistoryExpertSeekDAO.INSTANCE.removePosition(this, Words_array[0])
            }

            //插入一条数据
            HistoryExpertSeekDAO.INSTANCE.insertHistory(this, searchStrs)

            // A new search resets start to 1, size to 20 and have_data to true and clears
            // AllBookarray. refresh keeps whatever value it last had.
            startpos = 1
            endpos = 20
            have_data =true
            AllBookarray.clear()


            showPageLoading(true)
            loadData(1000)

        } else {
            showPageLoading(false)
            AppUtils.Toast("请输入搜索内容")
        }
        //获取历史纪录
        if (!StringUtils.isEmpty(searchStrs)) {
            // During a search the history scroll view stays up with only R.id.lishi hidden, until
            // getSearchSuc or the empty-page branch changes the panels.
            findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
            findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE

        } else {
            findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE
            findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE
            hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
            Collections.reverse(hisData)
            if (hisData.size == 0) {
                findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
            } else {
                showTagListExpand( hisData,findViewById<TagCloudView>(R.id.cll_tag_list) );
                findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
            }

        }
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        as InputMethodManager

        // 强制隐藏键盘
        imm.hideSoftInputFromWindow(
            window.decorView.windowToken, 0
        )
    }

    /**
     * Merges a page according to refresh: -1 replaces the list, 0 prepends, 1 appends. Example:
     * with 20 held, a load-more page of 20 gives 40 in order, and a refresh page of 20 goes in
     * front. A non-empty list shows the results scrolled to the top; an empty one shows
     * R.id.wujieguo.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun getSearchSuc(homeSearchBean: SearchSucBean) {
        mFlag = 1
        findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE

        if (refresh == -1) {
            AllBookarray.clear()
            AllBookarray.addAll(0, homeSearchBean.data!!)
        } else if (refresh == 0) {
            AllBookarray.addAll(0, homeSearchBean.data!!)
        } else {
            AllBookarray.addAll(homeSearchBean.data!!)
        }

        if (AllBookarray.size>0) {

            findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.scroollView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
            findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE

            if (adapter_search!=null) {
                adapter_search!!.setPages(AllBookarray)
            }

            if (adapter_search!=null){
            adapter_search!!.setTextColer(
                (findViewById<EditText>(R.id.tv_search).text.toString()))
            }
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).scrollToPosition(0)
        } else {
            findViewById<ScrollView>(R.id.scroollView).visibility = View.VISIBLE

            findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE


            findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE

            findViewById<LinearLayout>(R.id.wujieguo).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.remen).visibility = View.GONE


        }
        // Checked after the merge, so if the field is empty by the time a page arrives, the
        // results and R.id.wujieguo are hidden again. R.id.lishi comes back only when history
        // exists, and the tags are not redrawn here.
        if (StringUtils.isEmpty(findViewById<EditText>(R.id.tv_search).text.toString())){
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).visibility = View.GONE

            findViewById<LinearLayout>(R.id.wujieguo).visibility = View.GONE

            findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE

            hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
            Collections.reverse(hisData)
            if (hisData.size == 0) {
                findViewById<LinearLayout>(R.id.lishi).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.lishi).visibility = View.VISIBLE
            }

        }

        // Every page that reaches this method ends with onComplete(true), including an empty
        // merge.
        findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(true)


    }


    /**
     * Moves the window back one page of 20, judged by lastStartPosition. With lastStartPosition
     * 45, startpos drops by 20 and endpos is 20. With 7, endpos becomes 7 and startpos 0. With 0,
     * the result is start 1 and size 0. A negative value matches no branch and leaves both
     * unchanged. refresh 0 makes getSearchSuc prepend.
     */
    override fun onRefresh() {

        val step = 20

        if (lastStartPosition > step) {
            startpos -= step
            endpos = step
        } else if (lastStartPosition <= step && lastStartPosition > 0) {
            val pre = step - lastStartPosition
            endpos = step - pre
            startpos = 0
        } else if (lastStartPosition == 0) {
            startpos = 1
            endpos = 0
        }
        refresh = 0
        loadData(1000)
        // This is assigned after loadData is called. The request itself reads startpos when
        // loadData is called, so it sees this same value.
        lastStartPosition = startpos
    }

    /**
     * With isLoadResh cleared, it only tells the list there is no more data. Otherwise the next
     * start is lastStartPosition plus the results held. refresh is set to 1 on the UI thread right
     * after loadData starts its delayed request, so getSearchSuc appends the page.
     */
    override fun onLoadMore() {
        if (isLoadResh) {

            if (!have_data) {
                // With have_data false, the unchanged startpos and endpos are requested again and
                // the list is told it is complete with false.
                loadData(1000)
                findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(false)

            } else {
                startpos = lastStartPosition + AllBookarray.size

                endpos = 20
                loadData(1000)
            }
        } else {
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).onCompleteNodata(true)
        }
        refresh = 1

    }

    /**
     * Reads the field text, startpos and endpos on the calling thread. Then, on an io thread, it
     * sleeps for the given milliseconds and passes a signed SearchBean to
     * mViewModel.getSearchData. Tag taps pass 0; every other caller passes 1000.
     */
    private fun loadData(sleep: Long) {
        val searchWords = findViewById<EditText>(R.id.tv_search).text.toString()
        // Copying these into locals fixes the page for this request, so changes that onRefresh or
        // onLoadMore make during the sleep do not reach it.
        val searchPage = startpos
        val searchPageNum = endpos
        Observable
            .create(Observable.OnSubscribe<Array<String>> { subscriber: Subscriber<in Array<String>> ->
                SystemClock.sleep(sleep)
                val time = DateUtil.getCishi()
                var bean = SearchBean().apply {
                    userid = CacheUtil.user.replace(" ", "")
                    // The query is read from the text field when loadData is called, before the
                    // sleep, not from searchStrs. That is why goSeach writes the chosen term into
                    // the field first.
                    words = searchWords
                    page = searchPage
                    pagenum = searchPageNum
                    nt = time
                    ver = AppUtils.getVersionName(this@SearchActivity)
                    channel = AppUtils.getChannelCode(this@SearchActivity)
                }
                // The signature is built from a key-sorted map, and its values must match the
                // values sent. Here userid has spaces stripped, as in the bean field above.
                bean.signature = AppUtils.key_sort(
                    TreeMap(
                    mapOf(
                        "userid" to CacheUtil.user.replace(" ", ""),
                        "nt" to time.toString(),
                        "page" to searchPage.toString(),
                        "pagenum" to searchPageNum.toString(),
                        "ver" to AppUtils.getVersionName(this@SearchActivity),
                        "channel" to AppUtils.getChannelCode(this@SearchActivity)
                    )
                    )
                )
                mViewModel.getSearchData(bean)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: Array<String>?) {
                    t?.let { findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(it.size > 0) }
                }
            })
    }

    /**
     * Handles a failed search. It hides the history scroll view and the loading view, then tells
     * the list the request is complete with false. Both branches make the same onComplete call;
     * only the second also sets have_data to true.
     */
    fun noNet(){
       // Only the scroll view change and hiding the loading view are posted to the UI thread. The
       // list completion below runs on the caller's thread.
       runOnUiThread{
           findViewById<ScrollView>(R.id.scroollView).visibility = View.GONE
           showPageLoading(false)
       }
        if (refresh == 0) {
            findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(false)
        } else {
            have_data = true

            findViewById<PullRecyclerView>(R.id.recyclerView_zh).onComplete(false)
        }
    }
    /**
     * Calls CacheUtil.setIsPlayGg(false) on every resume, including a return from PlayerActivity.
     */
    override fun onResume() {
        super.onResume()
        CacheUtil.setIsPlayGg(false)
    }
}
