package testunit

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.login.SignInTestSupport
import app.unit.viewmodel.TestFragment
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.SchoolServer
import java.io.File

/** A proctored test from the start: its page asks for the learner's photo, Begin waits for it, and the attempt begins naming the uploaded photo. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreamedImageDecoder::class])
class ProctoredTestTest {
    private val server = SchoolServer().also { it.start(0); it.route() }


    @After
    fun tearDown() = app.ui.events.UnitScreens.end(server)

    @Test
    fun beginsWithTheLearnersPhotoAsEvidence() {
        val activity = app.ui.events.UnitScreens.signedIn()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        app.ui.events.UnitScreens.open(2, 25)
        val begin = { SignInTestSupport.view(activity, "buttonUnitAction") as TextView }
        assertTrue(SignInTestSupport.waitUntil { begin().text == "Begin" })

        // The page offers the camera; Begin waits for the photo.
        val page = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it is UnitTestBeginEndFragment && it.getViewModel().unit?.id == 25 } as UnitTestBeginEndFragment
        val takePhoto = page.requireView().findViewById<View>(activity.resources.getIdentifier("buttonTakeSnapshot", "id", activity.packageName))!!
        assertTrue(takePhoto.isShown)
        assertFalse(begin().isEnabled)

        // The front camera writes the photo to the file it is given; uploaded as test evidence, it lets the test begin.
        takePhoto.performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        File(activity.filesDir, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/files/")).outputStream().use {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(SignInTestSupport.waitUntil { begin().isEnabled })
        val evidenceId = page.getViewModel().snapshotCapture.evidenceId()
        assertNotNull(evidenceId)
        begin().performClick()

        // The attempt begins with the photo named (the school refuses it without): its question shows, the unit is under way.
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? TestFragment)?.viewModel?.timerState?.fetchedUnit != null })
        assertEquals(evidenceId, (SignInTestSupport.screen(activity) as TestFragment).viewModel.timerState.initiateTest!!.testEvidenceId)
        val unit = (SignedIn.await(app.di.Dependencies.holder.testScoringUseCase().coursesRepository2.fetchUnit(2, 25, true, false)) as common.SearchState).value as app.model.UnitEntity
        assertEquals(UnitCompletionStatus.incomplete, unit.completionStatus)
    }
}
