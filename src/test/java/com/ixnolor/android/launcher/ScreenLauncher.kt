package com.ixnolor.android.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import keystore.AndroidKeyStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.SchoolServer
import java.io.File

/**
 * The start (not a test; surefire's default includes skip it): runs the school server stand-in,
 * points the app at it, boots MainApplication and MainActivity under Robolectric, plays the user
 * actions of the script and prints the screen.
 *
 * mvn -B test-compile exec:exec@launch [-Dlaunch.script="type domain demo; tap next; idle; dump"]
 *     [-Dlaunch.scriptFile=actions.txt] [-Dlaunch.graphics=LEGACY]
 *
 * Script commands, separated by ';' or new lines: type <view id> <text>, tap <view id>,
 * tap "<text>", back, idle, dump, png <file>.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class ScreenLauncher {

    private lateinit var activity: Activity

    @Test
    fun launch() {
        AndroidKeyStoreProvider.install()
        val server = SchoolServer()
        server.start(0)
        server.route()
        try {
            @Suppress("UNCHECKED_CAST")
            val main = Class.forName("com.ixnolor.android.core.application.ui.MainActivity") as Class<Activity>
            activity = Robolectric.buildActivity(main).setup().get()
            idle()
            script().forEach { run(it) }
            println("=== Screen of ${activity.javaClass.name} ===")
            dump(activity.window.decorView, 0)
            png(File(System.getProperty("launch.png", "screen.png")))
        } finally {
            GlobalContext.stopKoin()
            server.stop()
        }
    }

    private fun script(): List<String> {
        val file = System.getProperty("launch.scriptFile")?.takeIf { it.isNotBlank() }?.let { File(it).readText() } ?: ""
        val inline = System.getProperty("launch.script") ?: ""
        return (file + "\n" + inline).split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun run(command: String) {
        println("> $command")
        val word = command.substringBefore(' ')
        val rest = command.substringAfter(' ', "").trim()
        when (word) {
            "type" -> {
                val view = byId(rest.substringBefore(' ')) as EditText
                view.setText(rest.substringAfter(' ', ""))
            }
            "tap" -> {
                val view = if (rest.startsWith("\"")) byText(rest.trim('"')) else byId(rest)
                view.performClick()
            }
            "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
            "idle" -> {}
            "dump" -> dump(activity.window.decorView, 0)
            "png" -> png(File(rest))
            else -> error("Unknown script command: $command")
        }
        idle()
    }

    /** Runs the main looper until it and the app's background work are quiet for a moment. */
    private fun idle() {
        var quiet = 0
        while (quiet < 5) {
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idle()
            Thread.sleep(50)
            quiet = if (busy) 0 else quiet + 1
        }
    }

    private fun views(v: View = activity.window.decorView): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun byId(name: String): View = views().firstOrNull {
        it.isShown && it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name
    } ?: error("No view with id $name on the screen")

    private fun byText(text: String): View = views().firstOrNull {
        it.isShown && (it as? TextView)?.text?.toString() == text
    } ?: error("No view with text \"$text\" on the screen")

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = if (v.id != View.NO_ID) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun png(file: File) {
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            println("=== LEGACY graphics: no screenshot ===")
            return
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== ${decor.width}x${decor.height} screenshot written to ${file.absolutePath} ===")
    }
}
