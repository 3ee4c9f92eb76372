/*
 * Runs the real app start under Robolectric against a school server that is started and routed as
 * each test instance is built; JUnit makes a new instance per test, so each test gets its own
 * server.
 */
package com.ixnolor.android.core.application.ui

import app.login.LoginFragment
import app.login.SignInTestSupport
import app.main.MainTabsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The start: a fresh install opens on the login screen; signed in there, it shows the main tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        // Koin's container is process-wide, so it is stopped before the next test's application
        // starts its own; the server is stopped after it.
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun freshInstallShowsLoginThenMainTabsAfterSignIn() {
        val activity = SignInTestSupport.start()
        assertTrue(SignInTestSupport.screen(activity) is LoginFragment)

        // The steps run in order, domain first and then credentials, and each one is asserted on
        // its own so that a failure names the step that went wrong.
        assertTrue(SignInTestSupport.enterDomain(activity, "demo"))
        assertTrue(SignInTestSupport.signIn(activity, "learner", "learner123"))
        assertTrue(SignInTestSupport.screen(activity) is MainTabsFragment)
    }
}
