package util

import android.content.Context

/** Reads the app's resources for the attachment repository, bound to the application context. */
class ResourceLoader(@JvmField val context: Context)
