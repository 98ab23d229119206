package com.gw.hmjcplaylet.free

import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity
import com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity
import com.gw.hmjcplaylet.free.ui.acitivty.read.CharUtil
import com.gw.hmjcplaylet.free.ui.acitivty.read.EnumReadEffect
import com.gw.hmjcplaylet.free.ui.acitivty.read.ReadConfig
import com.gw.hmjcplaylet.free.ui.acitivty.read.ReadManager
import com.gw.hmjcplaylet.free.utils.AppUtils
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import standin.host.Device
import standin.host.HostRunner

/** The novel: book details, the reader (pages, settings, catalogue) and unlocking chapters. Text has its real width only in NATIVE graphics. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NovelTest {
    private val reader get() = Device.top as BaseReadActivity
    private val chapter get() = reader.chapter?.cur_chapter?.chapter_name

    /** First start (consent, the youth prompt closed); with [mobile], then an SMS login from the mine tab. */
    private fun start(mobile: String? = null) {
        Steps.firstStart()
        if (mobile == null) return
        Device.tap("我的"); Steps.smsLogin(mobile)
    }

    /** The reader's link: it drops the last character of id (after taking out any "/"), so 101 is sent as "101_". */
    private fun read(chapterId: Int) = Device.open("hmjcplaylet://read?id=101_&chartId=$chapterId")

    /** A tap on the page (or [page]) at [x], a fraction of its width. */
    private fun touch(x: Float, page: View = reader.findViewById(R.id.read_view)) {
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.width * x, page.height / 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.width * x, page.height / 2f, 0))
        Device.settle(500)
    }

    private fun rows(id: String) = Steps.first(Device.top!!.findViewById(Device.top!!.resources.getIdentifier(id, "id", Device.top!!.packageName)), RecyclerView::class.java)!!.adapter!!.itemCount
    private fun text(id: String) = (Device.find(id) as TextView).text.toString()
    private fun sent(path: String) = Device.backend.requests(path)

    @Test
    fun detailsShowTheBookAndItsCatalogueAndOpenAChapter() {
        Device.start()
        Device.open("hmjcplaylet://details?id=101") // a link opened before the first consent, with no user yet
        assertEquals("星河尽头的守夜人", text("tv_workName"))
        Device.stop()
        start()
        Device.open("hmjcplaylet://details?id=101")
        assertEquals("星河尽头的守夜人", text("tv_workName"))
        assertEquals("5", text("ListNun"))
        assertEquals("20% OFF", text("img_baifenbi"))
        Device.tap("lin_mulu"); Device.settle(600)
        assertEquals("第1章 灯塔", text("catalogue_name"))
        assertEquals(mapOf("uid" to CacheUtil.user, "platform" to "0", "novel_id" to "101", "page" to "1", "limit" to "100"), sent("/novel/chapter/list").last())
        Steps.pull(Device.find("recyclerView_cataList")!!, 250f) // nothing comes before the first page
        assertEquals(mapOf("page" to "0", "limit" to "0"), sent("/novel/chapter/list").last().filterKeys { it == "page" || it == "limit" })
        assertEquals(5, rows("recyclerView_cataList"))
        Device.tap("第3章 旧船")
        assertTrue(Device.top is LoginHomeActivity) // a locked chapter asks a guest to log in
        Device.back(); Device.settle(1000)
        Device.tap("lin_mulu"); Device.settle(600) // the catalogue closed on the way back
        Device.tap("第2章 来信"); Device.settle(1000)
        assertEquals("第2章 来信", chapter)
        touch(0.5f); Device.back(); Device.back() // the bars close, then a guest leaves; the place is saved at chapter 2
        assertEquals("101002", sent("/novel/end/read").last()["chapter_id"])
        Device.tap("开始阅读"); Device.settle(1000) // but "read" starts from the first chapter
        assertEquals("第1章 灯塔", chapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> ReadManager.field(name: String) = ReadManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    @Test
    fun aChapterWithParagraphsLongerThanALineIsCutIntoLinesInOrderAndTurnsOnToTheRest() {
        start()
        read(101002); Device.settle(1000) // a crash while it opens fails the test here
        val manager = reader.readManager!!
        val pages = manager.temPageList.map { page -> page.lineList.map { it.content } }
        val body = pages.flatten().drop(2) // the title and the line under it
        val paint = manager.field<Paint>("textPaint")
        // as the reader measures: a closing mark may stand past the edge, an opening one counts a whole text size
        fun width(line: String) = line.trimEnd { CharUtil.isSright(it) }.sumOf { c -> (if (CharUtil.isSleft(c)) paint.textSize else paint.measureText(c.toString())).toDouble() }
        body.forEach { assertTrue(it, width(it) <= manager.field<Float>("maxTextWidth")) }
        assertTrue(body.size > reader.chapter!!.cur_chapter!!.content!!.split("\n").size)
        assertEquals(AppUtils.ToDBC(reader.chapter!!.cur_chapter!!.content!!).split("\n").joinToString("") { "\u3000\u3000" + it }, body.joinToString(""))
        assertTrue(pages.size > 1)
        touch(0.9f)
        assertEquals("第2章 来信", chapter)
        assertEquals(pages[1], manager.currPage!!.lineList.map { it.content })
    }

    @Test
    fun subscribeAddsTheBookToTheShelfAndUnsubscribeTakesItOff() {
        start("13700000001")
        Device.open("hmjcplaylet://details?id=101")
        Device.tap("加入书架"); Device.settle(1600)
        assertEquals(listOf(101), Device.backend.shelf(CacheUtil.user))
        Device.tap("加入书架"); Device.settle(1000)
        assertEquals(listOf<Int>(), Device.backend.shelf(CacheUtil.user))
    }

    @Test
    fun readerTurnsToTheNextAndPreviousChapterShowsTheBarsAndSavesThePlace() {
        start()
        read(101001); Device.settle(1000)
        assertEquals("第1章 灯塔", chapter)
        touch(0.9f)
        assertEquals("第2章 来信", chapter) // the last page goes on to the next chapter, cached when the first opened
        touch(0.1f)
        assertEquals("第1章 灯塔", chapter)
        touch(0.5f)
        assertEquals("20% OFF", text("iv_bili")) // the top bar, over the bottom one
        touch(0.5f)
        assertEquals(null, Device.find("iv_bili"))
        touch(0.5f); Device.tap("iv_back")
        assertEquals(mapOf("chapter_id" to "101001", "bookmark" to "0"), sent("/novel/end/read").last().filterKeys { it == "chapter_id" || it == "bookmark" })
    }

    @Test
    fun readingSettingsAreKeptAndShownOnTheNextOpen() {
        start()
        read(101001); Device.settle(1000)
        touch(0.5f)
        Device.tap("img_jia_tex"); Device.tap("img_jia_tex"); Device.tap("img_jia_tex"); Device.tap("img_jia_tex"); Device.tap("img_jia_tex") // 16 up to 24, then no further
        assertEquals(24, ReadConfig.getFontSize())
        Device.tap("img_jian_hang")
        assertEquals(1, ReadConfig.getLineSpace().id) // from the default 1.2
        touch(1f, Device.find("seekBar_brightness")!!)
        assertEquals(1f, reader.window.attributes.screenBrightness)
        Device.tap("read_theme1"); Device.tap("ll_day_ld"); Device.tap("font_view_effect_2"); Device.settle(1000)
        assertTrue(ReadConfig.getNightModel())
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.scroll_read_view).visibility) // the scroll mode lists the chapter
        assertEquals(1, rows("scroll_read_view"))
        Device.tap("iv_back")
        read(101002); Device.settle(1000)
        assertEquals(View.GONE, reader.findViewById<View>(R.id.read_view).visibility)
        assertEquals(24f * reader.resources.displayMetrics.scaledDensity, reader.findViewById<TextView>(R.id.tv_name).textSize)
        assertEquals(1f, reader.window.attributes.screenBrightness)
        Steps.first(reader.findViewById(R.id.scroll_read_view), RecyclerView::class.java)!!.getChildAt(0).performClick(); Device.settle() // a tap on the scroll mode's page
        assertTrue(Device.find("read_theme1")!!.isSelected || ReadConfig.getNightModel())
        assertTrue(Device.find("font_view_effect_2")!!.isSelected)
        assertEquals(EnumReadEffect.EFFECT2, ReadConfig.getPageEffect())
    }

    @Test
    fun catalogueListsTheChaptersAndARowOpensIt() {
        Device.start()
        read(101001); Device.settle(1000) // a link opened before the first consent, with no user yet
        touch(0.5f); Device.tap("ll_catalog"); Device.settle(600)
        assertEquals(5, rows("recyclerView_cataList1"))
        Device.stop()
        start()
        read(101001); Device.settle(1000)
        touch(0.5f); Device.tap("ll_catalog"); Device.settle(600)
        assertEquals(5, rows("recyclerView_cataList1"))
        Device.tap("第2章 来信"); Device.settle(1000)
        assertEquals("第2章 来信", chapter)
    }

    @Test
    fun unlockingAChapterSpendsBonusThenCoinsAndOpensIt() {
        start("13700000002")
        read(101003); Device.settle(1000)
        assertEquals("Unlock with 10 coins", text("submitBtn1"))
        assertEquals(false, reader.readManager!!.getshifouhuadong()) // locked: the page does not turn
        Device.tap("submitBtn1"); Device.settle(1000)
        assertEquals(setOf(101003), Device.backend.boughtChapters(CacheUtil.user))
        assertEquals(10, Device.backend.bonus(CacheUtil.user))
        assertEquals(View.GONE, reader.findViewById<View>(R.id.re_shoufei).visibility)
        touch(0.9f)
        assertEquals("第4章 航线", chapter)
    }

    @Test
    fun withoutMoreCoinsThanThePriceUnlockOpensTheStoreWithTheBalances() {
        start("13700000005")
        Device.backend.setBalance(CacheUtil.user, 6, 4)
        read(101003); Device.settle(1000)
        Device.tap("submitBtn1"); Device.settle(500)
        assertEquals(setOf<Int>(), Device.backend.boughtChapters(CacheUtil.user))
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.rel_stores).visibility)
        assertEquals(listOf("6 Coins", "4 Bonus"), listOf(text("tv_nub6"), text("tv_nub5")))
        assertEquals(0, sent("/novel/chapters/unlock").count { it["uid"] == CacheUtil.user })
    }

    @Test
    fun batchUnlockBuysTheFirstOfferFromTheChapter() {
        start("13700000003")
        read(101003); Device.settle(1000)
        Device.tap("批量解锁")
        assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.re_shoufeixz).visibility)
        Device.tap("submitBtnupdate"); Device.settle(1000)
        assertEquals("1", sent("/novel/chapters/unlock").last()["unlock_id"])
        assertEquals(setOf(101003, 101004, 101005), Device.backend.boughtChapters(CacheUtil.user))
        assertEquals(89, Device.backend.coins(CacheUtil.user)) // 35 coins less 10%, 20 of them bonus
        assertEquals("89 Coins", reader.findViewById<TextView>(R.id.tv_nub2).text.toString())
    }

    @Test
    fun autoUnlockSwitchSendsTheChosenStateAndShowsTheServers() {
        start("13700000004")
        read(101001); Device.settle(1000)
        touch(0.5f); Device.tap("iv_jsc"); Device.settle(500)
        assertEquals(false, (Device.find("toggleButton") as CompoundButton).isChecked)
        Device.tap("toggleButton"); Device.settle(1500)
        assertEquals("1", sent("/novel/unlock/config").last()["type"])
        Device.tap("iv_back")
        read(101002); Device.settle(1000)
        assertTrue(reader.findViewById<CheckBox>(R.id.totalCheck).isChecked)
        touch(0.5f); Device.tap("iv_jsc"); Device.settle(500)
        assertEquals(true, (Device.find("toggleButton") as CompoundButton).isChecked)
        Device.tap("toggleButton"); Device.settle(500)
        assertEquals("0", sent("/novel/unlock/config").last()["type"])
    }
}
