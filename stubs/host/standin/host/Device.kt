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
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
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
import android.widget.ScrollView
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
import java.util.Collections
import java.util.IdentityHashMap

object Device {
    /** One backend for the whole run: the app's Retrofit client keeps the address it first read. */
    val backend: Backend by lazy { Backend.start(0) }
    private val stack = ArrayList<ActivityController<out Activity>>()

    val top: Activity? get() = stack.lastOrNull()?.get()
    private val crashes = ArrayList<Throwable>()
    private var toastsSeen = 0
    private val answered: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    /** The activities that called finishAffinity (see AffinityShadow). */
    val endsAffinity = HashSet<Activity>()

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
        endsAffinity.clear()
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
        val end = SystemClock.uptimeMillis() + ms
        var quiet = 0
        var frame = 0
        while (quiet < 3 || SystemClock.uptimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofMillis(20))
            synchronized(crashes) { crashes.firstOrNull()?.let { crashes.clear(); throw it } }
            Thread.sleep(20)
            var changed = false
            // Robolectric hands back the newest start first: the activities are started in the order they were asked for.
            val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
            started.asReversed().forEach { launch(it); changed = true }
            val topBefore = stack.lastOrNull()
            // finishAffinity ends the activities under the one that calls it too, as the system does with its task
            val endsTask = stack.indexOfLast { it.get().isFinishing && it.get() in endsAffinity }
            val finished = stack.filterIndexed { i, c -> c.get().isFinishing || i < endsTask }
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

    /**
     * The windows on screen, bottom first, as the phone stacks them: the top activity's own, then its dialogs and popups in
     * the order they were added, a popup (a sub-window) right above the window it hangs from.
     */
    fun windows(): List<View> {
        val covered = covered()
        val roots = shown().filter { covered.none { a -> a.window.decorView === it || owner(it.context) === a } }
        val out = ArrayList<View>()
        fun place(w: View) {
            out.add(w)
            roots.filter { sub(it) && params(it).token === w.windowToken && it !in out }.forEach { place(it) }
        }
        roots.filter { !sub(it) || roots.none { p -> params(it).token === p.windowToken } }
            .sortedBy { params(it).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.forEach { place(it) }
        return out
    }

    private fun params(w: View) = w.layoutParams as WindowManager.LayoutParams
    private fun sub(w: View) = params(w).type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW

    /**
     * The windows a finger reaches, top first: down to the first one that takes every touch, as one that covers the screen
     * does, or one that is focusable and touch-modal (an activity, most dialogs, a focusable popup).
     */
    private fun reachable(): List<View> {
        val out = ArrayList<View>()
        for (w in windows().asReversed()) {
            out.add(w)
            val flags = params(w).flags
            if (flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 && flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL == 0) break
            if (frame(w).contains(display())) break
        }
        return out
    }

    /** Where a window is on screen: placed by its gravity and offsets, as the window manager does (Robolectric puts every window at 0, 0). */
    private fun frame(w: View): Rect = Rect().also { Gravity.apply(params(w).gravity, w.width, w.height, display(), params(w).x, params(w).y, it) }

    /** The whole screen. */
    private fun display(): Rect = RuntimeEnvironment.getApplication().resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }

    /** Whether some of [v] shows on screen: not scrolled away or on another page, its middle not under one of the windows [above] it. */
    private fun onScreen(v: View, above: List<View>): Boolean {
        val r = Rect()
        // Robolectric's WebView measures itself 0 x 0; a phone's fills what its parent gives it
        if (!(if (v is WebView && v.width == 0) v.parent as View else v).getGlobalVisibleRect(r)) return false
        val window = frame(v.rootView)
        r.offset(window.left, window.top)
        return above.none { frame(it).contains(r.centerX(), r.centerY()) }
    }

    fun dialog(): Dialog? = covered().let { covered -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) !in covered } }

    /** The window on top. */
    fun topWindow(): View? = windows().lastOrNull()

    /** What a window is, for the screen's heading: a dialog's class, else popup. */
    private fun kind(w: View): String = if (w === top?.window?.decorView) "activity"
        else ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView === w }?.javaClass?.simpleName ?: "popup"

    /**
     * The visible texts of the windows a finger reaches, top first, with their view id names; their other views that react
     * to taps (by id name, else by widget type); the address a shown WebView loaded; the latest toast since the previous
     * call; and a permission request the system asks about. Only what is on screen counts.
     */
    fun screen(): String {
        if (top == null) return "(no activity left: the app ended)"
        val windows = reachable().ifEmpty { return "(no window)" }
        val out = StringBuilder()
        out.append("activity: ").append(top?.javaClass?.simpleName)
        windows.asReversed().filter { it !== top?.window?.decorView }.forEach { out.append(" + ").append(kind(it)) }
        out.append('\n')
        if (ShadowToast.shownToastCount() > toastsSeen) out.append("  toast: ").append(toastText()).append('\n')
        toastsSeen = ShadowToast.shownToastCount()
        permission()?.let { out.append("  permission asked: ").append(it.joinToString()).append(" (allow or deny)\n") }
        windows.forEachIndexed { i, window ->
            if (windows.size > 1) out.append("  [").append(kind(window)).append("]\n")
            val types = typeNames(window)
            visit(window) { v ->
                val id = idName(v)
                val name = id ?: types[v]
                if (onScreen(v, windows.subList(0, i))) when {
                    v is WebView -> out.append("  ").append(id ?: "-").append(": (web) ").append(v.url).append('\n')
                    v is TextView && v.text.isNotEmpty() ->
                        out.append("  ").append(id ?: "-").append(": ").append(v.text.toString().replace("\n", " "))
                            .append(if (v is CompoundButton) " [" + (if (v.isChecked) "on" else "off") + "]" else "").append('\n')
                    v is CompoundButton -> out.append("  ").append(name).append(" [").append(if (v.isChecked) "on" else "off").append("]\n")
                    name != null && scroller(v) -> out.append("  ").append(name).append(" (scrolls: at ").append(v.scrollY)
                        .append(" of ").append(maxOf(0, (v as ViewGroup).getChildAt(0).height - v.height)).append(")\n")
                    name != null && v.isClickable -> out.append("  ").append(name).append(" [tap]\n")
                    v is RecyclerView && id != null -> out.append("  ").append(id).append(" (").append(v.adapter?.itemCount ?: 0).append(" rows)\n")
                }
                true
            }
        }
        return out.toString()
    }

    private fun toastText(): String = ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: ShadowToast.getLatestToast().view?.let { texts(it) }.orEmpty()

    private fun texts(v: View): String = if (v is TextView) v.text.toString()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { texts(g.getChildAt(it)) }.trim() }.orEmpty()

    /** Views with neither id nor text that react to taps (a CheckBox, an image) or scroll go by their widget type, numbered where several share it. */
    private fun typeNames(window: View): Map<View, String> {
        val views = ArrayList<View>()
        visit(window) { v -> if (idName(v) == null && (v.isClickable && v !is ViewGroup && (v !is TextView || v.text.isEmpty()) || scroller(v))) views.add(v); true }
        val byType = views.groupBy { widget(it) }
        return views.associateWith { v -> byType[widget(v)]!!.let { same -> widget(v) + if (same.size > 1) same.indexOf(v) + 1 else "" } }
    }

    /** A page that scrolls up and down, which `scroll` moves to a position in pixels. */
    private fun scroller(v: View) = v is ScrollView && v.childCount > 0

    private fun widget(v: View): String = generateSequence<Class<*>>(v.javaClass) { it.superclass }.first { it.name.startsWith("android.") }.simpleName

    /** The first view on screen that [match] takes (given the view and its window's type names), in the windows a finger reaches from the top down. */
    private fun search(match: (View, Map<View, String>) -> Boolean): View? {
        val windows = reachable()
        windows.forEachIndexed { i, window ->
            val types = typeNames(window)
            var found: View? = null
            visit(window) { v ->
                if (found == null && match(v, types) && onScreen(v, windows.subList(0, i))) found = v
                found == null
            }
            if (found != null) return found
        }
        return null
    }

    /** A view by id name, by its visible text or by its widget type name (see screen). */
    fun find(target: String): View? =
        search { v, types -> idName(v) == target || (v is TextView && v.text.toString() == target) || types[v] == target }

    /** Taps a view (see find), else a link inside a text (a clickable span) whose text is [target]; false when there is neither, or the view isn't enabled. */
    fun tap(target: String): Boolean {
        var v = find(target) ?: return link(target)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        if (!v.isEnabled) return false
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
            else -> v?.takeIf { scroller(it) }?.scrollTo(0, position) ?: return false
        }
        settle()
        return true
    }

    /** The back key, to the window that has the focus: the top one that can take it (a focusable popup, a dialog, the activity). */
    fun back() {
        val window = windows().lastOrNull { params(it).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 } ?: return
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /**
     * Draws the screen into [file] as PNG (needs Robolectric's NATIVE graphics): the windows on it bottom first, each where it
     * is, a dialog dimming what is under it.
     */
    fun shot(file: String) {
        val bitmap = Bitmap.createBitmap(display().width(), display().height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { w ->
            if (params(w).flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params(w).dimAmount * 255).toInt(), 0, 0, 0))
            val at = frame(w)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(File(file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The permissions that the top activity asked for and the system's dialog still asks about, else null. */
    fun permission(): Array<String>? = top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !in answered }?.requestedPermissions

    /** Answers the pending permission request as the system's dialog does: the permissions granted or not, then the activity's onRequestPermissionsResult. */
    fun answer(allow: Boolean): Boolean {
        val activity = top ?: return false
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !in answered } ?: return false
        answered.add(request)
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        settle()
        return true
    }

    fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun visit(v: View, action: (View) -> Boolean) {
        if (v.visibility != View.VISIBLE || !action(v)) return
        if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i), action)
    }
}
