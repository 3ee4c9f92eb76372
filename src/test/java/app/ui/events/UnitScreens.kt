package app.ui.events

import android.os.Looper
import app.callback.Router
import app.providers.ActionProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import courses.CourseDb
import io.realm.Realm
import navigation.NavigationRequest
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import app.login.SignInTestSupport
import com.ixnolor.android.core.application.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry

/**
 * The signed-in app of a unit test, ended as the system ends it: [close] pauses, stops and destroys its
 * activity, so the unit screen's view model is cleared and stops the local web server it started.
 */
object UnitScreens {
    private var activity: MainActivity? = null

    fun signedIn(): MainActivity = SignInTestSupport.signedIn().also { activity = it }

    /** Opens unit [unitId] of course [courseId] once the signed-in app has stored its courses. */
    fun open(courseId: Int, unitId: Int) {
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(courseId, unitId)))
    }

    /** The pages of the unit screen's pager. */
    fun pages(activity: MainActivity): List<androidx.fragment.app.Fragment> =
        (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments }

    /** The shown view reading [text], in the activity's window. */
    fun byText(activity: MainActivity, text: String): android.view.View {
        fun all(v: android.view.View): Sequence<android.view.View> = sequenceOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        return all(activity.window.decorView).first { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
    }

    /** Call before Koin stops. */
    fun close() {
        activity?.let { InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        activity = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ends a unit test: the next one starts on a fresh install with no navigator of this one, its app closed, Koin and [server] stopped. */
    fun end(server: server.SchoolServer) {
        app.di.AppDependencies.koinInstance.koin.get<app.content.UserSessionHolder>().userSession.userCredentials.clear()
        navigation.Navigator.navigatorRefs.clear()
        navigation.Navigator.navigatorsByName.clear()
        close()
        app.sync.SignedIn.stopKoin()
        server.stop()
        // FileProvider keeps its authority's folders from the first app it served; each test's app has folders of its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
