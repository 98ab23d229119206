package com.gw.hmjcplaylet.free

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.gw.hmjcplaylet.free.base.AppWork
import com.gw.hmjcplaylet.free.dialog.PrivacyPolicyDialog
import com.gw.hmjcplaylet.free.ui.acitivty.mine.PrivacyPolicyActivity
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelFragment
import com.gw.hmjcplaylet.free.ui.fragment.chasing.ChasingFragment
import com.gw.hmjcplaylet.free.ui.fragment.home.HomeFragment
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineFragment
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankFragment
import com.gw.hmjcplaylet.free.ui.main.MainActivity
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.host.Device
import standin.host.HostRunner
import java.security.Permission

@RunWith(HostRunner::class)
class StartupTest {
    /**
     * Navbar order: tab i holds the fragment tagged "f$i", so index 2 is the rank tab and 4 the
     * mine tab.
     */
    private val titles = listOf("首页", "频道", "排行", "追剧", "我的")

    /** A first start up to the main screen: consent, then the youth-mode notice closed. */
    private fun agree(): MainActivity {
        Steps.firstStart()
        // Throws ClassCastException if consent did not end on the main screen.
        return Device.top as MainActivity
    }

    /** Runs the device until [done] holds (at most 10 s): for answers that come over the network. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms, stopping early once done holds; it never fails by itself, so
        // a timeout shows up in the assertions that follow.
        for (i in 0 until 100) if (!done()) Device.settle(100)
    }

    /** The ads this user was shown, as place:configured id (reports sent at once may arrive in either order). */
    private fun ads() = Device.backend.adStats().filter { it["userid"] == CacheUtil.user && it["ad_place"]!!.matches(Regex("(open|insert)_.*")) }
        .map { it["ad_place"] + ":" + it["ad_gmid"] }

    @Test
    fun consentRegistersAndOpensMainAfterSplashAndInterstitials() {
        Device.start()
        assertTrue(Device.dialog() is PrivacyPolicyDialog)
        Device.tap("同意")
        Device.settle(3000)
        // Three reports are expected: one cold splash and two cold interstitials.
        waitFor { ads().size >= 3 }
        val main = Device.top as MainActivity
        assertTrue(Device.backend.hasUser(CacheUtil.user))
        assertEquals(Device.backend.token(CacheUtil.user), CacheUtil.token)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.mian_viewPger).currentItem) // open_page 2
        // The cold splash (open_cold's own id), then the cold interstitials, each reported.
        assertEquals(listOf("insert_cold:900000011", "insert_cold:900000012", "open_cold:900000001"), ads().sorted())
    }

    @Test
    fun consentLinksShowTheAgreementsAndDeclineCloses() {
        val text = Device.start().find("pupop_title_text") as TextView
        for ((link, type, page) in listOf(Triple("《用户协议》", "2", "user"), Triple("《隐私政策》", "1", "privacy"))) {
            // Fires the ClickableSpan at the link's first character, as a tap on that word would.
            val at = text.text.indexOf(link)
            (text.text as Spanned).getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
            Device.settle()
            val shown = Device.top as PrivacyPolicyActivity
            // The agreement page gets type "2" for the user agreement and "1" for the privacy
            // policy.
            assertEquals(type, shown.intent.getStringExtra("type"))
            assertEquals(Device.backend.url() + "agreement/" + page, shadowOf(shown.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // Finishing the page returns to the consent dialog for the next link.
            shown.finish()
            Device.settle()
        }
        // Declining closes the app without registering, so no user id is cached and firstInstall
        // stays false.
        Device.tap("不同意")
        assertNull(Device.top)
        assertFalse(CacheUtil.firstInstall)
        assertEquals("", CacheUtil.user)
    }

    @Test
    fun mainTabsFollowTheNavbarAndBackTwiceWithin2sExits() {
        val main = agree()
        val pager = main.findViewById<ViewPager2>(R.id.mian_viewPger)
        val bar = main.findViewById<LinearLayout>(R.id.lin_bj)
        val tabs = bar.getChildAt(0) as RecyclerView
        fun tab(i: Int) = tabs.getChildAt(i).findViewById<TextView>(R.id.tv_4)
        fun colour(id: Int) = main.resources.getColor(id, null)
        assertEquals(titles, titles.indices.map { tab(it).text.toString() })
        assertEquals(listOf(HomeFragment::class.java, ChannelFragment::class.java, RankFragment::class.java, ChasingFragment::class.java, MineFragment::class.java),
            titles.indices.map { main.supportFragmentManager.findFragmentByTag("f$it")!!.javaClass })
        // Each triple is the tab to tap, the bar colour expected and the text colour of the
        // unselected tab 2: white and 333 on the mine tab, black and white on home.
        for ((i, barColour, otherTab) in listOf(Triple(4, R.color.white, R.color.color_333), Triple(0, R.color.black, R.color.white))) {
            tabs.getChildAt(i).performClick()
            Device.settle()
            assertEquals(i, pager.currentItem)
            assertEquals(colour(barColour), (bar.background as ColorDrawable).color)
            assertEquals(colour(R.color.color_ff9900), tab(i).currentTextColor)
            assertEquals(colour(otherTab), tab(2).currentTextColor)
        }
        // Once: a toast. Again after 2 s: still only a toast. Then again at once: exit.
        for (wait in listOf(0L, 2100L)) {
            ShadowToast.reset()
            Device.settle(wait)
            Device.back()
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
            assertFalse(main.isFinishing)
        }
        val exits = ArrayList<Int>()
        // System.exit is recorded and turned into a SecurityException so the test JVM survives;
        // checkPermission allows everything else, including the later reset to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exits.add(status); throw SecurityException("exit") }
        })
        try {
            assertThrows(SecurityException::class.java) { main.onBackPressed() }
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0.
        assertEquals(listOf(0), exits)
        assertTrue(main.isFinishing)
    }

    @Test
    fun openPageOneFromRegistrationOpensThePlayerOverTab3() {
        // setOpenPage changes the shared seed, so the finally block restores the default 2 for
        // later tests.
        Device.backend.setOpenPage(1)
        try {
            Device.start().tap("同意")
            Device.settle(3000)
        } finally {
            Device.backend.setOpenPage(2)
        }
        val player = Device.top as PlayerActivity
        // Registration with open_page 1 starts the player on book 1, episode 1, type 3.
        assertEquals(listOf(1, 1, 3), listOf("bookId", "series", "type").map { player.intent.getIntExtra(it, 0) })
        val main = Device.activities.single { it is MainActivity }
        // The main screen stays underneath on pager page 3.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.mian_viewPger).currentItem)
    }

    @Test
    fun laterStartRunsTheBootWorkAndGoesThroughTheSplashToMain() {
        // The boot work reads the base URL from CacheUtil, so it must point at this backend before
        // the work runs.
        CacheUtil.url = Device.backend.url()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The boot queued when the app was created ran before consent; consent was given in an earlier run.
        val boot = { work.getWorkInfosByTag(AppWork::class.java.name).get().all { it.state.isFinished } }
        waitFor(boot)
        // Marks consent as given, the flag that a decline leaves false.
        CacheUtil.firstInstall = true
        work.enqueue(OneTimeWorkRequest.Builder(AppWork::class.java).build())
        // Also waits for the ad config, which arrives with the token.
        waitFor { boot() && CacheUtil.getAdConfg() != null }
        // The boot work fetched the app config and the token (and the ad config with it).
        assertEquals(titles, CacheUtil.getNavBean()!!.navbar!!.map { it.title })
        assertEquals(Device.backend.url() + "agreement/privacy", CacheUtil.ySzcXy)
        assertTrue(Device.backend.hasUser(CacheUtil.user) && CacheUtil.token.isNotEmpty())
        assertEquals("900000001", CacheUtil.getAdConfg()!!.data!!.open_cold!!.ad_id)

        Device.start()
        waitFor { Device.top is MainActivity && ads().isNotEmpty() }
        // Consent already given, so no privacy dialog shows.
        assertTrue(ShadowDialog.getShownDialogs().none { it is PrivacyPolicyDialog })
        assertTrue(Device.top is MainActivity)
        assertTrue("open_cold:900000001" in ads())
    }

    @Test
    fun returnFromTheBackgroundShowsTheHotSplashOnceItsIntervalHasPassed() {
        // The backend uses the 2 s intervals while agree() fetches the ad config, and the finally
        // block restores 30 and 60 for later tests.
        Device.backend.setAdSetting("open_hot", "interval", 2)
        Device.backend.setAdSetting("insert_hot", "interval", 2)
        try {
            agree()
        } finally {
            Device.backend.setAdSetting("open_hot", "interval", 30)
            Device.backend.setAdSetting("insert_hot", "interval", 60)
        }
        val before = ads().size
        // A return at once must report no new ad; after 2.5 s away, both 2 s intervals have
        // passed.
        for (away in listOf(0L, 2500L)) {
            Device.home(away)
            Device.settle(1000)
            if (away == 0L) assertEquals(before, ads().size)
        }
        waitFor { ads().size >= before + 2 }
        // Exactly a hot interstitial and a hot splash follow. They are sorted because reports sent
        // together may arrive in either order.
        assertEquals(listOf("insert_hot:900000021", "open_hot:900000002"), ads().drop(before).sorted())
    }
}
