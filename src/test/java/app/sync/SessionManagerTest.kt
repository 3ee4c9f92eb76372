/*
 * Checks the session a sign-in leaves behind. A refused sign-in leaves no session, while a good
 * one is kept and survives a new Koin graph built by running the application's onCreate again.
 * Signing out of everything clears the password, the stored accounts and the downloaded unit
 * files. SignedIn's helpers do the signing in and the waiting against a school server shared by
 * the class, and Koin is stopped after each test.
 */
package app.sync

import androidx.test.core.app.ApplicationProvider
import app.di.ModuleLambda
import app.sync.SignedIn.get
import app.sync.SignedIn.result
import app.sync.SignedIn.signIn
import app.sync.SignedIn.waitFor
import com.ixnolor.android.MainApplication
import api.ApiErrorException
import api.ApiResult
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import login.LoginResultIdle
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    companion object {
        val server = SchoolServer()
        @JvmStatic @BeforeClass fun up() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @After fun tearDown() { SignedIn.stopKoin() }

    @Test fun signInIsKeptAndTheNextStartSignsInAgain() {
        // A refused sign-in keeps no session.
        assertTrue(signIn("learner", "wrong") is ApiErrorException)
        // The session manager is taken from the same graph after the refused attempt, so it shows
        // what that attempt left.
        val session = get(SessionManager::class.java)
        assertFalse(session.isSignedIn)

        assertEquals(LoginResultIdle, signIn())
        assertTrue(session.isSignedIn)

        // The next start: a new Koin graph reads the stored session and the school, with no sign-in call.
        SignedIn.stopKoin()
        // Running onCreate after stopKoin builds the app's Koin graph anew, as a fresh start
        // would.
        ApplicationProvider.getApplicationContext<MainApplication>().onCreate()
        val restored = get(SessionManager::class.java)
        // assertNotSame proves the restored manager comes from the new graph rather than being the
        // old instance.
        assertNotSame(session, restored)
        assertTrue(restored.isSignedIn)
        // The request goes out through the restored network manager. Its result is a pair whose
        // second half holds the profile, which shows the stored session is still accepted without
        // a new sign-in.
        val profile = (result(restored.networkManager.request(ModuleLambda(10))) as Pair<*, *>).second as ApiResult
        assertEquals("learner", (profile.value as UserProfileJson).login)
    }

    @Test fun signOutOfAllClearsOfflineDataAndTheSession() {
        assertEquals(LoginResultIdle, signIn())
        val session = get(SessionManager::class.java)
        val downloads = get(UnitContentDownloader::class.java)
        // A file is written into the downloader's folder so the sign-out has something to delete.
        val folder = downloads.fileUtils.getFile(downloads.folderName).apply { mkdirs(); resolve("unit.pdf").writeText("pdf") }
        val signedOut = ArrayList<Any?>()
        // The receiver records every sign-out broadcast, and the wait below ends on the first one.
        session.eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT") { signedOut.add(it) }

        // Both flags are set to true; the checks below show this clears the password, the account
        // store and the download folder.
        session.signOut(true, true)
        waitFor { signedOut.isNotEmpty() }
        assertFalse(session.isSignedIn)
        assertEquals(null, session.userCredentials.password)
        assertTrue(session.userAccountStore.items.isEmpty())
        // Removal of the folder gets its own wait, apart from the wait for the broadcast.
        waitFor { !folder.exists() }
    }
}
