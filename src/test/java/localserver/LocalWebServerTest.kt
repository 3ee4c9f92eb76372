/*
 * Runs the server on a free port over a fresh temporary root and sends real HTTP requests to it
 * through get, comparing status codes and bodies.
 */
package localserver

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/** The local server serves a unit's unpacked files by course and unit folder, and nothing outside its root. */
class LocalWebServerTest {

    private val root: File = Files.createTempDirectory("localserver").toFile()
    private val server = LocalWebServer(0, root)

    @After
    fun tearDown() {
        server.stop()
        root.deleteRecursively()
    }

    private fun get(path: String): Pair<Int, String> {
        val connection = URL("http://localhost:${server.listeningPort}$path").openConnection(java.net.Proxy.NO_PROXY) as HttpURLConnection
        val code = connection.responseCode
        // Error responses are read from errorStream, which may be null; orEmpty then gives an
        // empty body.
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
        return code to body
    }

    @Test
    fun servesUnitFilesAndRefusesPathsOutsideTheRoot() {
        File(root, "5/12").mkdirs()
        File(root, "5/12/android-scorm-launcher-v1.html").writeText("<html>launch</html>")
        // The file sits beside the root rather than inside it, so only a path that climbs out
        // could reach it.
        File(root.parentFile, "${root.name}-secret.txt").apply { writeText("secret") }.deleteOnExit()
        server.start()

        assertEquals(200 to "<html>launch</html>", get("/5/12/android-scorm-launcher-v1.html"))
        assertEquals(404, get("/5/13/android-scorm-launcher-v1.html").first)
        // From /5/12 the three .. segments climb past the root into its parent, where the file
        // lies, and the server must answer 403.
        assertEquals(403, get("/5/12/../../../${root.name}-secret.txt").first)
    }
}
