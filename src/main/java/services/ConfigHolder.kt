package services

import config.UiConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The display configuration MainActivity was last created with. */
class ConfigHolder {
    private val configs = BehaviorSubject.create<UiConfig>()

    var currentConfig: UiConfig? = null
        set(value) {
            field = value
            if (value != null) configs.onNext(value)
        }

    /** The configuration, now and each time the activity is created with one. */
    fun changes(): Observable<UiConfig> = configs.hide()
}
