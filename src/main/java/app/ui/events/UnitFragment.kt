/*
 * Pages through a course's units in a ViewPager2 driven by SingleUnitViewModel, with a question
 * sheet, a feedback sheet and a full-screen mode. onViewCreated builds the adapter and action bar
 * and wires the Rx streams. Each refreshEvents emission reloads units with the current
 * questionPending flag, and the result feeds the adapter's course and the pager position.
 * Completions pushed into itemSelectedSubject are sent through the view model, and their results
 * reach onQuestionAnswered, which raises another refresh. Sheet states and full-screen mode are
 * saved into viewModel.state in onPause and replayed in onResume, so they survive view recreation.
 * Back closes open sheets first, then reports the unit as viewed.
 */
package app.ui.events

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.CredentialsOutlines
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import api.IxnoLorApi
import app.base.BaseActivity
import app.base.BaseFragment
import app.database.migrations.DatabaseMigrations
import app.model.UnitEntity
import app.unit.UnitTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.ViewUtilsBase
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson
import common.Clock
import courses.Course
import common.SearchState
import config.AppConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.SheetPresenter
import progress.ProgressCallback
import question.QuestionSubmitContainer
import app.question.BaseQuestionFragment
import schedulers.AppSchedulers
import sheet.SheetState
import ui.sheet.SheetAnimator
import ui.sheet.TextSheetView
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class UnitFragment : BaseFragment(R.layout.fragment_unit) {

    /**
     * Clearing unitSheet here lets onBackPressed stop treating the question sheet as open.
     */
    private val sheetDismissListener: () -> Unit = { unitSheet = null }

    /**
     * Koin's viewModel delegate, so viewModel.state outlives the view and holds pager, sheet and
     * full-screen state.
     */
    val viewModel: SingleUnitViewModel by viewModel()

    private val binding: FragmentUnitBinding by viewBinding(FragmentUnitBinding::bind)

    /**
     * Resolved from Koin on first use, which is when a sheet is first obtained.
     */
    private val sheetPresenter: SheetPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SheetPresenter>()
    }

    /**
     * Created in onViewCreated and set to null in onDestroyView, so callers must allow for null.
     */
    var unitActionBar: UnitActionBar? = null
        private set

    /**
     * Non-null while the question sheet is shown.
     */
    private var unitSheet: DefaultSheetView? = null

    /**
     * The feedback sheet; it is cleared in onBackPressed.
     */
    private var nextUnitSheet: DefaultSheetView? = null

    /**
     * Set in onViewCreated, so onResume, onPause and getCurrentUnit need the view to have been
     * created.
     */
    private lateinit var adapter: UnitPagerAdapter

    private val onPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pagerPosition = position
            // A page without a unit leaves the previous unitId in state, while the title below
            // becomes null.
            adapter.getUnit(position)?.let { viewModel.state.unitId = it.id }
            binding.toolbar.title = adapter.getUnit(position)?.name
            unitActionBar?.pendingState = getCurrentUnit()
        }
    }

    private val transactionCallback = object : FragmentStateAdapter.FragmentTransactionCallback() {
        override fun onFragmentMaxLifecyclePreUpdated(fragment: Fragment, maxLifecycleState: Lifecycle.State): OnPostEventListener {
            // The next and continue buttons start disabled and are enabled once a page fragment
            // may reach RESUMED.
            if (maxLifecycleState == Lifecycle.State.RESUMED) {
                binding.buttonNext.isEnabled = true
                binding.buttonContinue.isEnabled = true
            }
            return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState)
        }
    }

    /**
     * The exit-full-screen button emits false here; subscribers apply it with animation.
     */
    private val fullScreenRequests: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Each emission reloads the units, reading questionPending at that moment.
     */
    private val refreshEvents: PublishSubject<Unit> = PublishSubject.create()

    /** Completions the unit pages send (checkbox, automatic, time, an answered question). */
    @JvmField
    val itemSelectedSubject: PublishSubject<CompletionInfo> = PublishSubject.create()

    /**
     * Set by onQuestionAnswered just before it emits on refreshEvents.
     */
    private var questionPending = false

    var contentDisposable: Disposable? = null

    var progressDisposable: Disposable? = null

    /**
     * Stays -1 until the first page is selected.
     */
    var pagerPosition = -1

    /**
     * The lookup goes through the adapter's weak reference to the view model. It gives null if
     * that reference has been cleared or holds no SingleUnitViewModel, or if no cached unit
     * matches state.unitId.
     */
    private fun getCurrentUnit(): UnitEntity? {
        val pagerAdapter = adapter
        val currentUnitId = viewModel.state.unitId
        return (pagerAdapter.viewModel.get() as? SingleUnitViewModel)?.state?.unitCache?.filterIsInstance<UnitEntity>()?.firstOrNull { it.id == currentUnitId }
    }

    fun goToNextUnit() {
        try {
            hideAlternativeToolbar()
            unitActionBar?.setActionClickable(true)
            val currentItem = binding.viewPager.currentItem
            // With 5 pages, items 0 to 3 advance and item 4 goes back. With 0 or 1 page, item 0
            // also goes back, since 0 > -1.
            if (currentItem > adapter.itemCount - 2) {
                onBackPressed()
            } else {
                ViewUtilsBase.hideKeyboard(activity as? BaseActivity)
                // Swiping is disabled, so pages change here or from the positions stream.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        } catch (t: Throwable) {
        }
    }

    /** The unit's own toolbar gives way to the screen's. */
    private fun hideAlternativeToolbar() {
        unitActionBar?.hideAlternativeToolbar()
    }

    private fun onQuestionAnswered(request: CompletionRequest) {
        unitSheet?.let {
            // The onHidden callback clears unitSheet once the sheet has hidden.
            it.hide(onHidden = sheetDismissListener)
        }
        unitActionBar?.actionButton?.visibility = View.GONE
        // Whether the answer completes the unit is kept so the refresh below reloads units with it.
        questionPending = request.shouldComplete
        refreshEvents.onNext(Unit)
    }

    /**
     * Feedback text is cached in state with the unit id it belongs to. It is rebuilt from the
     * unit's first question when it is blank or belongs to another unit. For example, non-blank
     * text cached for unit 7 while unit 7 is current is reused without a lookup. No sheet is shown
     * if the text is still blank.
     */
    private fun showNextUnitSheet(state: SheetState?) {
        val context = context ?: return
        val unit = getCurrentUnit() ?: return
        if (viewModel.state.feedbackText.isBlank() || viewModel.state.feedbackUnitId != unit.id) {
            val details = UnitTypes.getQuestions(unit) ?: return
            val question = details.firstOrNull() as? app.model.QuestionDetails ?: return

            viewModel.state.feedbackText = question.getFeedbackText() ?: ""
            viewModel.state.feedbackUnitId = unit.id

            if (viewModel.state.feedbackText.isBlank()) {
                return
            }
        }

        // The result may be null; closing the sheet moves on to the next unit.
        nextUnitSheet = DatabaseMigrations.obtainSheetView(
            sheetPresenter, TextSheetView(viewModel.state.feedbackText, context, null, true, 8), null, null, null,
            0.0f, null, 0.0f, null, binding.nextUnitSheetView, state, false, false, null, true, false, false, 0x20f8
        )?.apply { setOnCloseButtonClickListener { goToNextUnit() } }
    }

    private fun findUnitFragment(): UnitContainerFragment? {
        // Ids below zero never match in the scan, so a negative current id returns at once.
        if (viewModel.state.unitId < 0) return null
        val fragments = childFragmentManager.fragments
        fragments.forEach { fragment ->
            val unitFragment = fragment as? UnitContainerFragment
            // -1 marks children that are not UnitContainerFragment or carry no unit; such entries
            // never match.
            val index = unitFragment?.viewModel?.state?.unit?.id ?: -1
            if (index > -1 && index == viewModel.state.unitId) {
                return unitFragment
            }
        }
        return null
    }

    fun showUnitSheet(state: SheetState?) {
        val context = context ?: return
        // The callback holds only a weak reference, so a sheet that outlives the fragment skips
        // goToNextUnit.
        val fragmentReference = WeakReference(this)
        val unit = getCurrentUnit() ?: return
        // The unit's question is played in the sheet, under the tag the submit listener is found by; no question, no sheet.
        val question = UnitTypes.getQuestions(unit)?.firstOrNull() as? app.model.QuestionDetails ?: return
        val content = ProgressCallback(context) {
            if (fragmentReference.get() != null) goToNextUnit()
        }
        val unitSheet = DatabaseMigrations.obtainSheetView(
            sheetPresenter, content, null, null, null, 0.0f, null, 0.0f, null,
            binding.unitSheetView, state, false, false, SheetAnimator(0.0f), true, true, false, 0x10e8
        )
        // The field is cleared again when the sheet is dismissed.
        unitSheet?.setOnDismissListener(sheetDismissListener)
        this.unitSheet = unitSheet
        content.show(this, question)
        this.context?.let { currentContext ->
            findContentFragment(currentContext)?.let { container ->
                val containerReference = WeakReference(container)
                // The tagged container must be a BaseQuestionFragment, or the cast below throws.
                // Its submit listener holds only weak references to the container and to this
                // fragment.
                val unitReference = WeakReference(this)
                (container as BaseQuestionFragment).submitListener = { request: CompletionRequest ->
                    if (containerReference.get() != null) {
                        // The answer is sent as the unit's completion; its result comes back through completionRequests.
                        unitReference.get()?.itemSelectedSubject?.onNext(request.completionInfo)
                    }
                }
            }
        }
    }

    /**
     * Returns false whenever a step closes something and stops there. Returns true only after
     * super.onBackPressed().
     */
    override fun onBackPressed(): Boolean {
        // The unit page closes what it has open first (a sheet, full screen).
        if (findUnitFragment()?.currentPage()?.isHostingDisplayed() == false) {
            // Stops only on an explicit false; a missing unit page gives null and falls through.
            return false
        }
        // Hidden without a listener, so the field is cleared here by hand.
        if (nextUnitSheet != null) {
            nextUnitSheet?.let {
                it.hide()
            }
            nextUnitSheet = null
            return false
        }

        unitSheet?.let {
            it.hide(onHidden = sheetDismissListener)
            // Returns before hiding completes; sheetDismissListener clears the field afterwards.
            return false
        }
        ViewUtilsBase.hideKeyboard(activity as? BaseActivity)
        findUnitFragment()?.let {
            it.notifyDestroyed()
            it.notifyPreloaded()
        }

        val unitViewModel = viewModel
        val unitState = unitViewModel.state
        // The viewed report is for the unit shown, and is skipped in preview mode.
        val currentUnit = unitState.unitCache.filterIsInstance<UnitEntity>().firstOrNull { it.id == unitState.unitId }
        // config must be an AppConfig, or the cast throws.
        if (currentUnit != null && !(unitViewModel.config as AppConfig).isPreview) {
            val unitId = currentUnit.id
            val courseId = unitState.courseId
            val repository = unitViewModel.useCase.coursesRepository
            val update = UnitViewedUpdateJson()
            update.courseId = courseId
            update.unitId = unitId
            // Whole seconds from Clock.
            update.viewedAt = Clock.nowSeconds().toLong()
            val updates = listOf(update)
            val remote = repository.serverAPI
            // schedulers must be AppSchedulers. The request runs on io and is observed on main,
            // and an error becomes an empty stream, so a failed report ends silently. The
            // subscription is not added to compositeDisposable, so leaving the screen does not
            // cancel it.
            val schedulers = repository.schedulers as AppSchedulers
            // Reports the unit as viewed; the result is not needed here
            remote.request { (it as IxnoLorApi).postUnitsViewed(updates) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .map { currentUnit }
                .onErrorResumeNext { Observable.empty<UnitEntity>() }
                .subscribe { }
        }
        super.onBackPressed()
        return true
    }

    /**
     * Enabled mode anchors the toolbar's bottom to the parent's top and the bottom bar's top to
     * the parent's bottom, which places both outside the screen. Disabled mode pins them inside
     * it.
     */
    private fun setFullScreen(enabled: Boolean, animate: Boolean, force: Boolean) {
        // onResume passes force, so a freshly inflated layout gets the saved mode even when state
        // already matches.
        if (viewModel.state.isFullScreen == enabled && !force) {
            return
        }

        val set = ConstraintSet()
        set.clone(binding.root)

        // Both vertical sides are cleared first, so no constraint from the other mode remains.
        set.clear(binding.toolbar.id, ConstraintSet.TOP)
        set.clear(binding.toolbar.id, ConstraintSet.BOTTOM)
        set.clear(binding.bottomBar.id, ConstraintSet.BOTTOM)
        set.clear(binding.bottomBar.id, ConstraintSet.TOP)

        if (enabled) {
            set.connect(binding.toolbar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.bottomBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            set.connect(binding.toolbar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.bottomBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        if (animate) {
            val changeBounds = ChangeBounds()
            changeBounds.duration = resources.getInteger(R.integer.unit_fullscreen_duration).toLong()
            // The transition must begin before applyTo for the bounds change to be animated.
            TransitionManager.beginDelayedTransition(binding.root, changeBounds)
        }

        set.applyTo(binding.root)

        binding.buttonExitFullScreen.visibility = if (enabled) View.VISIBLE else View.GONE

        viewModel.state.isFullScreen = enabled
    }

    override fun onDestroy() {
        (activity as? MainActivity)?.setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while detaching the pager's adapter is swallowed by runCatching.
        runCatching {
            view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter = null
        }
        this.unitActionBar = null
    }

    override fun onPause() {
        // A missing sheet saves null, so nothing is reopened on resume.
        viewModel.state.questionSheetState = unitSheet?.currentState
        viewModel.state.feedbackSheetState = nextUnitSheet?.currentState
        super.onPause()
        // Callbacks are registered again in onResume, so page and transaction events are ignored
        // while paused.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChange)
        adapter.unregisterFragmentTransactionCallback(transactionCallback)
    }

    override fun onResume() {
        super.onResume()
        unitActionBar?.pendingState = getCurrentUnit()
        binding.viewPager.registerOnPageChangeCallback(onPageChange)
        adapter.registerFragmentTransactionCallback(transactionCallback)

        // A question completion stored in state as (unitId, request) is replayed only for the
        // current unit. For example, a pending (12, request) is handled when unit 12 is current
        // and kept while unit 9 is.
        if (getCurrentUnit()?.completionMethod == UnitCompletionMethod.question) {
            val pending = viewModel.state.lastCompletionResult
            if (pending != null) {
                val (unitId, request) = pending
                val unit = getCurrentUnit()
                if (unit != null && unitId == unit.id) {
                    viewModel.state.lastCompletionResult = null
                    onQuestionAnswered(request as CompletionRequest)
                    // Cleared so the check below does not reopen the question sheet after the
                    // answer.
                    viewModel.state.questionSheetState = null
                }
            }
        }
        val unitSheetState = viewModel.state.questionSheetState
        if (unitSheetState != null && unitSheetState.isVisible) {
            showUnitSheet(viewModel.state.questionSheetState)
            // Saved states are cleared once used, so a later resume does not reopen the sheet
            // again.
            viewModel.state.questionSheetState = null
        }
        val nextUnitSheetState = viewModel.state.feedbackSheetState
        if (nextUnitSheetState != null && nextUnitSheetState.isVisible) {
            showNextUnitSheet(viewModel.state.feedbackSheetState)
            viewModel.state.feedbackSheetState = null
        }
        setFullScreen(viewModel.state.isFullScreen, animate = false, force = true)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val unitViewModel = viewModel
        // PREVENT_WHEN_EMPTY holds back the pager's state restoration until the adapter has items.
        this.adapter = UnitPagerAdapter(this).apply {
            viewModel = WeakReference(unitViewModel)
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.toolbar.rightButton.visibility = View.GONE
        binding.viewPager.isUserInputEnabled = false
        // Enabled by transactionCallback once a page can resume.
        binding.buttonNext.isEnabled = false
        binding.buttonContinue.isEnabled = false
        val fragmentReference = WeakReference(this)
        this.unitActionBar = UnitActionBar(this, binding, CallbackDispatcher(fragmentReference, 0))
        binding.viewPager.adapter = adapter
        // The toolbar's back goes back as the back key does (the screen's onBackPressed first)
        binding.toolbar.leftButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.buttonNext.setOnClickListener {
            goToNextUnit()
        }
        binding.buttonContinue.setOnClickListener {
            goToNextUnit()
        }
        binding.toolbar.rightButton.setOnClickListener {
            goToNextUnit()
        }
        binding.buttonExitFullScreen.setOnClickListener {
            fullScreenRequests.onNext(false)
        }

        // startWithItem(false) gives a load with false on first subscription. switchMap drops a
        // load still running when a new refresh arrives.
        val questionStates = refreshEvents.map { questionPending }.startWithItem(false)
        val fullScreenToggles = fullScreenRequests.map { enabled -> enabled }

        val contentViewModel = viewModel
        val downloader = contentViewModel.useCase.unitContentDownloader
        (contentViewModel.schedulers as AppSchedulers).background().scheduleDirect { downloader.updateDownloads() }
        val units = questionStates.switchMap { contentViewModel.loadUnits(it) }.share() // one load feeds the pages, their course and the position
        val pages = units.map { contentViewModel.toPages(it) }
        val positions = units.map { contentViewModel.currentPosition(it) }
            .filter { contentViewModel.isNewPosition(it) }
        // Each loading value goes to onProgress, then the action bar is refreshed from the current
        // unit.
        val progressUpdates = contentViewModel.completeTask.isLoading.doOnNext { contentViewModel.onProgress(it) }
        val fullScreenChanges = fullScreenToggles
        // A new completion cancels one still in flight. Its result goes to onCompletion and then
        // onQuestionAnswered, which raises another unit reload.
        val completionRequests = itemSelectedSubject.switchMap { contentViewModel.complete(it) }.doOnNext { contentViewModel.onCompletion(it) }

        // A pages value that arrives before units has emitted is dropped. The value must be a
        // SearchState holding a Course, or the casts throw.
        pages.withLatestFrom(units) { unitPages, loadedUnits -> unitPages to loadedUnits }
            .subscribe {
                adapter.course = (it.first as SearchState).value as Course
                adapter.notifyDataSetChanged()
            }
            .addTo(compositeDisposable)
        positions
            .subscribe { position -> binding.viewPager.setCurrentItem(position, false) }
            .addTo(compositeDisposable)
        val unitReference = WeakReference(this)
        fullScreenChanges
            .subscribe { enabled -> unitReference.get()?.setFullScreen(enabled, true, false) }
            .addTo(compositeDisposable)
        progressUpdates
            .subscribe { unitActionBar?.pendingState = getCurrentUnit() }
            .addTo(compositeDisposable)
        completionRequests
            .subscribe { onQuestionAnswered(it) }
            .addTo(compositeDisposable)
        // Emitted after every subscription above exists, because a PublishSubject drops items that
        // have no subscriber.
        refreshEvents.onNext(Unit)
    }

    companion object {
        /**
         * Returns null if the context's activity is not an AppCompatActivity, or if it has no
         * fragment with that tag implementing QuestionSubmitContainer.
         */
        private fun findContentFragment(context: Context): QuestionSubmitContainer? {
            val activity = CredentialsOutlines.activityOf(context) as? AppCompatActivity
            return activity?.supportFragmentManager?.findFragmentByTag("FragmentContentTag") as? QuestionSubmitContainer
        }
    }
}
