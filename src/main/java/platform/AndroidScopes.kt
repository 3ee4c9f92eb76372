package platform

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** The Android context a Koin definition is given with androidContext() at the start. */
object AndroidScopes {

    @JvmStatic
    fun resolveContext(scope: Scope): Context = scope.androidContext()
}
