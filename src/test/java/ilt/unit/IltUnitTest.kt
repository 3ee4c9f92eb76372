/*
 * Exercises the instructor-led unit's view model directly. A learner signs in, the unit fetched
 * from the class's shared server is handed to the view model, and its current screen is read as
 * session cards. Registering and a refused unregistration follow.
 */
package ilt.unit

import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.ilt.Error
import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction
import courses.CourseDb
import common.SearchState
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

/** The instructor-led unit: its sessions from the server, registering to one, and the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class IltUnitTest {
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun startServer() = server.start(0).let { server.route() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun registersToASessionAndHearsTheServersRefusal() {
        SignedIn.learner()
        val viewModel = GlobalContext.get().get<LoginViewModel>()
        val unit = SignedIn.await(viewModel.useCase.coursesRepository2.fetchUnit(3, 32, true, false)) as SearchState
        viewModel.setUnit(unit.value as UnitEntity)
        viewModel.helper = CourseDb().apply { id = 3 }
        viewModel.start()
        // Re-reads the current screen on every call, pairing each card's title with its registered
        // flag.
        val cards = { viewModel.registerSubject.current!!.screen.items.map { (it as ViewConfig).let { c -> c.title to c.registered } } }
        assertEquals(listOf("Morning session" to false, "Online session" to false), cards())

        // After registering with 1, only the Morning session stays listed, marked registered.
        viewModel.register(1, 32, ILTRegistrationAction.register)
        SignedIn.until { cards().size == 1 }
        assertEquals(listOf("Morning session" to true), cards())

        // Subscribed before the call so the refusal's emission is recorded.
        val errors = viewModel.errors.test()
        // Unregistering from 2, a session the learner never joined, is refused by the server with
        // USER_NOT_IN_SESSION.
        viewModel.register(2, 32, ILTRegistrationAction.unregister)
        SignedIn.until { errors.values().isNotEmpty() }
        errors.assertValue(Error.USER_NOT_IN_SESSION)
    }
}
