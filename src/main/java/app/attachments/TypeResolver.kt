package app.attachments

import com.ixnolor.android.core.application.util.AndroidUtil

/** What the next capture records and with which camera. */
class TypeResolver {
    @JvmField var mediaType: AndroidUtil.MediaType = AndroidUtil.MediaType.PHOTO
    @JvmField var camera: AndroidUtil.Camera = AndroidUtil.Camera.REAR
}
