package keyboard

import android.app.Activity
import app.base.BaseActivity
import app.util.ViewUtilsBase

/** Closes the soft keyboard of [activity] (the app's screens are all in a BaseActivity). */
fun hideKeyboard(activity: Activity) = ViewUtilsBase.hideKeyboard(activity as? BaseActivity)
