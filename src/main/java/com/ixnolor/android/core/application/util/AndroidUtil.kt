package com.ixnolor.android.core.application.util

/**
 * The device services a screen asks the activity for: picking a file, permissions and the app's
 * settings page (`app.attachments.AndroidUtilImpl`).
 */
interface AndroidUtil {

    /** What the camera records. */
    enum class MediaType { PHOTO, VIDEO }

    /** Which camera records. */
    enum class Camera { FRONT, REAR }

    /** Opens the file picker for [mimeTypes]; the picked file is broadcast under [event]. */
    fun pickMedia(event: String, vararg mimeTypes: String)

    fun hasPermission(permission: String): Boolean

    fun shouldShowRationale(permission: String): Boolean

    fun openAppSettings()
}
