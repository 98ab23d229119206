/*
 * Drives the app through Device to check the chasing tab, the mine tab's rows, SMS login and log
 * out, and the watch history list. It asserts both on the views in the top activity and on what
 * Device.backend recorded. Each test begins with start() or a similar first launch, then moves
 * between tabs with tab(); page() and list() dig the current fragment's view and its inner
 * RecyclerView out by type. post() writes history and follows straight to the backend under the
 * current CacheUtil.user. The app shows them only after a reload, which is why the tests leave a
 * tab and come back to it after posting.
 */
package com.gw.hmjcplaylet.free

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gw.hmjcplaylet.free.ui.fragment.chasing.ChasingFragment
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineFragment
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.host.Device
import standin.host.HostRunner
import java.net.HttpURLConnection
import java.net.URL

/** Chasing tab, mine tab, SMS login and log out, watch history. */
@RunWith(HostRunner::class)
class MineTest {
    /** First start: consent, then the day's youth-mode prompt (closed). */
    private fun start() {
        Device.start()
        Device.tap("同意"); Device.settle(3000)
        // The youth-mode prompt's cancel view must be present before it is closed, so a first
        // start that skips the prompt fails here.
        assertNotNull(Device.find("tv_cancel"))
        Device.tap("我知道了")
    }

    /** Taps the bottom bar's tab [i] (0 home .. 3 chasing, 4 mine). */
    private fun tab(i: Int) {
        // getChildAt counts the laid-out children of the bar's RecyclerView, not adapter
        // positions, so [i] works only while all five tab cells are attached; the !! fails at once
        // if no activity is on top.
        Device.top!!.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i).performClick()
        Device.settle(1000)
    }

    /**
     * Returns the view of the first attached fragment that is an instance of [type]; first throws
     * when none matches and requireView throws while that fragment has no view, so call it only
     * after the tab has been shown.
     */
    private fun page(type: Class<*>): View =
        (Device.top as FragmentActivity).supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    /**
     * Walks the tree depth-first, each parent before its children in child order, and collects
     * every view of [type]; an [id] other than View.NO_ID keeps only views with that id, so two
     * nested tv_name rows come back in the order they are laid out.
     */
    private fun <T : View> View.all(type: Class<T>, id: Int = View.NO_ID): List<T> =
        (if (type.isInstance(this) && (id == View.NO_ID || this.id == id)) listOf(type.cast(this)!!) else listOf()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type, id) } } ?: listOf())

    /** The pull list's rows (the RecyclerView inside PullRecyclerView [id]). */
    private fun list(root: View, id: Int = R.id.recyclerView_lis) = root.findViewById<View>(id).all(RecyclerView::class.java)[0]
    /**
     * Only rows currently laid out are reached, not the adapter's full data, so the texts are in
     * on-screen order.
     */
    private fun texts(v: View, id: Int) = v.all(TextView::class.java, id).map { it.text.toString() }
    /**
     * isShown is false if the view or any ancestor is not VISIBLE or it is not attached to a
     * window.
     */
    private fun shown(v: View, id: Int) = v.findViewById<View>(id).isShown

    /** What another device of the user would have done: a call to the backend stand-in. */
    private fun post(path: String, vararg fields: Pair<String, Any>) {
        // The path is appended as is, without a leading slash, so backend.url() must end with one
        // for the URL to be valid.
        val c = URL(Device.backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        // The body is one JSON object with userid from CacheUtil.user plus each field; a field
        // also named userid would replace it, since later mapOf entries win.
        c.outputStream.use { it.write(Gson().toJson(mapOf("userid" to CacheUtil.user, *fields)).toByteArray()) }
        // Any status but 200 fails the test; closing the input stream releases the connection.
        assertEquals(200, c.responseCode); c.inputStream.close()
    }

    /**
     * The episode id is tv * 1000 + series, so watched(2, 1) sends seriesid 2001 and watched(3, 5)
     * sends 3005.
     */
    private fun watched(tv: Int, series: Int) = post("api/tv/AddTvHistory", "tvid" to tv, "seriesid" to tv * 1000 + series)

    private fun login(mobile: String) {
        tab(4); Steps.smsLogin(mobile)
    }

    @Test
    fun chasingTabShowsHistoryAndFollowsAndUnfollows() {
        start()
        // Opening mine before chasing makes the home tab's drama count as watched before the
        // chasing page loads.
        tab(4); Device.settle(1000); tab(3)
        // Only the drama the home tab played is watched; nothing is followed.
        var chasing = page(ChasingFragment::class.java)
        assertEquals("龙王归来", texts(list(chasing, R.id.recycler), R.id.tv_context)[0])
        assertTrue(shown(chasing, R.id.ll_emptys))
        // The "more" cell, touched at its edge outside the overlay, opens the history too.
        list(chasing, R.id.recycler).getChildAt(1).performClick(); Device.settle()
        assertEquals("RecentlyListenedActivity", Device.top!!.javaClass.simpleName)
        Device.back(); Device.settle(1000)
        // This empties the history on the backend only; the page shows it after the tab is left
        // and reopened.
        post("api/tv/DelTvHistory", "tvid" to 1)
        tab(4); tab(3)
        assertTrue(shown(page(ChasingFragment::class.java), R.id.ll_empty_1))
        // The last one posted counts as latest: tvid 3, then 2, then 1, which gives the two names
        // asserted below.
        watched(1, 5); watched(2, 1); watched(3, 2)
        // Followed 4 then 5, so 5 comes first in the followed list.
        post("api/tv/AddTvFollow", "tvid" to 4); post("api/tv/AddTvFollow", "tvid" to 5)
        tab(4); tab(3)
        chasing = page(ChasingFragment::class.java)
        // The two latest watched dramas and the "more" cell; the followed dramas, latest first.
        assertEquals(listOf("长安夜行录", "总裁的契约新娘"), texts(list(chasing, R.id.recycler), R.id.tv_context).filter { it.isNotEmpty() }.take(2))
        // Two history cells plus the more cell, although three dramas were watched.
        assertEquals(3, list(chasing, R.id.recycler).adapter!!.itemCount)
        assertEquals(2, list(chasing).adapter!!.itemCount)
        assertEquals("嫡女归来", texts(list(chasing), R.id.tv_name)[0])
        list(chasing).getChildAt(0).performClick(); Device.settle(1000)
        assertEquals("PlayerActivity", Device.top!!.javaClass.simpleName)
        // Opening row 0 records a stat for tvid 5, the latest follow.
        assertEquals("5", Device.backend.tvStats().last()["tvid"])
        Device.back(); Device.settle(1000)
        chasing = page(ChasingFragment::class.java)
        list(chasing).scrollToPosition(1); Device.settle()
        // Row 1 (tvid 4) is scrolled into view first so that findViewHolderForAdapterPosition does
        // not return null; its img_dy starts the unfollow, which the confirm button finishes.
        list(chasing).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_dy).performClick(); Device.settle()
        Device.tap("确定"); Device.settle(2500)
        assertEquals(listOf(5), Device.backend.follows(CacheUtil.user))
        assertEquals(listOf("嫡女归来"), texts(list(page(ChasingFragment::class.java)), R.id.tv_name))
        Device.tap("查看更多")
        assertEquals("RecentlyListenedActivity", Device.top!!.javaClass.simpleName)
    }

    @Test
    fun mineTabRowsOpenTheirScreensAndThePromptIsOncePerDay() {
        start()
        tab(4)
        val mine = page(MineFragment::class.java)
        assertEquals("点击登录", (mine.findViewById<TextView>(R.id.tv_nickname)).text)
        // A guest sees none of the ID, logged-in and log-out rows.
        assertFalse(shown(mine, R.id.tv_ID) || shown(mine, R.id.re_zxdl) || shown(mine, R.id.re_tcdl))
        // Each row must open its screen; the head, wallet and shop rows send a guest to
        // LoginHomeActivity. The opened activity is finished instead of being backed out of, and
        // the next row is clicked only after the settle.
        for ((row, screen) in listOf(R.id.re_lishi to "RecentlyListenedActivity", R.id.re_load to "QsnActivity",
                R.id.re_jsjl to "AboutActivity", R.id.re_fb to "FeedbackActivity", R.id.re_shijian to "SettingsActivity",
                R.id.rel_head to "LoginHomeActivity", R.id.lin_qianbao to "LoginHomeActivity", R.id.lin_shangdian to "LoginHomeActivity")) {
            mine.findViewById<View>(row).performClick(); Device.settle(500)
            assertEquals(screen, Device.top!!.javaClass.simpleName)
            Device.top!!.finish(); Device.settle(1600)
        }
        // The same day's next start offers youth mode no more.
        Device.start(); Device.settle(2000)
        assertEquals("MainActivity", Device.top!!.javaClass.simpleName)
        // No dialog at all on the second start: neither consent nor the youth prompt.
        assertNull(Device.dialog())
    }

    @Test
    fun smsLogin() {
        start()
        tab(4); Device.tap("点击登录")
        Device.type("edtTxt_login_username", "12812345678")
        Device.tap("tv_hqyzm")
        // 12812345678 is refused with the wrong-number message in tv_xscw.
        assertEquals("请输入正确手机号", (Device.find("tv_xscw") as TextView).text)
        val mobile = "13800001111"
        Device.type("edtTxt_login_username", mobile)
        Device.tap("tv_hqyzm"); Device.settle(500)
        // The code is read back from the backend for [mobile]; the !! fails if none was sent.
        val code = Device.backend.smsCode(mobile)!!
        assertEquals("重新发送(59s)", (Device.find("tv_hqyzm") as TextView).text)
        Device.tap("《用户协议》"); Device.settle(1000)
        assertEquals("用户协议", (Device.find("tv_middle_title") as TextView).text)
        Device.back()
        // The first CheckBox in the window is found by type, not by id, and is ticked before any
        // code is typed.
        Device.top!!.window.decorView.all(CheckBox::class.java)[0].performClick()
        // The wrong code can never equal the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        Device.type("edtTxt_login_yzm", if (code == "000000") "111111" else "000000"); Device.settle(1000)
        assertEquals("验证码输入错误，请重新输入", (Device.find("tv_xscw") as TextView).text)
        Device.type("edtTxt_login_yzm", code); Device.settle(1500)
        assertEquals("MainActivity", Device.top!!.javaClass.simpleName)
        assertTrue(CacheUtil.isLogin && Device.backend.isLoggedIn(CacheUtil.user))
        // The token the app cached must be the one the backend holds for the logged-in user.
        assertEquals(Device.backend.token(CacheUtil.user), CacheUtil.token)
        assertEquals(mobile, CacheUtil.photoMiddle)
        val mine = page(MineFragment::class.java)
        // The nickname ends with the mobile's last four digits, 1111 for 13800001111.
        assertEquals("用户1111", mine.findViewById<TextView>(R.id.tv_nickname).text)
        assertEquals(CacheUtil.user, mine.findViewById<TextView>(R.id.tv_jianjie).text)
        assertTrue(shown(mine, R.id.re_tcdl))
    }

    @Test
    fun logOutKeepsTheGuestIdAndToken() {
        start()
        login("13800002222")
        // Kept to check afterwards that this member no longer has a session.
        val member = CacheUtil.user
        Steps.mineRow("退出登录")
        assertEquals("确认退出当前账号吗？", (Device.find("pupop_title_text") as TextView).text)
        Device.tap("确定"); Device.settle(1000)
        assertFalse(CacheUtil.isLogin || Device.backend.isLoggedIn(member))
        // Log out moves CacheUtil.user to a different id, and the app's cached token matches the
        // backend's token for that id.
        assertNotEquals(member, CacheUtil.user)
        assertEquals(Device.backend.token(CacheUtil.user), CacheUtil.token)
        val mine = page(MineFragment::class.java)
        assertEquals("点击登录", mine.findViewById<TextView>(R.id.tv_nickname).text)
        assertFalse(shown(mine, R.id.tv_jianjie) || shown(mine, R.id.re_tcdl))
    }

    @Test
    fun watchHistoryListRemoveRefreshAndPlay() {
        start()
        tab(4); Device.settle(1000) // the home tab's drama (1) is watched on leaving it
        watched(2, 1); watched(3, 5)
        Steps.mineRow("观看历史"); Device.settle(500)
        val screen = Device.top!!.window.decorView
        // Latest first: tvid 3, tvid 2, then the home drama, tvid 1.
        assertEquals(listOf("长安夜行录", "总裁的契约新娘", "龙王归来"), texts(list(screen), R.id.tv_name))
        // Row 0 is tvid 3, posted with series 5.
        assertEquals("看到第5集", texts(list(screen), R.id.tv_zuozhe)[0])
        list(screen).getChildAt(1).findViewById<View>(R.id.img_dy).performClick(); Device.settle()
        assertEquals("是否移除该剧?", (Device.find("pupop_title_text") as TextView).text)
        Device.tap("确定"); Device.settle(2500)
        // After row 1 (tvid 2) is removed, the backend keeps only 1 and 3.
        assertEquals(setOf(1, 3), Device.backend.history(CacheUtil.user).keys)
        assertEquals(listOf("长安夜行录", "龙王归来"), texts(list(screen), R.id.tv_name))
        // After a pull on the PullRecyclerView, the list stays shown with the same two rows.
        Steps.pull(screen.findViewById(R.id.recyclerView_lis), 900f)
        assertTrue(list(screen).isShown)
        assertEquals(listOf("长安夜行录", "龙王归来"), texts(list(screen), R.id.tv_name))
        list(screen).getChildAt(1).performClick(); Device.settle(1000)
        assertEquals("PlayerActivity", Device.top!!.javaClass.simpleName)
        // Row 1 is the home drama, so the player gets bookId 1.
        assertEquals(1, Device.top!!.intent.getIntExtra("bookId", 0))
        Device.back(); Device.settle(1000)
        assertEquals("RecentlyListenedActivity", Device.top!!.javaClass.simpleName)
        // Removing the last drama shows the empty view.
        Device.backend.history(CacheUtil.user).keys.forEach { post("api/tv/DelTvHistory", "tvid" to it) }
        Steps.pull(Device.top!!.findViewById(R.id.recyclerView_lis), 900f)
        // Refreshing an empty history shows ll_empty with the no-records text.
        assertTrue(Device.top!!.findViewById<View>(R.id.ll_empty).isShown)
        assertEquals("暂无观看记录", (Device.find("tv_nodata") as TextView).text)
    }

    @Test
    fun watchHistoryReturnAfterLoadMoreKeepsEachDramaOnce() {
        // 21 watched dramas: the seed's 8 and 13 copies added for this test.
        val seed = Device.backend.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(Device.backend)
        @Suppress("UNCHECKED_CAST")
        val dramas = seed.javaClass.getDeclaredField("dramas").apply { isAccessible = true }.get(seed) as MutableList<Any>
        // Each copy is dramas[0] passed through Gson with only its id changed, giving ids 101 to
        // 113.
        val copies = (101..113).map { id ->
            Gson().fromJson(Gson().toJsonTree(dramas[0]).asJsonObject.apply { addProperty("id", id) } as JsonObject, dramas[0].javaClass)
        }
        dramas.addAll(copies)
        // The finally takes the copies out again even when an assertion fails.
        try {
            start()
            tab(4); Device.settle(1000)
            (1..8).forEach { watched(it, 1) }; (101..113).forEach { watched(it, 1) }
            Steps.mineRow("观看历史"); Device.settle(500)
            val rows = list(Device.top!!.window.decorView)
            // The first load gives 20 rows; scrolling far past the end loads the 21st.
            assertEquals(20, rows.adapter!!.itemCount)
            rows.scrollBy(0, 100_000); Device.settle(2500)
            assertEquals(21, rows.adapter!!.itemCount)
            Device.top!!.startActivity(android.content.Intent(Device.top, com.gw.hmjcplaylet.free.ui.acitivty.mine.AboutActivity::class.java))
            Device.settle(500); Device.back(); Device.settle(1000)
            // Coming back from AboutActivity reloads only the first page of 20.
            assertEquals(20, rows.adapter!!.itemCount)
            rows.scrollToPosition(0); Device.settle()
            rows.scrollBy(0, 100_000); Device.settle(2500)
            // A second load more must again end at 21 rows, with no drama repeated.
            assertEquals(21, rows.adapter!!.itemCount)
        } finally {
            dramas.removeAll(copies)
        }
    }
}
