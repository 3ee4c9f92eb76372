package display

import android.view.Window
import app.util3.AppUtils

/** Lets the window draw under the status and navigation bars (the screens pad themselves by the insets). */
fun Window.hideSystemBars() = AppUtils.hideSystemBars(this)
