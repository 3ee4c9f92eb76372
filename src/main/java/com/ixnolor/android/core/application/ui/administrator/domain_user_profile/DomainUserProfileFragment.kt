package com.ixnolor.android.core.application.ui.administrator.domain_user_profile

import flags.LoadingFlag as LoadingTracker
import compat.ContextColors
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import io.reactivex.rxjava3.subjects.BehaviorSubject as BehaviorSubjectHolder
import app.di.AppHelpers
import app.util.common.IgnoreListChecker
import subjects.ErrorRelay
import app.attachments.RefreshViewModel
import com.ixnolor.android.application.databinding.FragmentProfileBinding
import io.reactivex.rxjava3.core.Observable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.EmptyOrErrorView
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import badges.BadgesAdapter
import by.kirich1409.viewbindingdelegate.viewBinding as bindingDelegate
import app.admin.StatusBarFragment
import app.progress.ProgressStats as DomainUser
import org.koin.android.ext.android.inject
import app.database.migrations.DatabaseMigrations
import com.ixnolor.android.core.application.R

/**
 * Represents a full screen that shows the domain user profile.
 */
class DomainUserProfileFragment : StatusBarFragment(R.layout.fragment_profile) {

    /**
     * Represents the display mode of this fragment.
     */
    enum class DisplayMode {
        /**
         * Preview is chosen when viewModel.previewUser is non-null, and it then titles the toolbar
         * with that user's name.
         */
        Standard, Preview
    }

    /*
     * The main view model of this fragment.
     */
    val viewModel: DomainUserProfileViewModel by inject()

    /*
     * Binding.
     */
    val binding: FragmentProfileBinding by bindingDelegate(FragmentProfileBinding::bind)

    /*
     * Helper that displays "Empty or Error" views.
     */
    private lateinit var viewsHandler: RefreshViewModel

    private val interactorSettings: DomainUserProfileModule by inject()

    private val interactorResources: DomainUserProfileModule by inject()

    /*
     * Whether the profile has been requested.
     */
    @JvmField var hasLoaded = false

    /*
     * Currently displayed domain user.
     */
    private var domainUser: DomainUser? = null

    /*
     * Currently displayed domain user subject.
     */
    private val userSubject = BehaviorSubjectHolder.create<DomainUser>()

    /*
     * Content visibility subject.
     */
    private val contentVisibleSubject = BehaviorSubjectHolder.create<Boolean>()

    /*
     * Adapter for the badges recycler view.
     */
    private val badgesAdapter = BadgesAdapter(this)

    /*
     * Adapter for the events recycler view.
     */
    private val eventsAdapter = StateAdapter(this).apply {
        // The adapter starts empty; PREVENT_WHEN_EMPTY delays restoring the list's scroll state
        // until it has items.
        items = emptyList()
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Sets the bar to the percentage and the label to either the count or the percentage with
         * a "%" sign; with percentage 40 and number 3, the label reads "3" when showAsNumber is
         * true and "40%" otherwise.
         */
        fun setProgressText(
            textView: TextView,
            progressBar: RoundedProgressBar,
            percentage: Int,
            number: Int,
            showAsNumber: Boolean,
            animate: Boolean
        ) {
            progressBar.setProgress(percentage, animate)

            textView.text = if (showAsNumber)
                number.toString()
            else
                String.format("%s%s", percentage.toString(), "%")
        }
    }

    /**
     * Sets the visibility of the achievements group.
     */
    fun setAchievementsVisible(visible: Boolean) {
        binding.containerAchievementsLevel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the visibility of the points group.
     */
    fun setPointsVisible(visible: Boolean) {
        binding.profilePointsImage.visibility = if (visible) View.VISIBLE else View.GONE
        binding.profilePointsNumber.visibility = if (visible) View.VISIBLE else View.GONE
        binding.profilePointsTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the visibility of the badges group.
     */
    fun setBadgesVisible(visible: Boolean) {
        binding.badgesRecyclerViewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the visibility of the whole content.
     */
    fun setContentVisible(visible: Boolean) {
        // The header, achievements, separator, points and badges groups all follow one flag, so
        // the badges group hidden in onViewCreated reappears once content becomes visible.
        binding.achievementsHeader.visibility = if (visible) View.VISIBLE else View.GONE
        setAchievementsVisible(visible)
        binding.achievementsSeparator.visibility = if (visible) View.VISIBLE else View.GONE
        setPointsVisible(visible)
        setBadgesVisible(visible)
    }

    /** Set by the screen's factory: hands the view model the learner to show. */
    @JvmField
    var pendingAction: Function0<*>? = null

    /**
     * pendingAction runs before onViewCreated, so previewUser is already set when the toolbar
     * title is chosen; it is cleared after one run so the fragment keeps no reference to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup top toolbar
        with(binding.toolbarTop) {
            // setup title
            val displayMode = if (viewModel.previewUser != null)
                DisplayMode.Preview
            else DisplayMode.Standard

            val titleText = when (displayMode) {
                // Falls back to the generic profile title when the preview user has no full name.
                DisplayMode.Preview -> viewModel.previewUser?.fullName ?: getString(R.string.domain_user_profile_title)
                DisplayMode.Standard -> getString(R.string.domain_user_profile_title)
            }
            title = titleText

            // setup toolbar button drawable
            leftButtonDrawable = DrawableLoader.getDrawable(context, R.drawable.ic_toolbar_back)

            // setup toolbar button tint
            leftButtonTint = ContextColors.getColor(context, R.color.admin_toolbar_tint)

            // setup title color
            titleColor = ContextColors.getColor(context, R.color.admin_toolbar_title)

            // setup background color
            backgroundColor = ContextColors.getColor(context, R.color.admin_toolbar_background)
        }

        // hide "Upcoming events" and badges groups
        with(binding) {
            // The events and badges groups start hidden; only the badges group is shown again,
            // through setContentVisible.
            upcomingEventsGroup.visibility = View.GONE
            badgesRecyclerViewGroup.visibility = View.GONE
        }

        // Visible only in preview mode.
        binding.headerContainer.visibility = if (viewModel.previewUser != null) View.VISIBLE else View.GONE

        // setup empty or error views
        viewsHandler = RefreshViewModel(
            null,
            EmptyOrErrorView.create(binding.root, R.drawable.ic_state_error, getString(R.string.domain_user_profile_error)),
            binding.swipeRefreshLayout,
            getString(R.string.error_retry),
            compositeDisposable
        )

        // setup badges recycler view
        with(binding.badgesRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = badgesAdapter
        }
        // This sets headerContainer visible in both display modes, replacing the value assigned
        // above from previewUser.
        binding.headerContainer.visibility = View.VISIBLE
        // The page is the learner's: the viewer's own accounts, appearance and sign-out stay on their own profile.
        binding.profileContent.visibility = View.GONE

        // setup events recycler view
        with(binding.eventsRecyclerView) {
            // canScrollVertically returning false keeps the events list itself from scrolling
            // vertically.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            setHasFixedSize(true)
            adapter = eventsAdapter
        }

        // switches the course statistics between percentages and counts
        binding.coursesProgressHeader.setOnClickListener {
            // hasPending is what bindUserStats passes as showAsNumber, so each tap flips between
            // counts and percentages and rebinds the last user without animation; before the first
            // user arrives, only the flag changes.
            viewModel.hasPending = !viewModel.hasPending
            domainUser?.let { user -> bindUserStats(user, false) }
        }

        // userSubject is a BehaviorSubject, so this subscriber receives the latest user; each one
        // is kept in domainUser for the header tap and bound with animation.
        val userDisposable = IgnoreListChecker.filterIgnored(userSubject, emptyList<Any>()).subscribe { user ->
            domainUser = user
            bindUserStats(user, true)
        }
        compositeDisposable.add(userDisposable)
        val contentDisposable = IgnoreListChecker.filterIgnored(contentVisibleSubject, emptyList<Any>())
            .subscribe { visible -> setContentVisible(visible) }
        compositeDisposable.add(contentDisposable)

        // the first load is requested right away, the next ones on refresh
        val initialLoad = Observable.just(Unit)
        // The single Unit from initialLoad starts the first load on subscription, and every later
        // refresh adds another; hasLoaded is set on each emission.
        val refreshes = Observable.merge(viewsHandler.refreshes(), initialLoad).doOnNext { hasLoaded = true }
        val backClicks = IgnoreListChecker.asStream(AppHelpers.clicks(binding.toolbarTop.leftButton))

        val profileViewModel = viewModel
        val errors = ErrorRelay()
        val loading = LoadingTracker()
        // switchMap drops the results of a load that is still running when a new refresh arrives
        // and starts a fresh loadUser.
        val responses = refreshes.switchMap { profileViewModel.loadUser(errors, loading) }
        val users = responses
            .transform { response -> profileViewModel.toDomainUser(response) }
            .transform { user -> profileViewModel.saveUser(user) }
        // Navigation happens inside map, so the empty subscribe below is what makes back clicks
        // call navigateBack.
        val navigation = backClicks.map { profileViewModel.navigateBack() }
        val domainName = profileViewModel.session.account.domain()
        val loadingStates = loading.observeLoading()
        val errorStates = IgnoreListChecker.asStream(errors)
        val output = DomainUserProfileOutput(responses, users, domainName, loadingStates, errorStates, navigation)

        // Each response updates the badge adapter's domain name, joins name and surname while
        // skipping nulls ("Ana" with a null surname gives "Ana") and shows null points as 0.
        val responsesDisposable = responses.subscribe { response ->
            badgesAdapter.domainName = output.domainName
            // The learner's own name and points head the page.
            binding.nameText.text = listOfNotNull(response.name, response.surname).joinToString(" ")
            binding.profilePointsNumber.text = (response.points ?: 0).toString()
        }
        compositeDisposable.add(responsesDisposable)
        val usersDisposable = users.subscribe { user -> userSubject.onNext(user) }
        compositeDisposable.add(usersDisposable)
        val navigationDisposable = navigation.subscribe()
        compositeDisposable.add(navigationDisposable)

        // Visibility changes reported by the helper go through contentVisibleSubject to the
        // setContentVisible subscription above.
        viewsHandler.onContentVisibilityChanged = { visible -> contentVisibleSubject.onNext(visible) }
        // Content is marked available whenever loading is false, because the loading stream is
        // inverted for that argument.
        viewsHandler.bind(
            refreshes.map { Unit },
            loadingStates.map { isLoading -> !isLoading },
            errorStates,
            loadingStates
        )
    }

    /**
     * Binds the statistics for the given domain user.
     */
    fun bindUserStats(domainUser: DomainUser, animated: Boolean) = with(binding) {
        // Each course group is shown only when its count is non-null; the bindings below still run
        // for hidden groups.
        completedGroup.visibility = if (domainUser.completedCoursesCount() != null) View.VISIBLE else View.GONE
        inProgressGroup.visibility = if (domainUser.inProgressCoursesCount() != null) View.VISIBLE else View.GONE
        notStartedGroup.visibility = if (domainUser.notStartedCoursesCount() != null) View.VISIBLE else View.GONE
        failedGroup.visibility = if (domainUser.failedCoursesCount() != null) View.VISIBLE else View.GONE

        // A percentage missing from the toProgressPercentages map and a null count both fall back
        // to 0, so a user with no completed data shows "0%" or "0" with an empty bar.
        setProgressText(
            completedValue,
            completedProgressBar,
            DatabaseMigrations.run { domainUser.toProgressPercentages() }[CourseProgressKeys.COMPLETED] ?: 0,
            domainUser.completedCoursesCount() ?: 0,
            viewModel.hasPending,
            animated
        )
        setProgressText(
            inProgressValue,
            inProgressProgressBar,
            DatabaseMigrations.run { domainUser.toProgressPercentages() }[CourseProgressKeys.IN_PROGRESS] ?: 0,
            domainUser.inProgressCoursesCount() ?: 0,
            viewModel.hasPending,
            animated
        )
        setProgressText(
            notStartedValue,
            notStartedProgressBar,
            DatabaseMigrations.run { domainUser.toProgressPercentages() }[CourseProgressKeys.NOT_STARTED] ?: 0,
            domainUser.notStartedCoursesCount() ?: 0,
            viewModel.hasPending,
            animated
        )
        setProgressText(
            failedValue,
            failedProgressBar,
            DatabaseMigrations.run { domainUser.toProgressPercentages() }[CourseProgressKeys.FAILED] ?: 0,
            domainUser.failedCoursesCount() ?: 0,
            viewModel.hasPending,
            animated
        )
    }
}
