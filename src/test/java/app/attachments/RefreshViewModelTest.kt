/*
 * Checks how RefreshViewModel switches between an empty view and an error view, both built in one
 * container, and how the error view's retry button feeds refreshSource. State arrives through
 * subjects wrapped in ErrorResult. Each emission is followed by idling the main looper, so the
 * views' fades have finished before alpha is read. An alpha of 1 means shown and 0 means hidden in
 * these checks.
 */
package app.attachments

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.EmptyOrErrorView
import com.ixnolor.android.core.application.R
import common.SearchState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import results.ErrorResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs the queued main-looper work, including view animations, so alpha values are final when
     * read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anErrorShowsTheErrorViewWhoseRetryRefreshesAndNoResultsShowTheEmptyView() {
        val container = FrameLayout(context)
        val empty = EmptyOrErrorView.create(container, R.drawable.bg_sheet, "Nothing here")
        val error = EmptyOrErrorView.create(container, R.drawable.bg_sheet, "Could not load")
        val refreshLayout = SwipeRefreshLayout(context)
        val viewModel = RefreshViewModel(empty, error, refreshLayout, "Try again", CompositeDisposable())
        var refreshes = 0
        // Counts each refresh the view model emits, such as one from the retry button.
        viewModel.refreshSource.subscribe { refreshes++ }

        // A BehaviorSubject replays its current value, so the failure reaches the view model as
        // soon as subscribe is called.
        val failure = BehaviorSubject.createDefault(SearchState(RuntimeException("offline")))
        // Only the last source carries the failure. The other three hold settled default values.
        viewModel.subscribe(
            ErrorResult(BehaviorSubject.createDefault<ToggleOption>(DefaultRefreshParams(true, true))),
            ErrorResult(BehaviorSubject.createDefault(0)),
            ErrorResult(BehaviorSubject.createDefault(false)),
            ErrorResult(failure)
        )
        idle()
        assertEquals(1f, error.alpha)
        assertEquals(0f, empty.alpha)

        val retry = error.findViewById<Button>(R.id.button)
        // The retry label is the text passed to the constructor.
        assertEquals("Try again", retry.text.toString())
        retry.performClick()
        idle()
        assertEquals(1, refreshes)

        // A state with neither an error nor results switches from the error view to the empty
        // view.
        failure.onNext(SearchState(null))
        idle()
        assertEquals(0f, error.alpha)
        assertEquals(1f, empty.alpha)
    }

    @Test
    fun aOneItemScreensFailedLoadShowsTheErrorViewUntilTheNextRefresh() {
        val container = FrameLayout(context)
        val empty = EmptyOrErrorView.create(container, R.drawable.bg_sheet, "Nothing here")
        val error = EmptyOrErrorView.create(container, R.drawable.bg_sheet, "Could not load")
        val viewModel = RefreshViewModel(empty, error, SwipeRefreshLayout(context), "Try again", CompositeDisposable())
        val refreshes = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()
        val failures = io.reactivex.rxjava3.subjects.PublishSubject.create<Throwable>()
        val loading = BehaviorSubject.createDefault(false)
        // The same loading stream serves, inverted, as the content signal and, as it is, as the
        // loading flag. It stays false, so nothing counts as loading.
        viewModel.bind(refreshes, loading.map { !it }, ErrorResult(failures), loading)

        failures.onNext(RuntimeException("offline"))
        idle()
        assertEquals(1f, error.alpha)
        assertEquals(0f, empty.alpha)

        // A new refresh hides the error view without any new result.
        refreshes.onNext(Unit)
        idle()
        assertEquals(0f, error.alpha)
    }
}
