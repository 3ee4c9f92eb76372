package app.unit.viewmodel

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.callback.Router
import app.login.SignInTestSupport
import app.providers.ActionProvider
import app.question.QuestionFillTheGapsFragment
import app.questions.LikertScaleQuestionFragment
import com.ixnolor.android.core.application.ui.NavigationScreens
import courses.CourseDb
import io.realm.Realm
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The test and survey units from the start: a signed-in learner opens the course's test or survey, begins it, and its question pages show. */
@RunWith(RobolectricTestRunner::class)
class TestFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        // The next test starts on a fresh install.
        app.di4.AppDependencies.koinInstance.koin.get<app.content.UserSessionHolder>().userSession.userCredentials.clear()
        // This test's activity keeps no navigator that a later test's app would navigate.
        navigation.Navigator.navigatorRefs.clear()
        navigation.Navigator.navigatorsByName.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    @Test
    fun beginsATestAndShowsItsQuestions() {
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(2, 23)))
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as TextView).text == "Begin" })
        SignInTestSupport.view(activity, "buttonUnitAction").performClick()

        // The attempt begins: the test screen shows its first question with its choices.
        assertTrue(SignInTestSupport.waitUntil { views(activity.window.decorView).any { it.isShown && (it as? TextView)?.text == "What comes first in a sale?" } })
        assertEquals(listOf("The price", "The customer's need", "The contract"),
            views(activity.window.decorView).filter { it is RadioButton && it.isShown }.map { (it as TextView).text.toString() }.toList())
        // The fill-the-gaps page beside it has its question split at its gap.
        val test = SignInTestSupport.screen(activity) as TestFragment
        assertTrue(SignInTestSupport.waitUntil {
            test.childFragmentManager.fragments.filterIsInstance<QuestionFillTheGapsFragment>().any { it.viewModel.question?.gaps?.size == 1 }
        })
    }

    @Test
    fun beginsASurveyOnItsLikertScale() {
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(2, 24)))
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as TextView).text == "Begin" })
        SignInTestSupport.view(activity, "buttonUnitAction").performClick()

        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? TestFragment)?.childFragmentManager?.fragments.orEmpty().any { it is LikertScaleQuestionFragment } })
        val likert = (SignInTestSupport.screen(activity) as TestFragment).childFragmentManager.fragments.filterIsInstance<LikertScaleQuestionFragment>().first()
        assertTrue(SignInTestSupport.waitUntil { views(likert.requireView()).any { (it as? TextView)?.text?.contains("The course was useful.") == true } })
    }
}
