/*
 * Drives CourseTimerViewModel directly, with no screen. After the learner signs in, the test seeds
 * the timer state, feeds transform a start item and a completion stream, and waits for the unit's
 * questions. It writes answers into pendingItems by question index, as the pages' states would
 * give them, then fires completion and polls the school until the unit reads completed. One server
 * serves the whole class; Koin is stopped after each test.
 */
package testunit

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
import multiple.MultipleOneQuestionFragment.SingleChoiceState
import order.InfiniteAdapter.OrderState
import draganddrop.WebViewPresenter.PairsState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The test unit: the attempt begins, its questions come, the answers the pages give are sent and the server's score decides. */
@RunWith(RobolectricTestRunner::class)
class TestUnitTest {
    /**
     * One server for every test of the class, started and routed before the first test and stopped
     * after the last.
     */
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun startServer() = server.start(0).let { server.route() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs after each test so that the next sign-in starts with no Koin container left from this
     * one.
     */
    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun answersAndPasses() {
        SignedIn.learner()
        // The view model comes from the Koin container that sign-in left running.
        val viewModel = GlobalContext.get().get<CourseTimerViewModel>()
        viewModel.timerState.courseId = 2
        viewModel.timerState.questionId = 23
        // The attempt names unit 23, the same unit as questionId, so the questions fetched belong
        // to it.
        viewModel.timerState.initiateTest = InitiateTestJson().apply { unitId = 23 }
        val complete = PublishSubject.create<Any>()
        // Observable.just(Unit) is the single start item; complete is fed later, once the answers
        // are stored.
        val output = viewModel.transform(Observable.just(Unit), complete)
        val units = output.unitUpdates.test()
        // until gives up silently after 20 s, so an empty list here makes the index [0] below
        // throw.
        SignedIn.until { units.values().isNotEmpty() }
        val questions = UnitTypes.getQuestions(units.values()[0] as UnitEntity)!!.map { it as QuestionDetails }
        // The answer list below is matched to questions by position, so it relies on this exact
        // order of eight.
        assertEquals(listOf("MultipleOne", "Match", "DragAndDrop", "Order", "FreeText", "ExtendedFreeText", "LikertScale", "MultipleOne"),
            questions.map { it.type.toString() })

        // Six of the seven graded questions right: the pick, the pairs, the order, both texts and the drawn pick.
        val drawn = if (questions[7].id == 81) "2" else "1"
        // The pairs answer is read from the page's HTML as a JSON array of pairs, tied to the
        // DragAndDrop question at index 2.
        val pairs = PairsState().apply { question = questions[2]; html = "[[\"l2\",\"t2\"],[\"t3\",\"l3\"],[\"l1\",\"t1\"]]" }
        // Null entries store nothing: Match (index 1) goes unanswered and LikertScale (index 6) is
        // ungraded, leaving six right answers out of seven graded.
        listOf(SingleChoiceState().apply { selectedId = "2" }, null, pairs, OrderState().apply { order += listOf("2", "3", "1") },
            FreeTextAnswerState().apply { answerText = "Shoes" }, FreeTextAnswerState().apply { answerText = "The first one." }, null,
            SingleChoiceState().apply { selectedId = drawn },
        ).forEachIndexed { index, page -> page?.let { viewModel.pendingItems[index] = it.toAnswers() } }
        // Subscribed before complete fires, since a PublishSubject hands an item only to those
        // subscribed when it is emitted.
        val completed = output.completed.test()
        complete.onNext(MarkerResult.NONE)

        // A bounded wait with no assertion; the status poll below is what the test checks.
        SignedIn.until { completed.values().isNotEmpty() }

        // The stored answers go on to the server, which scores them.
        val unit = { (SignedIn.await(viewModel.useCase.coursesRepository2.fetchUnit(2, 23, true, false)) as SearchState).value as UnitEntity }
        // unit() fetches the unit anew on each call, so the poll sees the server's scoring once it
        // lands.
        SignedIn.until { unit().completionStatus == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, unit().completionStatus)
        // Six of seven right scores 600 / 7, about 85.71, checked within 0.01.
        assertEquals(600f / 7, unit().score()!!, 0.01f)
    }
}
