/*
 * Hosts the main screen's five-tab bottom bar. It turns tab clicks, view-model streams and app
 * events into three things: which child screen is shown, how each tab is tinted and where the
 * indicator sits, and whether the bar is slid off screen. onViewCreated builds every stream from
 * the view model and subscribes it into compositeDisposable. The selected index goes to selectTab
 * and tabs.show, while user state and app events feed setBottomBarVisible. The bar's hidden flag
 * lives in viewModel.bottomBarHidden, so it outlives this view. onResume and onPause add and
 * remove the decor layout listener and the app-event subscription as a pair.
 */
package app.main

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.widget.TextViewCompat
import app.base.BaseFragment
import app.R
import app.core.LocalBroadcaster
import app.dialog.AlertDialogState as NotificationPresenter
import app.dialog.showAlert
import app.attachments.DeviceConfig as Theme
import app.rx.asStream
import app.rx.combineLatest
import app.rx.just
import app.rx.merge
import app.util.AppUtils.runOnMainThread
import app.util.lazyUnsafe
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import html.HtmlParser.fromHtml
import main.MainViewModel as MainTabsViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import com.ixnolor.android.application.databinding.FragmentMainTabsBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.UUID

class MainTabsFragment : BaseFragment(R.layout.fragment_main_tabs) {

    companion object {
        /** What the screen factories read before making this screen. */
        @JvmField
        val factory = fragments.FragmentCompanion()
    }

    val viewModel: MainTabsViewModel by viewModel()
    val binding by viewBinding(FragmentMainTabsBinding::bind)

    private val tabs by inject<MainTabs>()
    private val broadcaster by inject<LocalBroadcaster>()
    private val theme by inject<Theme>()

    private val htmlDialog by inject<NotificationPresenter>()

    /**
     * Built once, so the same listener object added in onResume is the one removed in onPause.
     */
    private val layoutChangeListener by lazyUnsafe {
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            setBottomBarVisible(viewModel.bottomBarHidden.value, false)
        }
    }

    /**
     * Id returned by registerReceiver, kept from onStart to onStop so that same receiver is
     * unregistered; null before the first start.
     */
    private var offlineDataListenerId: UUID? = null

    /** The messages tab's count of unread messages, shown while there are any. */
    val unreadBadge by lazyUnsafe { BadgeDrawable.create(requireContext()) }

    /**
     * Tab containers in bar order; a container's index is the tab position used by selectTab,
     * tabs.show and the click streams. A cleared reference makes selectTab skip that tab.
     */
    private lateinit var navigationTabs: List<WeakReference<ViewGroup>>

    private var bottomNavVisible = false
    /**
     * Emits once per onResume and feeds reselections, which the view model's reselectTab handles.
     */
    private val tabSelectionSubject = PublishSubject.create<Unit>()
    private var lastSelectedTab: Int = 0
    private var appEventsDisposable: Disposable? = null
    private var bottomBarHidden = false

    /** The back key goes to the shown tab's screen first, which may close what it has open (a menu, a sheet). */
    override fun onBackPressed(): Boolean =
        (childFragmentManager.fragments.lastOrNull { it.isVisible } as? BaseFragment)?.handleBackPress() ?: true

    override fun onStart() {
        super.onStart()

        // Registered per start, so a request to clear offline data reaches the view model only
        // while this screen is started.
        offlineDataListenerId = broadcaster.registerReceiver(
            "com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA"
        ) { viewModel.clearOfflineData() }
    }

    override fun onStop() {
        super.onStop()

        offlineDataListenerId?.let(broadcaster::unregisterReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each app event re-applies the stored hidden flag with force, so a hidden bar's negative
        // margin is recomputed from the bar's current height.
        requireActivity().appEvents.changes()
            .asStream()
            .subscribe { setBottomBarVisible(viewModel.bottomBarHidden.value, true) }
            .addTo(compositeDisposable)

        navigationTabs = listOf(
            WeakReference<ViewGroup>(binding.tabBar.discoverTab),
            WeakReference<ViewGroup>(binding.tabBar.browseCatalogTab),
            WeakReference<ViewGroup>(binding.tabBar.myCoursesTab),
            WeakReference<ViewGroup>(binding.tabBar.programsTab),
            WeakReference<ViewGroup>(binding.tabBar.menuTab)
        )
        // Every tab starts unselected; the first index from tabChanges then selects one.
        for (position in navigationTabs.indices) {
            selectTab(position, false)
        }

        setBottomBarVisible(viewModel.bottomBarHidden.value, true)

        // The index is taken before filtering, so a tab whose container is gone drops out while
        // the others keep their bar positions.
        val tabClicks = navigationTabs.mapIndexed { index, container ->
            container.get()?.clicks()?.map { index }
        }.filterNotNull()

        val start = just(Unit)
        val selectedTabs = Observable.merge(tabClicks).asStream(0)
        val reselections = tabSelectionSubject.asStream()
        val model = viewModel
        // Clicks, plus the view model's initial tab derived from -1, go through selectTab. Each
        // value of that result and the start signal then replaces the current tabChanges stream
        // through switchMap, so only the newest stream delivers indices.
        val tabChanges = merge(
            start,
            merge(selectedTabs, just(-1).map(model::initialTab)).flatMap(model::selectTab)
        ).switchMap(model::tabChanges)
        val headers = start.switchMap(model::headerUpdates)
        val headerUpdates = merge(
            headers,
            model.tabsRepository.store.badgeUpdates.hide().asStream(0)
        )
        // The stored user's changes, mapped to UI state and starting from initialUserState, are
        // merged with the view model's own user updates.
        val userUpdates = merge(
            model.accountRepository.store.currentUser.observe()
                .map { model.toUserState(it) }
                .asStream(model.initialUserState),
            start.switchMap(model::userUpdates)
        )
        val reselectHandling = reselections.flatMap(model::reselectTab)
        // Each notification's text goes through notificationShown, and what that returns is the
        // text showInfoDialog displays.
        val notifications = start.switchMap(model::notifications)
            .map { it.text }
            .switchMap { just(it) }
            .flatMap(model::notificationShown)

        // Last state handed to the bottom bar, so repeated emissions are ignored
        var previousState = TabsUiState(false, false)

        // Records the index for onResume, tints the chosen tab and clears the rest, then has tabs
        // show the matching child screen.
        tabChanges.subscribe { index ->
            lastSelectedTab = index
            navigationTabs.indices.forEach { selectTab(it, it == index) }
            tabs.show(childFragmentManager, index)
        }.addTo(compositeDisposable)

        // Only a state that differs from the previous one moves the bar. Because force is false,
        // nothing moves if the view model already holds that flag either.
        userUpdates.subscribe { state ->
            if (state != previousState) {
                previousState = state
                setBottomBarVisible(state.bottomBarHidden, false)
            }
        }.addTo(compositeDisposable)

        // Subscribed only to keep both streams running; the combined value is discarded.
        combineLatest(userUpdates, headerUpdates) { _, _ -> Unit }
            .subscribe()
            .addTo(compositeDisposable)
        reselectHandling.subscribe().addTo(compositeDisposable)
        // The inbox's unread count (badgeUpdates) on the messages tab.
        val messagesLabel = binding.tabBar.programsTab.getChildAt(0)
        messagesLabel.doOnLayout {
            // Within the label, at its icon's top end: the bar clips what lies outside the label
            val icon = (messagesLabel as TextView).compoundDrawables[1]?.bounds?.width() ?: 0
            // Worked example: a label 120 px wide with a 48 px icon gives a horizontal offset of
            // (120 - 48) / 2 = 36. At density 2.0 the vertical offset is 16 px.
            unreadBadge.verticalOffset = (8 * resources.displayMetrics.density).toInt()
            unreadBadge.horizontalOffset = (messagesLabel.width - icon) / 2
            BadgeUtils.attachBadgeDrawable(unreadBadge, messagesLabel)
        }
        // The badge shows the unread count and is hidden at zero or below.
        model.tabsRepository.store.badgeUpdates.subscribe { unread ->
            unreadBadge.number = unread
            unreadBadge.isVisible = unread > 0
        }.addTo(compositeDisposable)

        notifications.subscribe { message -> showInfoDialog(message) }
            .addTo(compositeDisposable)

        val ctx = context
        // The window background is set only while the fragment still has a context.
        if (ctx != null) {
            val drawable = ColorDrawable(ContextCompat.getColor(ctx, R.color.windowBackground))
            activity?.window?.setBackgroundDrawable(drawable)
        }
    }

    override fun onResume() {
        super.onResume()

        // Kept outside compositeDisposable so onPause can end it; each app event re-applies the
        // highlight of the last selected tab.
        appEventsDisposable = requireActivity().appEvents.changes()
            .subscribe { selectTab(lastSelectedTab, true) }

        activity?.window?.decorView?.addOnLayoutChangeListener(layoutChangeListener)

        // Every resume counts as a reselection of the current tab.
        tabSelectionSubject.onNext(Unit)
    }

    override fun onPause() {
        super.onPause()

        activity?.window?.decorView?.removeOnLayoutChangeListener(layoutChangeListener)
        appEventsDisposable?.dispose()
        appEventsDisposable = null
    }

    /**
     * Selecting starts a 300 ms ChangeBounds transition, then constrains the indicator's start and
     * end to the tab's, so the indicator slides under that tab. In both cases the tab's first
     * child, taken as a TextView, has its compound drawables tinted dark green when selected or
     * button-text colour otherwise. Returns early without a context or when the reference is
     * cleared.
     */
    private fun selectTab(tabId: Int, selected: Boolean) {
        val ctx = context ?: return
        val containerView = navigationTabs[tabId].get() ?: return

        val colorId = if (selected) {
            val tabsLayout = binding.tabBar.tabsLayout
            val transition = ChangeBounds()
            transition.duration = 300L
            TransitionManager.beginDelayedTransition(tabsLayout, transition)

            val set = ConstraintSet()
            set.clone(tabsLayout)

            val indicatorId = binding.tabBar.indicator.id
            set.connect(indicatorId, ConstraintSet.START, containerView.id, ConstraintSet.START, 0)
            set.connect(indicatorId, ConstraintSet.END, containerView.id, ConstraintSet.END, 0)
            set.applyTo(tabsLayout)

            ContextCompat.getColor(ctx, R.color.darkGreen)
        } else {
            ContextCompat.getColor(ctx, R.color.buttonText)
        }

        // An empty container has no label to tint, so only its selected flag changes.
        if (containerView.childCount != 0) {
            val view = containerView.getChildAt(0) as TextView
            TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(colorId))
        }

        containerView.isSelected = selected
    }

    /**
     * A true `left` means hidden. Without force, nothing happens when the view model already holds
     * that value; with force, the margin is applied again. Also returns when the container's
     * params are not FrameLayout params.
     */
    private fun setBottomBarVisible(left: Boolean, force: Boolean) {
        val params = binding.bottomBarContainer.layoutParams as? FrameLayout.LayoutParams
            ?: return

        if (viewModel.bottomBarHidden.value == left && !force) return

        viewModel.bottomBarHidden.value = left
        bottomNavVisible = left
        applyBottomBarVisibility(params, left)
    }

    /**
     * Hiding sets a negative bottom margin equal to the bar's height, so a 56 px bar gets -56 and
     * sits just below the screen; showing resets the margin to 0. The margin change is handed to
     * runOnMainThread, while the flag is set at once.
     */
    fun applyBottomBarVisibility(params: FrameLayout.LayoutParams, hidden: Boolean) {
        try {
            if (hidden) {
                runOnMainThread {
                    params.bottomMargin = -binding.bottomBarContainer.height
                    binding.bottomBarContainer.layoutParams = params
                }
                bottomBarHidden = true
            } else {
                runOnMainThread {
                    params.bottomMargin = 0
                    binding.bottomBarContainer.layoutParams = params
                }
                bottomBarHidden = false
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The text is parsed as HTML into a Spanned and shown in an alert with the logo icon.
     */
    fun showInfoDialog(error: String) {
        val message: Spanned = fromHtml(error, null)

        htmlDialog.showAlert(message, iconRes = R.drawable.ic_logo)
    }
}
