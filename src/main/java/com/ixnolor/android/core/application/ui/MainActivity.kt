/*
 * Hosts the main screen. onCreate gives injected helpers weak references to this activity,
 * registers the permission result launchers, starts data sync, fades out a theme-change snapshot,
 * and sets up edge-to-edge window and inset handling. setUpScreen finds or creates the Navigator
 * keyed by this class's name and attaches it to the fragment container. It then handles the launch
 * intent as a deep link and subscribes to navigator state through one CompositeDisposable, which
 * onPause clears and onDestroy disposes. setOverlayView keeps at most one full-window overlay in
 * navigator.snapshot.view and hides the system bars while it is shown.
 */
package com.ixnolor.android.core.application.ui

import accounts.AccountStateImpl
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.google.android.material.color.MaterialColors
import com.ixnolor.android.R
import commands.CommandDispatcher
import config.toUiConfig
import consumers.NavigationStateConsumer
import display.hideSystemBars
import app.core.LocalBroadcaster
import executor.CommandExecutor
import app.attachments.UpdatePromptState as ActivityRefHolder
import insets.SystemBarsPreDrawAction
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.navigation.CourseDetailsTarget as CourseDeepLinkScreen
import app.navigation.ScreenTarget as DeepLinkScreen
import app.navigation.CourseUnitTarget as UnitDeepLinkScreen
import listeners.ThemeChangeListener
import providers.ProvidersViewModel as NavigationController
import app.providers.LoginNavigation as ScreenFactory
import navigation.Navigator
import navigation.NavigatorTag
import passwordreset.LoginFlow
import org.koin.android.ext.android.get
import paths.DeepLinkPaths
import app.dialog.AlertDialogState as ActivityHolder
import app.attachments.AndroidUtilImpl as AppPermissionsImpl
import services.ConfigHolder
import services.DataSync
import app.attachments.RatingPrompter as SessionTimerImpl
import com.ixnolor.android.core.application.util.AndroidUtil as AppPermissions
import support.PaddingState
import mood.MoodManager as SessionTimer
import theme.ThemeSnapshotHolder
import app.notifications.NotificationPresenter as ActivityLifecycleTracker
import app.notifications.NotificationLifecycleObserver
import util.currentNavigator
import util.filterErrors
import util.handleScreenEntry
import views.removeFromParent

class MainActivity : BaseActivity(R.layout.activity_main), LoginFlow {
    /**
     * Each collaborator is resolved from Koin on first access through a synchronized lazy. The
     * public delegate reads that same instance, so resolution happens once per activity instance.
     */
    private val navigatorLazy: Lazy<NavigationController> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NavigationController>() }

    val navigator: NavigationController by navigatorLazy

    private val permissionsLazy: Lazy<AppPermissions> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppPermissions>() }
    val permissions: AppPermissions by permissionsLazy

    private val lifecycleObserverLazy: Lazy<ActivityLifecycleTracker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ActivityLifecycleTracker>() }
    val backPressedListener: ActivityLifecycleTracker by lifecycleObserverLazy

    private val activityRefLazy: Lazy<ActivityRefHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ActivityRefHolder>() }
    val activityRefHolder: ActivityRefHolder by activityRefLazy

    private val configHolderLazy: Lazy<SessionTimer> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SessionTimer>() }
    val configHolder: SessionTimer by configHolderLazy

    private val eventBusLazy: Lazy<LocalBroadcaster> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LocalBroadcaster>() }

    /**
     * Set when the theme-change receiver is registered in onCreate. onDestroy needs it to
     * unregister the receiver and returns early while it is null.
     */
    private var themeChangeListenerId: UUID? = null

    private val themeConfigLazy: Lazy<ConfigHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ConfigHolder>() }
    val themeConfigHolder: ConfigHolder by themeConfigLazy

    private val activityHolderLazy: Lazy<ActivityHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ActivityHolder>() }
    val activityHolder: ActivityHolder by activityHolderLazy

    private val dataSyncLazy: Lazy<DataSync> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DataSync>() }
    val dataSync: DataSync by dataSyncLazy

    /**
     * Holds the Rx subscriptions made in setUpScreen. onPause clears it, which still lets new
     * subscriptions be added. onDestroy disposes it, after which anything added is disposed at
     * once.
     */
    private val disposablesLazy: Lazy<CompositeDisposable> =
        lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val w = WebView(this)
            w.destroy()
        }
        // The helpers only get WeakReferences, so a helper that outlives this instance does not
        // keep a destroyed activity reachable.
        activityHolder.activityRef = WeakReference(this)

        // The cast requires AppPermissions to be bound to AppPermissionsImpl, or it throws
        // ClassCastException. The Activity Result API requires the three launchers to be
        // registered here, before the activity reaches STARTED.
        val permissionsImpl = permissions as AppPermissionsImpl
        permissionsImpl.activityRef = WeakReference(this)
        permissionsImpl.permissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                permissionsImpl.onPermissionsResult(result)
            }
        permissionsImpl.resultLauncher =
            registerForActivityResult(permissionsImpl.resultContract) { result ->
                permissionsImpl.onResult(result)
            }
        permissionsImpl.settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                permissionsImpl.onSettingsResult(result)
            }

        // Inside run, this is the tracker, hence this@MainActivity. Any observer the tracker
        // already holds is removed from this lifecycle before the new
        // NotificationLifecycleObserver is stored and added, so the tracker keeps one observer at
        // a time.
        backPressedListener.run {
            val emptyRef = WeakReference<Any?>(null)
            activityRef = WeakReference(this@MainActivity)
            val prev = observer
            val owner = this@MainActivity
            if (prev != null) owner.lifecycle.removeObserver(prev)
            val created = NotificationLifecycleObserver(this, emptyRef, owner)
            observer = created
            owner.lifecycle.addObserver(created)
        }

        activityRefHolder.activityRef = WeakReference(this)

        // The cast requires a SessionTimerImpl binding. The timestamp is written only while it is
        // null, so a recreated activity keeps the first value.
        val sessionTimer = configHolder as SessionTimerImpl
        WeakReference(this)
        if (sessionTimer.lastSessionTime == null) {
            sessionTimer.lastSessionTime = System.currentTimeMillis()
        }

        dataSync.activityRef = WeakReference(this)
        // Synchronization is launched only when dataSync does not report itself started. It runs
        // in lifecycleScope, so it is cancelled when this instance is destroyed.
        if (!dataSync.isStarted) {
            lifecycleScope.launch { dataSync.synchronize() }
        }

        val configuration = resources.configuration
        themeConfigHolder.currentConfig = configuration.toUiConfig()

        ThemeSnapshotHolder.state.bitmap?.let { bmp ->
            findViewById<ImageView>(R.id.splashImage).let {
                it.setImageBitmap(bmp)
                it.visibility = View.VISIBLE
                // Re-created in the new theme: the picture fades out over it, and the snapshot screen closes.
                it.animate().alpha(0f).withEndAction { it.visibility = View.GONE }.start()
            }
            // Invokes the callback ThemeChangeSnapshotActivity stored in its onResume, which
            // finishes that activity. If that callback is still null, nothing is closed here.
            ThemeSnapshotHolder.state.onDismiss?.invoke()
        }

        val themeActivityRef = WeakReference(this)
        themeChangeListenerId = eventBusLazy.value.registerReceiver(
            "com.epignosishq.action.THEME_CHANGE_TRIGGERED",
            ThemeChangeListener(this, themeActivityRef),
        )

        val preDrawActivityRef = WeakReference(this)
        val contentRootView = findViewById<View>(android.R.id.content).rootView
        // SystemBarsPreDrawAction runs once, just before the window root is first drawn, and then
        // the listener removes itself.
        OneShotPreDrawListener.add(
            contentRootView,
            SystemBarsPreDrawAction(contentRootView, preDrawActivityRef, false),
        )

        // Without the fragment container, all window styling and inset handling below is skipped.
        val contentRoot = findViewById<View>(R.id.fragmentContainer) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // Available from API 28. SHORT_EDGES lets the window lay out into display cutouts on
            // the short edges.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The setter exists from API 29 and is wrapped in runCatching, so a failure there does
            // not abort onCreate.
            runCatching { window.isNavigationBarContrastEnforced = false }
        }
        window.hideSystemBars()
        // Falls back to the color resource when the theme attribute cannot be resolved. For
        // example, a background luminance of 0.9 is above 0.5, so both bars get dark icons; 0.2
        // gives light icons.
        val bgColor = runCatching {
            MaterialColors.getColor(contentRoot, R.attr.colorBackgroundPrimary)
        }.getOrElse {
            ContextCompat.getColor(this, R.color.background_primary)
        }
        val isLight = ColorUtils.calculateLuminance(bgColor) > 0.5
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLight
            isAppearanceLightNavigationBars = isLight
        }
        // The container's padding as first laid out goes into PaddingState, which is the insets
        // listener. requestApplyInsets then triggers a first dispatch to it.
        val basePadding = PaddingState(
            true,
            contentRoot.paddingLeft,
            contentRoot.paddingTop,
            contentRoot.paddingRight,
            contentRoot.paddingBottom,
        )
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, basePadding)
        ViewCompat.requestApplyInsets(contentRoot)
    }

    override fun onDestroy() {
        super.onDestroy()
        val listenerId = themeChangeListenerId ?: return
        eventBusLazy.value.unregisterReceiver(listenerId)
        disposablesLazy.value.dispose()
    }

    override fun setUpScreen() {
        super.setUpScreen()

        // The navigators map in koinLazy is replaced below with a new map that holds only this
        // activity and its Navigator.
        val registry = koinLazy.value
        val navigatorName = MainActivity::class.toString()
        // Navigators are cached by this class's name string, so a recreated MainActivity reuses
        // the same Navigator. Only when none is cached is one created, stored as a weak ref and
        // cached.
        var screenNavigator = Navigator.navigatorsByName[navigatorName]
        Navigator.currentActivity = WeakReference(this)
        if (screenNavigator == null) {
            screenNavigator = Navigator(NavigatorTag(navigatorName), null, CommandExecutor(CommandDispatcher()))
            Navigator.navigatorRefs = Navigator.navigatorRefs
                .filter { ref -> ref.get() != null || ref.get()?.tag?.id?.name == navigatorName }
                .toMutableList()
            Navigator.navigatorRefs.add(WeakReference(screenNavigator))
            Navigator.navigatorsByName[navigatorName] = screenNavigator
        }
        val navigators = WeakHashMap<Activity, Navigator>()
        navigators[this] = screenNavigator
        val fragmentCallbacks = Navigator.fragmentCallbacks
        // Unregistering first keeps the shared callbacks from being registered twice on this
        // FragmentManager. The true argument makes them fire for child fragments too.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        screenNavigator.attach(supportFragmentManager, R.id.fragmentContainer)
        // The last fragment in the manager, if there is one, gets its screen-entry handling run
        // again.
        supportFragmentManager.fragments.lastOrNull()?.handleScreenEntry()
        registry.navigators = navigators

        // resolves the navigation controller before the intent is handled
        navigator
        // Handled only when an intent is present. Links that arrive later go through onNewIntent.
        intent?.let { handleDeepLink(it) }

        // An overlay still stored in snapshot.view was detached in onPause. It is re-added over
        // the whole decor view, with the bars hidden again.
        val snapshotView = navigator.snapshot.view
        if (snapshotView != null) {
            val root = findViewById<ViewGroup>(android.R.id.content).rootView
            if (root != null) {
                snapshotView.removeFromParent()
                (window.decorView as ViewGroup)
                    .addView(snapshotView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                applySystemBarsStyle(root, isPinned = true)
            }
        }

        // Emits a single Unit, mapped once through navigator::toResult. replay(1).refCount()
        // shares that result while subscribers exist, and the subscribe below only makes that
        // mapping run.
        val navigationFlow = Observable.just(Unit)
            .toFlowable(BackpressureStrategy.LATEST)
            .replay(1)
            .refCount()
            .map(navigator::toResult)
            .replay(1)
            .refCount()
        // States passed through filterErrors go to NavigationStateConsumer. Both subscriptions end
        // when onPause clears the container.
        val stateStream = navigator.states.filterErrors()
        val navigationStream = navigationFlow.subscribe()
        navigationStream.addTo(disposablesLazy.value)
        val stateErrors = stateStream.subscribe(NavigationStateConsumer(this))
        stateErrors.addTo(disposablesLazy.value)
    }

    fun handleDeepLink(intent: Intent) {
        // Only ACTION_VIEW intents with a URI are handled. Any other intent keeps its data
        // untouched.
        if (intent.action != Intent.ACTION_VIEW) return
        val uri = intent.data ?: return
        val controller = navigator
        val host = uri.host
        val path = uri.path
        val isLoggedIn = controller.sessionRepository.userSession.isSignedIn()
        val deepLinks = controller.deepLinkHandler
        // A URI without a non-blank host or without a path reaches only the clearing of
        // intent.data at the end.
        if (host != null && !host.isBlank() && path != null) {
            deepLinks.setPending(true)
            deepLinks.domain = host
            val screenChain = deepLinks.screenChain
            screenChain.clear()
            // For example, a path that normalizes to /course/12/unit/34 splits into "", course,
            // 12, unit, 34. Five segments with no sixth give COURSE_DETAILS for 12, then
            // COURSE_UNIT for 34.
            val segments = DeepLinkPaths.normalize(path).split('/')
            var screens: List<DeepLinkScreen> = emptyList()
            // Matching starts only when the first segment is empty, that is, a leading slash. The
            // second segment is compared case-insensitively, but later ones such as "unit" must
            // match exactly.
            if (segments[0].isEmpty() && segments.size > 1) {
                when (segments[1].lowercase(Locale.ROOT)) {
                    "message" -> {
                        val action = segments.getOrNull(2) ?: ""
                        action == "create"
                        action.toIntOrNull()
                    }
                    "discussion" -> {
                        val action = segments.getOrNull(2) ?: ""
                        action == "create"
                        action.toIntOrNull()
                    }
                    "course" -> {
                        val courseId = segments.getOrNull(2)?.toIntOrNull()
                        if (courseId != null) {
                            when (segments.size) {
                                // Three or four segments mean the course alone, allowing a
                                // trailing empty segment. For example, /course/12/ gives four
                                // segments with a blank fourth. A non-numeric course id or any
                                // other count leaves the chain empty.
                                3, 4 -> if (segments.getOrNull(3).isNullOrBlank()) {
                                    screens = listOf(
                                        CourseDeepLinkScreen(NavigationScreens.Ids.COURSE_DETAILS, courseId),
                                    )
                                }
                                5, 6 -> if (segments.getOrNull(5).isNullOrBlank()) {
                                    val unitId = segments[4].toIntOrNull()
                                    if (unitId != null && segments[3] == "unit") {
                                        screens = listOf(
                                            CourseDeepLinkScreen(NavigationScreens.Ids.COURSE_DETAILS, courseId),
                                            UnitDeepLinkScreen(NavigationScreens.Ids.COURSE_UNIT, unitId, courseId),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The chain is rebuilt for every link: it is cleared above and then filled, possibly
            // with nothing.
            screenChain.addAll(screens)
            deepLinks.crashLog.logInfo(
                "DEEP LINK Domain: " + deepLinks.domain + " DeepLinkAccessibleScreenChain: " + screenChain,
            )

            // a domain is accepted when it has more than two non-empty labels
            val domainParts = deepLinks.domain?.split('.')?.takeIf { it.size > 2 }
            // For example, a.b.c passes, while a.b has only two parts and a..c has an empty part;
            // both of those drop the pending flag.
            val isValidDomain = domainParts != null && domainParts.none { it.isEmpty() }
            deepLinks.isValidDomain = isValidDomain
            if (!isValidDomain) {
                deepLinks.setPending(false)
            } else {
                // With a valid domain, openedAt is recorded. For a signed-in user nothing more
                // happens here, and pending stays set.
                deepLinks.openedAt = DeepLinkPaths.now()
                if (!isLoggedIn) {
                    // The cast requires an AccountStateImpl. Without a sign-in, the link is
                    // dropped if a stored session matches the link's domain, or if it is a known
                    // domain and no account may be added. Otherwise the sign-in screen opens for
                    // the link's domain.
                    val accountState = deepLinks.accountState as AccountStateImpl
                    if (accountState.hasSession) {
                        val currentDomain = accountState.domain
                        if (deepLinks.isCurrentDomain(currentDomain)) {
                            deepLinks.setPending(false)
                        } else if (deepLinks.isKnownDomain(currentDomain) && !accountState.options.canAddAccount) {
                            deepLinks.setPending(false)
                        } else {
                            deepLinks.router.navigateTo(ScreenFactory.`loginScreen$default`(2, deepLinks.domain ?: "", null))
                        }
                    } else {
                        deepLinks.router.navigateTo(ScreenFactory.`loginScreen$default`(2, deepLinks.domain ?: "", null))
                    }
                }
            }
        }
        // Clearing the data makes the same intent a no-op if it is handled again, because the null
        // check above returns early.
        intent.data = null
    }

    /**
     * Pinned hides the status and navigation bars, and a swipe shows them only briefly. Unpinned
     * shows them again. setOverlayView and setUpScreen call this.
     */
    fun applySystemBarsStyle(rootView: View, isPinned: Boolean) {
        if (isPinned) {
            window.hideSystemBars()
            WindowInsetsControllerCompat(window, rootView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            WindowInsetsControllerCompat(window, rootView).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Adds or clears the flag only when its bit differs from the wanted state. For example, with
     * flags 6, flag 4 and enabled false, 6 and 4 is 4, so the flag is cleared. With no window,
     * current is 0 and the calls do nothing.
     */
    fun setWindowFlag(flag: Int, enabled: Boolean) {
        val current = window?.attributes?.flags ?: 0
        val hasFlag = (current and flag) != 0

        if (enabled && !hasFlag) {
            window?.addFlags(flag)
        } else if (!enabled && hasFlag) {
            window?.clearFlags(flag)
        }
    }

    /**
     * Showing wraps the view in a transparent full-size FrameLayout, adds it to the decor view and
     * stores it in navigator.snapshot.view. A show while an overlay is already stored does
     * nothing. Every other call removes any stored overlay, empties the slot and shows the bars.
     */
    fun setOverlayView(view: View?, show: Boolean) {
        val rootView = findViewById<ViewGroup>(android.R.id.content).rootView
        if (view != null && show) {
            if (navigator.snapshot.view == null) {
                val container = FrameLayout(this).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }

                (window.decorView as ViewGroup)
                    .addView(container, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                navigator.snapshot.view = container
                applySystemBarsStyle(rootView!!, isPinned = true)
            }
        } else {
            val previous = navigator.snapshot.view
            if (previous != null) previous.removeFromParent()

            navigator.snapshot.view = null
            applySystemBarsStyle(rootView!!, isPinned = false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** A sign-in screen's own back button goes back one screen, as the system back does. */
    @Suppress("DEPRECATION")
    override fun back() = onBackPressed()

    /**
     * Links delivered to this running activity are routed the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onPause() {
        // resolves the navigator registry
        koinLazy.value
        // Drops the listener of any command still pending in the current navigator's dispatcher.
        // Each step is null-safe, so with no navigator or no command nothing happens.
        currentNavigator()?.executor?.dispatcher?.pendingCommand?.listener = null
        super.onPause()
        // The overlay leaves the window but stays in snapshot.view, so setUpScreen can attach it
        // again.
        navigator.snapshot.view?.removeFromParent()
        // The container is cleared rather than disposed, so the next setUpScreen can add new
        // subscriptions to it.
        disposablesLazy.value.clear()
    }
}
