/*
 * Calls the app's Retrofit API interface over HTTP against a SchoolServer, building the base URL
 * from AppConfigImpl just as the app does. Each call to api builds a fresh client. When a session
 * is given, an interceptor sends it as the PHPSESSID cookie, and signIn gets that session from the
 * login call's token. Failed calls are turned into the error category parsed from the HTTP error
 * body, so tests compare categories rather than status codes. The tests cover failed and missing
 * sign-ins, the exact course list, and a message sent by one account, read and then deleted by
 * another.
 */
package api

import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageToSendRecipientsJson
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiBaseResponseJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AppConfigImpl
import okhttp3.Credentials
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.SchoolServer

/** The app's REST client against the school server stand-in, reached through the app's config. */
class IxnoLorApiTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts and routes its own
     * server here and stops it in stopServer.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @After
    fun stopServer() = server.stop()

    /** The client as the program builds it: base URL from the config and the school domain; session cookie once signed in. */
    private fun api(session: String? = null): IxnoLorApi {
        val config = AppConfigImpl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // With no session, no Cookie header is sent at all; the courses call in
            // signsInAndListsCourses relies on this to get token_expired_error.
            if (session != null) request.header("Cookie", "PHPSESSID=$session")
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(config.scheme + "demo." + config.rootDomain + config.apiPath)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(IxnoLorApi::class.java)
    }

    /**
     * Sends the credentials as a basic Authorization header. A rejected login makes blockingFirst
     * throw the HttpException that errorCategory catches, and a success without a token fails on
     * the non-null assertion.
     */
    private fun signIn(user: String, password: String) = api().login(Credentials.basic(user, password)).blockingFirst().token!!

    /**
     * Returns null when the call succeeds, so asserting an expected category also fails on an
     * unexpected success. Exceptions other than HttpException pass through uncaught.
     */
    private fun errorCategory(call: () -> Unit): ApiErrorCategory? = try {
        call()
        null
    } catch (e: HttpException) {
        // The error body is read as ApiBaseResponseJson with the same Moshi instance the client
        // uses; a missing body or error field fails the test here.
        moshi.adapter(ApiBaseResponseJson::class.java).fromJson(e.response()!!.errorBody()!!.string())!!.error!!.category
    }

    @Test
    fun signsInAndListsCourses() {
        assertEquals(ApiErrorCategory.invalid_password_error, errorCategory { signIn("learner", "wrong") })
        assertEquals(ApiErrorCategory.token_expired_error, errorCategory { api().getCourses().blockingFirst() })

        val courses = api(signIn("learner", "learner123")).getCourses().blockingFirst()
        // The names are compared as a list, so the server's order counts as well as the set of
        // courses.
        assertEquals(listOf("Workplace Safety", "Sales Fundamentals", "Leadership Workshop", "Advanced Negotiation"), courses.map { it.name })
        assertEquals("Compliance", courses[0].categoryName)
    }

    @Test
    fun sentMessageReachesTheRecipientsInbox() {
        val message = MessageToSendJson().apply {
            title = "Lunch?"
            body = "See you at noon."
            // The recipient is named by a user id given as a string; the test then expects the
            // second account signed in below to find the message in its inbox.
            recipients = MessageToSendRecipientsJson().apply { users = "3" }
        }
        val sent = api(signIn("learner", "learner123")).sendMessage(message).blockingFirst().message!!

        val maria = api(signIn("maria", "maria123"))
        // The message is matched by the id the send call returned, plus its title. After the
        // delete, only the id is checked for absence.
        assertTrue(maria.getMessages().blockingFirst().messages!!.any { it.id == sent.id && it.title == "Lunch?" })
        maria.deleteMessage(sent.id).blockingFirst()
        assertTrue(maria.getMessages().blockingFirst().messages!!.none { it.id == sent.id })
    }
}
