// Stands in for the device's user: the start command. It starts the backend stand-in and the app under Robolectric,
// then reads commands from standard input (typed or piped) and answers each with what the screen shows:
//   screen | tap <id name, visible text, widget type or link text> | type <id name> <text> | enter <id name>
//   touch <id name> <x> <y> (fractions of its size) | scroll <id name> <position> | back | wait <ms> | open <uri> (a VIEW intent, as a link from another app)
//   shot <file.png> | quit
package standin.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Host {
    @Test
    fun run() {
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
                when (words[0]) {
                    "", "screen" -> device.screen()
                    "tap" -> if (device.tap(line.substringAfter(' '))) device.screen() else "no such view: " + words.getOrNull(1)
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
                    else -> "commands: screen, tap, type, enter, touch, scroll, back, wait, open, shot, quit"
                }
            }.getOrElse { "error: $it" }
            println(answer)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.method(Host::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
