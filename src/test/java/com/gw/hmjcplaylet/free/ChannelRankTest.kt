/*
 * Host-side UI tests of the channel tab, the rank tab's charts and the tag ranking screen. Each
 * test starts the app, finds the live page by walking the fragment tree, then checks shown texts,
 * the requests recorded for the cached user, and the stat sent when a drama opens the player.
 * Every paged list is checked the same way by checkPaging: reach the end, reach it again, pull to
 * refresh, then reach the end once more.
 */
package com.gw.hmjcplaylet.free

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gw.hmjcplaylet.free.ui.acitivty.home.MoreActivity
import com.gw.hmjcplaylet.free.ui.main.MainActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.SearchActivity
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelFragment
import com.gw.hmjcplaylet.free.ui.fragment.channnel.PinDaoFragment
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankAllListFragment
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankFragment
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankListFragment
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.host.Device
import standin.host.HostRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(HostRunner::class)
class ChannelRankTest {
    private fun open(tab: String) {
        Steps.firstStart()
        Device.tap(tab)
        Device.settle(2500)
    }

    /**
     * Depth-first: each fragment comes before the fragments of its child manager, so pages nested
     * inside a tab are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Takes the first fragment of type T that has a view and passes pick; first throws when none
     * does, so a page that never appeared fails the test here.
     */
    private inline fun <reified T : Fragment> page(pick: (T) -> Boolean = { true }): View =
        fragments((Device.top as FragmentActivity).supportFragmentManager).filterIsInstance<T>().first { it.view != null && pick(it) }.requireView()

    /**
     * The view followed by all its descendants, depth-first; a view that is not a ViewGroup gives
     * just itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: listOf())
    /**
     * Only shown TextViews count, so texts on hidden pages are left out.
     */
    private fun View.texts(id: String) = all().filter { it is TextView && it.isShown && Device.idName(it) == id }.map { (it as TextView).text.toString() }
    private fun View.byId(id: String) = all().first { Device.idName(it) == id }
    private fun View.tap(text: String) {
        var v = all().first { it is TextView && it.text.toString() == text }
        // Climbs from the matching text to its nearest clickable ancestor, since a row often takes
        // the click on a container rather than on the text.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        Device.settle(1500)
    }

    private fun View.click(id: String) {
        byId(id).performClick()
        Device.settle()
    }

    /** The requests this test's user sent to path, and the last one's page and pagenum. */
    private fun sent(path: String) = Device.backend.requests(path).filter { it["userid"] == CacheUtil.user }
    /**
     * Joins page and pagenum, e.g. the second page of 20 gives "2/20"; last throws if this user
     * sent nothing to path.
     */
    private fun lastPage(path: String) = sent(path).last().let { it["page"] + "/" + it["pagenum"] }

    /** Scrolls a PullRecyclerView's list to its top. */
    private fun toTop(v: View) {
        (v.all().first { it is RecyclerView } as RecyclerView).scrollToPosition(0)
        Device.settle()
    }

    /** Pulls the list down past its header and lets go, as a finger would. */
    private fun pull(v: View) {
        // Starting at the top matters: PullRecyclerView only takes over a downward drag when its
        // list cannot scroll further up.
        toTop(v)
        Steps.pull(v, 400f)
    }

    /** Scrolls the list to its end, which asks for the next page. */
    private fun toEnd(v: View) {
        (v.all().first { it is RecyclerView } as RecyclerView).scrollBy(0, 100000)
        // A downward scroll that leaves the list unable to scroll further down is what makes
        // PullRecyclerView's scroll listener ask for the next page; the long settle gives that
        // request time to be answered.
        Device.settle(2500)
    }

    /** Load-more asks for page 2; an empty page ends paging (no further request); a refresh reloads page 1 and starts paging over. */
    private fun checkPaging(list: View, path: String) {
        toEnd(list)
        assertEquals("2/20", lastPage(path))
        val count = sent(path).size
        // Checked by count, not by last page, because another page-2 request would still read
        // "2/20".
        toEnd(list)
        assertEquals(count, sent(path).size)
        // A refresh clears PullRecyclerView's no-more flag, so after page 1 reloads, the end of
        // the list asks for page 2 again.
        pull(list)
        assertEquals("1/20", lastPage(path))
        toEnd(list)
        assertEquals("2/20", lastPage(path))
        // Puts the first rows back on screen for the taps that follow.
        toTop(list)
    }

    private fun lastStat() = Device.backend.tvStats().last().let { listOf(it["tvid"], it["from_page"], it["nav_module"]) }

    @Test
    fun channelTabsAndSearch() {
        open("频道")
        val channel = page<ChannelFragment>()
        assertEquals(listOf("都市", "古装", "甜宠"), channel.byId("magic_indicator").all().filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(listOf("龙王归来"), channel.texts("tv_search"))
        channel.byId("magic_indicator").tap("甜宠")
        assertEquals(2, (channel.byId("view_pager") as ViewPager2).currentItem)
        // Sorted and de-duplicated, so neither the order in which the channel pages load nor how
        // often each one asks changes the result.
        assertEquals(listOf("1", "2", "3"), sent("/api/tv/GetChannelTvList").mapNotNull { it["channelid"] }.distinct().sorted())
        channel.click("rl_search")
        assertEquals("龙王归来", (Device.top as SearchActivity).intent.getStringExtra("searchContent"))
    }

    @Test
    fun channelPageListsPagesAndOpensTheDrama() {
        open("频道")
        // The pager may have created several channel pages; this picks the one whose arguments
        // hold id 1.
        val pin = page<PinDaoFragment> { it.requireArguments().getInt("id") == 1 }
        assertEquals(listOf("龙王归来", "回到八零做首富", "消失的第七天"), pin.byId("recyclerView_rm").texts("tv_context"))
        assertEquals(listOf("消失的第七天", "回到八零做首富", "龙王归来"), pin.byId("recyclerView_picks").texts("tv_workName"))
        checkPaging(pin.byId("define_bga_recycler"), "/api/tv/GetChannelTvList")
        // The first list keeps its three items after the main list has paged and refreshed.
        assertEquals(3, pin.byId("recyclerView_rm").texts("tv_context").size)
        pin.byId("recyclerView_rm").tap("回到八零做首富")
        assertTrue(Device.top is PlayerActivity)
        assertEquals(listOf("4", "tv_channel", ""), lastStat())
    }

    @Test
    fun rankTabsAndGoodList() {
        open("排行")
        val rank = page<RankFragment>()
        val titles = rank.byId("magic_indicator_rank")
        assertEquals(listOf("全网榜", "好评榜", "热播榜"), titles.all().filterIsInstance<TextView>().map { it.text.toString() })
        titles.tap("好评榜")
        assertEquals(View.GONE, rank.byId("view_tc").visibility)
        // The good-list page is the RankListFragment created with id "good".
        val good = page<RankListFragment> { it.requireArguments().getString("id") == "good" }
        assertEquals("总裁的契约新娘", good.texts("tv_name").first())
        assertEquals("good", sent("/api/tv/RankGoodhot").last()["ranktype"])
        checkPaging(good.byId("define_bga_recycler"), "/api/tv/RankGoodhot")
        good.tap("总裁的契约新娘")
        assertTrue(Device.top is PlayerActivity)
        assertEquals(listOf("2", "tv_rank_good", "good"), lastStat())
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a small phone: the two rows of a filter overflow the list, so it scrolls to its end
    fun wholeNetworkChartFilters() {
        open("排行")
        val chart = page<RankAllListFragment>()
        // dateid is yyyyMMdd of today for the day chart and of the week's Monday for the week
        // chart, e.g. a Wednesday gives the date two days earlier.
        val id = DateTimeFormatter.ofPattern("yyyyMMdd")
        val path = "/api/tv/RankDwm"
        fun last() = sent(path).last().let { listOf(it["ranktype"], it["dateid"], it["classid"]) }
        // The chart opens on today's day ranking with classid 0, read as [ranktype, dateid,
        // classid].
        assertEquals(listOf("day", LocalDate.now().format(id), "0"), last())
        assertEquals(listOf("龙王归来", "总裁的契约新娘"), chart.texts("tv_name").take(2))
        toEnd(chart.byId("define_bga_recycler")) // page 2 is empty: paging ends before the filters change
        chart.click("rel_riqi")
        Device.tap("周榜")
        // with(DayOfWeek.MONDAY) stays in the current Monday-based week, so on a Sunday it goes
        // back six days.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        assertEquals(listOf("week", monday.format(id), "0"), last())
        chart.click("rel_jtrq")
        // The picker's second entry is expected to be the previous week, so its own text is tapped
        // rather than a fixed label.
        Device.tap(Device.find("recyclerView1")!!.all().filterIsInstance<TextView>()[1].text.toString())
        assertEquals(listOf("week", monday.minusWeeks(1).format(id), "0"), last())
        chart.click("rel_label")
        Device.tap("古装")
        // Picking a label changes only classid; ranktype and dateid keep the earlier picks.
        assertEquals(listOf("week", monday.minusWeeks(1).format(id), "2"), last())
        assertEquals(listOf("周榜", "古装"), chart.texts("tv_ribang") + chart.texts("tv_leixing"))
        assertEquals(listOf("嫡女归来", "长安夜行录"), chart.texts("tv_name"))
        checkPaging(chart.byId("define_bga_recycler"), path) // paging starts over for the new filter
        assertEquals(listOf("week", monday.minusWeeks(1).format(id), "2"), last())
        chart.tap("长安夜行录")
        assertTrue(Device.top is PlayerActivity)
        // For the week chart the third stat field carries the week's dateid rather than a module
        // name.
        assertEquals(listOf("3", "tv_rank_week", monday.minusWeeks(1).format(id)), lastStat())
    }

    @Test
    fun tagRankingFromTheChart() {
        open("排行")
        // The chart row's text carries a rank suffix after the dot; the screen it opens shows only
        // the part before it as its title.
        page<RankAllListFragment>().tap("逆袭榜·第1名")
        assertTrue(Device.top is MoreActivity)
        assertEquals("逆袭榜", (Device.find("tv_middle_title") as TextView).text)
        val list = Device.find("recyclerView_lis")!!
        assertEquals(listOf("龙王归来", "嫡女归来", "回到八零做首富"), list.texts("tv_name"))
        assertEquals("11", sent("/api/tv/RankTag").last()["tagid"])
        checkPaging(list, "/api/tv/RankTag")
        list.tap("嫡女归来")
        assertTrue(Device.top is PlayerActivity)
        assertEquals(listOf("5", "tv_rank_tag", "11"), lastStat())
        // Back leaves the player; the title bar's back icon then closes the tag screen and returns
        // to MainActivity.
        Device.back()
        Device.tap("iv_left_back")
        assertTrue(Device.top is MainActivity)
    }

    @Test
    fun tagWithoutDramasShowsTheEmptyView() {
        // Started directly with a tag id that has no dramas; the name carries the same suffix as
        // the chart rows.
        Device.start(Intent(RuntimeEnvironment.getApplication(), MoreActivity::class.java).putExtra("tagId", 99).putExtra("name", "冷门榜·第1名"))
        Device.settle(1500)
        val more = Device.top as MoreActivity
        assertEquals("冷门榜", (Device.find("tv_middle_title") as TextView).text)
        // With no items, the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.ll_empty).visibility)
        assertEquals(View.GONE, more.findViewById<View>(R.id.recyclerView_lis).visibility)
    }
}
