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
import server.SchoolRequest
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

    /** Opens the unit of the course from the signed-in app and begins it with a tap: the test screen is shown. */
    private fun begin(activity: MainActivity, courseId: Int, unitId: Int): TestFragment {
        app.ui.events.UnitScreens.open(courseId, unitId)
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as TextView).text == "Begin" })
        SignInTestSupport.tap(SignInTestSupport.view(activity, "buttonUnitAction"))
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? TestFragment)?.childFragmentManager?.fragments.orEmpty().isNotEmpty() })
        return SignInTestSupport.screen(activity) as TestFragment
    }

    private fun shownText(root: View, text: String) = views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    @Test
    fun takesATestToItsScore() {
        val activity = app.ui.events.UnitScreens.signedIn()
        // The begin page shows none of the password, camera or permission views of the tests that need them.
        app.ui.events.UnitScreens.open(2, 23)
        assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "3 attempts remaining") != null })
        assertTrue(listOf("editPassword", "textPermissionSettings", "buttonTakeSnapshot").none { SignInTestSupport.view(activity, it).isShown })
        val test = begin(activity, 2, 23)

        // The attempt begins: the first page, as wide as the screen, shows its question and choices.
        assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "What comes first in a sale?") != null })
        assertEquals(test.binding.pager.width, test.childFragmentManager.findFragmentByTag("f0")!!.requireView().width)
        val choices = views(test.requireView()).filter { it is RadioButton && it.isShown }.map { it as RadioButton }.toList()
        assertEquals(listOf("The price", "The customer's need", "The contract"), choices.map { it.text.toString() })

        // The test is timed: its countdown shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(View.VISIBLE, test.binding.progressBar.visibility)

        // Each page answered through its own views as it comes, then Next; the order is put right, the drag-and-drop page, the long text and the drawn pick stay unanswered.
        // The fill-the-gaps and drag-and-drop pages are web pages whose script calls the page's bridge, added to the web view as "Android".
        for (i in 0 until 8) {
            // Next has moved the pager on.
            assertTrue(SignInTestSupport.waitUntil { test.binding.pager.currentItem == i && test.childFragmentManager.findFragmentByTag("f$i")?.view?.isShown == true })
            when (val page = test.childFragmentManager.findFragmentByTag("f$i")) {
                is QuestionFillTheGapsFragment -> {
                    assertTrue(SignInTestSupport.waitUntil { page.viewModel.question?.gaps?.size == 2 && page.bindingQuestion.text.webView?.let { shadowOf(it).getJavascriptInterface("Android") } == page.viewModel })
                    // Each gap's picker lists the question's words; the learner fills the gaps rightly, "listens" then "talk".
                    for (gap in 0..1) {
                        page.viewModel.openGap("{\"gap\":$gap}")
                        assertTrue(SignInTestSupport.waitUntil { page.childFragmentManager.fragments.any { it is GapPickerDialog && it.dialog?.isShowing == true } })
                        val list = ((page.childFragmentManager.fragments.single { it is GapPickerDialog } as GapPickerDialog).dialog as AlertDialog).listView
                        assertTrue(SignInTestSupport.waitUntil { list.childCount > 1 && !list.isLayoutRequested })
                        SignInTestSupport.tap(list.getChildAt(gap))
                        // A list tells its tap once the row's pressed moment is over.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                        assertTrue(SignInTestSupport.waitUntil { page.childFragmentManager.fragments.none { it is GapPickerDialog } })
                    }
                }
                // The drag-and-drop page is left unanswered.
                is WebViewPresenter -> assertTrue(SignInTestSupport.waitUntil { page.binding.htmlView.webView?.let { shadowOf(it).getJavascriptInterface("Android") } == page.bridge })
                is InfiniteAdapter -> listOf("Greet", "Present", "Follow up").forEach { name -> SignInTestSupport.tap(views(page.requireView()).first { (it as? Button)?.text == name }) }
                is LikertScaleQuestionFragment -> SignInTestSupport.tap(views(page.requireView()).first { (it as? TextView)?.text == "Agree" }.parent as View)
                else -> if (i == 0) SignInTestSupport.tap(choices[1]) else if (i == 4) views(page!!.requireView()).filterIsInstance<EditText>().single().setText("Shoes")
            }
            // What the page's script tells, and a picked word (a list tells its tap once the row's pressed moment is over), reach the page before the learner's Next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (i < 7) SignInTestSupport.tap(test.binding.nextButton)
        }

        // The time runs out on the last page: the answers are sent, those of the later pages too. Five right of the seven graded ones: 71%, over the pass mark of 60.
        test.viewModel.startSeconds = test.viewModel.startSeconds!! - 60
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is TestFragment })
        val unit = { (SignedIn.await(test.viewModel.useCase.coursesRepository2.fetchUnit(2, 23, true, false)) as common.SearchState).value as app.model.UnitEntity }
        assertTrue(SignInTestSupport.waitUntil { unit().completionStatus == UnitCompletionStatus.completed })
        assertEquals(listOf("a", "b"), unit().questions()[1].userAnswer()!!.values().map { (it as app.model.KeyValueEntry).key })
        assertEquals(listOf("2", "3", "1"), unit().questions()[3].leftItems!!.order.orEmpty().map { it.toString() })
        assertEquals("3", (unit().questions()[6].userAnswer()!!.values().single() as app.model.KeyValueEntry).key)

        // Back on the unit, its page shows the server's score (counted up), with no Begin left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "71%") != null })
        assertTrue(shownText(activity.window.decorView, "Begin") == null)

        // The page's Answers opens the report of the answers, headed by the unit's name, which marks the learner's pick, the right one, among the first question's choices, each by its text.
        val page = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments.first { it is testunit.UnitTestBeginEndFragment }
        val answers: View = page.requireView().findViewById(page.resources.getIdentifier("buttonAnswers", "id", activity.packageName))
        assertTrue(SignInTestSupport.waitUntil { answers.isShown })
        // On this small screen the learner scrolls the page down to it first.
        answers.requestRectangleOnScreen(android.graphics.Rect(0, 0, answers.width, answers.height), true)
        SignInTestSupport.tap(answers)
        assertTrue(SignInTestSupport.waitUntil {
            (SignInTestSupport.screen(activity) as? app.testreport.TestReportScope)?.viewModel?.state?.questionFeedback.orEmpty()
                .contains("<p class=\"\"><span class=\"icon-unselected\"></span>The price</p><p class=\"highlight \"><span class=\"icon-correct\"></span>The customer's need</p>")
        })
        assertTrue(shownText(SignInTestSupport.screen(activity)!!.requireView(), "Sales quiz") != null)
        // Each question is marked as the server scored it: the drag-and-drop page left unanswered is incorrect, the gaps
        // filled rightly and the order put right correct, and so are the texts and the Likert answer, which have no key.
        val report = (SignInTestSupport.screen(activity) as app.testreport.TestReportScope).viewModel.state.questionFeedback.orEmpty()
        assertEquals(listOf("correct", "correct", "incorrect", "correct", "correct", "correct", "correct", "incorrect"),
            Regex("indicator-(\\w+)").findAll(report).map { it.groupValues[1] }.toList())
    }

    @Test
    fun theTimeRunsOutWhileTheLikertPageWaitsOffScreen() {
        // An error no subscriber handles goes to RxJava's handler (on a phone, the app crashes); the test gathers them.
        val errors = mutableListOf<Throwable>()
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val activity = app.ui.events.UnitScreens.signedIn()
            val test = begin(activity, 2, 23)
            // Next, unanswered, to the page before the Likert page, which the pager lays out off screen.
            for (i in 0 until 5) {
                assertTrue(SignInTestSupport.waitUntil { test.binding.pager.currentItem == i && test.childFragmentManager.findFragmentByTag("f$i")?.view?.isShown == true })
                SignInTestSupport.tap(test.binding.nextButton)
            }
            assertTrue(SignInTestSupport.waitUntil { test.childFragmentManager.fragments.any { it is LikertScaleQuestionFragment && it.view != null } })

            // The time runs out there: the pages are gone and the unit's page, laid out anew, tells the attempts left.
            test.viewModel.startSeconds = test.viewModel.startSeconds!! - 60
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "2 attempts remaining") != null })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset()
        }
    }

    /** The learner's [units] (the app's updates, as JSON) were sent to the school elsewhere. */
    private fun sentElsewhere(vararg units: String) {
        val basic = "Basic " + java.util.Base64.getEncoder().encodeToString("learner:learner123".toByteArray())
        server.data.answer(SchoolRequest("POST", "demo.portal.example", "/api/v1/submitunits", emptyMap(), basic, null, "application/json", """{"units":[${units.joinToString(",")}]}""".toByteArray()))
    }

    /** Opens the unit from the signed-in app: its page, once it shows the unit [finished]. */
    private fun finishedPage(activity: MainActivity, unitId: Int, finished: UnitCompletionStatus): View {
        app.ui.events.UnitScreens.open(2, unitId)
        val page = { app.ui.events.UnitScreens.pages(activity).filterIsInstance<testunit.UnitTestBeginEndFragment>().firstOrNull { it.getViewModel().unit?.id == unitId } }
        assertTrue(SignInTestSupport.waitUntil { page()?.getViewModel()?.unit?.completionStatus == finished })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return page()!!.requireView()
    }

    private fun retryShown(page: View) = page.findViewById<View>(page.resources.getIdentifier("buttonRetry", "id", page.context.packageName))!!.isShown

    @Test
    fun aFinishedUnitThatItsRulesCloseOffersNoRetake() {
        // Elsewhere the learner passed the sales quiz (5 of its 6 graded questions right: all but the first; it may be taken again only when failed,
        // 2 of its 3 attempts left), sent the survey, and passed the proctored quiz with its one question right.
        fun given(vararg values: String) = """{"answers":[${values.joinToString(",") { """{"id":"$it","value":"$it"}""" }}]}"""
        val quiz = listOf(2 to given("listens", "talk"), 3 to given("Ask", "Second", "Close", "Last", "Open", "First"), 4 to """{"order":["2","3","1"]}""",
            5 to given("Shoes"), 6 to given("The first one.")).joinToString(",") { (question, answer) -> """{"questionId":$question,"answer":$answer}""" }
        sentElsewhere("""{"unitId":23,"questionsAnswers":[$quiz]}""", """{"unitId":24}""", """{"unitId":25,"questionsAnswers":[{"questionId":12,"answer":${given("1")}}]}""")
        val activity = app.ui.events.UnitScreens.signedIn()
        for (unitId in listOf(23, 24, 25)) {
            // Its page offers no Retry, and tells of no retakes.
            val page = finishedPage(activity, unitId, UnitCompletionStatus.completed)
            assertTrue(!retryShown(page))
            assertTrue(views(page).none { it.isShown && (it as? TextView)?.text?.startsWith("You can retake it") == true })
        }
    }

    @Test
    fun aSentSurveyKeepsItsThanks() {
        // Elsewhere the learner sent the survey, which sets no attempt limit: its page thanks them.
        sentElsewhere("""{"unitId":24}""")
        val page = finishedPage(app.ui.events.UnitScreens.signedIn(), 24, UnitCompletionStatus.completed)
        assertTrue(shownText(page, "Thank you for completing the survey.") != null)
    }

    @Test
    fun aTestWithItsAttemptsUsedOffersNoRetry() {
        // Elsewhere the learner failed the sales quiz three times, unanswered: its page offers no Retry and says so.
        sentElsewhere("""{"unitId":23}""", """{"unitId":23}""", """{"unitId":23}""")
        val page = finishedPage(app.ui.events.UnitScreens.signedIn(), 23, UnitCompletionStatus.failed)
        assertTrue(!retryShown(page))
        assertTrue(shownText(page, "You have no attempts left.") != null)
    }

    @Test
    fun sendsTheTestFromTheLastPagesSubmitButton() {
        val activity = app.ui.events.UnitScreens.signedIn()
        val test = begin(activity, 2, 23)
        // Next, unanswered, to the last page; its choice picked, the learner taps its "Submit test" before the time runs out.
        for (i in 0 until 7) {
            assertTrue(SignInTestSupport.waitUntil { test.binding.pager.currentItem == i && test.childFragmentManager.findFragmentByTag("f$i")?.view?.isShown == true })
            SignInTestSupport.tap(test.binding.nextButton)
        }
        assertTrue(SignInTestSupport.waitUntil { test.binding.pager.currentItem == 7 && test.childFragmentManager.findFragmentByTag("f7")?.view?.isShown == true })
        val page = test.childFragmentManager.findFragmentByTag("f7")!!.requireView()
        SignInTestSupport.tap(views(page).first { it is RadioButton && it.isShown })
        SignInTestSupport.tap(shownText(page, "Submit test")!!)

        // The answers are sent: the pages are gone, the server keeps the last page's pick, and the unit tells the attempts left.
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is TestFragment })
        val unit = { (SignedIn.await(test.viewModel.useCase.coursesRepository2.fetchUnit(2, 23, true, false)) as common.SearchState).value as app.model.UnitEntity }
        assertTrue(SignInTestSupport.waitUntil { unit().questions()[7].userAnswer() != null })
        assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "2 attempts remaining") != null })
    }

    @Test
    fun answersASurveyAndSendsIt() {
        val activity = app.ui.events.UnitScreens.signedIn()
        // The survey sets no attempt limit: its begin page counts no attempts left.
        app.ui.events.UnitScreens.open(2, 24)
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as TextView).text == "Begin" })
        assertTrue(views(activity.window.decorView).none { it.isShown && (it as? TextView)?.text?.startsWith("Attempts left") == true })
        val survey = begin(activity, 2, 24)
        assertTrue(SignInTestSupport.waitUntil { survey.childFragmentManager.fragments.any { it is LikertScaleQuestionFragment } })
        val likert = survey.childFragmentManager.fragments.filterIsInstance<LikertScaleQuestionFragment>().first()
        assertTrue(SignInTestSupport.waitUntil { views(likert.requireView()).any { (it as? TextView)?.text?.contains("The course was useful.") == true } })

        // Its free text, under its question, answered on the last page, the survey is sent and the server completes it; the page no longer offers Begin.
        SignInTestSupport.tap(survey.binding.nextButton)
        assertTrue(SignInTestSupport.waitUntil { views(survey.requireView()).any { it is android.widget.EditText && it.isShown } && shownText(survey.requireView(), "What should we add?") != null })
        (views(survey.requireView()).first { it is android.widget.EditText && it.isShown } as android.widget.EditText).setText("More role plays.")
        SignInTestSupport.tap(survey.binding.nextButton)
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is TestFragment })
        val status = { ((SignedIn.await(survey.viewModel.useCase.coursesRepository2.fetchUnit(2, 24, true, false)) as common.SearchState).value as app.model.UnitEntity).completionStatus }
        assertTrue(SignInTestSupport.waitUntil { status() == UnitCompletionStatus.completed })
        assertTrue(SignInTestSupport.waitUntil { shownText(activity.window.decorView, "Begin") == null })
    }
}
