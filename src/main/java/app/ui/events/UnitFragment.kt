package app.ui.events

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.attachments.SheetPresenter
import app.base.BaseFragment
import app.helpers.AppHelpers
import app.model.UnitEntity
import app.unit2.UnitTypes
import app.util.common.IgnoreListChecker
import app.startup.StorageLock
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson
import config.AppConfig
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.get
import progress.ProgressCallback
import question.QuestionSubmitContainer
import questionui.BaseQuestionFragment
import rxbridge.asStream
import rxbridge.asStreamStartingWith
import rxbridge.mapAsStream
import rxbridge.switchMapAsStream
import schedulers.AppSchedulers
import sheetbuttons.ConfirmButton
import sheetcontent.CorrectView
import sheetcontent.SheetAnimation
import sheetpresenter.showSheet
import sheets.hide
import io.reactivex.rxjava3.core.Observable
import timeutil.TimeUtils
import ui.sheet.ScreenController
import ui.sheet.SheetState
import unitsheet.UnitSheetListener
import util.binding.viewBinding
import viewutils.setVisible
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class UnitFragment : BaseFragment(2131558511) {

    /**
     * Clearing unitSheet after hiding lets onBackPressed treat the sheet as closed.
     */
    private val sheetDismissListener: () -> Unit = { unitSheet = null }

    private val viewModel: UnitContainerState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UnitContainerState(
            this
        )
    }

    private val binding: FragmentUnitBinding by viewBinding(FragmentUnitBinding::bind)

    private val sheetPresenter: SheetPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SheetPresenter>()
    }

    private val screenController: ScreenController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ScreenController>()
    }

    private var unitActionBar: UnitActionBar? = null

    private var unitSheet: DefaultSheetView? = null

    private var nextUnitSheet: DefaultSheetView? = null

    private lateinit var adapter: UnitPagerAdapter

    private val onPageChange = UnitPageChangeCallback(this)

    private val transactionCallback = UnitTransactionCallback()

    private val fullScreenRequests: PublishSubject<Boolean> = PublishSubject.create()

    private val refreshEvents: PublishSubject<Unit> = PublishSubject.create()

    private var questionPending = false

    var contentDisposable: Disposable? = null

    var progressDisposable: Disposable? = null

    var pagerPosition = -1

    /**
     * Null when the adapter's view model reference is cleared or no loaded unit has the current
     * id.
     */
    private fun getCurrentUnit(): UnitEntity? {
        val pagerAdapter = adapter
        val currentUnitId = viewModel.state.currentUnitId
        return pagerAdapter.viewModelReference.get()?.state?.units?.firstOrNull { it.id == currentUnitId }
    }

    private fun goToNextUnit() {
        try {
            hideAlternativeToolbar()
            unitActionBar?.showLoading(false)
            val currentItem = binding.viewPager.currentItem
            // True only on the last page. With 5 pages, index 4 > 3, so the screen is left instead
            // of paging past the end.
            if (currentItem > adapter.itemCount - 2) {
                onBackPressed()
            } else {
                context?.let { IgnoreListChecker.hideKeyboard(it) }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        } catch (t: Throwable) {
        }
    }

    private fun onQuestionAnswered(request: CompletionRequest) {
        unitSheet?.let {
            it.hide(onHidden = sheetDismissListener)
        }
        unitActionBar?.showActions(false)
        // The answer's pass result is kept so the refresh below reloads units with it.
        questionPending = request.answer.passed
        refreshEvents.onNext(Unit)
    }

    private fun showNextUnitSheet(state: SheetState?) {
        val context = context ?: return
        val unit = getCurrentUnit() ?: return
        // Feedback is cached per unit. It is reloaded from the first question when empty or stale,
        // and no sheet is shown if that question has none.
        if (viewModel.state.feedback.isBlank() || viewModel.state.feedbackUnitId != unit.id) {
            val details = UnitTypes.questions(unit) ?: return
            val question = details.firstOrNull() ?: return

            viewModel.state.feedback = question.feedback ?: ""
            viewModel.state.feedbackUnitId = unit.id

            if (viewModel.state.feedback.isBlank()) {
                return
            }
        }

        nextUnitSheet = sheetPresenter.showSheet(
            content = CorrectView(feedback = viewModel.state.feedback, context = context),
            footer = ConfirmButton(
                getString(2131887233),
                context,
                true,
                2131231243
            ),
            container = binding.nextUnitSheetView,
            state = state,
            overlay = true
        )
    }

    private fun findUnitFragment(): UnitContentFragment? {
        // A negative id means there is no current unit, so there is nothing to look up.
        if (viewModel.state.currentUnitId < 0) return null
        val fragments = childFragmentManager.fragments
        fragments.forEach { fragment ->
            val unitFragment = fragment as? UnitContentFragment
            // -1 marks children that are not UnitContentFragment or carry no unit; such entries
            // never match.
            val index = unitFragment?.unitHolder()?.details?.unit?.id ?: -1
            if (index > -1 && index == viewModel.state.currentUnitId) {
                return unitFragment
            }
        }
        return null
    }

    private fun showUnitSheet(state: SheetState?) {
        val context = context ?: return
        // The weak reference keeps the sheet callback from holding the fragment; goToNextUnit runs
        // only while the fragment is still reachable.
        val fragmentReference = WeakReference(this)
        val unitSheet = sheetPresenter.showSheet(
            content = ProgressCallback(context) {
                if (fragmentReference.get() != null) goToNextUnit()
            },
            footer = UnitSheetListener(context, sheetDismissListener),
            icon = StorageLock.getDrawable(context, 2131230860),
            heightFraction = -1.0f,
            container = binding.unitSheetView,
            state = state,
            draggable = true,
            cancelable = true,
            animation = SheetAnimation(1, 0.0f),
            overlay = true
        )
        this.unitSheet = unitSheet
        this.context?.let { currentContext ->
            findContentFragment(currentContext)?.let { container ->
                val containerReference = WeakReference(container)
                // The submit listener forwards answers only while both the content fragment and
                // this fragment are still reachable.
                val unitReference = WeakReference(this)
                (container as BaseQuestionFragment).submitListener = { request: CompletionRequest ->
                    if (containerReference.get() != null) {
                        unitReference.get()?.onQuestionAnswered(request)
                    }
                }
            }
        }
    }

    /**
     * Back closes one thing per press: the next-unit sheet first, then the unit sheet, each
     * returning false. Only with no sheet open does it report the view and leave, returning true.
     */
    override fun onBackPressed(): Boolean {
        if (nextUnitSheet != null) {
            nextUnitSheet?.let {
                it.hide()
            }
            nextUnitSheet = null
            return false
        }

        unitSheet?.let {
            it.hide(onHidden = sheetDismissListener)
            return false
        }
        context?.let { IgnoreListChecker.hideKeyboard(it) }
        findUnitFragment()?.let {
            it.notifyDestroyed()
            it.notifyPreloaded()
        }

        val unitViewModel = viewModel
        val unitState = unitViewModel.state
        // The viewed report uses the unit the screen started on, not the one shown now, and is
        // skipped in preview mode.
        val currentUnit = unitState.units.firstOrNull { it.id == unitState.startUnitId }
        if (currentUnit != null && !(unitViewModel.config as AppConfig).isPreview) {
            val unitId = currentUnit.id
            val courseId = unitState.courseId
            val repository = unitViewModel.repository
            val update = UnitViewedUpdateJson()
            update.courseId = courseId
            update.unitId = unitId
            update.viewedAt = TimeUtils.currentTimestamp()
            val updates = listOf(update)
            val remote = repository.remote
            val schedulers = remote.schedulers as AppSchedulers
            // Reports the unit as viewed; the result is not needed here
            remote.api.request { it.postUnitsViewed(updates) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { response -> response.data }
                .flatMap { remote.saveViewedUnits(updates, false) }
                .observeOn(schedulers.ui())
                .map { result -> result.isSuccessful }
                .map { currentUnit }
                .asStream()
                .subscribe { }
        }
        super.onBackPressed()
        return true
    }

    private fun setFullScreen(enabled: Boolean, animate: Boolean, force: Boolean) {
        // force lets onResume reapply the constraints to a recreated view even when the stored
        // flag already matches.
        if (viewModel.state.isFullScreen == enabled && !force) {
            return
        }

        val set = ConstraintSet()
        set.clone(binding.root)

        set.clear(binding.toolbar.id, ConstraintSet.TOP)
        set.clear(binding.toolbar.id, ConstraintSet.BOTTOM)
        set.clear(binding.bottomBar.id, ConstraintSet.BOTTOM)
        set.clear(binding.bottomBar.id, ConstraintSet.TOP)

        // Full screen moves the toolbar above the parent's top edge and the bottom bar below its
        // bottom edge, taking both out of view.
        if (enabled) {
            set.connect(binding.toolbar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.bottomBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            set.connect(binding.toolbar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(binding.bottomBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        // The transition must begin before applyTo so the constraint change is animated.
        if (animate) {
            val changeBounds = ChangeBounds()
            changeBounds.duration = resources.getInteger(2131427332).toLong()
            TransitionManager.beginDelayedTransition(binding.root, changeBounds)
        }

        set.applyTo(binding.root)

        binding.buttonExitFullScreen.setVisible(enabled, true)

        viewModel.state.isFullScreen = enabled
    }

    override fun onDestroy() {
        (activity as? MainActivity)?.setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
            view?.findViewById<ViewPager2>(R.id.viewpager)?.adapter = null
        }
        this.unitActionBar = null
    }

    override fun onPause() {
        // Open sheet states are kept across pause; onResume reopens them once and then clears
        // them.
        viewModel.state.unitSheetState = unitSheet?.currentState
        viewModel.state.nextUnitSheetState = nextUnitSheet?.currentState
        super.onPause()
        // Paired with the registrations in onResume, so these callbacks are attached only while
        // resumed.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChange)
        adapter.unregisterFragmentTransactionCallback(transactionCallback)
    }

    override fun onResume() {
        super.onResume()
        screenController.setActive(true)
        unitActionBar?.currentUnit = getCurrentUnit()
        binding.viewPager.registerOnPageChangeCallback(onPageChange)
        adapter.registerFragmentTransactionCallback(transactionCallback)

        // A completion recorded for the current question unit while away is replayed now. Its
        // saved unit sheet state is dropped so the sheet is not reopened.
        if (getCurrentUnit()?.completionMethod == UnitCompletionMethod.question) {
            val pending = viewModel.state.pendingCompletion
            if (pending != null) {
                val (unitId, request) = pending
                val unit = getCurrentUnit()
                if (unit != null && unitId == unit.id) {
                    viewModel.state.pendingCompletion = null
                    onQuestionAnswered(request)
                    viewModel.state.unitSheetState = null
                }
            }
        }
        val unitSheetState = viewModel.state.unitSheetState
        if (unitSheetState != null && unitSheetState.isOpen()) {
            showUnitSheet(viewModel.state.unitSheetState)
            viewModel.state.unitSheetState = null
        }
        val nextUnitSheetState = viewModel.state.nextUnitSheetState
        if (nextUnitSheetState != null && nextUnitSheetState.isOpen()) {
            showNextUnitSheet(viewModel.state.nextUnitSheetState)
            viewModel.state.nextUnitSheetState = null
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
        this.adapter = UnitPagerAdapter(this).apply {
            viewModelReference = WeakReference(unitViewModel)
            // Pager state is restored only once the adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.toolbar.rightButton.visibility = View.GONE
        // Swiping is off; pages change only through goToNextUnit and the position stream.
        binding.viewPager.isUserInputEnabled = false
        binding.buttonNext.isEnabled = false
        binding.buttonContinue.isEnabled = false
        val fragmentReference = WeakReference(this)
        this.unitActionBar = UnitActionBar(this, binding) { fragmentReference.get()?.goToNextUnit() }
        binding.toolbar.leftButton.setOnClickListener {
            onBackPressed()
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

        // Every refresh carries the current questionPending flag into loadUnits; the stream starts
        // with false.
        val questionStates = refreshEvents.map { questionPending }.asStreamStartingWith(false)
        val fullScreenToggles = fullScreenRequests.mapAsStream { enabled -> enabled }

        val contentViewModel = viewModel
        val downloader = contentViewModel.repository.contentDownloader
        (downloader.schedulers as AppSchedulers).background().scheduleDirect { downloader.resumeDownloads() }
        // switchMap drops an unfinished load once a newer refresh arrives, so only the latest
        // result reaches pages and positions.
        val units = questionStates.switchMap { contentViewModel.loadUnits(it) }
        val pages = units.map { contentViewModel.toPages(it) }
            .filter { it.isNotEmpty() }
            .map { it.toList() }
        val positions = units.map { contentViewModel.currentPosition(it) }
            .filter { contentViewModel.isNewPosition(it) }
        val progressUpdates = contentViewModel.progressTracker.events.doOnNext { contentViewModel.onProgress(it) }
        val fullScreenChanges = fullScreenToggles.flatMap { contentViewModel.toggleFullScreen(it) }
            .doOnNext { contentViewModel.onFullScreenChanged(it) }
        val completions = contentViewModel.completions.switchMapAsStream { it.request }
        val completionRequests = Observable.merge(completions, contentViewModel.unitChanges.map { it.completion }.mapAsStream { it.request }).doOnNext { contentViewModel.onCompletion(it) }

        // Pages are forwarded only after units has emitted at least once.
        pages.withLatestFrom(units) { unitPages, loadedUnits -> unitPages to loadedUnits }
            .subscribe { adapter.submitPages(it.first) }
            .addTo(compositeDisposable)
        positions
            .subscribe { position -> binding.viewPager.setCurrentItem(position, false) }
            .addTo(compositeDisposable)
        val unitReference = WeakReference(this)
        fullScreenChanges
            .subscribe { enabled -> unitReference.get()?.setFullScreen(enabled, true, false) }
            .addTo(compositeDisposable)
        progressUpdates
            .subscribe { unitActionBar?.currentUnit = getCurrentUnit() }
            .addTo(compositeDisposable)
        completionRequests
            .subscribe { onQuestionAnswered(it) }
            .addTo(compositeDisposable)
        // Emitted after the subscriptions above, so the PublishSubject does not drop it.
        refreshEvents.onNext(Unit)
    }

    companion object {
        private fun findContentFragment(context: Context): QuestionSubmitContainer? {
            val activity = AppHelpers.findActivity(context) as? AppCompatActivity
            return activity?.supportFragmentManager?.findFragmentByTag("FragmentContentTag") as? QuestionSubmitContainer
        }
    }
}
