// Stands in for the phone: runs the app under Robolectric (MyApplication from the manifest, then the launcher
// activity), with the backend stand-in as its server, and does what the system would do around it: starting the
// activities the app asks for, going back, running the main looper while background work finishes, and reading,
// tapping and drawing what the top window shows. An exception that reaches the main thread's uncaught handler (a crash on a
// phone) is thrown again from settle, so that the command or test that led to it fails. Used by the start command (Host)
// and by the tests.
package standin.host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import com.gw.hmjcplaylet.free.utils.CacheUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.backend.Backend
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

object Device {
    /** One backend for the whole run: the app's Retrofit client keeps the address it first read. */
    val backend: Backend by lazy { Backend.start(0) }
    private val stack = ArrayList<ActivityController<out Activity>>()

    val top: Activity? get() = stack.lastOrNull()?.get()
    private val crashes = ArrayList<Throwable>()
    private var toastsSeen = 0

    /** The open activities, bottom first. */
    val activities: List<Activity> get() = stack.map { it.get() }

    /** Points the app at the backend stand-in (its own setting, CacheUtil.url) and opens [intent], else the launcher. */
    fun start(intent: Intent? = null): Device {
        synchronized(crashes) { crashes.clear() } // what an earlier start left behind is no crash of this one
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread === Looper.getMainLooper().thread) synchronized(crashes) { crashes.add(e) } else e.printStackTrace()
        }
        CacheUtil.url = backend.url()
        // Every video comes from the backend stand-in: 10 s long, showing its first frame at once, as a player would.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(10_000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        stack.clear()
        val app = RuntimeEnvironment.getApplication()
        launch(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        return this
    }

    /** Closes the app's activities, as the end of its process would (HostRunner calls it after each test). */
    fun stop() {
        if (stack.isEmpty()) return
        stack.asReversed().forEach { runCatching { end(it) } }
        stack.clear()
        shadowOf(Looper.getMainLooper()).idle() // what they posted on their way out is handled before the next start
    }

    /** The home key, then back to the app after [awayMs]: every activity stops, and the top one comes back. */
    fun home(awayMs: Long) {
        stack.forEach { background(it) }
        Thread.sleep(awayMs)
        stack.lastOrNull()?.restart()?.resume()
        settle()
    }

    /** Opens a VIEW intent for [uri] as another app or the browser would. */
    fun open(uri: String) {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().packageName))
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        } ?: return
        if (component.packageName != app.packageName) return // another app (a browser, WeChat...): not here
        stack.lastOrNull()?.let { background(it) }
        val type = Class.forName(component.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup())
    }

    /** Runs the main looper for [ms] of app time while background work (HTTP, workers) goes on for real. */
    fun settle(ms: Long = 0) {
        val end = System.currentTimeMillis() + ms
        var quiet = 0
        var frame = 0
        while (quiet < 3 || System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofMillis(20))
            synchronized(crashes) { crashes.firstOrNull()?.let { crashes.clear(); throw it } }
            Thread.sleep(20)
            var changed = false
            // Robolectric hands back the newest start first: the activities are started in the order they were asked for.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            started.asReversed().forEach { launch(it); changed = true }
            val topBefore = stack.lastOrNull()
            val finished = stack.filter { it.get().isFinishing }
            if (finished.isNotEmpty()) {
                stack.removeAll(finished)
                finished.asReversed().forEach { end(it) }
                val prev = stack.lastOrNull()
                if (prev != null && topBefore in finished) {
                    val result = shadowOf(topBefore!!.get())
                    val intent = shadowOf(prev.get()).peekNextStartedActivityForResult()?.intent
                    if (intent != null) shadowOf(prev.get()).receiveResult(intent, result.resultCode, result.resultIntent)
                    prev.restart().resume()
                }
                changed = true
            }
            if (giveSurfaces()) changed = true
            if (++frame % 5 == 0) drawFrames()
            quiet = if (changed || looper.isIdle.not()) 0 else quiet + 1
        }
    }

    private fun state(c: ActivityController<out Activity>) = (c.get() as? LifecycleOwner)?.lifecycle?.currentState
        ?: when (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get())) { // a plain Activity (an ad SDK's screen)
            Stage.RESUMED -> Lifecycle.State.RESUMED
            Stage.STARTED, Stage.PAUSED, Stage.RESTARTED -> Lifecycle.State.STARTED
            else -> Lifecycle.State.CREATED
        }

    /** Pauses and stops an activity that another one covers. */
    private fun background(c: ActivityController<out Activity>) {
        if (state(c).isAtLeast(Lifecycle.State.RESUMED)) c.pause()
        if (state(c).isAtLeast(Lifecycle.State.STARTED)) c.stop()
    }

    /** Ends an activity, and the popups it left on screen, which the system would take away with it. */
    private fun end(c: ActivityController<out Activity>) {
        background(c)
        c.destroy()
        val global = WindowManagerGlobal.getInstance()
        global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { owner(it.context) === c.get() }
            .forEach { runCatching { global.removeView(it, true) } }
    }

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** Draws the windows as the screen would, so that what moves on drawing (drawers, scrollers) moves. */
    private fun drawFrames() {
        shown().forEach { w -> if (w.width > 0 && w.height > 0) w.draw(Canvas(Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888))) }
    }

    /** A phone's compositor gives each shown TextureView its surface; Robolectric doesn't, so the video players would wait. */
    private fun giveSurfaces(): Boolean {
        var given = false
        shown().forEach { root ->
            visit(root) { v ->
                val listener = (v as? TextureView)?.surfaceTextureListener
                if (v is TextureView && listener != null && v.surfaceTexture == null) {
                    v.setSurfaceTexture(SurfaceTexture(0))
                    listener.onSurfaceTextureAvailable(v.surfaceTexture!!, maxOf(v.width, 1), maxOf(v.height, 1))
                    given = true
                }
                true
            }
        }
        return given
    }

    /** The activities under the top one, whose windows (their own, their dialogs and popups) it covers. */
    private fun covered(): List<Activity> = stack.dropLast(1).map { it.get() }

    /** The root views of every shown window, covered or not: each gets its frames and video surfaces, as before. */
    private fun shown(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    /** The root views of the windows on screen, the top one last: the top activity's, its dialogs and popups. */
    fun windows(): List<View> {
        val covered = covered()
        return shown().filter { covered.none { a -> a.window.decorView === it || owner(it.context) === a } }
    }

    fun dialog(): Dialog? = covered().let { covered -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) !in covered } }

    /** The window on top: a popup, else a dialog, else the top activity's. */
    fun topWindow(): View? {
        val roots = windows()
        roots.lastOrNull { it.javaClass.name.contains("PopupDecorView") }?.let { return it }
        dialog()?.window?.decorView?.takeIf { it in roots }?.let { return it }
        return top?.window?.decorView ?: roots.lastOrNull()
    }

    /**
     * The top window's visible texts with their view id names, its other views that react to taps (by id name, else by
     * widget type), the address a shown WebView loaded, and the latest toast since the previous call.
     */
    fun screen(): String {
        val window = topWindow() ?: return "(no window)"
        val out = StringBuilder()
        out.append("activity: ").append(top?.javaClass?.simpleName)
        if (window !== top?.window?.decorView) out.append(" + ").append(dialog()?.javaClass?.simpleName ?: "popup")
        out.append('\n')
        if (ShadowToast.shownToastCount() > toastsSeen) out.append("  toast: ").append(toastText()).append('\n')
        toastsSeen = ShadowToast.shownToastCount()
        val types = typeNames(window)
        visit(window) { v ->
            val id = idName(v)
            val name = id ?: types[v]
            when {
                v is WebView -> out.append("  ").append(id ?: "-").append(": (web) ").append(v.url).append('\n')
                v is TextView && v.text.isNotEmpty() ->
                    out.append("  ").append(id ?: "-").append(": ").append(v.text.toString().replace("\n", " "))
                        .append(if (v is CompoundButton) " [" + (if (v.isChecked) "on" else "off") + "]" else "").append('\n')
                v is CompoundButton -> out.append("  ").append(name).append(" [").append(if (v.isChecked) "on" else "off").append("]\n")
                name != null && v.isClickable -> out.append("  ").append(name).append(" [tap]\n")
                v is RecyclerView && id != null -> out.append("  ").append(id).append(" (").append(v.adapter?.itemCount ?: 0).append(" rows)\n")
            }
            true
        }
        return out.toString()
    }

    private fun toastText(): String = ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: ShadowToast.getLatestToast().view?.let { texts(it) }.orEmpty()

    private fun texts(v: View): String = if (v is TextView) v.text.toString()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { texts(g.getChildAt(it)) }.trim() }.orEmpty()

    /** Views with neither id nor text that react to taps (a CheckBox, an image) go by their widget type, numbered where several share it. */
    private fun typeNames(window: View): Map<View, String> {
        val views = ArrayList<View>()
        visit(window) { v -> if (idName(v) == null && v.isClickable && v !is ViewGroup && (v !is TextView || v.text.isEmpty())) views.add(v); true }
        val byType = views.groupBy { widget(it) }
        return views.associateWith { v -> byType[widget(v)]!!.let { same -> widget(v) + if (same.size > 1) same.indexOf(v) + 1 else "" } }
    }

    private fun widget(v: View): String = generateSequence<Class<*>>(v.javaClass) { it.superclass }.first { it.name.startsWith("android.") }.simpleName

    /** The first view that [match] takes (given the view and its window's type names): in the top window, else in the others from the top down. */
    private fun search(match: (View, Map<View, String>) -> Boolean): View? {
        val top = topWindow() ?: return null
        for (window in listOf(top) + (windows() - top).asReversed()) {
            val types = typeNames(window)
            var found: View? = null
            visit(window) { v ->
                if (found == null && match(v, types)) found = v
                found == null
            }
            if (found != null) return found
        }
        return null
    }

    /** A view by id name, by its visible text or by its widget type name (see screen). */
    fun find(target: String): View? =
        search { v, types -> idName(v) == target || (v is TextView && v.text.toString() == target) || types[v] == target }

    /** Taps a view (see find), else a link inside a text (a clickable span) whose text is [target]. */
    fun tap(target: String): Boolean {
        var v = find(target) ?: return link(target)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
        return true
    }

    private fun link(target: String): Boolean {
        fun spans(v: View) = ((v as? TextView)?.text as? Spanned)?.let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java).filter { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == target }
        }.orEmpty()
        val v = search { v, _ -> spans(v).isNotEmpty() } ?: return false
        spans(v).first().onClick(v)
        settle()
        return true
    }

    fun type(target: String, text: String): Boolean {
        val v = find(target) as? EditText ?: return false
        v.requestFocus()
        v.setText(text)
        settle()
        return true
    }

    /** A finger's tap at ([x], [y]), fractions of the view's width and height, for views that read where they are touched (the reader's page). */
    fun touch(target: String, x: Float, y: Float): Boolean {
        val v = find(target) ?: return false
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * x, v.height * y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width * x, v.height * y, 0))
        settle()
        return true
    }

    /** The keyboard's action key (search, done...) on a text field: its listener gets the field's own action. */
    fun enter(target: String): Boolean {
        val v = find(target) as? TextView ?: return false
        v.onEditorAction(v.imeOptions and EditorInfo.IME_MASK_ACTION)
        settle()
        return true
    }

    fun scroll(target: String, position: Int): Boolean {
        when (val v = find(target)) {
            is ViewPager2 -> v.setCurrentItem(position, false)
            is RecyclerView -> v.scrollToPosition(position)
            else -> (v as? ViewGroup)?.getChildAt(0)?.let { v.scrollTo(0, position) } ?: return false
        }
        settle()
        return true
    }

    /** The back key, to the window that has the focus (a focusable popup, else a dialog, else the activity). */
    fun back() {
        val roots = windows()
        val window = roots.lastOrNull { it.javaClass.name.contains("PopupDecorView") &&
            ((it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 }
            ?: dialog()?.window?.decorView?.takeIf { it in roots } ?: top?.window?.decorView ?: return
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** Draws the top window into [file] as PNG (needs Robolectric's NATIVE graphics). */
    fun shot(file: String) {
        val window = topWindow() ?: return
        val bitmap = Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        FileOutputStream(File(file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun visit(v: View, action: (View) -> Boolean) {
        if (v.visibility != View.VISIBLE || !action(v)) return
        if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i), action)
    }
}
