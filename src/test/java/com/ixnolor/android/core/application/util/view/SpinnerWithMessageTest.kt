/*
 * Boots the full app through SignInTestSupport, adds a new spinner over the activity's content and
 * makes it visible. It then polls until the spinner's message text equals the app_how_to_improve
 * string.
 */
package com.ixnolor.android.core.application.util.view

import android.view.View
import android.widget.TextView
import app.login.SignInTestSupport
import com.ixnolor.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A long wait: the spinner the app shows while loading tells the user after its first seconds. */
@RunWith(RobolectricTestRunner::class)
class SpinnerWithMessageTest {
    @After
    fun stop() {
        GlobalContext.stopKoin()
    }

    @Test
    fun aSlowLoadTellsItIsTakingLonger() {
        val activity = SignInTestSupport.start()
        val spinner = SpinnerWithMessage(activity, null)
        // A value of -1 is MATCH_PARENT for both width and height.
        activity.addContentView(spinner, android.widget.FrameLayout.LayoutParams(-1, -1))
        spinner.visibility = View.VISIBLE
        val message = spinner.findViewById<TextView>(R.id.message)
        // The check polls instead of asserting once, because the message is expected to change
        // only after time has passed.
        assertTrue(SignInTestSupport.waitUntil { message.text.toString() == activity.getString(R.string.app_how_to_improve) })
    }
}
