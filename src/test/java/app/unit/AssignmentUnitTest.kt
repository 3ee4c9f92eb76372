package app.unit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.login.SignInTestSupport
import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState
import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType
import common.SearchState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.SchoolServer
import testunit.SignedIn
import java.io.File

/** The assignment unit from the start: a text reply saved from the page's bar, then a file from the picker confirmed (portrait, finger taps), a photo taken confirmed (portrait), or a photo taken, retaken as a video and saved from the bar (landscape); the server keeps each and the unit lists it. */
@RunWith(RobolectricTestRunner::class)
class AssignmentUnitTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() = app.ui.events.UnitScreens.end(server)

    private fun shown(view: View): Sequence<View> = sequence {
        if (!view.isShown) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
    }

    private fun View.shownView(name: String): View? = shown(this).firstOrNull { it.id == resources.getIdentifier(name, "id", context.packageName) }

    /** The user's reply as the app holds the unit now (fetched again from the server). */
    private fun reply() = ((SignedIn.await(app.di.Dependencies.holder.testScoringUseCase().coursesRepository2.fetchUnit(2, 22, true, false)) as SearchState).value as UnitEntity).assignment?.reply()

    @Test
    fun repliesWithTextAndWithAFile() {
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(2, 22)
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { root.shownView("updateButton") != null })

        // Save opens the text editor and the bar with its own Save, which sends the text; the bar closes and the reply sent shows.
        SignInTestSupport.tap(root.shownView("updateButton")!!)
        (root.shownView("textInput") as EditText).setText("Ask first, then listen.")
        assertTrue(SignInTestSupport.waitUntil { root.shownView("saveButton") != null })
        SignInTestSupport.tap(root.shownView("saveButton")!!)
        assertTrue(SignInTestSupport.waitUntil { root.shownView("saveButton") == null })
        assertTrue(SignInTestSupport.waitUntil { reply()?.text == "Ask first, then listen." })
        assertTrue(SignInTestSupport.waitUntil { shown(root).any { it !is EditText && (it as? android.widget.TextView)?.text?.toString() == "Ask first, then listen." } })

        // Replace offers the upload menu, a sheet that shows; its other file, touched, opens the picker, and the picked file, uploaded,
        // opens the file editor, whose Confirm on the page sends it (portrait: the bar shows for no file).
        pickAFile(activity)
        assertTrue(SignInTestSupport.waitUntil { root.shownView("confirmButton")?.isEnabled == true })
        SignInTestSupport.tap(root.shownView("confirmButton")!!)
        assertTrue(SignInTestSupport.waitUntil { reply()?.type == AssignmentReplyType.file })
        assertEquals("pitch.txt", reply()?.media?.title)
    }

    @Test
    fun opensThePickedFileInAnotherApp() {
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(2, 22)
        assertTrue(SignInTestSupport.waitUntil { activity.window.decorView.shownView("replaceButton") != null })
        pickAFile(activity)
        assertTrue(SignInTestSupport.waitUntil { activity.window.decorView.shownView("confirmButton")?.isEnabled == true })
        // The viewer is handed the picked file through the app's file provider, which it may read.
        page(activity).getViewModel().openAttachment()
        val uri = shadowOf(activity.application).nextStartedActivity.data!!
        assertEquals("content", uri.scheme)
        assertEquals("pitch.txt", uri.lastPathSegment)
        activity.contentResolver.openInputStream(uri)!!.close()
    }

    @Test
    fun loadsATrackSetBeforeThePlayerIsShown() {
        val activity = app.ui.events.UnitScreens.signedIn()
        val track = File(activity.cacheDir, "reply.m4a").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }.toURI().toString()
        val recorder = com.ixnolor.android.core.application.util.view.PlayerRecorderView(activity, null)
        recorder.setTrack(track)
        (activity.window.decorView as ViewGroup).addView(recorder)
        val player = org.koin.core.context.GlobalContext.get().get<com.ixnolor.android.core.application.util.view.RecorderController>().state.player!!
        assertEquals(Uri.parse(track), player.currentMediaItem?.localConfiguration?.uri)
    }

    /** Replace, then the upload menu's other file, touched: the picker started is handed pitch.txt. */
    private fun pickAFile(activity: Activity) {
        val root = activity.window.decorView
        SignInTestSupport.tap(root.shownView("replaceButton")!!)
        assertTrue(SignInTestSupport.waitUntil { root.shownView("otherType") != null })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        SignInTestSupport.tap(root.shownView("otherType")!!)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(activity.cacheDir, "pitch.txt").apply { writeText("My pitch") })))
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    fun repliesWithAVideoRetakenAfterAPhoto() {
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(2, 22)
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { root.shownView("replaceButton") != null })

        val page = page(activity)
        // Replace offers the upload menu and its photo, touched, closes it and starts the camera, which writes to the file it is given; the photo's
        // panel offers Retake, whose video is a capture of its own: the page follows it, and its upload is the reply's attachment.
        take(activity, page, "replaceButton", "setPhoto", MediaStore.ACTION_IMAGE_CAPTURE)
        take(activity, page, "retakeButton", "setVideo", MediaStore.ACTION_VIDEO_CAPTURE)

        // The editor's bar (landscape) saves the video as the reply's file, which the page then shows in a sheet.
        val video = page.getViewModel().state.attachment!!
        SignInTestSupport.tap(root.shownView("saveButton")!!)
        assertTrue(SignInTestSupport.waitUntil { reply()?.let { it.type == AssignmentReplyType.file && it.media?.id == video.attachmentId } == true && page.getViewModel().state.editingState == EditingState.NONE })
        assertTrue(SignInTestSupport.waitUntil { sheets(root).size == 1 })

        // The back key closes the sheet and the unit stays; the next one leaves the unit, with no sheet left over the course.
        back(root)
        assertTrue(SignInTestSupport.waitUntil { sheets(root).isEmpty() })
        assertTrue(page.isResumed && SignInTestSupport.screen(activity) is app.ui.events.UnitFragment)
        back(root)
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is app.ui.events.UnitFragment })
        assertTrue(sheets(root).isEmpty())
    }

    @Test
    fun confirmsAPhotoTakenInPortrait() {
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(2, 22)
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { root.shownView("replaceButton") != null })
        // The photo taken, uploaded, shows in its panel with the page's Confirm (portrait: no bar for it), which sends it as the reply's file.
        val page = page(activity)
        take(activity, page, "replaceButton", "setPhoto", MediaStore.ACTION_IMAGE_CAPTURE)
        val photo = page.getViewModel().state.attachment!!
        assertTrue(SignInTestSupport.waitUntil { root.shownView("confirmButton")?.isEnabled == true && root.shownView("previewButton") != null })
        SignInTestSupport.tap(root.shownView("confirmButton")!!)
        assertTrue(SignInTestSupport.waitUntil { reply()?.let { it.type == AssignmentReplyType.file && it.media?.id == photo.attachmentId } == true && sheets(root).size == 1 })
    }

    private fun page(activity: com.ixnolor.android.core.application.ui.MainActivity) = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments.first { it is AssignmentUnitFragment } as AssignmentUnitFragment

    /** [button] tapped, then the upload menu's [item]: the camera started for [action] writes to the file it is given, and its upload is the reply's attachment. */
    private fun take(activity: Activity, page: AssignmentUnitFragment, button: String, item: String, action: String) {
        val root = activity.window.decorView
        val taken = page.getViewModel().state.attachment
        assertTrue(SignInTestSupport.waitUntil { root.shownView(button) != null })
        SignInTestSupport.tap(root.shownView(button)!!)
        assertTrue(SignInTestSupport.waitUntil { root.shownView(item) != null })
        SignInTestSupport.tap(root.shownView(item)!!)
        assertTrue(sheets(root).isEmpty())
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, camera.intent.action)
        File(activity.filesDir, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/files/")).writeBytes(byteArrayOf(-1, -40, -1, -39))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(SignInTestSupport.waitUntil { page.getViewModel().state.attachment.let { it !== taken && it?.attachmentId != null } })
    }

    /** The sheets shown over the screen. */
    private fun sheets(root: View) = shown(root).filterIsInstance<com.ixnolor.android.core.application.util.impl.DefaultSheetView>().filter { it.isShowing }.toList()

    /** The back key, pressed and let go, to the window. */
    private fun back(root: View) {
        root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    fun theBarSavesAPickedFileInLandscape() {
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(2, 22)
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { root.shownView("replaceButton") != null })
        pickAFile(activity)
        assertTrue(SignInTestSupport.waitUntil { root.shownView("confirmButton")?.isEnabled == true && root.shownView("saveButton") != null })
        SignInTestSupport.tap(root.shownView("saveButton")!!)
        assertTrue(SignInTestSupport.waitUntil { reply()?.media?.title == "pitch.txt" })
    }

    @Test
    fun repliesWithARecording() {
        val activity = app.ui.events.UnitScreens.signedIn()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        app.ui.events.UnitScreens.open(2, 22)
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { root.shownView("replyEditor") != null })

        // The page's recorder records at a tap, into the file the microphone is given, and stops at the next tap.
        val recorder = root.shownView("replyEditor") as com.ixnolor.android.core.application.util.view.PlayerRecorderView
        val page = page(activity)
        assertEquals(EditingState.NONE, page.getViewModel().state.editingState)
        recorder.binding.cardView.performClick()
        assertTrue(SignInTestSupport.waitUntil { recorder.currentRecordingFile != null })
        recorder.currentRecordingFile!!.writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112))
        recorder.binding.cardView.performClick()

        // The recording, uploaded, is the reply's attachment; the editor's bar saves it as the reply's file.
        assertTrue(SignInTestSupport.waitUntil { page.getViewModel().state.audioFileAndState.isReady && root.shownView("saveButton") != null })
        root.shownView("saveButton")!!.performClick()
        assertTrue(SignInTestSupport.waitUntil { reply()?.media?.title == recorder.currentRecordingFile!!.name })
    }
}
