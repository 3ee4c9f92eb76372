package app.unit

import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import courses.CourseDb
import id.SearchState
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

/** The assignment unit: a text reply is sent as the unit's update and the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class AssignmentUnitTest {
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun startServer() = server.start(0).let { server.route() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun sendsATextReply() {
        SignedIn.learner()
        val viewModel = GlobalContext.get().get<AssignmentViewModel>()
        val useCase = app.di2.Dependencies.holder.testScoringUseCase()
        val unit = SignedIn.await(useCase.coursesRepository2.fetchUnit(2, 22, true, false)) as SearchState
        viewModel.setUnit(unit.value as UnitEntity)
        viewModel.helper = CourseDb().apply { id = 2 }
        viewModel.assignmentState.editingState = EditingState.TEXT
        viewModel.onTextChanged("Ask first, then listen.")
        viewModel.saveReply()
        SignedIn.until { viewModel.assignmentState.editingState == EditingState.NONE }
        val status = { ((SignedIn.await(useCase.coursesRepository2.fetchUnit(2, 22, true, false)) as SearchState).value as UnitEntity).completionStatus }
        SignedIn.until { status() == UnitCompletionStatus.pending }
        assertEquals(UnitCompletionStatus.pending, status())
    }
}
