// Stands in for the device's user: the start command. It starts the backend stand-in and the app under Robolectric,
// then reads commands from standard input (typed or piped) and answers each with what the screen shows:
//   screen | tap <id name, visible text, widget type or link text> | type <id name> <text> | enter <id name>
//   touch <id name> <x> <y> (fractions of its size) | scroll <id name or ScrollView> <position> | back | wait <ms> | open <uri> (a VIEW intent, as a link from another app)
//   allow | deny (the system's permission dialog) | shot <file.png> | quit
// The run ends when the app has no activity left. With -Dprefs.dir the app's SharedPreferences are kept there between
// runs; the phone's camera folder, where the app saves pictures, is made where it is missing.
package standin.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import kotlin.system.exitProcess

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Host {
    @Test
    fun run() {
        System.getProperty("prefs.dir")?.let { keepPrefs(File(it)) }
        CAMERA.let { if (!it.isDirectory && !it.mkdirs()) println("no camera folder: $it (pictures can't be saved)") }
        val device = Device.start()
        println("backend: " + Device.backend.url())
        println(device.screen())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val words = line.split(Regex("\\s+"), limit = 3)
            val answer = runCatching {
                val asked = device.permission()
                when (if (asked != null && words[0] in FINGER) "asked" else words[0]) {
                    "asked" -> "permission asked: " + asked!!.joinToString() + " (allow or deny)"
                    "allow", "deny" -> if (device.answer(words[0] == "allow")) device.screen() else "no permission asked"
                    "", "screen" -> device.screen()
                    "tap" -> line.substringAfter(' ').let { target ->
                        if (device.tap(target)) device.screen() else if (device.find(target) != null) "not enabled: $target" else "no such view: $target"
                    }
                    "type" -> if (device.type(words[1], words.getOrElse(2) { "" })) device.screen() else "no such field: " + words[1]
                    "enter" -> if (device.enter(words[1])) device.screen() else "no such field: " + words[1]
                    "touch" -> words[2].split(' ').let { (x, y) ->
                        if (device.touch(words[1], x.toFloat(), y.toFloat())) device.screen() else "no such view: " + words[1]
                    }
                    "scroll" -> if (device.scroll(words[1], words[2].toInt())) device.screen() else "no such list: " + words[1]
                    "back" -> { device.back(); device.screen() }
                    "wait" -> { device.settle(words[1].toLong()); device.screen() }
                    "open" -> { device.open(words[1]); device.screen() }
                    "shot" -> { device.shot(words[1]); "saved " + words[1] }
                    "quit" -> return
                    else -> "commands: screen, tap, type, enter, touch, scroll, back, wait, open, allow, deny, shot, quit"
                }
            }.getOrElse { "error: $it" }
            println(answer)
            if (device.activities.isEmpty()) return // the app ended (finishAffinity, the last screen finished)
        }
    }

    /** Keeps the app's SharedPreferences in [dir]: its shared_prefs folder becomes a link to it, with what was written before it was. */
    private fun keepPrefs(dir: File) {
        val prefs = File(RuntimeEnvironment.getApplication().dataDir, "shared_prefs")
        dir.mkdirs()
        prefs.listFiles()?.forEach { f -> File(dir, f.name).let { if (!it.exists()) f.copyTo(it) } }
        prefs.deleteRecursively()
        Files.createSymbolicLink(prefs.toPath(), dir.absoluteFile.toPath())
    }

    companion object {
        /** The phone's camera folder, where the app saves pictures (DownloadFileTask). */
        val CAMERA = File("/storage/emulated/0/DCIM/Camera")
        /** The commands a finger gives, which the system's permission dialog holds off while it asks. */
        private val FINGER = setOf("tap", "type", "enter", "touch", "scroll", "back", "open")

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.method(Host::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
