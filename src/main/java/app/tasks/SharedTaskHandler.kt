/*
 * Implements both an RxJava Consumer and an RxJava Function in one class, with kind choosing the
 * branch and target holding the object that branch acts on. As a consumer, kind 2 forwards an
 * error to an emitter and kind 11 passes an attachment name and URL to a SwitchingHandler. As a
 * mapper, kind 1 fetches a cookie header, kinds 20 and 22 return target, and kind 21 maps an error
 * to a response. Any other kind calls target as a function and unwraps its result.
 */
package app.tasks

import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson as Profile
import app.feedback.SwitchingHandler
import discussion.post.PostItem
import api.ApiException
import api.ApiErrorException as HttpStatusException
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueMapper
import app.sync.CookieHeaderBuilder as ProfileFetcher
import okhttp3.Request.Builder as HttpRequestBuilder
import common.SearchState as ResultEnvelope
import app.support.RequestTags
import common.SearchState as OptionalValue
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Shared handler whose behaviour is selected by [kind]; [target] holds the object the selected
 * behaviour works on.
 */
class SharedTaskHandler : ValueConsumer<Any>, ValueMapper<Any, Any> {

    /**
     * Unknown values make accept do nothing and make apply take the else branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val error = value as Throwable
                (target as ObservableEmitter<*>).onError(error)
            }
            11 -> {
                val item = value as PostItem
                // A null attachment name becomes an empty string.
                SwitchingHandler(11, target).accept(Pair(item.attachmentName.orEmpty(), item.attachmentUrl))
            }
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            1 -> {
                val profile = value as Profile
                val fetcher = target as ProfileFetcher
                val url = profile.resourceUrl
                // A null resource URL yields an empty OptionalValue with no network call.
                if (url == null) {
                    OptionalValue(null)
                } else {
                    val builder = HttpRequestBuilder()
                    RequestTags.tag(builder, Any::class, "SKIP_REQUEST_AUTH")
                    builder.url(url)
                    val request = builder.build()
                    val client = fetcher.httpConfig.value as okhttp3.OkHttpClient
                    // execute blocks the calling thread until the response arrives.
                    val response = client.newCall(request).execute()
                    try {
                        val result = ProfileFetcher.buildCookieHeader(fetcher, response)
                        // Stores the header on the fetcher as well as returning it.
                        fetcher.sessionCookie = result
                        OptionalValue(result)
                    } finally {
                        // Runs even if building the header throws, so the body gets closed on both
                        // paths.
                        response.body?.close()
                    }
                }
            }
            20 -> target as Map<*, *>
            21 -> {
                val error = value as Throwable
                val apiError = error as? ApiException
                val json = SimpleSuccessResponseJson()
                // Example: an HttpStatusException with code 404 gives success true; any other
                // error, including one that is not an ApiException, gives false.
                json.success = apiError is HttpStatusException && apiError.code == 404
                json
            }
            22 -> target!!
            else -> ((target as (Any) -> Any?)(value) as ResultEnvelope).value
        }
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

}
