/*
 * UI tests of the home feed. Each test starts from a first start and calls Jzvd.releaseAllVideos
 * afterwards. They drive the feed with Device scrolls and taps, let app time pass in 100 ms
 * settles, and check three things together: the texts on screen, what the current Jzvd player
 * plays, and the requests, likes, stats and history the backend recorded for the cached user.
 */
package com.gw.hmjcplaylet.free

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.SearchActivity
import com.gw.hmjcplaylet.free.utils.CacheUtil
import com.gw.hmjcplaylet.free.utils.play.Jzvd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import standin.host.Device
import standin.host.HostRunner

/** The home tab: the video feed, like, follow, watch history, opening a drama and the search icon. */
@RunWith(HostRunner::class)
class HomeTest {
    private fun text(id: String) = (Device.find(id) as TextView).text.toString()
    /**
     * Adds the /api/tv/ prefix and keeps only this user's requests, in the order they were
     * recorded.
     */
    private fun sent(path: String) = Device.backend.requests("/api/tv/$path").filter { it["userid"] == CacheUtil.user }

    /** The shown views under [root] (the top window) that [match], in screen order. */
    private fun views(root: View? = Device.topWindow(), match: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        fun visit(v: View) {
            // A view that is not VISIBLE ends the walk of its whole subtree, so views on hidden
            // tabs are never matched.
            if (v.visibility != View.VISIBLE) return
            if (match(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        // The !! throws when there is no top window.
        visit(root!!)
        return out
    }

    /** The texts in the last list named [id] (the chasing tab's "recycler" comes after the feed's). */
    private fun textsIn(id: String) =
        views { Device.idName(it) == id }.lastOrNull()?.let { list -> views(list) { it is TextView }.map { (it as TextView).text.toString() } }.orEmpty()

    /** Lets [ms] of the app's time pass. */
    private fun play(ms: Long) {
        // Loops on the uptime clock rather than counting steps, so the wait ends once the app
        // clock reaches end, however far each settle moves it.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) Device.settle(100)
    }

    private fun assertPlaying(episode: Int) {
        // Episodes are matched by URL, the backend root plus video/<episode>.mp4, e.g. 1001 gives
        // video/1001.mp4.
        assertEquals(Device.backend.url() + "video/$episode.mp4", Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
        assertEquals(Jzvd.STATE_PLAYING, Jzvd.CURRENT_JZVD.state)
    }

    /** Taps a cell of the bottom bar. */
    private fun tab(title: String) {
        (views { Device.idName(it) == "tv_4" && (it as TextView).text == title }.single().parent as View).performClick()
        // The label's parent cell takes the click; single() fails unless exactly one shown label
        // has that title.
        Device.settle(1000)
    }

    @Before
    fun openHome() {
        // firstStart must report success, or every test here fails during setup.
        assertTrue(Steps.firstStart())
    }

    @After
    fun close() {
        Jzvd.releaseAllVideos()
    }

    @Test
    fun feedLoadsPagesPlaysTheFirstRowAndReportsItsAd() {
        assertEquals("龙王归来", text("text_name"))
        assertEquals("第1集", text("text_djj"))
        // The first row's first episode plays as soon as the feed loads.
        assertPlaying(1001)
        assertEquals(listOf("1"), sent("GetRecommendTvList").map { it["page"] })
        assertEquals("tv_index_draw", Device.backend.adStats().last { it["userid"] == CacheUtil.user }["ad_place"])
        // The next page is asked for when the second-to-last row leaves the screen.
        Device.scroll("recycler", 6)
        assertEquals(1, sent("GetRecommendTvList").size)
        // Moving to row 7 is the step that sends page 2; the pages are listed in request order.
        Device.scroll("recycler", 7)
        assertEquals(listOf("1", "2"), sent("GetRecommendTvList").map { it["page"] })
    }

    @Test
    fun likeAndUnlikeChangeTheTappedRow() {
        // Row 1 is bound last; row 0 comes back from the list's cache without a new bind.
        Device.scroll("recycler", 1)
        Device.scroll("recycler", 0)
        // Counts are read before tapping, so the checks hold whatever numbers the backend gave
        // this row.
        val likes = text("text_like").toInt()
        Device.tap("lin_like")
        Device.settle(500)
        assertEquals("${likes + 1}", text("text_like"))
        assertEquals(listOf(1001), Device.backend.likes(CacheUtil.user))
        Device.tap("lin_like")
        Device.settle(500)
        assertEquals("$likes", text("text_like"))
        assertEquals(listOf<Int>(), Device.backend.likes(CacheUtil.user))
    }

    @Test
    fun followAndUnfollowShowInTheChasingTab() {
        Device.scroll("recycler", 3)
        assertEquals("回到八零做首富", text("text_name"))
        // text_pl shows this row's follow count, which the follow tap raises by one.
        val follows = text("text_pl").toInt()
        Device.tap("lin_zj")
        Device.settle(500)
        assertEquals("${follows + 1}", text("text_pl"))
        // The chasing tab lists followed dramas in recyclerView_lis; textsIn reads the last such
        // list on screen.
        tab("追剧")
        assertTrue("回到八零做首富" in textsIn("recyclerView_lis"))
        tab("首页")
        // Back on the home tab the same row is still current, so this second tap unfollows.
        Device.tap("lin_zj")
        Device.settle(500)
        assertEquals("$follows", text("text_pl"))
        tab("追剧")
        assertTrue("回到八零做首富" !in textsIn("recyclerView_lis"))
    }

    @Test
    fun aWatchedEpisodeIsReportedWithItsTimeAndTheNextRowPlays() {
        // After 10.5 s of play, the first episode has been reported exactly once, with a duration
        // of 10 or 11 seconds.
        play(10_500)
        val report = sent("AddTvHistory").single()
        assertEquals(listOf("1", "1001"), listOf(report["tvid"], report["seriesid"]))
        assertTrue(report["duration"]!!.toInt() in 10..11)
        // After the report, the feed moves on to the next row and plays its first episode.
        assertEquals("总裁的契约新娘", text("text_name"))
        assertPlaying(2001)
        tab("追剧")
        // The watched drama appears in the chasing tab's history list, which is named recycler.
        assertTrue("龙王归来" in textsIn("recycler"))
    }

    @Test
    fun leavingForSearchStopsTheEpisodeAndReportsItsTime() {
        // Three seconds in, leaving the screen sends one history report; the range of 3 to 6
        // seconds leaves room for time spent settling.
        play(3000)
        assertPlaying(1001)
        Device.tap("img_search")
        assertTrue(Device.top is SearchActivity)
        Device.settle(500)
        val report = sent("AddTvHistory").single()
        assertEquals("1", report["tvid"])
        assertTrue(report["duration"]!!.toInt() in 3..6)
    }

    @Test
    fun episodeListAndNextOpenThePlayerAndAreCounted() {
        Device.tap("hj_list")
        val list = Device.top as PlayerActivity
        // A missing extra reads as 0, so it fails the check instead of passing it.
        assertEquals(listOf(1, 1, 1), listOf("bookId", "type", "series").map { list.intent.getIntExtra(it, 0) })
        Device.back() // the episode list it opened on
        Device.back()
        // The next button opens the player for the same book with type 2 and series 2.
        Device.tap("tv_next")
        val next = Device.top as PlayerActivity
        assertEquals(listOf(1, 2, 2), listOf("bookId", "type", "series").map { next.intent.getIntExtra(it, 0) })
        // Only stats this user sent from the home page count, one for each time the player was
        // opened.
        val stats = Device.backend.tvStats().filter { it["userid"] == CacheUtil.user && it["nav_page"] == "index" }
        assertEquals(listOf("1", "1"), stats.map { it["tvid"] })
        assertEquals(listOf("index", "index"), stats.map { it["from_page"] })
    }
}
