/*
 * Exercises the profile tab for the seeded learner in five areas: the header and course progress,
 * switching between percentages and counts, pull to refresh after a unit is marked viewed on the
 * server, social links and the about dialog, and syncing stored progress. It also covers choosing
 * dark in the appearance sheet. Each test signs in with the school rule's server and opens the
 * menu tab through openProfile, which waits for the tabs and the profile fragment to be visible.
 * The dark test goes through the snapshot activity and then measures text contrast against the
 * sheet's and the dialog's backgrounds.
 */
package profile

import app.main.MainTabsFragment
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.tap
import app.login.SignInTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import android.content.res.Configuration
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity
import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.realm.RealmProgressValues
import app.dialog.MessageDialog
import app.sync.SignedIn
import app.sync.UnitSyncManager
import database.RealmExecutor
import io.realm.Realm
import org.robolectric.Shadows.shadowOf
import server.SchoolRequest
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule val school = SignedIn.WithServer()

    /**
     * Signs in with the given credentials, then opens the profile on the resulting activity.
     */
    private fun openProfile(user: String, password: String): ProfileFragment = openProfile(signedIn(user, password))

    private fun openProfile(activity: com.ixnolor.android.core.application.ui.MainActivity): ProfileFragment {
        // Only waits for the tabs fragment to exist, not to be resumed. The assertions that follow
        // poll for the values they read.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") != null })
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.menuTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        return tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
    }

    @Test
    fun theProfileShowsTheUserAndTheirCourseProgress() {
        val profile = openProfile("learner", "learner123")
        val binding = profile.binding
        assertTrue(waitUntil { binding.nameText.text.toString() == "Lena Learner" })
        // The label holds the host name the seed signs in to.
        assertEquals("demo.portal.example", binding.labelText.text.toString())
        assertEquals("0", binding.badgesText.text.toString())
        // The seed's four courses, none started yet.
        assertTrue(waitUntil { binding.notStartedCountText.text.toString() in setOf("4", "100%") })
        assertEquals(binding.completedCountText.text.toString().trimEnd('%'), "0")
    }

    @Test
    fun theProgressSwitchesBetweenPercentagesAndCountsAndPullToRefreshReloadsIt() {
        val profile = openProfile("learner", "learner123")
        val binding = profile.binding
        // Percentages show first. Tapping the row named themeRow turns the same fields into
        // counts, so 100% becomes 4.
        assertTrue(waitUntil { binding.notStartedCountText.text.toString() == "100%" })
        binding.themeRow.performClick()
        assertEquals("4", binding.notStartedCountText.text.toString())
        val info = profile.requireContext().packageManager.getPackageInfo(profile.requireContext().packageName, 0)
        // The version line is built from the installed package's versionName.
        assertEquals("Version ${info.versionName}", binding.versionText.text.toString())

        // The learner opens a unit of Workplace Safety elsewhere; a pull reloads the counts.
        val body = """[{"courseId":1,"unitId":12}]""".toByteArray()
        // An HTTP Basic authorization value: the learner's name and password joined by a colon and
        // Base64-encoded.
        val basic = "Basic " + java.util.Base64.getEncoder().encodeToString("learner:learner123".toByteArray())
        // The viewed-unit request goes straight to the server's data handler, not through the app,
        // so only a reload can show the change.
        school.server.data.answer(SchoolRequest("POST", "demo.portal.example", "/api/v1/courseunitsviewed", emptyMap(), basic, null, "application/json", body))
        // The private mListener is read by reflection so that onRefresh runs as it would after a
        // pull, without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the reload, one of the four courses is in progress: not started drops from 4 to 3
        // and in progress reads 1.
        assertTrue(waitUntil { binding.notStartedCountText.text.toString() == "3" })
        assertEquals("1", binding.inProgressCountText.text.toString())
        // The refresh indicator must stop once the reload has finished.
        assertTrue(waitUntil { !binding.swipeRefreshLayout.isRefreshing })
    }

    @Test
    fun aSocialLinkOpensItsUrlAboutShowsItsDialogAndSyncSubmitsTheViewedUnits() {
        val activity = app.login.SignInTestSupport.signedIn("learner", "learner123")
        // The school's links, as the remote configuration serves them.
        val profile = openProfile(activity)
        // Only Button children of the links layout count as links, taken in layout order.
        val links = (0 until profile.binding.socialLinksLayout.childCount).map { profile.binding.socialLinksLayout.getChildAt(it) }
            .filterIsInstance<Button>()
        assertEquals(listOf("Demo School", "Help centre"), links.map { it.text.toString() })
        links[0].performClick()
        // Skips started intents until the first VIEW intent. The sequence ends at the first null,
        // and first then throws.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://demo.portal.example/", opened.dataString)

        profile.binding.aboutButton.performClick()
        // The about dialog must be a MessageDialog under the tag DefaultAlertDialog-.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-") is MessageDialog })

        val sync = SignedIn.get(UnitSyncManager::class.java)
        // Waits until any unit-view submission already running has finished, so the sync below
        // starts from an idle repository.
        SignedIn.waitFor { !sync.coursesRepository.submittingUnitViewUpdates }
        // Stores one progress record (1 completed of 11) through RealmExecutor, which runs the
        // block with a Realm.
        RealmExecutor.execute { realm: Realm -> realm.insertOrUpdate(RealmProgressValues().apply { completedCount = 1; totalCount = 11; elapsedMillis = 1_700_000_000_000 }) }
        profile.binding.syncButton.performClick()
        // The sync must leave no RealmProgressValues record in Realm.
        SignedIn.waitFor { RealmExecutor.execute { realm: Realm -> realm.where(RealmProgressValues::class.java).findAll().isEmpty() } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xhdpi")
    fun darkChosenInTheAppearanceSheetShowsAtOnce() {
        val activity = app.login.SignInTestSupport.signedIn("learner", "learner123")
        // As in the other profile tests, signOutButton opens the appearance sheet.
        tap(openProfile(activity).binding.signOutButton)
        // The radio button is looked up in the whole activity, where the sheet's views are
        // attached.
        assertTrue(waitUntil { activity.findViewById<android.view.View>(com.ixnolor.android.R.id.dark_mode_radio)?.isShown == true })
        tap(activity.findViewById(com.ixnolor.android.R.id.dark_mode_radio))
        // The system starts the snapshot screen the app asks for; it sets the mode, the app is
        // re-created in it, and the snapshot screen and the picture over the new screen go.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == ThemeChangeSnapshotActivity::class.java.name }
        val snapshot = org.robolectric.Robolectric.buildActivity(ThemeChangeSnapshotActivity::class.java, intent).setup()
        // The snapshot activity finishes itself, and the old main activity is destroyed once the
        // app is re-created in the new mode.
        assertTrue(waitUntil { snapshot.get().isFinishing && activity.isDestroyed })
        // The controller drives the lifecycle, so the finished snapshot activity is paused,
        // stopped and destroyed explicitly.
        snapshot.pause().stop().destroy()
        // The re-created main activity is taken from Navigator's current activity reference.
        val main = navigation.Navigator.currentActivity!!.get() as com.ixnolor.android.core.application.ui.MainActivity
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // The new screen first shows a splash image. The profile is opened only after the splash
        // image is gone.
        assertTrue(waitUntil { main.findViewById<android.view.View>(com.ixnolor.android.R.id.splashImage).visibility == android.view.View.GONE })
        val profile = openProfile(main)
        // The appearance row must name the stored choice.
        assertEquals("Dark", profile.binding.themeValueText.text.toString())

        // In dark, the accounts sheet's rows and a message dialog's text stand out from what they are drawn on.
        fun readable(text: android.widget.TextView, background: Int) = androidx.core.graphics.ColorUtils.compositeColors(text.currentTextColor, background)
            .let { android.graphics.Color.luminance(it) - android.graphics.Color.luminance(background) } > 0.3f
        // readable composites the text colour over the background and requires its luminance to
        // exceed the background's by more than 0.3. Light text on a dark surface passes; equal or
        // darker text fails.
        tap(profile.binding.accountsButton)
        val rows = { profile.sheetView?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ixnolor.android.R.id.recycler_view)?.getChildAt(0) as? android.view.ViewGroup }
        assertTrue(waitUntil { profile.sheetView?.isShowing() == true && rows() != null })
        // The sheet background is a bitmap, and its centre pixel is taken as the colour the rows
        // are drawn on.
        val sheet = (profile.sheetView!!.binding.sheetBackground.background as android.graphics.drawable.BitmapDrawable).bitmap
        assertTrue(readable(rows()!!.getChildAt(0) as android.widget.TextView, sheet.getPixel(sheet.width / 2, sheet.height / 2)))
        // The sheet is closed, and the test waits for that, before the about button is tapped.
        tap(profile.sheetView!!.binding.closeButton)
        assertTrue(waitUntil { profile.sheetView?.isShowing() != true })
        // Asks the scrolling parents to bring the about button on screen at once, so the tap lands
        // on a shown view.
        profile.binding.aboutButton.requestRectangleOnScreen(android.graphics.Rect(0, 0, profile.binding.aboutButton.width, profile.binding.aboutButton.height), true)
        tap(profile.binding.aboutButton)
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-")?.isResumed == true })
        val dialog = main.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-") as MessageDialog
        // The dialog's fill is read from the window background: an InsetDrawable wrapping a
        // GradientDrawable, whose colour list default is taken.
        val window = ((dialog.requireDialog().window!!.decorView.background as android.graphics.drawable.InsetDrawable).drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // The message body is reached by binding the dialog's view.
        assertTrue(readable(app.databinding.DialogMessageDefaultBinding.bind(dialog.requireView()).body, window))
    }
}
