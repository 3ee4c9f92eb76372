/*
 * Checks, with the learner signed in to a local school server shared by the class, that the unit
 * URL resolver turns the iframe of an embedded Vimeo player into a direct MP4 address.
 */
package app.sync

import app.sync.SignedIn.result
import app.sync.SignedIn.signIn
import com.ixnolor.android.core.domain.entities.unit.UnitType
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** A unit's embedded player resolved to the file it plays, as the downloader asks for it. */
@RunWith(RobolectricTestRunner::class)
class UnitUrlApiTest {
    companion object {
        val server = SchoolServer()
        @JvmStatic @BeforeClass fun up() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @After fun tearDown() = SignedIn.stopKoin()

    @Test fun anEmbeddedVimeoPlayerResolvesToItsLargestVideoFile() {
        signIn()
        val embed = "<p>Watch:</p><iframe src=\"https://player.vimeo.com/video/76979871?h=1\" width=\"640\"></iframe>"
        // The player id is read from the iframe src inside the surrounding HTML, and the h query
        // is dropped; the expected file is 720.mp4 over plain http.
        assertEquals("http://player.vimeo.com/video/76979871/720.mp4", result(UnitUrlApi().resolve(UnitType.vimeo, embed)))
    }
}
