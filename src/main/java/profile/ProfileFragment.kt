/*
 * Shows the user's profile screen: course counters with progress bars, a horizontal badge list,
 * social-link buttons built from remote configuration, theme and mobile-data settings, and bottom
 * sheets for switching accounts or choosing a theme. onViewCreated turns clicks, refreshes,
 * resumes and relay emissions into view-model streams, bundles them in ProfileScreenStreams and
 * subscribes each into compositeDisposable, sending results back to fragment callbacks. State that
 * has to outlive the view (which sheet is open, its sheet state, the account list's scroll state)
 * lives on viewModel.state. onStop writes it and onResume reads it to reopen the sheet.
 */
package profile

import discussion.reply.CallbackDispatcher as ActionCallback
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import badges.BadgesAdapter
import app.base.BaseFragment
import cache.ScreenStateCache
import callbacks.FragmentCallback
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.profile.ActiveSheetContent
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry
import compat.Drawables
import components.DialogButton
import components.SheetState
import components.ToolbarController
import config.RemoteConfiguration
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import constraints.LayoutConstraints
import com.ixnolor.android.application.databinding.FragmentProfileBinding
import app.dialog.AlertDialogState as DialogController
import mood.MoodManager
import dialogs.DialogHelpers
import events.EventChannel
import extensions.StreamExtensions
import extensions.ViewEvents as ViewStreams
import functions.StreamFunction
import sheetactions.HeaderFactory as SheetHeaderProvider
import helpers.ViewHelpers
import host.MainToolbarController
import host.SheetContainer
import listeners.SimpleCallback
import org.koin.android.ext.android.inject
import app.settings.AppSettings
import appearance.ThemeModes
import references.MethodReference
import relay.EventRelay
import relay.StateRelay
import rx.SingleValue
import settings.DefaultAppSettings
import sheets.SheetActions
import social.SocialLinksProvider
import stats.CourseStats
import io.reactivex.rxjava3.core.Observable
import android.view.ContextThemeWrapper as StyledContext
import transformers.StreamTransformer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.R
import views.LinkClickAction
import views.SwitchAccountHeader
import views.ViewStateBinder

/**
 * Koin's `by inject` delegates below resolve lazily, so each dependency is looked up the first
 * time a lifecycle method reads it.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    /**
     * Its state carries the sheet kind, sheet state, pending account and list state between onStop
     * and onResume.
     */
    val viewModel by inject<ProfileViewModel>()

    val binding by viewBinding(FragmentProfileBinding::bind)

    /**
     * onViewCreated casts this to RemoteConfiguration to read its social links, so the bound
     * instance must be of that type or a ClassCastException is thrown there.
     */
    val appConfig by inject<SocialLinksProvider>()

    /**
     * Cast to DefaultAppSettings in onResume (theme mode) and onViewCreated (mobile-data flag), so
     * it must be bound to that type.
     */
    val settingsStore by inject<AppSettings>()

    val moodManager by inject<MoodManager>()

    val dialogManager by inject<DialogController>()

    val sheetFactory by inject<SheetContainer>()

    /**
     * onResume casts this to MainToolbarController to hide the toolbar, and onViewCreated feeds
     * its signOutRequests into the view model.
     */
    val eventRelay by inject<ToolbarController>()

    /**
     * Observed in onViewCreated with an empty list emitted first, so the badge callback runs once
     * before any real update.
     */
    val badgeUpdates = StateRelay.create<List<Any>>()

    @JvmField
    var courseProgress: CourseStats? = null

    /**
     * Attached to the badge RecyclerView in onViewCreated.
     */
    @JvmField
    val adapter = BadgesAdapter(this)

    /**
     * The sheet last returned by showSwitchAccountSheet or showThemeSheet. It is null before
     * either runs, or if showSheet returned null. Back handling and onStop read it.
     */
    var sheetView: DefaultSheetView? = null

    /**
     * Emitted at the end of every onResume. onViewCreated prefixes it with Unit, so resume-driven
     * streams also fire once when they are subscribed.
     */
    val resumeSignal = EventRelay<Unit>()

    /**
     * Becomes accountRemovals, which feeds the stats refresh and handleUserAccountRemoved.
     */
    val accountRemoveRequests = EventRelay<Any>()

    /**
     * Merged with settings-button clicks, so both paths run the same settings actions.
     */
    val settingsRequests = EventRelay<Unit>()

    /**
     * Mapped by the view model into reloads. loadRequests exposes this same relay.
     */
    val reloadRequests = EventRelay<Any>()

    /**
     * Mapped to switch targets for accountSwitcher.loginWith. dialogRequests is the same object,
     * so an emission on either one starts the same switch.
     */
    val accountSwitchRequests = EventRelay<Any>()

    /**
     * Prefixed with Unit and merged with viewModel.accountChanges, so account data is refreshed
     * once at setup and again on each request.
     */
    val refreshRequests = EventRelay<Unit>()

    /**
     * When non-null, onViewCreated restores it into the badge list's layout manager after that
     * manager is created.
     */
    @JvmField
    var recyclerState: Parcelable? = null

    // The relays the fragment's Java steps signal on: an online single sign-out, an account
    // chosen to switch to, the sheet header's dismissal and the sheet's add-account button.
    @JvmField val loadRequests = reloadRequests

    /**
     * Alias of accountSwitchRequests, not a separate relay.
     */
    @JvmField val dialogRequests = accountSwitchRequests

    @JvmField val sheetDismissals = EventRelay<Unit>()

    /**
     * Each emission is mapped through the view-model callback set up at the end of onViewCreated.
     */
    @JvmField val mobileDataToggles = EventRelay<Unit>()

    /**
     * Plain `inject`, not a delegate: this holds a Lazy, and callers read `.value` to resolve the
     * store.
     */
    @JvmField val mobileDataSettings = inject<app.navigation.SettingsStore>()

    /** The course counts bound again (the header's tap switches counts and percentages). */
    fun bindCourseProgress(progress: progress.CourseProgress, animate: Boolean) =
        bindCourseStats(progress as CourseStats, animate)

    /**
     * Returns false, meaning the back press is consumed here, while an account switch is pending
     * or after closing a visible sheet. Otherwise it delegates to super and returns true whatever
     * super did. Example: with the theme sheet open, the first back press closes the sheet, and
     * only the second reaches super.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel.state.pendingAccount != null) {
            return false
        }
        // Copied to a local so that the null check and isShowing apply to the same reference.
        val view = sheetView
        if (view != null && view.isShowing()) {
            sheetView?.let { SheetActions.close(it, false, null, 3) }
            return false
        }
        super.handleBackPress()
        return true
    }

    /**
     * Counts from 0 up to target through CounterUpdateListener. With animate false the duration is
     * 0, so the animator finishes at once on the final value.
     */
    fun animateCounter(view: TextView, target: Int, animate: Boolean) {
        val animator = ValueAnimator.ofInt(0, target)
        animator.duration = if (animate) resources.getInteger(R.integer.profile_header_duration).toLong() else 0L
        animator.addUpdateListener(CounterUpdateListener(view, 0))
        animator.start()
    }

    /**
     * True only when a sheet exists, is showing, and the view model records SWITCH_ACCOUNT. An
     * open theme sheet gives false, and onStop relies on that to save account-list state only for
     * the switch sheet.
     */
    fun isSwitchAccountSheetShown(): Boolean {
        val view = sheetView
        if (view != null) {
            if (view.isShowing() && viewModel.state.activeSheet == ActiveSheetContent.SWITCH_ACCOUNT) {
                return true
            }
        }
        return false
    }

    /**
     * Each of the four groups is visible only when its count is non-null. Each row still gets
     * bound, with missing percentages and counts treated as 0. Example: failedCount() null hides
     * failedGroup and binds "0" or "0%" into its hidden text. viewModel.state.showCounts picks
     * counts or percentages for all four rows.
     */
    fun bindCourseStats(stats: CourseStats, animate: Boolean) {
        val binding = binding
        binding.completedGroup.visibility = if (stats.completedCount() != null) View.VISIBLE else View.GONE
        binding.inProgressGroup.visibility = if (stats.inProgressCount() != null) View.VISIBLE else View.GONE
        binding.notStartedGroup.visibility = if (stats.notStartedCount() != null) View.VISIBLE else View.GONE
        binding.failedGroup.visibility = if (stats.failedCount() != null) View.VISIBLE else View.GONE

        val completedText = binding.completedCountText
        val completedBar = binding.completedProgressBar
        // progressPercentages is recomputed for each row. A key missing from the map yields 0.
        val completedPercent = ViewHelpers.progressPercentages(stats)[CourseProgressKeys.COMPLETED] ?: 0
        bindProgress(
            completedText, completedBar, completedPercent, stats.completedCount() ?: 0,
            viewModel.state.showCounts, animate
        )

        val inProgressText = binding.inProgressCountText
        val inProgressBar = binding.inProgressProgressBar
        val inProgressPercent = ViewHelpers.progressPercentages(stats)[CourseProgressKeys.IN_PROGRESS] ?: 0
        bindProgress(
            inProgressText, inProgressBar, inProgressPercent, stats.inProgressCount() ?: 0,
            viewModel.state.showCounts, animate
        )

        val notStartedText = binding.notStartedCountText
        val notStartedBar = binding.notStartedProgressBar
        val notStartedPercent = ViewHelpers.progressPercentages(stats)[CourseProgressKeys.NOT_STARTED] ?: 0
        bindProgress(
            notStartedText, notStartedBar, notStartedPercent, stats.notStartedCount() ?: 0,
            viewModel.state.showCounts, animate
        )

        val failedText = binding.failedCountText
        val failedBar = binding.failedProgressBar
        val failedPercent = ViewHelpers.progressPercentages(stats)[CourseProgressKeys.FAILED] ?: 0
        bindProgress(
            failedText, failedBar, failedPercent, stats.failedCount() ?: 0,
            viewModel.state.showCounts, animate
        )
    }

    /**
     * GONE also frees the layout space. onViewCreated starts with the badges hidden.
     */
    fun setBadgesVisible(visible: Boolean) {
        val group: View = binding.badgesRecyclerViewGroup
        group.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The click handler is installed before the dialog is shown, so both buttons route through
     * this fragment's callback. message may be null, while title is required.
     */
    fun showForceSignOutDialog(message: String?, title: String) {
        val dialogs = dialogManager
        dialogs.onButtonClick = ActionCallback(9, this)
        val signOutText = getString(R.string.profile_sign_out)
        val signOutButton = DialogButton(signOutText, 26, "ButtonForceSignOut", false)
        val cancelText = getString(R.string.cancel)
        DialogHelpers.show(
            dialogManager, title, message, false, "DialogForceSignOut", null, false, null,
            listOf(signOutButton, DialogButton(cancelText, 14, null, true)), 244
        )
    }

    /**
     * activeSheet is set before the sheet is built so that isSwitchAccountSheetShown and onResume
     * see the right kind. The view model's pendingAccount and saved accountListState are passed
     * in, so a reopened sheet restores its selection and scroll position.
     */
    fun showSwitchAccountSheet(sheetState: SheetState?, accounts: List<UserAccountEntry>) {
        val state = viewModel.state
        state.activeSheet = ActiveSheetContent.SWITCH_ACCOUNT
        val context = binding.sheetContainer.context
        val container = sheetFactory
        val view = ViewHelpers.showSheet(
            container,
            SwitchAccountSheetContent(
                context, accounts, ProfileFragmentCallback(this, 0), ProfileSheetCallback(this, 0),
                ProfileFragmentCallback(this, 1), viewModel.state.pendingAccount, viewModel.state.accountListState,
                false, false, 384
            ),
            SwitchAccountHeader(context, ProfileSheetCallback(this, 1), false, false, 12),
            null, null, 0.0F, null, 0.0F, null, binding.sheetContainer, sheetState,
            false, false, null, true, true, false, 211452
        )
        // Replaces the previous reference. Back handling and onStop act only on this newest sheet.
        sheetView = view
        // If showSheet returned null, sheetView is now null and no dismiss listener is installed.
        view?.setOnDismissListener(ProfileFragmentCallback(this, 2))
    }

    /**
     * Same flow as the switch sheet, recording THEME_SETTINGS, with a header titled by the
     * appearance string and no list state to restore.
     */
    fun showThemeSheet(sheetState: SheetState?) {
        val state = viewModel.state
        state.activeSheet = ActiveSheetContent.THEME_SETTINGS
        val context = binding.sheetContainer.context
        val container = sheetFactory
        val content = ThemeSheetContent(context)
        val title = getString(R.string.profile_appearance)
        val view = ViewHelpers.showSheet(
            container, content, SheetHeaderProvider(8, context, title),
            null, null, 0.0F, null, 0.0F, null, binding.sheetContainer, sheetState,
            false, false, null, false, false, false, 260604
        )
        sheetView = view
        view?.setOnDismissListener(ProfileFragmentCallback(this, 3))
    }

    /**
     * The window flag is changed before super.onStart, and only when the host is a MainActivity.
     * Under another host the call is skipped.
     */
    override fun onStart() {
        (activity as? MainActivity)?.setWindowFlag(16, false)
        super.onStart()
    }

    /**
     * The sheet state is captured first so onResume can reopen the sheet. The dismiss listener is
     * then replaced with SimpleCallback(21), so a dismissal while stopping no longer reaches the
     * ProfileFragmentCallback installed when the sheet was shown.
     */
    override fun onStop() {
        viewModel.state.sheetState = sheetView?.currentState
        sheetView?.setOnDismissListener(SimpleCallback(21))
        super.onStop()

        // Written only when no ProfileScrollState is stored under "profile". mapOf replaces the
        // holder's whole map with that single entry.
        val holder = ScreenStateCache.holder
        val savedState = holder.entries?.get("profile")
        if ((savedState as? ProfileScrollState) == null) {
            // Stores the scroll offset, the badge list's layout state and the saved sheet offset
            // (0 when no sheet state was captured).
            val scrollState = ProfileScrollState(
                binding.scrollView.scrollY,
                binding.badgesRecyclerView.layoutManager?.onSaveInstanceState(),
                viewModel.state.sheetState?.offset() ?: 0
            )
            holder.entries = mapOf("profile" to scrollState)
        }

        // Runs only for a visible switch sheet. If the content is not a SwitchAccountSheetContent,
        // or its list does not use a LinearLayoutManager, null is stored and any earlier saved
        // list state is cleared.
        if (isSwitchAccountSheetShown()) {
            val state = viewModel.state
            var accountListState: Parcelable? = null
            val content = sheetView?.content as? SwitchAccountSheetContent
            if (content != null) {
                val layoutManager = (content.binding.accountsList as RecyclerView).layoutManager
                accountListState = (layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
            }
            state.accountListState = accountListState
        }
    }

    /**
     * Hides the toolbar, shows the current theme label, reopens the sheet saved by onStop, then
     * signals resumeSignal.
     */
    override fun onResume() {
        super.onResume()

        (eventRelay as MainToolbarController).setVisible(false)
        val themeValueText = binding.themeValueText
        val themeMode = (settingsStore as DefaultAppSettings).themeMode()
        // Only the three ThemeModes values are mapped. Any other value throws
        // NoWhenBranchMatchedException.
        themeValueText.text = when (themeMode) {
            ThemeModes.LIGHT -> getString(R.string.theme_light)
            ThemeModes.DARK -> getString(R.string.theme_dark)
            ThemeModes.SYSTEM -> getString(R.string.theme_system)
            else -> throw NoWhenBranchMatchedException()
        }

        // Reopen the sheet that was visible when the fragment stopped
        val sheetState = viewModel.state.sheetState
        // The sheet is reopened only when the captured state reports visible.
        if (sheetState != null && sheetState.isVisible()) {
            when (viewModel.state.activeSheet) {
                ActiveSheetContent.NONE -> Unit

                ActiveSheetContent.THEME_SETTINGS -> showThemeSheet(sheetState)

                ActiveSheetContent.SWITCH_ACCOUNT -> {
                    // With no accounts the switch sheet is not reopened, but the saved state below
                    // is still cleared.
                    if (viewModel.state.accounts.isNotEmpty()) {
                        showSwitchAccountSheet(sheetState, viewModel.state.accounts)
                    }
                }
            }

            // Cleared after use, so a later resume reopens nothing unless onStop captures a
            // visible sheet again.
            viewModel.state.sheetState = null
        }

        // Emitted after the sheet is restored, so resume-driven streams run against the final
        // view.
        resumeSignal.onNext(Unit)
    }

    /**
     * Binds static views first, then builds the streams, hands them to ProfileScreenStreams and
     * subscribes them all into compositeDisposable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mobileDataSwitch = binding.mobileDataSwitch
        // Defaults to true when the setting is unset. The `!!` throws if read still returns null.
        val notifyAboutMobileData = (settingsStore as DefaultAppSettings).store
            .read(true, "downloader.notify_about_mobile_data")
        mobileDataSwitch.isChecked = notifyAboutMobileData!!

        setBadgesVisible(false)
        applyInsets(binding.socialLinksLayout, null)

        val badgesRecyclerView = binding.badgesRecyclerView
        // The horizontal manager must exist before the saved state is restored below, since the
        // state is applied to it.
        badgesRecyclerView.layoutManager =
            LinearLayoutManager(badgesRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        badgesRecyclerView.setHasFixedSize(true)
        badgesRecyclerView.adapter = adapter

        val savedRecyclerState = recyclerState
        if (savedRecyclerState != null) {
            binding.badgesRecyclerView.layoutManager?.onRestoreInstanceState(savedRecyclerState)
        }

        binding.themeRow.setOnClickListener(ProfileClickListener(this, 1))
        binding.mobileDataSwitch.setOnClickListener(ProfileClickListener(this, 2))

        // Badge lists reach ProfileFragmentCallback 9, starting with an empty list.
        compositeDisposable.add(
            StreamExtensions.startingWith(badgeUpdates, emptyList())
                .observe(ProfileFragmentCallback(this, 9))
        )

        binding.signOutButton.setOnClickListener(ProfileClickListener(this, 0))

        val context = context
        if (context != null) {
            // For each link, a themed button is created, added to both the layout and the flow,
            // constrained on both sides of the layout, then moved to its position in the flow.
            for (link in (appConfig as RemoteConfiguration).socialLinks.items) {
                val themedContext = StyledContext(context, R.style.SocialLinkButtonTheme)
                val button = Button(themedContext)
                // The id is assigned before adding the button, because the constraints and the
                // flow's referencedIds refer to views by id.
                button.id = View.generateViewId()
                button.text = link.title
                button.isAllCaps = false
                button.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                button.background = Drawables.get(context, R.drawable.bg_social_link)
                // Sets start padding to 0 and keeps the theme's top, end and bottom padding.
                button.setPaddingRelative(0, button.paddingTop, button.paddingEnd, button.paddingBottom)
                button.setOnClickListener(LinkClickAction(link, 18, context))

                binding.socialLinksLayout.addView(button)
                // Adding to the ConstraintLayout Flow appends the id to its referencedIds, which
                // the reordering below then moves.
                binding.socialLinksFlow.addView(button)

                val layout = binding.socialLinksLayout
                val constraints = LayoutConstraints()
                constraints.copyFrom(layout)
                constraints.link(button.id, 6, layout.id, 6)
                constraints.link(button.id, 7, layout.id, 7)
                constraints.applyTo(layout)

                val layoutParams = button.layoutParams as? ConstraintParams
                if (layoutParams != null) {
                    // Width 0 is match-constraints in ConstraintLayout. Together with
                    // constrainedWidth it makes the button span between its start and end
                    // constraints.
                    layoutParams.width = 0
                    layoutParams.constrainedWidth = true
                }

                // Move the new button to the link's position in the flow
                val referencedIds = binding.socialLinksFlow.referencedIds.toMutableList()
                val id = button.id
                val index = referencedIds.indexOf(id)
                // Negative positions become 0, and positions past the end are clamped by minOf.
                // Example: ids [a, b, c, d] with the new d at position 1 give [a, b, c], then [a,
                // d, b, c]. Position 10 puts d back at the end.
                var position = link.position
                if (position < 0) {
                    position = 0
                }
                if (index >= 0) {
                    referencedIds.removeAt(index)
                    referencedIds.add(minOf(position, referencedIds.size), id)
                }
                // Reassigned even when the id was absent (index -1), leaving the order unchanged.
                binding.socialLinksFlow.referencedIds = referencedIds.toIntArray()
            }
        }

        val initialSignal = SingleValue.of(Unit)
        val refreshEvents = StreamExtensions.asStream(
            ViewStreams.refreshes(binding.swipeRefreshLayout).filterWith(FragmentCallback(1, this))
        )
        val headerClicks = StreamExtensions.asStream(ViewStreams.clicks(binding.headerView))
        val accountsClicks = StreamExtensions.asStream(ViewStreams.clicks(binding.accountsButton))
        val removedAccounts = StreamExtensions.asStream(accountRemoveRequests)
        val switchRequests = StreamExtensions.asStream(accountSwitchRequests)
        val settingsEvents = Observable.merge(StreamExtensions.asStream(ViewStreams.clicks(binding.settingsButton)), StreamExtensions.asStream(settingsRequests))
        val reloadEvents = StreamExtensions.asStream(reloadRequests)
        val syncClicks = StreamExtensions.asStream(ViewStreams.clicks(binding.syncButton))
        val aboutClicks = StreamExtensions.asStream(ViewStreams.clicks(binding.aboutButton))
        // These three streams emit Unit immediately on subscription, so the initial profile,
        // account data and resume actions load without user input.
        val resumeEvents = StreamExtensions.startingWith(resumeSignal, Unit)
        val accountRefreshEvents = StreamExtensions.startingWith(refreshRequests, Unit)
        val initialEvents = StreamExtensions.startingWith(initialSignal, Unit)

        val viewModel = viewModel
        val state = viewModel.state
        val needsRefresh = state.needsRefresh
        val environment = viewModel.environment
        // The account label is fetched from the repository only when the flag is set, and the flag
        // is then cleared. Otherwise the previous label is kept. It is read before
        // ProfileScreenStreams captures it below.
        if (needsRefresh) {
            viewModel.accountLabel = environment.accountRepository.currentAccountName()
            state.needsRefresh = false
        }

        // Passed into the refresh transformer and read back as channelEvents, so events that
        // transformer emits reach ProfileFragmentCallback 7.
        val events = EventChannel()
        val initialProfile = initialEvents.mapLatest(ProfileViewModelCallback(viewModel, 8))
        // Profile data comes from the initial load merged with refresh-driven reloads, and the
        // refresh side is combined with the initial result through StreamFunction 5.
        val profileUpdates = Observable.merge(StreamExtensions.combineWith(
                refreshEvents.shared().compose(StreamTransformer(13, viewModel, events, false)),
                StreamFunction(5, initialProfile)
            ), initialProfile)
        // Each header click is paired with the latest profile update before the view model handles
        // it.
        val headerActions = headerClicks.combineLatestWith(profileUpdates, ActionCallback(10, viewModel))
        val accountsSheetEvents = accountsClicks
            .onEach(ProfileViewModelCallback(viewModel, 1))
            .andThen(ProfileViewModelCallback(viewModel, 2))
        val accountRefreshes = Observable.merge(accountRefreshEvents, StreamExtensions.startingWith(viewModel.accountChanges, Unit)).map(ProfileViewModelCallback(viewModel, 3))
        val accountRemovals = removedAccounts.map(ProfileViewModelCallback(viewModel, 4))
        val switchTargets = switchRequests.map(ProfileViewModelCallback(viewModel, 5))
        val accountSwitcher = viewModel.accountSwitcher
        // Switch targets go to loginWith, and mapNotNull drops results the view-model callback
        // turns into null before they are mapped again.
        val switchLoginResults = StreamExtensions
            .mapNotNull(accountSwitcher.loginWith(switchTargets), ProfileViewModelCallback(viewModel, 6))
            .map(ProfileViewModelCallback(viewModel, 7))
        val switchingCallback = ProfileViewModelCallback(viewModel, 9)
        val switchingStates = accountSwitcher.switchingStates.map(switchingCallback)
        val reloads = reloadEvents.map(ProfileViewModelCallback(viewModel, 10))
        val settingsActions = settingsEvents
            .flatMap(ProfileViewModelCallback(viewModel, 11))
            .onEach(ProfileViewModelCallback(viewModel, 12))
        val channelEvents = StreamExtensions.asStream(events)
        val syncResults = StreamExtensions.asStream(
            syncClicks.shared().flatMapWithLimit(ProfileViewModelFlatMapper(0, viewModel), Int.MAX_VALUE)
        )
        val aboutActions = aboutClicks.onEach(ProfileViewModelCallback(viewModel, 13))
        val resumeActions = resumeEvents.map(ProfileViewModelCallback(viewModel, 14))
        // Stats are recomputed on each resume, refresh or account removal, and
        // ProfileFragmentCallback 4 binds them.
        val statsUpdates = Observable.merge(resumeEvents, refreshEvents, accountRemovals)
            .mapLatest(ProfileViewModelCallback(viewModel, 15))
            .map(ProfileViewModelCallback(viewModel, 16))
        val accountLabel = viewModel.accountLabel
        val versionName = environment.appInfo.versionName()
        // Bundles every stream with the label and version name. ViewStateBinder receives it below
        // together with profileUpdates.
        val screenStreams = ProfileScreenStreams(
            profileUpdates, accountLabel, versionName, resumeActions, headerActions, statsUpdates,
            accountsSheetEvents, accountRefreshes, accountRemovals, settingsActions, reloads,
            channelEvents, switchingStates, switchLoginResults, syncResults, aboutActions
        )

        // Streams ending in start() act only through their view-model callbacks. The others
        // deliver results to fragment callbacks or methods. All are disposed through
        // compositeDisposable.
        compositeDisposable.add(headerActions.start())
        compositeDisposable.add(statsUpdates.observe(ProfileFragmentCallback(this, 4)))
        compositeDisposable.add(accountsSheetEvents.observe(ProfileFragmentCallback(this, 5)))
        compositeDisposable.add(accountRefreshes.start())
        // Routes each removed account to handleUserAccountRemoved, identified by name and JVM
        // descriptor.
        compositeDisposable.add(
            accountRemovals.observe(
                MethodReference(
                    1, this, ProfileFragment::class.java, "handleUserAccountRemoved",
                    "handleUserAccountRemoved(Lcom/ixnolor/android/core/domain/entities/user/UserAccountEntry;)V",
                    0, 16
                )
            )
        )
        compositeDisposable.add(
            switchingStates.observe(
                MethodReference(
                    1, this, ProfileFragment::class.java, "handleIsSwitchingUserAccounts",
                    "handleIsSwitchingUserAccounts(Z)V", 0, 17
                )
            )
        )
        compositeDisposable.add(
            switchLoginResults.observe(
                MethodReference(
                    1, this, ProfileFragment::class.java, "handleSwitchAccountLoginResult",
                    "handleSwitchAccountLoginResult(Lcom/ixnolor/android/core/application/ui/profile/ProfileViewModel\$SwitchAccountLoginResultWithAccount;)V",
                    0, 18
                )
            )
        )
        compositeDisposable.add(settingsActions.observe(ProfileFragmentCallback(this, 6)))
        compositeDisposable.add(reloads.start())
        compositeDisposable.add(channelEvents.observe(ProfileFragmentCallback(this, 7)))
        // Every profile update is bound by ViewStateBinder, which is given the full stream bundle.
        compositeDisposable.add(profileUpdates.observe(ViewStateBinder(this, 23, screenStreams)))
        compositeDisposable.add(resumeActions.start())
        compositeDisposable.add(syncResults.start())
        compositeDisposable.add(aboutActions.onEach(ProfileFragmentCallback(this, 8)).start())

        // The add-account button opens the login for another account; the force sign-out
        // dialog's button signs out.
        compositeDisposable.add(mobileDataToggles.map(ProfileViewModelCallback(viewModel, 17)).start())
        compositeDisposable.add(eventRelay.signOutRequests.map(ProfileViewModelCallback(viewModel, 18)).start())

        // The label is the version string followed by a space and versionName.
        binding.versionText.text = getString(R.string.profile_version) + " " + versionName
    }

    companion object {

        /** The fragment's delegated properties, as its Java steps name them. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> = emptyArray()

        /**
         * Sets the bar to percent, then shows either the raw count or the percentage with a "%"
         * suffix. Example: percent 40 and count 3 show "3" when showCount is true, otherwise
         * "40%".
         */
        @JvmStatic
        fun bindProgress(
            view: TextView,
            bar: RoundedProgressBar,
            percent: Int,
            count: Int,
            showCount: Boolean,
            animate: Boolean
        ) {
            bar.setProgress(percent, animate)
            if (showCount) {
                view.text = count.toString()
            } else {
                view.text = String.format("%s%s", *arrayOf<Any>(percent.toString(), "%"))
            }
        }
    }
}
