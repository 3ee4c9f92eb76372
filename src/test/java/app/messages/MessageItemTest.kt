/*
 * Calls the school server over HTTP through the app's Retrofit interface, signed in as two users,
 * and wraps each returned message in MessageItem to check what a folder row shows. A row is bold
 * and unread until the recipient marks it viewed, and it carries its folder, title and sender's
 * name. On the sender's copy, the status label names the recipients.
 */
package app.messages

import api.IxnoLorApi
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AppConfigImpl
import okhttp3.Credentials
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.SchoolServer

/** Message rows as the folders show them, from the server's messages: unread in bold, sender and recipients named. */
class MessageItemTest {
    /**
     * Started for each test instance on a free port, and stopped after each test.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds a client for the demo domain from the app's config. A first Retrofit instance signs
     * in with Basic credentials, and a second one with the same settings sends the returned token
     * as a PHPSESSID cookie on every request.
     */
    private fun api(user: String, password: String): IxnoLorApi {
        val config = AppConfigImpl()
        val retrofit = Retrofit.Builder()
            .baseUrl(config.scheme + "demo." + config.rootDomain + config.apiPath)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // The !! on token fails the test at once if the sign-in answer carries no token.
        val token = retrofit.create(IxnoLorApi::class.java).login(Credentials.basic(user, password)).blockingFirst().token!!
        return retrofit.newBuilder().client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Cookie", "PHPSESSID=$token").build())
        }.build()).build().create(IxnoLorApi::class.java)
    }

    @Test
    fun sentMessageArrivesUnreadInBoldAndReadOnceViewed() {
        val maria = api("maria", "maria123")
        val sent = maria.sendMessage(MessageToSendJson().apply {
            title = "Shift swap"
            body = "<p>Can you take <b>Friday</b>?</p>"
            // Recipients are given as a string of user IDs; the learner is expected to receive
            // this message, so ID 1 addresses the learner's account.
            recipients = MessageToSendRecipientsJson().apply { users = "1" }
        }).blockingFirst().message!!

        val learner = api("learner", "learner123")
        // The message is picked by the ID the send returned, so any other messages in the inbox
        // don't matter.
        val row = MessageItem(learner.getMessages().blockingFirst().messages!!.first { it.id == sent.id })
        assertTrue(row.bold)
        assertFalse(row.read)
        assertEquals(MessageFolder.inbox, row.folder)
        assertEquals("Shift swap", row.title)
        assertEquals("Maria North", "${row.senderFirstName} ${row.senderLastName}")

        // Marking the message viewed is awaited with blockingFirst before the inbox is read again,
        // so the second read sees the change.
        learner.updateMessageViewed(sent.id, true).blockingFirst()
        val read = MessageItem(learner.getMessages().blockingFirst().messages!!.first { it.id == sent.id })
        assertFalse(read.bold)
        assertTrue(read.read)

        // The sender's copy names its recipients.
        val mine = MessageItem(maria.getSentMessages().blockingFirst().messages!!.first { it.id == sent.id })
        assertEquals(MessageFolder.sent, mine.folder)
        // On the sender's copy, the status label holds the recipient's full name.
        assertEquals("Lena Learner", mine.statusLabel)
    }
}
