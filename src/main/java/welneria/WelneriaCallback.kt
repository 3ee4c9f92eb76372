package welneria

import android.content.Context
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton

/** Sets up the image a morphing button shows once the screen has laid it out. */
interface WelneriaCallback {
    fun configureImage(welneriaButton: WelneriaButton, context: Context)
}
