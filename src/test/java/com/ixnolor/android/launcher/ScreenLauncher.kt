package com.ixnolor.android.launcher

import android.app.Activity
import app.login.SignInTestSupport
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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
import org.robolectric.util.ReflectionHelpers
import server.SchoolServer
import java.io.File
import java.time.Duration

/**
 * The start (not a test; surefire's default includes skip it): runs the school server stand-in,
 * points the app at it, boots MainApplication and MainActivity under Robolectric, plays the user
 * actions of the script and prints the screen.
 *
 * mvn -B test-compile exec:exec@launch [-Dlaunch.script="type domain demo; tap next; idle; dump"]
 *     [-Dlaunch.scriptFile=actions.txt] [-Dlaunch.graphics=LEGACY]
 *
 * Script commands, separated by ';' or new lines: type <view id> <text>, tap <view id>,
 * tap "<text>", hold <view id> | hold "<text>", wait <ms>, back, idle, dump, png <file>.
 * A view is looked for in every window, top-most first; tap and hold touch the screen at its centre.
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
            try {
                script().forEach { run(it) }
            } finally {
                println("=== Screen of ${activity.javaClass.name} ===")
                dump()
                png(File(System.getProperty("launch.png", "screen.png")))
            }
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
            "tap", "hold" -> SignInTestSupport.tap(if (rest.startsWith("\"")) byText(rest.trim('"')) else byId(rest), word == "hold")
            "wait" -> {
                val end = System.currentTimeMillis() + rest.toLong()
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                    Thread.sleep(20)
                }
            }
            "swipe" -> {
                // A finger dragged over the middle of the top-most window: "up" scrolls the content down
                val root = roots().first()
                val (from, to) = (root.height * 0.75f to root.height * 0.25f).let { if (rest == "up") it else it.second to it.first }
                val down = SystemClock.uptimeMillis()
                for (step in 0..10) {
                    val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, root.width / 2f, from + (to - from) * step / 10, 0))
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
                }
            }
            "back" -> {
                val root = roots().first()
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "idle" -> {}
            "dump" -> dump()
            "png" -> png(File(rest))
            else -> error("Unknown script command: $command")
        }
        idle()
    }

    /** The app's other screens it started (the theme change's snapshot), each run as the system runs it until it finishes. */
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()

    private fun startActivities() {
        @Suppress("UNCHECKED_CAST")
        generateSequence { shadowOf(activity.application).nextStartedActivity }
            .filter { it.component?.packageName == activity.packageName && it.component?.className != activity.javaClass.name }
            .forEach { started += Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup() }
        started.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); started.remove(it) }
    }

    /** Runs the main looper until it and the app's background work are quiet for a moment. */
    private fun idle() {
        var quiet = 0
        while (quiet < 5) {
            startActivities()
            val looper = shadowOf(Looper.getMainLooper())
            val busy = !looper.isIdle
            looper.idle()
            Thread.sleep(50)
            quiet = if (busy) 0 else quiet + 1
        }
    }

    /** Every window's root view, top-most (last added) first. */
    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }.reversed()

    private fun views(v: View? = null): Sequence<View> = sequence {
        if (v == null) roots().forEach { yieldAll(views(it)) } else {
            yield(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
        }
    }

    private fun byId(name: String): View = views().firstOrNull {
        it.isShown && it.id ushr 24 in 1..0x7f && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name
    } ?: error("No view with id $name on the screen")

    private fun byText(text: String): View = views().firstOrNull {
        it.isShown && (it as? TextView)?.text?.toString() == text
    } ?: error("No view with text \"$text\" on the screen")

    private fun dump() = roots().reversed().forEach {
        println("--- window ${it.javaClass.simpleName} ${it.width}x${it.height} ---")
        dump(it, 0)
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = if (v.id ushr 24 in 1..0x7f) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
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
        val canvas = Canvas(bitmap)
        for (root in roots().reversed()) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== ${decor.width}x${decor.height} screenshot written to ${file.absolutePath} ===")
    }
}
