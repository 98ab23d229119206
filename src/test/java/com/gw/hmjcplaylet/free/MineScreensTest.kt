/*
 * UI tests of the screens reached from the mine tab: settings, about with its hidden developer
 * settings, feedback, account cancellation and youth mode, plus the daily prompt on a later start.
 * Each test starts fresh, opens a row with Steps.mineRow, and checks screen texts, switch states
 * in Device.screen(), toasts through ShadowToast, CacheUtil values and what the backend recorded.
 * Two helpers change the environment: stoppingExit turns System.exit into a caught exception, and
 * nextDayStart makes the stored first-open date old before starting the app again.
 */
package com.gw.hmjcplaylet.free

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Device
import standin.host.HostRunner
import java.io.File
import java.security.Permission
import java.time.Duration

/** The mine tab's screens: settings, about and developer settings, feedback, cancel account, youth mode. */
@RunWith(HostRunner::class)
class MineScreensTest {
    /**
     * A getter, so each access reads the current application again.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** First start: consent, the daily youth-mode prompt closed, on the mine tab. */
    private fun mine() {
        Steps.firstStart()
        Device.tap("我的")
    }

    private fun text(id: String) = (Device.find(id) as TextView).text.toString()
    private fun shown(id: String) = Device.find(id) != null

    /** Runs [block], which ends in System.exit, stopping the exit with a SecurityException. */
    private fun stoppingExit(block: () -> Unit): Boolean {
        // This one instance is kept so the catch can tell the exit apart from any other
        // SecurityException by identity.
        val exit = SecurityException("exit")
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so only exiting is blocked.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw exit
        })
        // Returns true only when block reached System.exit and false when it returns normally;
        // finally removes the manager in both cases, so later tests run without it.
        try { block() } catch (e: SecurityException) { return e === exit } finally { System.setSecurityManager(null) }
        return false
    }

    @Test
    fun settingsClearCacheSwitchesAndAgreement() {
        // One MiB of image cache, so the size label reads 1.00M; the file is written before the
        // app starts.
        File(app.cacheDir, "image_cache").apply { mkdirs() }.resolve("img.0").writeBytes(ByteArray(1024 * 1024))
        mine()
        Steps.mineRow("设置")
        assertEquals("1.00M", text("tv_view_clear_cache_size"))
        Device.tap("rl_clear_cache")
        assertEquals("Are you sure to clear the cache?", text("pupop_title_text"))
        Device.tap("sure")
        assertEquals("0M", text("tv_view_clear_cache_size"))
        // The notification switch opens the app's notification settings and shows the real state on return.
        Device.settle(1600)
        // The tap only starts the system settings screen; the switch stays off until the screen
        // resumes and reads the real state.
        Device.find("toggleButton")!!.performClick()
        val intent = shadowOf(app).peekNextStartedActivity()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
        assertTrue(Device.screen().contains("toggleButton [off]"))
        Device.settle(1600)
        // Resuming by hand stands for the return from the settings screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(Device.top)
        assertTrue(Device.screen().contains("toggleButton [on]"))
        // The play switch keeps its state on the next visit.
        Device.tap("toggleButton3")
        assertTrue(Device.screen().contains("toggleButton3 [off]"))
        // Leaving and opening settings again builds the screen anew, so the off state has to be
        // read back from storage.
        Device.back(); Steps.mineRow("设置")
        assertTrue(Device.screen().contains("toggleButton3 [off]"))
        // The user agreement row opens the user agreement.
        Device.tap("用户协议"); Device.settle(1000)
        assertEquals("用户协议", text("tv_middle_title"))
        assertEquals(Device.backend.url() + "agreement/user", shadowOf(Device.find("web_view") as WebView).lastLoadedUrl)
    }

    @Test
    fun settingsLogOutKeepsAGuestId() {
        mine()
        // Logs in by SMS so there is a session to end.
        Steps.smsLogin("13812345678")
        assertTrue(CacheUtil.isLogin)
        Steps.mineRow("设置")
        Device.tap("退出登录")
        assertFalse(CacheUtil.isLogin)
        // After logout the user id falls back to the unionid rather than becoming empty.
        assertTrue(CacheUtil.user.isNotEmpty())
        assertEquals(CacheUtil.unionid, CacheUtil.user)
        Device.back(); Steps.mineRow("设置")
        // On the next visit tv_srue is no longer on screen.
        assertFalse(shown("tv_srue"))
    }

    @Test
    fun aboutOpensAgreementsAndDevSettingsStoresTheHost() {
        mine()
        Steps.mineRow("关于我们")
        assertEquals("1.8.1 MFTSW", text("tv_verCode"))
        Device.tap("隐私政策"); Device.settle(1000)
        assertEquals("隐私政策", text("tv_middle_title"))
        Device.back()
        assertFalse(shown("devModeLayout"))
        // Ten taps on the logo are not enough; the eleventh shows the developer row.
        repeat(10) { Device.tap("logoLayout") }
        assertFalse(shown("devModeLayout"))
        Device.tap("logoLayout")
        assertTrue(shown("devModeLayout"))
        Device.tap("devModeLayout")
        assertTrue(text("info").contains("HOST:" + Device.backend.url()))
        assertTrue(text("title").contains("\"userid\""))
        // Each switch stores a new base URL and then exits; the exit is stopped so the stored URL
        // can still be checked.
        assertTrue(stoppingExit { Device.find("switchtestUrl")!!.performClick() })
        assertEquals("http://api.dev.backend.example", CacheUtil.url)
        assertTrue(stoppingExit { Device.find("switchUrl")!!.performClick() })
        assertEquals("http://api.backend.example", CacheUtil.url)
    }

    @Test
    fun feedbackCountsSendsAndReportsFailure() {
        mine()
        Steps.mineRow("意见反馈")
        // Submitting with empty input shows no toast.
        Device.tap("submitBtn"); Device.settle(500)
        assertNull(ShadowToast.getTextOfLatestToast())
        // 205 characters are typed and 200 kept: both the counter and the field stop at the limit.
        Device.type("inputEdit", "x".repeat(205))
        assertEquals("200/200", text("tv_textsize"))
        assertEquals(200, text("inputEdit").length)
        // Typing replaces the text, so the counter drops to 4.
        Device.type("inputEdit", "播放卡顿")
        assertEquals("4/200", text("tv_textsize"))
        // The server answers an error: the screen stays and says so.
        @Suppress("UNCHECKED_CAST")
        val routes = Device.backend.javaClass.getDeclaredField("routes").apply { isAccessible = true }
            .get(Device.backend) as MutableMap<String, java.util.function.Function<Any, Any>>
        // put returns the old handler, which the finally puts back even if the tap throws; the !!
        // fails if that route was not registered.
        val route = routes.put("/api/User/AddFeedback") { mapOf("code" to 500, "msg" to "error") }!!
        try { Device.tap("submitBtn"); Device.settle(1000) } finally { routes["/api/User/AddFeedback"] = route }
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
        assertEquals("FeedbackActivity", Device.top!!.javaClass.simpleName)
        // With the route restored, the same text submits and the screen closes back to
        // MainActivity.
        Device.tap("submitBtn"); Device.settle(1000)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertEquals("MainActivity", Device.top!!.javaClass.simpleName)
        // The time field is left out of the comparison because it changes from run to run.
        assertEquals(mapOf("userid" to CacheUtil.user, "fbcontent" to "播放卡顿"), Device.backend.feedback().last().filterKeys { it != "time" })
    }

    @Test
    fun cancelAccountAfterCountdown() {
        mine()
        Steps.smsLogin("13912345678")
        val old = CacheUtil.user
        Steps.mineRow("注销账号")
        assertEquals("139****5678", text("phone"))
        assertFalse(Device.find("submitBtn")!!.isEnabled)
        // Idles the main looper for 61 s, running every delayed countdown step that falls in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(Device.find("submitBtn")!!.isEnabled)
        Device.tap("submitBtn")
        assertEquals("确认注销吗？", text("pupop_title_text"))
        Device.tap("确定"); Device.settle(1000)
        // Cancelling removes the old user from the backend and leaves a new logged-out user whose
        // token is cached.
        assertFalse(Device.backend.hasUser(old))
        assertTrue(Device.backend.hasUser(CacheUtil.user))
        assertEquals(Device.backend.token(CacheUtil.user), CacheUtil.token)
        assertFalse(CacheUtil.isLogin)
        assertTrue(shown("bottom_xml") && !shown("top_xml"))
        val logOff = Device.top!!
        Device.tap("退出应用")
        assertTrue(logOff.isFinishing)
        assertTrue(Device.activities.isEmpty()) // finishAffinity ends the screens under it too: the app ends
    }

    @Test
    fun youthModeOnAndOff() {
        mine()
        Steps.mineRow("青少年模式")
        Device.tap("go_hp")
        // go_hp does nothing but show a toast until the agreement checkbox is ticked.
        assertEquals("请同意勾选", ShadowToast.getTextOfLatestToast())
        Device.tap("totalCheck_yhxy"); Device.settle(1000)
        assertEquals("儿童隐私政策", text("tv_middle_title"))
        Device.back()
        Device.tap("totalCheck")
        Device.tap("go_hp")
        // A three-digit code does not move on; the screen stays on QsnLockActivity.
        Device.type("et_code", "123"); Device.tap("submitBtnqsn")
        assertEquals("QsnLockActivity", Device.top!!.javaClass.simpleName)
        // A confirmation that differs from the first entry is refused with a toast; entering 1234
        // again turns youth mode on and stores that code.
        Device.type("et_code", "1234"); Device.tap("submitBtnqsn")
        Device.type("et_code", "4321"); Device.tap("submitBtnqqr")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        Device.type("et_code", "1234"); Device.tap("submitBtnqqr")
        assertEquals("青少年模式已开启", text("text_ds"))
        assertTrue(CacheUtil.qsn)
        assertEquals("1234", CacheUtil.qsnPass)
        // Off again: a wrong code is refused; the appeal page; then the right code.
        Device.tap("go_hp")
        // Turning it off checks the stored code: 9999 is refused and 1234 is accepted.
        Device.type("et_code", "9999"); Device.tap("submitBtnqsncl")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        Device.tap("tv_shensu")
        assertEquals("申诉重置", text("tv_middle_title"))
        Device.back()
        Device.type("et_code", "1234"); Device.tap("submitBtnqsncl")
        assertEquals("青少年模式未开启", text("text_ds"))
        assertFalse(CacheUtil.qsn)
    }

    /** The app started again on a later day. */
    private fun nextDayStart() {
        // commit writes the old first-open date before the restart, so the app treats the start as
        // a new day and shows the daily prompt.
        app.getSharedPreferences("app_open", Context.MODE_PRIVATE).edit().putString("first_open_date", "2000-01-01").commit()
        Device.start(); Device.settle(3000)
    }

    @Test
    fun dailyPromptSkippedWhileYouthModeIsOn() {
        mine()
        nextDayStart()
        Device.tap("进入青少年模式")
        Device.tap("totalCheck"); Device.tap("go_hp")
        Device.type("et_code", "1234"); Device.tap("submitBtnqsn")
        Device.type("et_code", "1234"); Device.tap("submitBtnqqr")
        assertTrue(CacheUtil.qsn)
        nextDayStart()
        // With youth mode on, the new-day start goes straight to MainActivity and shows no dialog.
        assertEquals("MainActivity", Device.top!!.javaClass.simpleName)
        assertNull(Device.dialog())
    }
}
