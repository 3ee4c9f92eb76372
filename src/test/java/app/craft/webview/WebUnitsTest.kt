package app.craft.webview

import android.os.Looper
import app.data.realm.UnitDetailsDb
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import courses.CourseDb
import io.realm.Realm
import ixtador.IxtaDorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web units: a content page completes once loaded; a craft page's progress call through the bridge completes its unit. */
@RunWith(RobolectricTestRunner::class)
class WebUnitsTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun storedUnit(id: Int) = UnitDetailsDb().apply { rowId = id }.also { unit ->
        Realm.getDefaultInstance().executeTransaction { it.insertOrUpdate(unit) }
    }

    @Test
    fun contentPageCompletesOnLoadAndCraftProgressCompletesTheUnit() {
        val koin = GlobalContext.get()
        val content = koin.get<IxtaDorViewModel>()
        content.helper = CourseDb().apply { id = 3 }
        content.setUnit(storedUnit(31))
        assertEquals(UnitCompletionStatus.completed, content.markAsLoaded(Unit).blockingFirst().completionStatus)

        val craft = koin.get<CraftViewModel>()
        craft.helper = CourseDb().apply { id = 3 }
        craft.setUnit(storedUnit(33))
        craft.updateCraftProgress("{\"status\":\"completed\",\"stateCode\":\"step-3\"}")
        assertEquals(CraftViewModel.CompletionStatus.COMPLETE, craft.state.completionStatus)
        assertEquals(UnitCompletionStatus.completed, craft.currentUnit.completionStatus)
        val end = System.currentTimeMillis() + 10_000
        while (craft.savedTime == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertNotNull("the update's answer reached the page", craft.savedTime)
    }
}
