package host

import components.ToolbarController
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Where a screen's sheets are shown (the activity's shared sheet is found or made there). */
typealias SheetContainer = app.attachments.LazyViewModelHolder

/** The main screen's toolbar: a tab that draws its own top bar hides it while it shows. */
class MainToolbarController : ToolbarController() {
    private val visible = BehaviorSubject.createDefault(true)

    /** Whether the main toolbar shows, each time it changes. */
    val visibility: Observable<Boolean> get() = visible.distinctUntilChanged()

    fun setVisible(isVisible: Boolean) = visible.onNext(isVisible)
}
