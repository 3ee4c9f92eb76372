package app.unit.viewmodel

import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import app.callback.Router
import app.login.SignInTestSupport
import app.providers.ActionProvider
import app.question.GapPickerDialog
import app.question.QuestionFillTheGapsFragment
import app.questions.LikertScaleQuestionFragment
import com.ixnolor.android.core.application.ui.NavigationScreens
import draganddrop.WebViewPresenter
import order.InfiniteAdapter
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import testunit.SignedIn
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testunit.questions
import testunit.userAnswer
import server.SchoolServer

/** The test and survey units from the start: a signed-in learner opens the course's test or survey, begins it, answers its pages and sends it; the unit shows the score. */
@RunWith(RobolectricTestRunner::class)
class TestFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() = app.ui.events.UnitScreens.end(server)

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** Opens the unit of the course from the signed-in app and begins it: the test screen is shown. */
    private fun begin(activity: MainActivity, courseId: Int, unitId: Int): TestFragment {
        app.ui.events.UnitScreens.open(courseId, unitId)
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as TextView).text == "Begin" })
        SignInTestSupport.view(activity, "buttonUnitAction").performClick()
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? TestFragment)?.childFragmentManager?.fragments.orEmpty().isNotEmpty() })
        return SignInTestSupport.screen(activity) as TestFragment
    }

    @Test
    fun takesATestToItsScore() {
        val activity = app.ui.events.UnitScreens.signedIn()
        val test = begin(activity, 2, 23)

        // The attempt begins: the first page shows its question and choices; the fill-the-gaps page beside it has its gap.
        assertTrue(SignInTestSupport.waitUntil { views(activity.window.decorView).any { it.isShown && (it as? TextView)?.text == "What comes first in a sale?" } })
        val choices = views(test.requireView()).filter { it is RadioButton && it.isShown }.map { it as RadioButton }.toList()
        assertEquals(listOf("The price", "The customer's need", "The contract"), choices.map { it.text.toString() })
        assertTrue(SignInTestSupport.waitUntil {
            test.childFragmentManager.fragments.filterIsInstance<QuestionFillTheGapsFragment>().any { it.viewModel.question?.gaps?.size == 1 }
        })

        // The test is timed: its countdown shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(View.VISIBLE, test.binding.progressBar.visibility)

        // Each page answered through its own views as it comes, then Next; the order is put wrong, the long text and the drawn pick stay unanswered.
        for (i in 0 until 8) {
            // Next has moved the pager on; the page is settled at once (under Robolectric a smooth scroll can overshoot).
            assertEquals(i, test.binding.pager.currentItem)
            test.binding.pager.setCurrentItem(i, false)
            assertTrue(SignInTestSupport.waitUntil { test.childFragmentManager.findFragmentByTag("f$i")?.view != null })
            when (val page = test.childFragmentManager.findFragmentByTag("f$i")) {
                is QuestionFillTheGapsFragment -> {
                    page.viewModel.openGap("{\"gap\":0}")
                    assertTrue(SignInTestSupport.waitUntil { page.childFragmentManager.fragments.any { it is GapPickerDialog } })
                    ((page.childFragmentManager.fragments.single { it is GapPickerDialog } as GapPickerDialog).dialog as AlertDialog).listView.performItemClick(null, 0, 0)
                }
                is WebViewPresenter -> page.bridge.idPairsUpdatedByUser("[[\"l1\",\"t1\"],[\"t2\",\"l2\"],[\"l3\",\"t3\"]]")
                is InfiniteAdapter -> listOf("Greet", "Follow up", "Present").forEach { name -> views(page.requireView()).first { (it as? Button)?.text == name }.performClick() }
                is LikertScaleQuestionFragment -> (views(page.requireView()).first { (it as? TextView)?.text == "Agree" }.parent as View).performClick()
                else -> if (i == 0) choices[1].performClick() else if (i == 4) views(page!!.requireView()).filterIsInstance<EditText>().single().setText("Shoes")
            }
            // What the page's script tells reaches the page on the main thread, before the learner's Next.
            shadowOf(Looper.getMainLooper()).idle()
            if (i < 7) test.binding.nextButton.performClick()
        }

        // The time runs out on the last page: the answers are sent. Four right of the seven graded ones: 57%, under the pass mark of 60.
        test.viewModel.startSeconds = test.viewModel.startSeconds!! - 60
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is TestFragment })
        val unit = { (SignedIn.await(test.viewModel.useCase.coursesRepository2.fetchUnit(2, 23, true, false)) as id.SearchState).value as app.model.UnitEntity }
        assertTrue(SignInTestSupport.waitUntil { unit().completionStatus == UnitCompletionStatus.failed })
        assertEquals("3", (unit().questions()[6].userAnswer()!!.values().single() as app.model.KeyValueEntry).key)

        // Opened again, the unit's page shows the server's score.
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(2, 23)))
        assertTrue(SignInTestSupport.waitUntil { views(activity.window.decorView).any { it.isShown && (it as? TextView)?.text == "57%" } })

        // The page's Answers opens the report of the answers, which marks the learner's pick, the right one, among the first question's choices.
        val page = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments.first { it is testunit.UnitTestBeginEndFragment }
        val answers = page.requireView().findViewById<View>(page.resources.getIdentifier("buttonAnswers", "id", activity.packageName))
        assertTrue(SignInTestSupport.waitUntil { answers.isShown })
        answers.performClick()
        assertTrue(SignInTestSupport.waitUntil {
            (SignInTestSupport.screen(activity) as? app.testreport.TestReportScope)?.viewModel?.state?.questionFeedback.orEmpty().contains("<p class=\"highlight \"><span class=\"icon-correct\">")
        })
    }

    @Test
    fun answersASurveyAndSendsIt() {
        val activity = app.ui.events.UnitScreens.signedIn()
        val survey = begin(activity, 2, 24)
        assertTrue(SignInTestSupport.waitUntil { survey.childFragmentManager.fragments.any { it is LikertScaleQuestionFragment } })
        val likert = survey.childFragmentManager.fragments.filterIsInstance<LikertScaleQuestionFragment>().first()
        assertTrue(SignInTestSupport.waitUntil { views(likert.requireView()).any { (it as? TextView)?.text?.contains("The course was useful.") == true } })

        // Its free text answered on the last page, the survey is sent and the server completes it.
        survey.binding.nextButton.performClick()
        assertTrue(SignInTestSupport.waitUntil { views(survey.requireView()).any { it is android.widget.EditText && it.isShown } })
        (views(survey.requireView()).first { it is android.widget.EditText && it.isShown } as android.widget.EditText).setText("More role plays.")
        survey.binding.nextButton.performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is TestFragment })
        val status = { ((SignedIn.await(survey.viewModel.useCase.coursesRepository2.fetchUnit(2, 24, true, false)) as id.SearchState).value as app.model.UnitEntity).completionStatus }
        assertTrue(SignInTestSupport.waitUntil { status() == UnitCompletionStatus.completed })
    }
}
