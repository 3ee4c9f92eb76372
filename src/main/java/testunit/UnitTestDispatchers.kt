package testunit

import android.view.View
import android.widget.Toast
import app.attachments.AndroidUtilImpl
import app.attachments.LazyViewModelHolder
import app.callback.Router
import config.AppConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.AppLogger
import messages.StringProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import routing.PrerequisiteMapper
import unitext.UnitEvent

/**
 * The test unit page's dependencies by [kind]: 0 the app's settings, 1 the logger, 2 the camera
 * permissions, 3 the sheet presenter, 4 the strings, 5 its view model.
 */
class UnitTestDependency(private val fragment: UnitTestBeginEndFragment, private val kind: Int) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val scope = fragment.getKoinScope()
        return when (kind) {
            0 -> scope.get<AppConfig>(AppConfig::class)
            1 -> scope.get<AppLogger>(AppLogger::class)
            2 -> scope.get<AndroidUtilImpl>(AndroidUtilImpl::class)
            3 -> scope.get<LazyViewModelHolder>(LazyViewModelHolder::class)
            4 -> scope.get<StringProvider>(StringProvider::class)
            else -> resolveViewModel(
                UnitTestViewModel::class, fragment.viewModelStore, null, fragment.defaultViewModelCreationExtras,
                null, scope, null,
            )
        }
    }
}

/**
 * The page's buttons by [kind]: 0 the description, 1 the feedback, 2 retry, 3 take the photo,
 * 4 the photo taken (take it again), 5 the app's permission settings.
 */
class UnitTestClickListener(private val fragment: UnitTestBeginEndFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            0 -> fragment.showCameraSheet(null)
            1 -> fragment.showFeedbackSheet(null)
            2 -> {
                // The page is drawn again unlocked, with its begin button back.
                viewModel.state.retryRequested = true
                fragment.refresh()
                fragment.unitViewHolder?.getActionButton()?.visibility = View.VISIBLE
                fragment.onActionBarReady()
            }
            3, 4 -> fragment.takeSnapshot()
            else -> (viewModel.snapshotCapture.permissionManager as AndroidUtilImpl).openAppSettings()
        }
    }
}

/**
 * The page's subscriptions by [kind]: 0 the password as typed (submit enabled), 1 the view model's
 * events, 2 a photo taken, 3 a photo that failed, 4 the info text, 5 a submit under way.
 */
class UnitTestConsumer(private val fragment: UnitTestBeginEndFragment, private val kind: Int) : Consumer<Any> {
    @OptIn(KoinInternalApi::class)
    override fun accept(value: Any) {
        when (kind) {
            0 -> fragment.updateSubmitEnabled(value.toString())
            1 -> {
                val event = value as UnitEvent
                fragment.setLoadingState(false)
                event.message?.let { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_LONG).show() }
                event.request?.let { PrerequisiteMapper.navigate(fragment.getKoinScope().get<Router>(Router::class), it) }
            }
            2 -> {
                fragment.updateSnapshotViews()
                fragment.updateActionButton()
            }
            3 -> fragment.updateSnapshotViews()
            4 -> fragment.setInfoText(value as String)
            else -> fragment.setLoadingState(true)
        }
    }
}

/**
 * The page's steps through its view model by [kind]: 1 the page starts with the password kept,
 * 2 a password typed, 3 a checked password begins the test, 4 the answers' report opens.
 */
class UnitTestViewModelAction(private val viewModel: UnitTestViewModel, private val kind: Int) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> = when (kind) {
        1 -> Observable.just(viewModel.state.password)
        2 -> Observable.just(value.toString())
        3 -> {
            viewModel.beginTest(value.toString())
            Observable.empty()
        }
        else -> {
            viewModel.showAnswers()
            Observable.empty()
        }
    }
}
