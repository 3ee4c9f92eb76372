package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    // Resolved once; null when the main-thread handler could not be created
    private val holder: HandlerHolder? = runCatching {
        val looper = Looper.getMainLooper()
        HandlerHolder(createMainHandler(looper))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous handler: the public factory on API 28+, the hidden constructor below that
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reflection failures here are not caught in this method; the holder initializer
            // catches them and leaves the holder null.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        return try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            ctor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            // This is reached only when the hidden constructor is absent. This Handler is
            // synchronous, so its messages wait behind sync barriers.
            Handler(looper)
        }
    }
}
