/*
 * Shows a course's details: a toolbar, a header bound to the course, a tab pager, an embedded
 * video player and three bottom sheets (menu, info and prompt). onViewCreated wires the listeners,
 * builds the tabs, passes the fragment's read-only trigger streams to CourseViewModel.transform
 * and subscribes to its outputs; child fragments that ask for that output before it exists are
 * queued and served once it is created. onPause saves sheet states into the injected state holder,
 * and onResume re-shows those sheets, reattaches the player and re-applies header offsets and
 * insets to the pager's pages. Tab pages call back with their scroll amounts so the header margin
 * follows their content.
 */
package app.coursedetails

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.base.BaseFragment
import app.course.CourseViewBinder
import app.databinding.SheetTabsBinding
import com.ixnolor.android.application.databinding.FragmentCourseDetailsBinding
import com.ixnolor.android.application.databinding.FragmentCourseDetailsConfirmationBinding
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView.VideoType
import androidx.core.content.ContextCompat
import app.attachments.DeviceConfig
import app.messages.NetworkMonitor
import app.units.CourseViewModel
import app.units.UnitsFragment
import app.units.UnitsScreenOutput
import app.providers.DeferredAction
import app.util.AppUtils
import app.util.BaseUtils.Companion.attachTabLayoutToPager
import io.reactivex.rxjava3.kotlin.addTo
import links.extractYouTubeVideoId
import menu.MenuSheetContent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.LinkClickMovementMethod as LinkTouchMovementMethod
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView as VideoPlayerContainer
import io.reactivex.rxjava3.subjects.PublishSubject
import sheetactions.hideSheet
import ui.sheet.ImageSheetView
import ui.sheet.SheetItem
import ui.sheet.SheetItemGroup
import ui.sheet.TextSheetView
import app.attachments.LazyViewModelHolder as SheetContract
import com.ixnolor.android.application.R
import sheets.showSheet
import sheet.SheetState
import tabs.TabDescriptor
import tabs.TabsPagerAdapter
import units.CourseWithUnits
import videofile.VideoFileArguments
import videofile.VideoFilePlayerFragment
import views.removeFromParent as destroy
import youtube.YouTubePlayerArguments
import youtube.YouTubePlayerFragment
import java.lang.ref.WeakReference

class CourseDetailsFragment : BaseFragment(R.layout.fragment_course_details) {
    /**
     * Holds the course and the saved sheet states and flags, so they outlive this view and are
     * read back in onResume and onViewCreated.
     */
    val stateHolder by inject<CourseDetailsStateHolder>()
    val courseViewModel by viewModel<CourseViewModel>()
    val screenInfo by inject<DeviceConfig>()
    /**
     * Binds anew to requireView() on every access, so it throws IllegalStateException whenever the
     * fragment has no view, for example after onDestroyView.
     */
    val binding: FragmentCourseDetailsBinding get() = FragmentCourseDetailsBinding.bind(requireView())
    /**
     * Only another name for screenInfo; isExpanded on it chooses the tab set, the insets and the
     * pager margin.
     */
    val layoutMode get() = screenInfo
    val sheetContract by inject<SheetContract>()

    var menuSheet: DefaultSheetView? = null
    var infoSheet: DefaultSheetView? = null
    var promptSheet: DefaultSheetView? = null
    var videoPlayerView: VideoPlayerContainer? = null

    /**
     * Callbacks from child fragments waiting for the units output, keyed by fragment id, so a
     * second request from the same id replaces the first; insertion order is kept for the flush in
     * onViewCreated.
     */
    val pendingCallbacks = linkedMapOf<String, (UnitsScreenOutput) -> Any?>()
    val refreshSubject = PublishSubject.create<Any>()
    val proceedSubject = PublishSubject.create<Any>()
    val clearUnitSubject = PublishSubject.create<Any>()
    val clearContentSubject = PublishSubject.create<Any>()
    val courseSubject = PublishSubject.create<Any>()

    /**
     * The hide() views expose the subjects only as observables, so the view model receiving them
     * cannot emit into them.
     */
    val refreshTrigger = refreshSubject.hide()
    val proceedToUnitAtIndex = proceedSubject.hide()
    val clearUnitContent = clearUnitSubject.hide()
    val clearContentForCourse = clearContentSubject.hide()
    val pageChangeTrigger = courseSubject.hide()
    var unitsOutput: UnitsScreenOutput? = null

    var hasShownPrompt = false
    /**
     * The setter gets a distinct JVM name, so the generated setter does not take the JVM name of
     * setRightButtonVisible below.
     */
    @set:JvmName("rememberRightButtonVisible")
    var rightButtonVisible = true
    var hasLoadedCourse = false

    var showExtraAction = false

    /**
     * Written by the header touch listener as the header's position minus the touch point; nothing
     * else in this class reads them.
     */
    var scrollOffsetX = 0f
    var scrollOffsetY = 0f

    /**
     * Closes at most one sheet per press, the menu before the info sheet, and returns false in
     * that case; only when neither is showing does it pass on to the base class and return true.
     */
    override fun onBackPressed(): Boolean {
        if (menuSheet?.isShowing == true) {
            menuSheet?.let { sheet -> hideSheet(sheet, false, null, 3) }
            return false
        }
        if (infoSheet?.isShowing == true) {
            infoSheet?.let { sheet -> hideSheet(sheet, false, null, 3) }
            return false
        }
        super.onBackPressed()
        return true
    }

    /**
     * If the output already exists the callback runs at once and any queued entry for the same id
     * is dropped; otherwise it waits until onViewCreated flushes the queue.
     */
    fun addPendingCallback(fragmentId: String, callback: (UnitsScreenOutput) -> Any?) {
        val output = unitsOutput
        if (output != null) {
            callback(output)
            pendingCallbacks.remove(fragmentId)
            return
        }
        pendingCallbacks[fragmentId] = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the player's children and the player itself and unregisters it as a lifecycle
        // observer, so the next view gets a fresh player from playVideo.
        videoPlayerView?.apply {
            removeAllViews()
            destroy()
            lifecycle?.removeObserver(this)
        }
        videoPlayerView = null
        // Only the player and the info sheet are dropped here; the menu and prompt sheet fields
        // keep their old objects until they are shown again.
        infoSheet = null

    }

    /**
     * The info sheet's state is saved only when isNetworkAvailable() is false, the same case in
     * which onResume restores it; the menu state is saved every time.
     */
    override fun onPause() {
        if (isNetworkAvailable().not()) {
            stateHolder.state.infoSheetState = infoSheet?.currentState
        }

        stateHolder.state.apply {
            menuSheetState = menuSheet?.currentState
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The info sheet is restored only when isNetworkAvailable() is false: either from a saved
        // visible state, or, if the player controls report playing, with whatever state was saved,
        // possibly null. Each saved state is cleared once used so it is not replayed on the next
        // resume.
        isNetworkAvailable()
            .not()
            .takeIf { it }
            ?.also {
                when {
                    stateHolder.state.infoSheetState?.isVisible == true -> {
                        showInfoSheet(
                            stateHolder.state.infoSheetState
                        )
                        stateHolder.state.infoSheetState = null
                    }

                    VideoPlayerContainer.findPlayerControls()?.isPlaying == true -> {
                        showInfoSheet(
                            stateHolder.state.infoSheetState
                        )
                        stateHolder.state.infoSheetState = null
                    }

                }
            }
        stateHolder.state.promptSheetState?.takeIf { sheetState -> sheetState.isVisible }?.let {
            showPromptSheet(
                stateHolder.state.promptSheetState
            )
            stateHolder.state.promptSheetState = null

        }

        stateHolder.state.menuSheetState?.takeIf { sheetState -> sheetState.isVisible }?.let {
            showMenuSheet(
                stateHolder.state.menuSheetState
            )
            stateHolder.state.menuSheetState = null
        }

        // When isNetworkAvailable() is true the player goes back into the header's container
        // instead of the info sheet.
        if (isNetworkAvailable()) {
            videoPlayerView?.attachTo(binding.videoHeader.videoContainer as FrameLayout)
        }

        val itemCount = binding.viewPager.adapter?.itemCount ?: 0

        // FragmentStateAdapter tags its pages as "f" + item id
        for (position in 0..itemCount) {
            // The range is inclusive, so itemCount + 1 tags are looked up; a tag with no fragment
            // yields null and is skipped. After the offsets, only the current page also gets its
            // insets re-applied.
            val doWeHaveFragmentAtPosition =
                childFragmentManager.findFragmentByTag("f$position")
            (doWeHaveFragmentAtPosition as? PullToRefreshFragment)?.let(::applyHeaderOffset)
        }
        (childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? PullToRefreshFragment)?.let(::applyDimensions)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The toolbar's back goes back as the back key does (a sheet open closes first)
        binding.toolbar.leftButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Without a loaded course the button does nothing; otherwise it toggles the menu, hiding
        // it when shown and opening a fresh one when not.
        binding.toolbar.rightButton.setOnClickListener {

            val course = stateHolder.state.course
            course ?: return@setOnClickListener

            menuSheet?.run {
                if (isShowing) {
                    hideSheet(this, false, null, 3)
                    return@setOnClickListener
                }
            }

            showMenuSheet(null)
        }

        (binding.header.container as ConstraintLayout).setOnTouchListener { _, event ->
            scrollOffsetX = binding.header.container.x - event.x
            // Returning true only for ACTION_DOWN claims the gesture, so the rest of it keeps
            // coming to this listener and is not passed to views beneath.
            scrollOffsetY = binding.header.container.y - event.y
            event.action == MotionEvent.ACTION_DOWN
        }

        // skip(1) ignores the first status emission, so only later changes try to show the info
        // sheet, and showInfoSheet itself decides whether to.
        NetworkMonitor.statusSubject.skip(1).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
            showInfoSheet(stateHolder.state.infoSheetState)
        }.addTo(compositeDisposable)

        pageChangeTrigger.subscribe {
            selectFirstTab()
        }.addTo(compositeDisposable)

        // The view model's close request takes the same path as the back key, so an open sheet
        // closes first.
        courseViewModel.onClose = {
            onBackPressed()
        }

        stateHolder.state.course?.let { course ->
            binding.toolbar.title = course.name
            // The header under the toolbar: the course's image, progress and description
            CourseViewBinder.bindCourse(course, (CourseDetailsBinder.INSTANCE.invoke(view) as SheetTabsBinding).leftPanel)
            // The saved course's video starts through runOnMainThread rather than inline, after
            // the header is bound.
            AppUtils.runOnMainThread {
                course.videoUrl?.let(::playVideo)
            }
        }

        (binding.videoHeader.description as AppCompatTextView).movementMethod = LinkTouchMovementMethod()

        // The about tab is always present; the units and stream tabs are added only when the
        // layout is not expanded, so an expanded layout has a single page.
        val tabData = mutableListOf(
            TabDescriptor(getString(R.string.course_tab_about)) { app.ui.completion.CourseCompletionRulesFragment() }
        )
        if (!layoutMode.isExpanded) {
            tabData.add(TabDescriptor(getString(R.string.course_tab_units)) { UnitsFragment() })
            tabData.add(TabDescriptor(getString(R.string.course_tab_stream)) { CourseStreamFragment() })
        }

        val tabsAdapter = TabsPagerAdapter(this, tabData)
        attachTabLayoutToPager(
            binding.viewPager,
            tabsAdapter,
            binding.tabLayout,
            R.style.CourseDetailsTabText
        )

        // Without a course yet, the button and tabs start visible.
        setRightButtonVisible(stateHolder.state.course?.accessible ?: true)

        // The view model gets the fragment's four trigger streams and returns the output that
        // child fragments wait for; it is stored before the queue flush below so later requests
        // run immediately.
        val output = courseViewModel.transform(
            refreshTrigger,
            proceedToUnitAtIndex,
            clearUnitContent,
            clearContentForCourse
        )
        unitsOutput = output

        // Each course loaded, a linked one included, becomes the screen's course (state, title)
        output.courseAndUnits.asObservable().subscribe { loaded ->
            AppUtils.runOnMainThread(DeferredAction(this, 4, (loaded as CourseWithUnits).course))
        }.addTo(compositeDisposable)

        // The menu button is disabled while loading, so the menu cannot open on a half-loaded
        // course.
        output.isLoading
            .asObservable().map { it as Boolean }
            .subscribe { isLoading ->
                binding.toolbar.rightButton.isEnabled = !isLoading
            }
            .addTo(compositeDisposable)

        // Once join becomes available, the menu offers the join item from then on; nothing in this
        // class sets the flag back to false.
        courseViewModel.joinAvailable
            .filter { it == true }
            .subscribe {
                showExtraAction = true
            }
            .addTo(compositeDisposable)

        output.reloadAllUnits
            .asObservable().subscribe {
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
            .addTo(compositeDisposable)

        // After an error the button and tabs follow the course's accessible flag again.
        output.error
            .asObservable().subscribe {
                stateHolder.state.course?.let { course -> setRightButtonVisible(course.accessible) }
            }
            .addTo(compositeDisposable)

        // Runs every queued callback with the new output, in insertion order, then empties the
        // queue so none runs twice.
        pendingCallbacks.onEach {
            it.value(output)
        }.clear()
    }

    fun onNestedFragmentScrollToProperPosition(nestedScrollable: PullToRefreshFragment) {
        applyHeaderOffset(nestedScrollable)
    }

    /**
     * Moves the header up as content scrolls, its top margin clamped between minus the tab
     * layout's y and 0. Example: margin 0, tab layout y 200: dy 30 gives -30; a further dy 250
     * gives -280, clamped to -200; a negative dy moves it back down, stopping at 0.
     */
    fun onNestedFragmentScroll(dy: Int) {
        (binding.header.container as ConstraintLayout).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (topMargin - dy).coerceIn(-binding.tabLayout.y.toInt(), 0)
        }
    }

    /**
     * Skips pages while the root has no measured height, since the tab layout position would not
     * be known yet.
     */
    fun applyHeaderOffset(tabFragment: PullToRefreshFragment) {
        if (binding.root.height == 0) {
            return
        }
        applyDimensions(tabFragment)
        val headerOffset = ((binding.header.container as ConstraintLayout)
            .layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        // A page whose topOffset already equals the negated header margin is left alone; otherwise
        // it gets the tab layout's bottom edge, for example y 300 plus height 48 gives 348.
        if (headerOffset != null && tabFragment.topOffset != -headerOffset) {
            val y = binding.tabLayout.y.toInt()
            val tabLayout = binding.tabLayout.height
            tabFragment.topOffset = tabLayout + y
        }
    }

    /**
     * The inset chosen by layout mode is stored as the page's top padding; the bottom inset
     * applies only when not expanded and is 0 otherwise, and any exception from
     * updateBottomPadding is swallowed.
     */
    fun applyDimensions(tabFragment: PullToRefreshFragment) {
        val offsetX = if (layoutMode.isExpanded) {
            context?.theme?.resources?.getDimensionPixelSize(R.dimen.course_details_content_inset_expanded) ?: 0
        } else {
            context?.theme?.resources?.getDimensionPixelSize(R.dimen.course_details_content_inset) ?: 0
        }
        val offsetY = if (layoutMode.isExpanded.not()) context?.theme?.resources?.getDimensionPixelSize(
            R.dimen.course_details_bottom_inset
        ) ?: 0 else 0
        tabFragment.savedPaddingTop = offsetX
        tabFragment.bottomOffset = offsetY
        runCatching {
            tabFragment.updateBottomPadding()
        }
    }

    /**
     * Tabs and swiping show only when the button is visible and the layout is not expanded; when
     * they are hidden the pager moves to the first tab, so no other page stays selected out of
     * reach.
     */
    fun setRightButtonVisible(visible: Boolean) {
        rightButtonVisible = visible
        binding.toolbar.rightButton.visibility = if (rightButtonVisible) View.VISIBLE else View.GONE
        val downloadAllButton = (rightButtonVisible && layoutMode.isExpanded.not())
        binding.tabLayout.visibility = if (downloadAllButton) View.VISIBLE else View.GONE
        binding.viewPager.isUserInputEnabled = downloadAllButton
        val currentTabPosition = binding.tabLayout.selectedTabPosition
        if (downloadAllButton.not() && currentTabPosition != 0) {
            selectFirstTab()
        }

        val viewPager = binding.viewPager
        // With the button hidden on a non-expanded layout the pager gets a negative top margin of
        // the overlap dimension; in every other case the margin is 0.
        viewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = when {
                rightButtonVisible.not() && layoutMode.isExpanded.not() -> -viewPager.context.resources.getDimension(
                    R.dimen.course_details_pager_overlap
                ).toInt()

                else -> 0
            }
        }
    }

    /**
     * Any exception, such as binding throwing when the view is gone, is swallowed, so the call is
     * harmless without a view.
     */
    fun selectFirstTab() {
        runCatching {
            binding.tabLayout.selectTab(
                binding.tabLayout.getTabAt(0),
                true
            )
        }
    }

    fun showPromptSheet(callback: SheetState?) {
        // The close button and the delayed expand reach the fragment only through a weak
        // reference, so these callbacks alone do not keep it alive.
        val weak = WeakReference(this)
        val confirmationBinding = FragmentCourseDetailsConfirmationBinding.inflate(
            layoutInflater
        )
        confirmationBinding.fragmentCourseDetailsConfirmationHeaderClose.setOnClickListener {
            weak.get()
                ?.promptSheet
                ?.let { sheet -> hideSheet(sheet, false, null, 3) }
        }
        val root = confirmationBinding.root
        promptSheet = showSheet(
            sheetContract,
            { root },
            null,
            null,
            null,
            0.01f,
            0,
            0f,
            null,
            binding.promptSheetView,
            callback,
            false,
            false,
            null,
            true,
            false,
            false,
            244120
        )

        // The prompt is scheduled only once
        if (stateHolder.state.promptShown) {
            return
        }
        stateHolder.state.promptShown = true

        // Expand the prompt after a delay
        Handler(Looper.getMainLooper()).postDelayed(
            {
                weak.get()?.promptSheet?.expand()
            }, 10000L
        )
    }

    fun showInfoSheet(callback: SheetState?) {
        // The && terms group first: it returns when an info sheet already exists and the given
        // state is visible, or whenever isNetworkAvailable() is true, which is the case where the
        // player sits in the header instead.
        if (infoSheet != null && callback != null && callback.isVisible || isNetworkAvailable()) {
            return
        }

        val context = context ?: return

        val course = stateHolder.state.course ?: return

        // The course's video starts before the sheet is built, so the image view receives the
        // player that playVideo may have just created.
        course.videoUrl?.apply(
            ::playVideo
        )

        val contract = sheetContract
        infoSheet = showSheet(
            contract,
            TextSheetView(
                course.name,
                context,
                course.description,
                false,
                4
            ),
            ImageSheetView(
                course.name,
                course.imagePath,
                videoPlayerView,
                context
            ),
            null,
            null,
            0f,
            null,
            0f,
            null,
            binding.infoSheetView,
            callback,
            false,
            false,
            null,
            true,
            false,
            false,
            244220
        )
    }

    /**
     * The player container is created once and reused; without a context and no existing container
     * nothing happens.
     */
    fun playVideo(videoUrl: String) {

        if (videoPlayerView == null) {
            val lifecycle = lifecycle
            val context = context ?: return
            videoPlayerView = VideoPlayerContainer(lifecycle, context, null)
        }

        videoPlayerView
            ?.also { player ->
                val videoType = when (extractYouTubeVideoId(videoUrl)) {
                    null -> VideoType.VideoFile
                    else -> VideoType.YouTube
                }
                val url = when (videoType) {
                    VideoType.YouTube -> extractYouTubeVideoId(videoUrl)
                        .orEmpty()

                    VideoType.VideoFile -> videoUrl
                }
                // A player of the same kind is reused: it resumes when the source matches and only
                // switches source otherwise. A different kind first releases the current player,
                // then shows a new player fragment and sets its source.
                if (VideoPlayerContainer.findPlayerControls()?.videoType == videoType) {
                    player.showFragment(null)
                    if (url == VideoPlayerContainer.findPlayerControls()?.sourceUrl) {
                        VideoPlayerContainer.findPlayerControls()?.play()
                    } else {
                        VideoPlayerContainer.findPlayerControls()?.setSource(url)
                    }
                } else {
                    if (VideoPlayerContainer.findPlayerControls() != null) {
                        VideoPlayerContainer.releasePlayer()
                    }
                    val playerFragment = when (videoType) {
                        VideoType.YouTube -> {
                            YouTubePlayerFragment.newInstance(
                                YouTubePlayerArguments(url, false)
                            )
                        }

                        VideoType.VideoFile -> {
                            VideoFilePlayerFragment.newInstance(
                                VideoFileArguments(Uri.parse(url), null, false, null, null, false, false, false, "", null)
                            )
                        }
                    }
                    player.showFragment(playerFragment)
                    playerFragment.setSource(url)
                }
            }

    }

    /**
     * Returns true only on a landscape tablet, whatever the name suggests; that result is what
     * decides between the info sheet and the header player.
     */
    fun isNetworkAvailable(): Boolean {
        return screenInfo.isLandscape && screenInfo.isTablet()
    }

    /**
     * Builds a new menu on each call; the join item appears only after joinAvailable has emitted
     * true, and every item's action shown here just hides the menu.
     */
    fun showMenuSheet(callback: SheetState?) {
        val contract = sheetContract
        val context = context ?: return
        val shareItem = SheetItem(
            getString(R.string.course_action_share),
            false,
            false,
            { menuSheet?.let { sheet -> hideSheet(sheet, false, null, 3) } },
            6
        )
        val joinItem = if (showExtraAction)
            SheetItem(
                getString(R.string.course_action_join),
                true,
                false,
                { menuSheet?.let { sheet -> hideSheet(sheet, false, null, 3) } },
                4
            ) else null
        val closeItem = SheetItem(
            getString(R.string.cancel),
            false,
            true,
            { menuSheet?.let { sheet -> hideSheet(sheet, false, null, 3) } },
            2
        )
        menuSheet = showSheet(
            contract,
            MenuSheetContent(context, listOf(SheetItemGroup(shareItem, joinItem), closeItem)),
            null,
            ContextCompat.getColor(
                binding.root.context, android.R.color.transparent
            ),
            null,
            0f,
            null,
            0f,
            null,
            null,
            callback,
            false,
            false,
            null,
            false,
            false,
            false,
            260722
        )
    }

    companion object
}
