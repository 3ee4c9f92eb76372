/*
 * Runs a survey unit from loading to completion. The course timer view model loads unit 24 of
 * course 2 from the local school server, and its first two questions are answered through a Likert
 * view model and a free-text answer state. Completion is signalled through a subject only after
 * both answers sit in the view model's pending items. The test then polls the repository until the
 * server reports the unit completed. The server is shared by the whole class, and Koin is stopped
 * after each test.
 */
package app.questions

import app.model.QuestionDetails
import app.model.UnitEntity
import app.question.FreeTextAnswerState
import app.unit.viewmodel.CourseTimerViewModel
import app.unit.viewmodel.MarkerResult
import app.unit.UnitTypes
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer
import testunit.SignedIn

/** The survey unit: its Likert scale and its free text are answered on their pages and sent; the server completes it. */
@RunWith(RobolectricTestRunner::class)
class SurveyUnitTest {
    /**
     * One server serves every test in the class; port 0 lets it take a free port.
     */
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun startServer() = server.start(0).let { server.route() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun answersAndSubmits() {
        SignedIn.learner()
        val viewModel = GlobalContext.get().get<CourseTimerViewModel>()
        // The timer state gets its course, question and unit ids before transform is called, so
        // the load that the single Unit below starts already has them.
        viewModel.timerState.courseId = 2
        viewModel.timerState.questionId = 24
        viewModel.timerState.initiateTest = InitiateTestJson().apply { unitId = 24 }
        // A PublishSubject lets the test choose when completion fires, and here that is only after
        // both answers are pending.
        val complete = PublishSubject.create<Any>()
        val output = viewModel.transform(Observable.just(Unit), complete)
        val units = output.unitUpdates.test()
        SignedIn.until { units.values().isNotEmpty() }
        // The first unit update is split into its questions; index 0 is used as the Likert item
        // and index 1 as the free text, matching the pending item slots below.
        val questions = UnitTypes.getQuestions(units.values()[0] as UnitEntity)!!.map { it as QuestionDetails }

        val likert = LikertViewModel().apply { question = questions[0] }
        likert.loadQuestion(Unit)
        assertEquals(listOf("Disagree", "Neutral", "Agree"), likert.currentState()!!.data!!.getLikertItems()[0].content.answers!!.map { it.name })
        likert.applyAnswer(0 to 2)
        viewModel.pendingItems[0] = likert.toAnswers()
        viewModel.pendingItems[1] = FreeTextAnswerState().apply { answerText = "More role plays." }.toAnswers()
        val completed = output.completed.test()
        // Pushing MarkerResult.NONE into the complete subject sends the pending answers; completed
        // gets a value once that finishes.
        complete.onNext(MarkerResult.NONE)
        SignedIn.until { completed.values().isNotEmpty() }

        // The stored answers go on to the server, which scores them.
        val status = { ((SignedIn.await(viewModel.useCase.coursesRepository2.fetchUnit(2, 24, true, false)) as SearchState).value as UnitEntity).completionStatus }
        // The status is fetched again on each poll and then asserted once more, so the test fails
        // if the wait ends without the completed status.
        SignedIn.until { status() == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status())
    }
}
