/*
 * Checks the player and the search screens end to end. Each test starts from the home page after
 * Steps.firstStart and opens a drama through the search page's hot list or a direct intent. It
 * then acts on views found by their id names through Device and asserts on view text, toasts and
 * what Device.backend recorded. The instance registers on the default EventBus before each test
 * and unregisters after it, so onEvent gathers the String events the player posts. Tests that turn
 * ad settings on turn them off again in finally blocks.
 */
package com.gw.hmjcplaylet.free

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.SearchActivity
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Device
import standin.host.HostRunner

/** The player (watching, the episode picker, like and follow, unlocking, continuing outside, its ads) and search. */
@RunWith(HostRunner::class)
class PlayerTest {
    /**
     * Filled by onEvent; JUnit makes a new instance for each test, so the list starts empty every
     * time.
     */
    private val events = ArrayList<String>()
    private fun text(id: String) = (Device.find(id) as TextView).text.toString()
    /**
     * Returns false when no view has [id], where text() would fail.
     */
    private fun shown(id: String) = Device.find(id)?.isShown == true
    /**
     * Requests under /api/[path] from the current user only, in the order the backend recorded
     * them.
     */
    private fun sent(path: String) = Device.backend.requests("/api/$path").filter { it["userid"] == CacheUtil.user }
    /**
     * Stats from the current user with the given opt, such as click, jump or qrdown.
     */
    private fun stats(opt: String) = Device.backend.tvStats().filter { it["userid"] == CacheUtil.user && it["opt"] == opt }

    /** What the player tells the rest of the app through EventBus. */
    @Subscribe
    fun onEvent(event: String) {
        // EventBus calls this for each String posted while the instance is registered, so events
        // keeps them in posting order.
        events += event
    }

    @Before
    fun openHome() {
        // Registering before the first start lets events sent during the start be caught as well.
        EventBus.getDefault().register(this)
        assertTrue(Steps.firstStart())
        // Toasts from the start are cleared, so getTextOfLatestToast sees only this test's.
        ShadowToast.reset()
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
    }

    /** Opens the search page and the player of a drama from its hot list. */
    private fun openPlayer(name: String) {
        Device.tap("img_search")
        // Drama names below the screen are reached by scrolling scroollView far down first.
        if (Device.find(name) == null) Device.scroll("scroollView", 10_000) // lower in the hot list, below the screen
        assertTrue(Device.tap(name))
        Device.settle(1000)
        assertTrue(Device.top is PlayerActivity)
    }

    /** Picks an episode in the episode picker. */
    private fun pick(series: Int) {
        Device.tap("hj_list")
        // The episode is found by its number text; the tap must succeed.
        assertTrue(Device.tap("$series"))
        Device.settle(500)
    }

    /** Swipes the player's pager to [position], as a finger would: it goes there, settles and selects that page. */
    private fun swipe(position: Int) {
        Device.scroll("recycler", position)
        (Device.find("recycler") as RecyclerView).smoothScrollBy(0, 1)
        Device.settle(500)
    }

    private fun search(words: String) {
        Device.type("tv_search", words)
        (Device.find("tv_search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Device.settle(1500)
    }

    @Test
    fun anEpisodePlaysToItsEndIsReportedAndTheNextPlays() {
        openPlayer("总裁的契约新娘")
        assertEquals("第1集", text("text_djj"))
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state)
        // After 11 s episode 1 has ended and its history report has been sent.
        Device.settle(11_000)
        val report = sent("tv/AddTvHistory").single { it["tvid"] == "2" }
        // seriesid 2001 is tvid 2, episode 1 (2 * 1000 + 1); from_page is search because the drama
        // was opened from the search page.
        assertEquals(listOf("2", "2001", "search"), listOf(report["tvid"], report["seriesid"], report["from_page"]))
        // The reported duration must lie between 9 and 11.
        assertTrue(report["duration"]!!.toInt() in 9..11)
        assertEquals("第2集", text("text_djj"))
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state)
        Device.tap("img_history")
        assertTrue(Device.top is SearchActivity)
        // Leaving with img_history reports episode 2 as well.
        assertEquals("2002", sent("tv/AddTvHistory").last()["seriesid"])
    }

    @Test
    fun thePickerShowsTheLocksAndJumpsToTheTappedEpisode() {
        openPlayer("总裁的契约新娘")
        Device.tap("hj_list")
        assertEquals("1-24", (Device.find("recyclerView1") as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // Goes from the episode number's text two parents up to its cell and reads that cell's
        // img_lock.
        fun lock(series: Int) = (Device.find("$series")!!.parent.parent as View).findViewById<View>(R.id.img_lock).visibility
        // Episode 8 is open and episode 9 is locked.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(lock(8), lock(9)))
        Device.tap("5")
        Device.settle(500)
        // An unlocked episode plays with no dialog.
        assertNull(Device.dialog())
        assertEquals("第5集", text("text_djj"))
        // Episode 30, as the feed's next button opens it, lies in the first group of thirty.
        Device.start(Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("bookId", 1).putExtra("type", 2).putExtra("series", 30))
        Device.settle(1500)
        Device.tap("hj_list")
        val tabs = Device.find("recyclerView1") as ViewGroup
        // Two group tabs: the first, which holds episode 30, is in color_ff9900 and the second in
        // color_333.
        assertEquals(listOf(R.color.color_ff9900, R.color.color_333).map { Device.top!!.getColor(it) },
            (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tv_name).currentTextColor })
    }

    @Test
    fun likeAndFollowChangeTheCountsAndTellTheFeed() {
        openPlayer("恋爱时差")
        val likes = text("text_like").toInt()
        Device.tap("lin_like")
        assertEquals("${likes + 1}", text("text_like"))
        // 6001 follows the tvid * 1000 + series form: tvid 6, episode 1.
        assertEquals(listOf(6001), Device.backend.likes(CacheUtil.user))
        Device.tap("lin_like")
        assertEquals("$likes", text("text_like"))
        assertEquals(listOf<Int>(), Device.backend.likes(CacheUtil.user))
        Device.tap("lin_zj")
        // text_pl counts follows, 2300 before the tap and 2301 after.
        assertEquals("2301", text("text_pl"))
        assertEquals(listOf(6), Device.backend.follows(CacheUtil.user))
        Device.tap("lin_zj")
        assertEquals("2300", text("text_pl"))
        assertEquals(listOf<Int>(), Device.backend.follows(CacheUtil.user))
        // In posting order: like, unlike, follow, unfollow; the like events carry the episode id
        // and the follow events the drama name.
        assertEquals(listOf("dianzan6001", "quxiaodianzan6001", "zhuiju恋爱时差", "quxiaozhuiju恋爱时差"),
            events.filter { it.contains("dianzan") || it.contains("zhuiju") })
    }

    @Test
    fun aRewardAdUnlocksTheNextLockedEpisodeInOrder() {
        openPlayer("总裁的契约新娘")
        pick(10)
        assertEquals("看广告解锁本集", text("go_kgg"))
        Device.tap("go_kgg")
        // Episode 10 is refused while 9 is still locked, and no unlock report is sent.
        assertEquals("请按顺序解锁剧集", ShadowToast.getTextOfLatestToast())
        assertEquals(0, sent("Ad/AdUnlockNotify").size)
        pick(9)
        // Closed before its video ends, the ad gives no reward: the retry dialog runs the same flow again.
        Device.tap("go_kgg")
        assertTrue(Device.top is Stub_Standard_Portrait_Activity)
        Device.back()
        assertTrue(Device.top is PlayerActivity)
        assertTrue(Device.tap("go_lianjie"))
        Device.settle(1500)
        // Every report has obj_action unlock, and the last one names episode 9.
        assertEquals(listOf("unlock", "9"), sent("Ad/AdUnlockNotify").map { it["obj_action"] }.distinct() + sent("Ad/AdUnlockNotify").last()["obj_series"])
        assertEquals(2, sent("Ad/AdUnlockNotify").size)
        // The backend returns 9 for the current user and tvid 2.
        assertEquals(9, Device.backend.adUnlocked(CacheUtil.user, 2))
        assertEquals("tv_play_reward", Device.backend.adStats().last { it["userid"] == CacheUtil.user }["ad_place"])
        assertTrue(Device.tap("go_lianjiesuc"))
        Device.settle(1000)
        // Continuing reloads the series list starting from episode 9, plays it and hides the
        // unlock button.
        assertEquals("9", sent("tv/GetTvSeriesList").last()["startseries"])
        assertEquals("第9集", text("text_djj"))
        assertTrue(!shown("go_kgg"))
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state)
    }

    @Test
    fun theJumpButtonWatchesARewardAdAndSkipsToTheOutsidePanel() {
        // Set before the player opens, and reset in finally so later tests run with the switch
        // off.
        Device.backend.setAdSetting("tv_play_jump", "switch", 1)
        try {
            openPlayer("回到八零做首富")
            assertTrue(shown("img_tiaozhuanwalian"))
            assertTrue(!shown("ysgkj"))
            Device.tap("img_tiaozhuanwalian")
            Device.settle(1500)
            // Exactly one jump report, for episode 1.
            assertEquals(listOf("jump", "1"), sent("Ad/AdUnlockNotify").single().let { listOf(it["obj_action"], it["obj_series"]) })
            assertEquals("2", stats("click").last()["nav_pt"])
            assertTrue(shown("ysgkj"))
            assertTrue(!shown("img_tiaozhuanwalian"))
        } finally {
            Device.backend.setAdSetting("tv_play_jump", "switch", 0)
        }
    }

    @Test
    fun pastItsLastInAppEpisodeADramaContinuesInWeChatDouyinOrByItsQrCode() {
        // WeChat is not installed: the served SDK says so and the app tells the user.
        openPlayer("回到八零做首富")
        pick(3)
        Device.tap("go_lianjie")
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // The failed jump is recorded once with opt_result fail.
        assertEquals("fail", stats("jump").single()["opt_result"])
        // img_history leaves the player for the search page before the next drama is opened.
        Device.tap("img_history")
        // Douyin is installed: its link opens in it.
        val app = RuntimeEnvironment.getApplication()
        val link = "snssdk1128://microapp?app_id=tt_hm0007"
        // The shadow package manager is told that an app resolves this link, so the app treats it
        // as installed.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.ss.android.ugc.aweme"; name = "Main" } })
        Device.tap("iv_left_back")
        openPlayer("消失的第七天")
        pick(3)
        Device.find("go_lianjie")!!.performClick()
        // The click starts an ACTION_VIEW intent carrying the link, which the shadow application
        // records as the next started activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(started.action, started.dataString))
        Device.settle()
        assertEquals("success", stats("jump").last()["opt_result"])
        Device.tap("img_history")
        // The QR code is saved to the camera album.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openPlayer("小师妹她又甜又飒")
        pick(3)
        assertTrue(shown("img_ewm_bj"))
        Device.tap("go_bcewm")
        Device.settle(500)
        // CacheUtil.wJM holds the saved image's file name.
        assertEquals("weixin2.jpg", CacheUtil.wJM)
        assertEquals("二维码保存成功～", ShadowToast.getTextOfLatestToast())
        assertEquals("success", stats("qrdown").single()["opt_result"])
    }

    @Test
    fun drawAdsBetweenEpisodesHoldTheSwipeForTheirTimeAndTheBannerShows() {
        // Draw ads on with interval 2, and the banner on; all of them are switched off in finally.
        Device.backend.setAdSetting("tv_play_draw", "switch", 1)
        Device.backend.setAdSetting("tv_play_draw", "interval", 2)
        Device.backend.setAdSetting("tv_play_banner", "switch", 1)
        try {
            openPlayer("总裁的契约新娘")
            // The banner adds one child to fl_banner.
            assertEquals(1, (Device.top!!.findViewById<ViewGroup>(R.id.fl_banner)).childCount)
            swipe(2)
            assertEquals("5s后可继续上滑观看短剧", text("tvdjs"))
            Device.settle(5500)
            // The hold starts at 5 s; after 5.5 s the text allows swiping on.
            assertEquals("继续上滑观看短剧", text("tvdjs"))
            val places = Device.backend.adStats().filter { it["userid"] == CacheUtil.user }.map { it["ad_place"] }
            // Both the draw ad and the banner report their places to the backend.
            assertTrue(places.containsAll(listOf("tv_play_draw", "tv_play_banner")))
        } finally {
            Device.backend.setAdSetting("tv_play_draw", "switch", 0)
            Device.backend.setAdSetting("tv_play_banner", "switch", 0)
        }
    }

    @Test
    fun searchListsTheMatchesKeepsTheWordsAndOpensThePlayer() {
        Device.tap("img_search")
        assertEquals(listOf("龙王归来", "总裁的契约新娘", "嫡女归来"), (Device.find("recyclerView_rm1") as ViewGroup).let { g ->
            (0 until g.childCount).map { g.getChildAt(it).findViewById<TextView>(R.id.tv_context).text.toString() } })
        search("契约")
        assertEquals("契约", sent("tv/SearchTv").single()["words"])
        val name = Device.find("总裁的契约新娘") as TextView
        // The matched name is a Spanned, so the search words are styled within it.
        assertTrue(name.text is Spanned)
        search("不存在的剧")
        assertTrue(shown("wujieguo"))
        Device.tap("img_qingchu")
        assertEquals("", text("tv_search"))
        // Tapping the history tag runs that search again, which gives the third request below.
        assertTrue(Device.tap("契约"))
        Device.settle(500)
        assertEquals(listOf("契约", "不存在的剧", "契约"), sent("tv/SearchTv").map { it["words"] })
        Device.tap("总裁的契约新娘")
        // The drama opened from the results is tvid 2.
        assertEquals(2, (Device.top as PlayerActivity).intent.getIntExtra("bookId", 0))
        Device.tap("img_history")
        Device.tap("img_qingchu")
        Device.tap("tv_del")
        // With the field cleared, tv_del empties the history and the tag is gone.
        assertNull(Device.find("契约"))
    }

    @Test
    fun theSearchHistoryKeepsTheLastFiveWordsWithoutRepeats() {
        Device.tap("img_search")
        fun tags() = (Device.find("cll_tag_list") as ViewGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }
        // Six searches, with b repeated last.
        for (words in listOf("a", "b", "c", "d", "e", "b")) search(words)
        Device.tap("img_qingchu")
        // Newest first, the repeated b moved to the front and not listed twice, five tags in all.
        assertEquals(listOf("b", "e", "d", "c", "a"), tags())
        search("f")
        Device.tap("img_qingchu")
        // f pushes out the oldest tag, a.
        assertEquals(listOf("f", "b", "e", "d", "c"), tags())
    }
}
