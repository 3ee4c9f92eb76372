package app.support

import okhttp3.Request
import kotlin.reflect.KClass

/** Tags a request under a type; the interceptor reads the Object tag "SKIP_REQUEST_AUTH" to send it without auth. */
object RequestTags {
    @JvmStatic
    fun tag(builder: Request.Builder, type: KClass<*>, tag: Any?): Request.Builder {
        @Suppress("UNCHECKED_CAST")
        return builder.tag(type.javaObjectType as Class<Any>, tag)
    }
}
