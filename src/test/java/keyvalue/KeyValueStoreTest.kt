/*
 * Checks that the store keeps values across fresh instances and that its preferences file holds
 * neither the key nor the value in plain form. It also checks that a null value removes the key.
 */
package keyvalue

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyValueStoreTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        // Installed before any store is opened, because open() creates its preferences at once.
        AndroidKeyStoreProvider.install()
        context = ApplicationProvider.getApplicationContext()
    }

    private fun open() = KeyValueStore().apply { preferences = KeyValueStore.createPreferences(context) }

    @Test
    fun valuesSurviveReopeningAndAreStoredEncrypted() {
        // putString takes the value first and the key second.
        open().putString("school.example.org", "domain")

        assertEquals("school.example.org", open().getString("domain"))
        val raw = context.getSharedPreferences(KeyValueStore.PREFERENCES_NAME, Context.MODE_PRIVATE).all
        assertFalse(raw.keys.contains("domain") || raw.values.contains("school.example.org"))
    }

    @Test
    fun nullRemovesTheKeyAndTheDefaultIsReturned() {
        val store = open()
        store.putString("b1", "branch")
        store.putString(null, "branch")

        assertNull(store.getString("branch"))
        // getOrDefault takes the default first, and the removed key yields it.
        assertEquals("", store.getOrDefault("", "branch"))
    }
}
