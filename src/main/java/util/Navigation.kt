package util

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import logging.CrashLogger
import navigation.Navigator

/** The navigator this activity registered for itself. */
fun BaseActivity.currentNavigator(): Navigator? = koinLazy.value.navigators[this]

/** Leaves a breadcrumb in the crash log each time a screen comes to the front. */
fun Fragment.handleScreenEntry() {
    CrashLogger.instance?.logInfo("SCREEN ENTRY: " + javaClass.simpleName)
}

/** The stream without its errors: an error ends it quietly instead of reaching the subscriber. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.filterErrors(): io.reactivex.rxjava3.core.Observable<T> =
    onErrorResumeNext { io.reactivex.rxjava3.core.Observable.empty() }
