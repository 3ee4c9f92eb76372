package app.ui.events

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.R
import app.base.BaseFragment
import app.databinding.FragmentUnitContainerBinding
import app.util.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class UnitContainerFragment : BaseFragment(R.layout.fragment_unit_container) {

    private val binding by viewBinding(FragmentUnitContainerBinding::bind)

    /**
     * This is only read in notifyDisplayed, where it decides whether the screen is kept on.
     */
    private var loadState: AppUtils? = null

    val viewModel: UnitContainerViewModel by viewModel()

    val unitViewModel: UnitContainerViewModel get() = viewModel

    /**
     * The child fragment manager owns the unit. This reference goes empty once the unit is
     * collected.
     */
    @JvmField var currentUnit: WeakReference<AbstractUnitFragment?> = WeakReference(null)

    /**
     * For example, "UnitContainerFragment_unit". onViewCreated looks up a surviving unit by this
     * same tag.
     */
    private val fragmentTag by lazy { "${javaClass.simpleName}_unit" }

    /**
     * A PublishSubject does not replay, so refreshes sent before the subscription in onViewCreated
     * are lost.
     */
    private val eventSubject = PublishSubject.create<RefreshParams>()

    /**
     * This holds the event that arrives before the fragment is added. onAttach hands it to the
     * view model.
     */
    private var lifeCycleState: BaseUnitViewModel.LifeCycleEvent = BaseUnitViewModel.LifeCycleEvent.UNDEFINED

    /**
     * Lets the parent fragment handle the back press when it is a [BaseFragment]; otherwise runs the
     * default handling and reports the back press as handled.
     *
     * @return `true` if the back press is handled, `false` otherwise.
     */
    /** The unit page shown, if any. */
    fun currentPage(): AbstractUnitFragment? = currentUnit.get()

    override fun onBackPressed(): Boolean {
        // Without a BaseFragment parent, the default handling runs and the press always counts as
        // handled.
        return (parentFragment as? BaseFragment)?.onBackPressed() ?: run {
            super.onBackPressed()
            true
        }
    }

    /**
     * Moves the container into the suspended state and preloads the current unit if it has not started yet.
     * Before the fragment is added, the state is only remembered.
     */
    fun notifyPreloaded() {
        // While not added, SUSPENDED is only recorded when nothing was recorded before, so an
        // earlier DISPLAYED is not overwritten.
        if (!isAdded) {
            if (lifeCycleState == BaseUnitViewModel.LifeCycleEvent.UNDEFINED) {
                lifeCycleState = BaseUnitViewModel.LifeCycleEvent.SUSPENDED
            }
            return
        } else {
            if (unitViewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.UNDEFINED) {
                unitViewModel.setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.SUSPENDED)
            }
        }
        currentUnit.get()?.run {
            // Only a unit with no event yet is preloaded.
            if (viewModel.lifeCycleEvent != BaseUnitViewModel.LifeCycleEvent.UNDEFINED) {
                return
            }
            // A unit without a view cannot run the handler directly, so the action goes through
            // applyAction.
            if (view != null) {
                handlePreload()
            } else {
                applyAction(AbstractUnitFragment.Action.PRELOAD)
            }
        }
    }

    /**
     * Moves the container into the destroyed state and forwards the destroy event to the current unit,
     * unless that unit is already destroyed. Only proceeds if this fragment is added.
     */
    fun notifyDestroyed() {
        if (!isAdded) return
        unitViewModel.setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.DESTROYED)
        currentUnit.get()?.run {
            if (viewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.DESTROYED) {
                return
            }
            if (view != null) {
                handleDestroy()
            } else {
                applyAction(AbstractUnitFragment.Action.DESTROY)
            }
        }
    }

    /**
     * Handles the event when the unit is displayed to the user. It keeps the screen on depending on the load state,
     * updates the unit view model, and forwards the display event to the current unit when that unit
     * was not started yet or is suspended.
     */
    private fun notifyDisplayed() {
        // The screen stays on only while loading, and the window flag is changed only while
        // resumed.
        val keepScreenOn = loadState == UnitContainerStatus.LOADING
        if (isResumed) {
            (activity as? MainActivity)?.setWindowFlag(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                keepScreenOn
            )
        }
        if (!isAdded) {
            lifeCycleState = BaseUnitViewModel.LifeCycleEvent.DISPLAYED
            return
        } else {
            unitViewModel.setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.DISPLAYED)
            binding.contentView.onDisplayed()
        }
        currentUnit.get()?.run {
            // A unit that never started is preloaded and then displayed. A unit in any state other
            // than SUSPENDED is left as it is.
            if (viewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.UNDEFINED) {
                notifyPreloaded()
            } else if (viewModel.lifeCycleEvent != BaseUnitViewModel.LifeCycleEvent.SUSPENDED) {
                return
            }
            if (view != null) {
                handleDisplay()
            } else {
                applyAction(AbstractUnitFragment.Action.DISPLAY)
            }
        }
    }

    /**
     * Handles the event when the unit is being suspended.
     * It updates the unit view model and forwards the suspend event to the current unit,
     * unless that unit is already suspended.
     */
    private fun notifySuspended() {
        if (!isAdded) return
        unitViewModel.setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.SUSPENDED)
        binding.contentView.onSuspended()
        currentUnit.get()?.run {
            if (viewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.SUSPENDED) {
                return
            }
            if (view != null) {
                handleSuspend()
            } else {
                applyAction(AbstractUnitFragment.Action.SUSPEND)
            }
        }
    }

    /**
     * Controls the visibility of the progress bar in the unit fragment.
     *
     * @param visible If true, the progress bar is shown. If false, it is hidden.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /**
     * Controls the visibility of the unit content view within the fragment.
     *
     * @param visible `true` to make the content visible, `false` to hide it.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.contentView.isVisible = visible
    }

    /**
     * Displays the specified unit fragment within the child fragment manager. Also update related
     * view model and visibility of UI elements like the placeholder, content view, and progress bar.
     * Errors during the transaction are ignored.
     *
     * @param unit The AbstractUnitFragment to be displayed.
     */
    private fun showUnit(unit: AbstractUnitFragment) {
        // Transaction errors are swallowed, for example the IllegalStateException from commit
        // after the state has been saved.
        runCatching {
            with(childFragmentManager) {
                beginTransaction().apply {
                    replace(R.id.unitContent, unit, fragmentTag)
                    setReorderingAllowed(true)
                    commit()
                }
            }
            // The old unit's event is read before the reference is replaced, so the new unit can
            // take over a DISPLAYED or DESTROYED state.
            val currentEvent = currentUnit.get()?.viewModel?.lifeCycleEvent
            currentUnit = WeakReference(unit)
            // The state is replayed only when the container's event changed since the last replay,
            // or when a previous unit existed.
            if (unitViewModel.lifeCycleEvent != unitViewModel.lastLifeCycleEvent || currentEvent != null) {
                // DISPLAYED is checked first, so it wins when either source reports it.
                if (unitViewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.DISPLAYED || currentEvent == BaseUnitViewModel.LifeCycleEvent.DISPLAYED) {
                    notifyDisplayed()
                    unitViewModel.lastLifeCycleEvent = BaseUnitViewModel.LifeCycleEvent.DISPLAYED
                } else if (unitViewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.DESTROYED || currentEvent == BaseUnitViewModel.LifeCycleEvent.DESTROYED) {
                    notifyDestroyed()
                    unitViewModel.lastLifeCycleEvent = BaseUnitViewModel.LifeCycleEvent.DESTROYED
                }
            }
            setContentVisible(false)
            setProgressVisible(false)
            binding.placeholder.isVisible = true
        }
    }

    /** The pager resumes only the page shown: its unit is displayed, and suspended when the page leaves. */
    override fun onResume() {
        super.onResume()
        notifyDisplayed()
    }

    override fun onPause() {
        notifySuspended()
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (lifeCycleState != BaseUnitViewModel.LifeCycleEvent.UNDEFINED) {
            unitViewModel.setLifeCycleEvent(lifeCycleState)
        }
    }

    /**
     * Reuses a unit fragment that survived recreation or removes stale child fragments,
     * then subscribes to unit updates and requests the first refresh.
     *
     * @param view The fragment's root view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.placeholder.isVisible = false
        setProgressVisible(false)
        setContentVisible(true)
        val unit = childFragmentManager.findFragmentByTag(fragmentTag) as? AbstractUnitFragment
        // An index of -1 or lower counts as no usable unit. commitNow removes every child fragment
        // before the subscription below can add a new one.
        if (unit == null || unit.viewModel.index <= -1) {
            with(childFragmentManager) {
                beginTransaction().apply {
                    fragments.forEach { remove(it) }
                    commitNow()
                }
            }
        } else {
            // A reused unit takes its position from the stored state.
            unit.position = unitViewModel.state.position
            currentUnit = WeakReference(unit)
            val trigger = unitViewModel.state.phase
            // The placeholder replaces the content unless the stored phase is still loading.
            if (trigger != UnitContainerStatus.LOADING) {
                setContentVisible(false)
                setProgressVisible(false)
                binding.placeholder.isVisible = true
            }
        }
        // Each refresh runs loadUnit. Its results merge with unitChanges, and both pass through
        // unitLoader.
        val refreshes = eventSubject.flatMap { refresh -> unitViewModel.loadUnit(refresh) }
            .doOnNext { loadState = it }
        val viewModel = unitViewModel
        Observable.merge<Any>(refreshes, viewModel.unitChanges.map { it.unit })
            .compose(viewModel.unitLoader)
            .doOnNext { viewModel.onUnitLoaded(it) }
            .subscribe { showUnit(it) }
            .addTo(compositeDisposable)
        // The first refresh, with both flags false, is sent after subscribing because the subject
        // does not replay.
        eventSubject.onNext(RefreshParams(false, false))
    }

    companion object {
    }

}
