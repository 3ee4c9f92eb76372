package app.login

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.ixnolor.android.core.application.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reaches a signed-in app the way a user does: MainActivity of a fresh install, the login screen's
 * domain field, Continue, user name and password, Sign in, through the app's own sign-in code. The
 * caller runs the school server stand-in (`SchoolServer().start(0)`, `route()`) and stops Koin and the
 * server after the test.
 */
object SignInTestSupport {

    /** Runs the main looper until [condition] holds; false when ~20 s pass without it. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The app started from its launcher activity, on its first screen. */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the activity shows. */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(view(activity, "fragmentContainer").id)

    /** The shown view with the resource id [name] (the first in the window when none is shown). */
    fun view(activity: MainActivity, name: String): View {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return activity.window.decorView.findViewById(id) ?: error("No view $name")
    }

    /**
     * A finger on the screen at [view]'s centre, through its window: down, then up (after the long-press
     * time for a [hold]). Fails for a view a user can't touch: no size, or its centre off screen.
     */
    fun tap(view: View, hold: Boolean = false) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val visible = Rect()
        check(view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(visible) && visible.contains(x.toInt(), y.toInt())) {
            "$view can't be touched: ${view.width}x${view.height} at $x,$y, its visible part $visible"
        }
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val held = if (hold) ViewConfiguration.getLongPressTimeout() * 3L / 2 else 50L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the field [name]; the screen's text streams get it before the next tap. */
    fun type(activity: MainActivity, name: String, text: String) {
        (view(activity, name) as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [domain] and continues; true once the answer has moved the form (credentials or an error). */
    fun enterDomain(activity: MainActivity, domain: String): Boolean {
        type(activity, "domainInput", domain)
        tap(view(activity, "continueButton"))
        return waitUntil { view(activity, "usernameInput").isShown || view(activity, "errorText").isShown }
    }

    /** Types the credentials and signs in; true once the login screen is gone. */
    fun signIn(activity: MainActivity, user: String, password: String): Boolean {
        type(activity, "usernameInput", user)
        type(activity, "editText", password)
        tap(view(activity, "loginButton"))
        return waitUntil { screen(activity) !is LoginFragment || view(activity, "errorText").isShown }
    }

    /** A fresh install signed in as the seed's learner on domain demo: the app on its main tabs. */
    fun signedIn(user: String = "learner", password: String = "learner123"): MainActivity {
        val activity = start()
        check(enterDomain(activity, "demo")) { "The domain demo gave no answer" }
        check(signIn(activity, user, password) && screen(activity) !is LoginFragment) { "Sign-in as $user failed" }
        return activity
    }
}
