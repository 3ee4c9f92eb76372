/*
 * Branches of app.search.ActionDispatcher (an R8-merged callback) that belong to another version of the app, moved here
 * unchanged: nothing in this version creates the dispatcher with kinds 1 (unit results), 2 (the catalog), 4, 7, 8, 9, 10
 * (the discussion list, a discussion's posts and likes through app.discussions.single/posts), 5 and 6 (the instructor-led
 * unit's screen and view model), 26 (the progress list through ProgressMapper) and its default (the playback controls of
 * app.player.PlaybackFragment); their owner classes stand nowhere in this version. Kinds 14 (download states through
 * DownloadRepository.queryDownloads) and 20 (a users search through app.api.UsersApi) are created only by other versions'
 * branches (app.core.TaskDispatcherVersion, app.chat.cache.ChatsCacheUtilsVersion). Nothing here creates kinds 0 (search
 * results through ContentMapper), 3 (a unit's question result), 15 (the profile row through app.db.profile.UserProfileDb),
 * 16 (a discussion's replies through app.discussions.model.Reply), 18 (the main tabs through app.tabs.TabPermissions), 19
 * (the message input's focus), 21 and 23 (a profile through app.gamification), 24 (a child router through
 * app.navigation.screens) and 25 (MainActivity through app.main.OwnerUpdater) either; kind 17 (the stored discussions
 * through app.db.dao.DiscussionDao, app.db.discussions.DiscussionMappers and app.common.SyncHelpers) is created only by
 * app.dispatch.TaggedDispatcher 23, which only app.ui.events.UnitContainerTaskVersion creates (this version's discussion
 * list reads the server). Out of the build.
 */
package app.search;

import Be.Z_2;
import Be.h0_2;
import Be.y_2;
import app.util.AppUtils;
import kotlin.reflect.KProperty;
import app.unitresults.UnitResultsFunctions;
import app.unitresults.UnitResultsActions;
import app.catalog.CatalogFragment;
import app.catalog.CatalogActions;
import ilt.unit.PageFailure;
import ilt.unit.PageSuccess;
import ilt.unit.PageResult;
import ilt.unit.Page;
import ilt.unit.IltUnitViewModel;
import ilt.unit.ViewConfig;
import ilt.unit.ButtonMorphAction;
import ilt.unit.IltUnitActionHandler;
import ilt.unit.SizeConfigurer;
import ilt.unit.RegistrationOutput;
import ilt.unit.IltUnitViewHolder;
import ilt.unit.IltUnitFragment;
import app.attachments.RefreshViewModel;
import app.databinding.AttachmentBinding;
import androidx.appcompat.widget.SwitchCompat;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionSingleViewModel$DiscussionPostsSort;
import com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components.DiscussionPostItemViewModel$ViewModelType;
import results.ErrorResult;
import app.rx.SharingStrategy;
import app.util.common.IgnoreListChecker;
import app.common.events.RelayExtensions;
import app.common.rx.ObservableExtensions;
import kotlin.NoWhenBranchMatchedException;
import app.functions.FunctionAdapter;
import app.discussion.DiscussionListViewModel;
import app.discussion.DiscussionMapper;
import app.discussions.RefreshParams;
import app.discussions.single.DiscussionPostsMediator;
import app.discussions.single.LoadResult;
import app.discussions.single.PostsMapper;
import app.discussions.single.PostsState;
import discussion.post.PostItem;
import app.discussions.posts.PostLikeEvent;
import app.navigation.RefreshRelay;
import app.player.PlaybackFragment;
import app.player.PlaybackFragmentCompanion;
import session.SessionCache;
import app.progress.list.ProgressListViewModel;
import app.progress.list.ProgressMapper;
import io.reactivex.rxjava3.internal.operators.observable.F_2;
import io.reactivex.rxjava3.internal.operators.observable.G_2;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import t1.n0_2;
import search.ui.Output;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.helpers.DownloadMappers;
import app.sync.tasks.DownloadRepository;
import app.data.realm.RealmUnitDownload;
import app.api.UsersApi;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Iterator;
import kt.collections.IterablesKt;

import app.ui.events.UnitFragment;
import app.ui.events.SingleUnitState;
import app.ui.events.CompletionRequest;
import app.ui.events.TypeResolver;
import app.ui.events.UnitMappers;
import app.ui.events.UnitAnimations;
import kotlin.reflect.KProperty;
import app.attachments.RefreshViewModel;
import app.attachments.ImageLoader;
import app.databinding.ProfileBinding;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileArgs;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import profile.ProfileOutput;
import profile.ProfileFragment;
import profile.ProfileGlobalLayoutListener;
import app.common.SyncHelpers;
import discussion.Discussion;
import app.discussions.model.Reply;
import app.discussions.format.ReplyFormatter;
import app.db.dao.ProfileDao;
import app.db.dao.DiscussionDao;
import app.db.profile.UserProfileDb;
import app.db.discussions.DiscussionMappers;
import discussions.DiscussionDb;
import discussions.DiscussionReplyDb;
import app.db.users.UserDb;
import app.users.model.User;
import app.settings.AppSettings;
import app.images.InstabugLog;
import app.gamification.Gamification;
import app.gamification.Badge;
import app.gamification.list.BadgeItem;
import app.progress.ProgressStats;
import app.features.Features;
import app.features.FeatureFlags;
import app.navigation.ChildRouter;
import app.navigation.HostFragment;
import app.navigation.screens.Screen;
import app.navigation.host.FragmentManagerHolder;
import fragments.FragmentCompanion;
import app.main.OwnerUpdater;
import question.QuestionSubmitContainer;
import app.animation.AnimationSpec;
import app.welneria.MorphTarget;
import app.tabs.TabPermissions;
import app.main.MainTabsFragment;
import app.messagesend.MessageSendFragment;
import app.unit.TestReportUnit;
import common.SearchState;
import f0.T_2;
import io.realm.RealmQuery;
import io.realm.StringOutlines;
import java.lang.ref.WeakReference;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;
import app.util.ViewUtilsBase;
import search.ui.Output;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.UnitDetails;

/**
 * A single callback whose invoke(Object) runs one of many unrelated bodies, chosen by kind. The
 * owner and payload fields hold the two values each body was built with, and their types differ
 * per kind, so a mismatched kind, owner or payload fails with a ClassCastException at the first
 * cast. Kinds 23 and 24 delegate to the two private helpers, every other listed kind is handled
 * inside the switch, and any kind without a case falls to the default branch.
 */
final class ActionDispatcherVersion {
    /**
     * Picks the branch of invoke and is read on every call, so changing it after construction
     * changes which body runs. Values without a case, such as 11, 12, 13 or 22, reach the default
     * branch, which expects a Boolean argument and a Ref.BooleanRef owner.
     */
    public int kind;
    /**
     * The first captured value, typed per kind: for example a fragment, view model, DAO,
     * repository, Ref.BooleanRef, ValueHolder, PostItem, binding, ChildRouter or, for kind 20, the
     * search query string. Each branch casts it without a check.
     */
    public Object owner;
    /**
     * The second captured value, also typed per kind: for example an ErrorResult stream for kinds
     * 0, 1 and 2, the list of discussions for kind 17, the page number for kind 20, or a
     * WeakReference for kinds 3 and 25.
     */
    public Object payload;

    /**
     * Kind 23 fills the ProfileFragment's views from a loaded SearchState whose user is cast to
     * TestReportUnit. With a null user no view is touched, firstLoad is left as it was, and Unit
     * is still returned. Every count and fade below uses the same animate flag.
     */
    private final Object bindUserProfile(Object obj) {
        SearchState searchState = (SearchState) obj;
        KProperty[] delegates = ProfileFragment.delegates;
        // The cast above lets null through, so a null argument fails here with a
        // NullPointerException naming userProfile.
        Intrinsics.checkNotNullParameter(searchState, "userProfile");
        TestReportUnit testReportUnit = (TestReportUnit) searchState.user;
        if (testReportUnit != null) {
            ProfileOutput profileOutput = (ProfileOutput) this.payload;
            ProfileFragment profileFragment = (ProfileFragment) this.owner;
            // Read into a local before any view changes; the flag is set to false at the end of
            // this method, so the first bind animates and later binds on the same view model do
            // not.
            boolean animate = profileFragment.getViewModel().firstLoad.value;
            ProfileBinding binding = profileFragment.getBinding();
            binding.nameText.setText(com.google.common.reflect.e_2.s(testReportUnit));
            String category = testReportUnit.getCategory();
            // A null category is replaced by the empty string before it is set on the view.
            String categoryText = category == null ? "" : category;
            binding.categoryText.setText(categoryText);
            TextView labelView = binding.labelText;
            labelView.setText(profileOutput.label);
            // The label is hidden (8, View.GONE) when the app settings hide points and shown (0,
            // View.VISIBLE) otherwise. The settings come from a lazy delegate on the fragment, so
            // the first access may create them.
            boolean pointsHidden = ((AppConfig) (AppSettings) ((Lazy) profileFragment.appSettings).getValue()).pointsHidden;
            int gone = 8;
            labelView.setVisibility(!pointsHidden ? 0 : 8);
            String avatarUrl = testReportUnit.getAvatarUrl();
            // Without an avatar URL the image view is left as it is and no fade runs.
            if (avatarUrl != null) {
                ImageLoader imageLoader = (ImageLoader) ((Lazy) profileFragment.imageLoader).getValue();
                ImageView avatarView = binding.avatarImage;
                InstabugLog.loadImage(imageLoader, avatarUrl, avatarView, null, null, 28);
                ViewUtilsBase.fadeVisibility(avatarView, true, animate);
            }
            Gamification gamification = testReportUnit.getGamification();
            // Gamification presence first shows or hides all four containers together; when
            // gamification exists, the achievement, points and badge containers are then narrowed
            // one by one below, so their final state depends on the individual values.
            boolean hasGamification = gamification != null;
            profileFragment.getBinding().achievementsZoneContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().achievementsContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().badgesContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().pointsContainer.setVisibility(hasGamification ? 0 : 8);
            // setBadgesVisible can be called up to three times in one bind, here, after the badge
            // check and after the emptiness check, and the last call wins. Example: badges = []
            // with badgeCount = 0 leaves the badges container visible showing 0 while
            // setBadgesVisible ends false.
            profileFragment.setBadgesVisible(hasGamification);
            if (gamification != null) {
                // Achievements and points each set their own container: null hides it, and a value
                // shows it and animates the text to intValue(), which truncates a fractional
                // Number (3.7 shows 3).
                boolean hasAchievements = gamification.getAchievements() != null;
                profileFragment.getBinding().achievementsContainer.setVisibility(hasAchievements ? 0 : 8);
                Number achievements = gamification.getAchievements();
                if (achievements != null) {
                    int achievementsCount = achievements.intValue();
                    profileFragment.animateCount(profileFragment.getBinding().achievementsText, achievementsCount, animate);
                }
                Number points = gamification.getPoints();
                boolean hasPoints = points != null;
                profileFragment.getBinding().pointsContainer.setVisibility(hasPoints ? 0 : 8);
                if (points != null) {
                    int pointsCount = points.intValue();
                    profileFragment.animateCount(profileFragment.getBinding().pointsText, pointsCount, animate);
                }
                ArrayList badges = gamification.getBadges();
                Integer badgeCount = gamification.getBadgeCount();
                // Badges need both the list and the count; if either is null the container is
                // hidden and nothing is pushed to eventRelay.
                boolean hasBadges = badges != null && badgeCount != null;
                profileFragment.getBinding().badgesContainer.setVisibility(hasBadges ? 0 : gone);
                profileFragment.setBadgesVisible(hasBadges);
                if (badges != null && badgeCount != null) {
                    profileFragment.animateCount(profileFragment.getBinding().badgesText, badgeCount, animate);
                    boolean empty = badges.isEmpty();
                    profileFragment.setBadgesVisible(!empty);
                    if (!empty) {
                        // collectionSizeOrDefault presizes the list to the badge count because
                        // badges is a Collection; each Badge is wrapped in a BadgeItem in order,
                        // and the list reaches eventRelay only when it is non-empty.
                        ArrayList badgeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(badges, 10));
                        for (Badge badge : (ArrayList<Badge>) badges) {
                            badgeItems.add(new BadgeItem(badge));
                        }
                        profileFragment.eventRelay.onNext(badgeItems);
                    }
                }
            }
            // A null progress leaves the fragment's stored progress and its text unchanged;
            // otherwise the value is stored on the fragment before the text is set from it.
            ProgressStats progress = testReportUnit.getProgress();
            if (progress != null) {
                profileFragment.progress = progress;
                profileFragment.setProgressText(progress, animate);
            }
            boolean adminTitleVisible = com.google.common.reflect.e_2.t(testReportUnit);
            ViewUtilsBase.fadeVisibility(profileFragment.getBinding().adminTitle, adminTitleVisible, animate);
            ViewUtilsBase.fadeVisibility(profileFragment.getBinding().userLoading, true, animate);
            Features.INSTANCE.getClass();
            // The layout listener is registered only while the current feature flag is enabled; it
            // receives the fragment both directly and through a WeakReference.
            if (FeatureFlags.current.enabled) {
                WeakReference weakReference = new WeakReference<>(profileFragment);
                profileFragment.getBinding().root.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ProfileGlobalLayoutListener(profileFragment, 0, weakReference));
            }
            // Cleared only on the path with a non-null user, so a bind that found no user still
            // lets the next bind animate.
            profileFragment.getViewModel().firstLoad.value = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24 stores the incoming ChildRouter on the owner ChildRouter through a WeakReference,
     * adds the payload Screen's fragment to the host's container when the host's fragment list is
     * empty, and then publishes the last fragment of the router's child manager. When the host
     * reference is cleared, only the reference is stored.
     */
    private final Object bindChildRouter(Object obj) {
        ChildRouter childRouter = (ChildRouter) obj;
        Intrinsics.checkNotNullParameter(childRouter, "childRouter");
        WeakReference weakReference = new WeakReference<>(childRouter);
        ((ChildRouter) this.owner).childRouter = weakReference;
        // host is itself a reference; a null result skips all fragment work below and the method
        // returns Unit.
        HostFragment hostFragment = (HostFragment) childRouter.host.get();
        if (hostFragment != null) {
            List fragments = hostFragment.B().c.Q();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            // Adds the screen's fragment only when the host has none yet
            if (CollectionsKt.lastOrNull(fragments) == null) {
                T_2 fragmentManager = hostFragment.B();
                fragmentManager.getClass();
                f0.a_2 transaction = new f0.a_2(fragmentManager);
                Screen screen = (Screen) this.payload;
                // The new fragment comes from the screen's destination; together with the host's
                // containerId and the screen id's name it goes into one transaction built on the
                // host's manager.
                f0.A_2 fragment = (f0.A_2) screen.getDestination().createFragment();
                String name = screen.getId().getName();
                transaction.j(hostFragment.containerId, fragment, name, 1);
                transaction.i();
            }
            // Each nullable link in turn, the holder, its manager, that manager's fragment list
            // and its last entry, is checked; any null ends the method without an emission on
            // currentFragment.
            FragmentManagerHolder holder = childRouter.fragmentManagerHolder;
            if (holder != null) {
                T_2 childManager = (T_2) holder.fragmentManager;
                if (childManager != null) {
                    List childFragments = childManager.c.Q();
                    if (childFragments != null) {
                        f0.A_2 current = (f0.A_2) CollectionsKt.lastOrNull(childFragments);
                        if (current != null) {
                            // currentFragment is reached through the ChildRouter class rather than
                            // this router, so the emission goes to every subscriber of that
                            // subject; the fragment is wrapped in a WeakReference.
                            ChildRouter.currentFragment.onNext(new WeakReference<>(current));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the body chosen by kind on obj and returns its result: Unit for the view-binding kinds,
     * and a stream, list, Boolean or API result for the others, so a caller must know which kind
     * it built to use the result.
     */
    public Object invoke(Object obj) {
        // Shared fallback for kinds 6 and 16 when their list source is null or no page is cached.
        List emptyList = EmptyList.INSTANCE;
        switch (this.kind) {
            // Kind 1, with a UnitResultsFunctions owner, subscribes an owner action to the
            // output's secondary stream and passes that subscription to the owner's
            // compositeDisposable. It then binds the views handler to the payload stream and the
            // secondary stream, each mapped by a ContentMapper, plus the secondary loading and
            // error signals. The subscription is made before viewsHandler is checked, so a missing
            // handler throws after it already exists.
            case 1:
                {
                    Output output2 = (Output) obj;
                    KProperty[] properties = UnitResultsFunctions.properties;
                    Intrinsics.checkNotNullParameter(output2, "output");
                    UnitResultsFunctions unitResultsFunctions = (UnitResultsFunctions) this.owner;
                    UnitResultsActions actions = new UnitResultsActions(unitResultsFunctions, 2);
                    ErrorResult secondary = output2.secondary;
                    Disposable disposable = secondary.subscribe(actions);
                    CompositeDisposable compositeDisposable = unitResultsFunctions.compositeDisposable;
                    Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                    compositeDisposable.a(disposable);
                    RefreshViewModel refreshViewModel2 = unitResultsFunctions.viewsHandler;
                    // An unset viewsHandler throws UninitializedPropertyAccessException naming the
                    // field; the throw null that follows is never reached.
                    if (refreshViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    // ContentMapper modes 5 and 6 serve the payload and secondary streams here;
                    // kinds 0 and 2 use the pairs 1, 2 and 9, 10 in the same places.
                    ContentMapper mapper = new ContentMapper(5);
                    refreshViewModel2.bind(((ErrorResult) this.payload).map(mapper), secondary.map(new ContentMapper(6)),
                            output2.secondaryLoading, output2.secondaryError);
                    return Unit.INSTANCE;
                }
            // Kind 2 repeats the steps of kind 1 for a CatalogFragment, but on the primary stream
            // with primaryLoading, primaryError and mappers 9 and 10.
            case 2:
                {
                    Output output3 = (Output) obj;
                    KProperty[] properties = CatalogFragment.properties;
                    Intrinsics.checkNotNullParameter(output3, "output");
                    CatalogFragment catalogFragment = (CatalogFragment) this.owner;
                    CatalogActions actions = new CatalogActions(catalogFragment, 2);
                    ErrorResult primary = output3.primary;
                    Disposable disposable = primary.subscribe(actions);
                    CompositeDisposable compositeDisposable = catalogFragment.compositeDisposable;
                    Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                    compositeDisposable.a(disposable);
                    RefreshViewModel refreshViewModel3 = catalogFragment.viewsHandler;
                    if (refreshViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    ContentMapper mapper = new ContentMapper(9);
                    refreshViewModel3.bind(((ErrorResult) this.payload).map(mapper), primary.map(new ContentMapper(10)),
                            output3.primaryLoading, output3.primaryError);
                    return Unit.INSTANCE;
                }
            // Kind 4 runs on a RefreshParams request: it clears the owner's Ref.BooleanRef, then
            // builds the discussion list stream from the view model's repository fetched with true
            // and mapped through DiscussionMapper, passing LoadResult(null) to withFallback as the
            // fallback.
            case 4:
                {
                    Intrinsics.checkNotNullParameter((RefreshParams) obj, "it");
                    ((Ref.BooleanRef) this.owner).element = false;
                    G_2 discussions = ((DiscussionListViewModel) this.payload).interactor.repository.fetch(true).j(he.c_2.c);
                    return IgnoreListChecker.withFallback(
                            new io.reactivex.rxjava3.internal.operators.observable.o_2(discussions, 6).j(DiscussionMapper.INSTANCE),
                            new LoadResult(null));
                }
            // Kind 5 takes a (position, ViewConfig) pair and checks what the recycler view gives
            // back for that position. Only an IltUnitViewHolder gets the button morph sent through
            // AppUtils.runOnMainThread and a result built from the registrations source, delayed,
            // replayed, shared and mapped through IltUnitActionHandler. Anything else, null
            // included since instanceof is false for null, returns an ErrorResult over the value
            // named empty.
            case 5:
                {
                    Pair pair = (Pair) obj;
                    SizeConfigurer sizeConfigurer = IltUnitFragment.Companion;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    int position = ((Number) pair.getFirst()).intValue();
                    ViewConfig viewConfig = (ViewConfig) pair.getSecond();
                    n0_2 viewHolder = ((IltUnitFragment) this.owner).getBinding().recyclerView.J(position);
                    ErrorResult result;
                    if (viewHolder instanceof IltUnitViewHolder) {
                        viewConfig.getClass();
                        IltUnitViewHolder iltUnitViewHolder = (IltUnitViewHolder) viewHolder;
                        AppUtils.runOnMainThread(new ButtonMorphAction(iltUnitViewHolder, viewConfig, 1));
                        RegistrationOutput registrationOutput = (RegistrationOutput) this.payload;
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        Ee.e_2 scheduler = Je.e_2.a;
                        ErrorResult registrations = registrationOutput.registrations;
                        registrations.getClass();
                        Intrinsics.checkNotNullParameter(timeUnit, "unit");
                        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
                        Be.d_2 source = registrations.source;
                        source.getClass();
                        // Waits 300 ms before emitting and replays the latest value
                        Be.o_2 delayed = new Be.o_2(source, 300L, timeUnit, scheduler);
                        SharingStrategy sharingStrategy = registrations.sharingStrategy;
                        Intrinsics.checkNotNullParameter(sharingStrategy, "sharingStrategy");
                        io.reactivex.rxjava3.internal.functions.b_2.b(1, "bufferSize");
                        h0_2 replay = h0_2.q(delayed, new Z_2());
                        Be.d_2 shared = new Be.d_2(replay);
                        IltUnitActionHandler actionHandler = new IltUnitActionHandler(iltUnitViewHolder, viewConfig, 3);
                        FunctionAdapter adapter = new FunctionAdapter(24, actionHandler);
                        y_2 mapped = new y_2(shared, adapter, 1);
                        // The mapped stream keeps the registrations' own sharingStrategy, so
                        // consumers see the same sharing mode as the source ErrorResult.
                        result = new ErrorResult(mapped, sharingStrategy);
                    } else {
                        io.reactivex.rxjava3.internal.operators.observable.t_2 empty = io.reactivex.rxjava3.internal.operators.observable.t_2.a;
                        result = new ErrorResult(empty);
                    }
                    return result;
                }
            // Kind 6 turns a PageResult into the items to show. A PageFailure sends its error to
            // the owner PublishSubject and falls back to the items of the page cached on the view
            // model, or to the empty list when none is cached. A PageSuccess replaces the cached
            // page and returns its items; any other subtype throws NoWhenBranchMatchedException.
            // Example: a first load fails, so the error is emitted and [] returned; a later
            // success caches page P; the next failure returns P's items.
            case 6:
                {
                    PageResult pageResult = (PageResult) obj;
                    Intrinsics.checkNotNullParameter(pageResult, "result");
                    boolean failed = pageResult instanceof PageFailure;
                    IltUnitViewModel viewModel = (IltUnitViewModel) this.payload;
                    Object items = emptyList;
                    if (failed) {
                        PageFailure failure = (PageFailure) pageResult;
                        ((PublishSubject) this.owner).onNext(failure.error);
                        Page page = viewModel.pageCache.page;
                        Object cachedItems = null;
                        if (page != null) {
                            cachedItems = page.items;
                        }
                        if (cachedItems != null) {
                            items = cachedItems;
                        }
                    } else {
                        if (!(pageResult instanceof PageSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The assignment caches the new page before its items are read, which is
                        // what lets a later failure fall back to it.
                        items = (viewModel.pageCache.page = ((PageSuccess) pageResult).page).items;
                    }
                    return items;
                }
            // Kind 7 handles a (success, post) pair. Only a MAIN_TOPIC post publishes the success
            // flag on the mediator's refresh relay under DiscussionListViewModel.REFRESH_KEY and
            // then signals a refresh; other post types skip both. The new PostsState keeps the
            // sort of the previous state in payload and carries the post item.
            case 7:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "successAndPost");
                    Boolean success = (Boolean) pair.getFirst();
                    // A null success flag throws a NullPointerException here, before anything is
                    // published.
                    success.getClass();
                    PostItem postItem = (PostItem) pair.getSecond();
                    if (postItem.viewModelType == DiscussionPostItemViewModel$ViewModelType.MAIN_TOPIC) {
                        DiscussionPostsMediator mediator = (DiscussionPostsMediator) this.owner;
                        String refreshKey = DiscussionListViewModel.REFRESH_KEY;
                        RefreshRelay refreshRelay = mediator.refreshRelay;
                        refreshRelay.publish(success, refreshKey);
                        RelayExtensions.notifyRefresh(refreshRelay);
                    }
                    DiscussionSingleViewModel$DiscussionPostsSort sort = ((PostsState) this.payload).sort;
                    return new PostsState(true, false, sort, null, postItem);
                }
            // Kind 8 runs when a like request fails for the owner PostItem. The count and liked
            // flag are flipped back, the PostLikeEvent's onFailure callback is invoked with the
            // event when it is set, and the result wraps Observable.just(false), a single false
            // value.
            case 8:
                {
                    Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                    PostItem postItem2 = (PostItem) this.owner;
                    int likeCount = postItem2.likeCount;
                    boolean liked = postItem2.liked;
                    // Reverts the optimistic like toggle after a failed request
                    int newCount = likeCount + (!liked ? 1 : -1);
                    postItem2.likeCount = newCount;
                    postItem2.liked = !liked;
                    // Clamps at zero. Examples: liked = true, likeCount = 5 gives 4 and false;
                    // liked = false, likeCount = 2 gives 3 and true; liked = true, likeCount = 0
                    // gives newCount -1, stored as 0.
                    postItem2.likeCount = newCount < 0 ? 0 : newCount;
                    PostLikeEvent likeEvent = (PostLikeEvent) this.payload;
                    ActionDispatcher onFailure = likeEvent.onFailure;
                    if (onFailure != null) {
                        onFailure.invoke(likeEvent);
                    }
                    F_2 just = Observable.just(Boolean.FALSE);
                    return new ErrorResult(just);
                }
            // Kind 9 matches kind 4 for a single discussion's posts: triggered by a PostsState, it
            // clears the owner flag, fetches through the mediator's repository with true, maps
            // through PostsMapper and passes LoadResult(null) as the fallback.
            case 9:
                {
                    Intrinsics.checkNotNullParameter((PostsState) obj, "it");
                    ((Ref.BooleanRef) this.owner).element = false;
                    G_2 posts = ((DiscussionPostsMediator) this.payload).interactor.repository.fetch(true).j(he.c_2.c);
                    return IgnoreListChecker.withFallback(
                            new io.reactivex.rxjava3.internal.operators.observable.o_2(posts, 6).j(PostsMapper.INSTANCE),
                            new LoadResult(null));
                }
            // Kind 10 updates a post's like row: the count text comes from the event's post as
            // String.valueOf of an int, while the switch state comes from the payload PostItem, so
            // the two agree only when they describe the same post.
            case 10:
                {
                    PostLikeEvent likeEvent = (PostLikeEvent) obj;
                    Intrinsics.checkNotNullParameter(likeEvent, "it");
                    AttachmentBinding attachmentBinding = (AttachmentBinding) this.owner;
                    attachmentBinding.likeCountText.setText(String.valueOf(likeEvent.post.likeCount));
                    boolean liked = ((PostItem) this.payload).liked;
                    ((SwitchCompat) attachmentBinding.likeSwitch).setChecked(liked);
                    return Unit.INSTANCE;
                }
            // Kind 26 reloads the progress list: the owner view model's repository is fetched with
            // true, mapped through ProgressMapper, cached in the payload SessionCache, and given
            // Boolean.FALSE as the fallback. The Unit argument only starts the work and must be
            // non-null.
            case 26:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return IgnoreListChecker.withFallback(
                        ObservableExtensions.cacheIn(((ProgressListViewModel) this.owner).repository.fetch(true).j(ProgressMapper.INSTANCE),
                                (SessionCache) this.payload),
                        Boolean.FALSE);
            // Kind 0 is the search-results form of kinds 1 and 2: a ViewModelHandler subscribes to
            // the primary stream, the subscription goes to the fragment's compositeDisposable, and
            // the views handler is bound with mappers 1 and 2 and the primary loading and error
            // signals.
            case 0:
                {
                    Output output = (Output) obj;
                    Intrinsics.checkNotNullParameter(output, "output");
                    SearchResultsFragment fragment = (SearchResultsFragment) this.owner;
                    ViewModelHandler handler = new ViewModelHandler(fragment, 2);
                    ErrorResult primary = output.primary;
                    Disposable disposable = primary.subscribe(handler);
                    CompositeDisposable compositeDisposable = fragment.compositeDisposable;
                    Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                    compositeDisposable.a(disposable);
                    RefreshViewModel refreshViewModel = fragment.viewsHandler;
                    if (refreshViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    ContentMapper mapper = new ContentMapper(1);
                    refreshViewModel.bind(((ErrorResult) this.payload).map(mapper), primary.map(new ContentMapper(2)),
                            output.primaryLoading, output.primaryError);
                    return Unit.INSTANCE;
                }
            // Kind 3 handles a unit's question result. It first stores (unit id, request) as
            // lastCompletionResult on the owner's state, or null when no unit is current. The rest
            // runs only while the payload WeakReference still holds a fragment whose C() gives a
            // non-null Context: a wrong answer sets the submit button to WRONG_ANSWER and calls
            // showNextUnitSheet(null); a correct answer on a question-completed unit with a button
            // morphs it to DONE; every other correct answer calls onQuestionAnswered directly.
            case 3:
                {
                    CompletionRequest completionRequest = (CompletionRequest) obj;
                    UnitMappers companion = UnitFragment.Companion;
                    Intrinsics.checkNotNullParameter(completionRequest, "result");
                    UnitFragment unitFragment = (UnitFragment) this.owner;
                    SingleUnitState stateViewModel = unitFragment.getViewModel().state;
                    UnitDetails currentUnit = unitFragment.getCurrentUnit();
                    Pair lastResult;
                    // Two fragments are involved: the owner, whose state and current unit are
                    // read, and the one in payload, which gets the UI work. The record is written
                    // even when that weak reference is already cleared.
                    if (currentUnit != null) {
                        Integer unitId = currentUnit.getId();
                        lastResult = new Pair(unitId, completionRequest);
                    } else {
                        lastResult = null;
                    }
                    stateViewModel.lastCompletionResult = lastResult;
                    UnitFragment unitFragment2 = (UnitFragment) ((WeakReference) this.payload).get();
                    if (unitFragment2 != null) {
                        Context context = unitFragment2.C();
                        if (context != null) {
                            if (!completionRequest.correct) {
                                // Without a QuestionSubmitContainer for this context, a wrong
                                // answer changes nothing visible and showNextUnitSheet is not
                                // called.
                                QuestionSubmitContainer questionSubmitContainer = UnitFragment.findContentFragment(context);
                                if (questionSubmitContainer != null) {
                                    questionSubmitContainer.getSubmitButton().setState(QuestionSubmitButton.ButtonState.WRONG_ANSWER);
                                    unitFragment2.showNextUnitSheet(null);
                                }
                            } else {
                                UnitDetails unit = unitFragment2.getCurrentUnit();
                                if ((unit != null ? unit.getCompletionMethod() : null) == UnitCompletionMethod.question) {
                                    QuestionSubmitContainer questionSubmitContainer = UnitFragment.findContentFragment(context);
                                    WelneriaButton welneriaButton = null;
                                    if (questionSubmitContainer != null) {
                                        welneriaButton = questionSubmitContainer.getSubmitButton().getWelneriaButton();
                                    }
                                    // With a button the method returns right after starting the
                                    // morph, handing the fragment and the request to TypeResolver,
                                    // so onQuestionAnswered is not called here; without a button,
                                    // control falls through to onQuestionAnswered.
                                    if (welneriaButton != null) {
                                        WeakReference weakReference = new WeakReference<>(unitFragment2);
                                        AnimationSpec animation = UnitAnimations.DEFAULT;
                                        WelneriaButton.morph(welneriaButton, MorphTarget.DONE,
                                                new TypeResolver(weakReference, unitFragment2, completionRequest, 0), 2);
                                        return Unit.INSTANCE;
                                    }
                                }
                                unitFragment2.onQuestionAnswered(completionRequest);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Kind 15 replaces the stored user profile: every UserProfileDb row is deleted through
            // a separately opened default Realm instance, and the result of e_2.M for the payload
            // profile is inserted or updated through the realm passed in.
            case 15:
                {
                    Realm realm4 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm4, "realm");
                    ((ProfileDao) this.owner).getClass();
                    Realm defaultRealm = Realm.getDefaultInstance();
                    Intrinsics.checkNotNull(defaultRealm);
                    AppUtils.deleteRealmList(defaultRealm.where(UserProfileDb.class).findAll());
                    // Closed as soon as the deletion is done, which releases the default instance
                    // opened for it; objects found through that instance must not be used
                    // afterwards.
                    defaultRealm.close();
                    realm4.insertOrUpdate(com.google.common.reflect.e_2.M((TestReportUnit) this.payload, null));
                    return Unit.INSTANCE;
                }
            // Kind 16 merges one discussion's JSON into Realm. With no stored discussion of that
            // id the whole JSON is inserted. A valid stored discussion with an empty reply list
            // gets each incoming reply prepared, inserted and appended, then its fields copied.
            // Otherwise replies are matched by id, matches are updated in place, new ones
            // inserted, stored replies missing from the JSON are collected for deletion, and the
            // row is rewritten with the merged list. An invalid stored row or reply list skips all
            // of it.
            case 16:
                {
                    Realm realm5 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm5, "realm");
                    DiscussionJson discussionJson = (DiscussionJson) this.payload;
                    Integer discussionId = discussionJson.id;
                    ((DiscussionDao) this.owner).getClass();
                    RealmQuery query = realm5.where(DiscussionDb.class);
                    query.equalTo("id", discussionId);
                    DiscussionDb stored = (DiscussionDb) query.findFirst();
                    if (stored == null) {
                        realm5.insertOrUpdate(DiscussionMappers.toDiscussionDb(discussionJson, null));
                    } else if (RealmObject.isValid(stored) && stored.getRealmReplies().isValid()) {
                        RealmList replies = stored.getRealmReplies();
                        if (replies.isEmpty()) {
                            List jsonReplies = discussionJson.getReplies();
                            if (jsonReplies != null) {
                                emptyList = jsonReplies;
                            }
                            for (Reply reply : (List<Reply>) emptyList) {
                                ReplyFormatter.prepare(reply);
                                realm5.insertOrUpdate(android.support.v4.media.session.b_2.R(reply));
                                stored.getReplies().add(reply);
                            }
                            if (RealmObject.isValid(stored)) {
                                SyncHelpers.copyFields(discussionJson, stored);
                                SyncHelpers.updateFrom(stored, discussionJson);
                            }
                        } else {
                            // Pairs every incoming reply with its stored counterpart, if any
                            ArrayList pairs = new ArrayList<>();
                            List jsonReplies = discussionJson.getReplies();
                            for (Iterator replyIterator = (jsonReplies == null ? emptyList : jsonReplies).iterator(); replyIterator.hasNext();) {
                                Reply reply = (Reply) replyIterator.next();
                                Iterator iterator = replies.iterator();
                                while (true) {
                                    DiscussionReplyDb match;
                                    if (iterator.hasNext()) {
                                        match = (DiscussionReplyDb) iterator.next();
                                        if (match.getReplyId() != reply.getId()) {
                                            continue;
                                        }
                                    } else {
                                        // An incoming reply with no stored match is paired with
                                        // null, which later marks it for insertion as a new reply.
                                        match = null;
                                    }
                                    pairs.add(new Pair(match, reply));
                                    break;
                                }
                            }
                            ArrayList removedReplies = new ArrayList<>();
                            // A stored reply is kept when any incoming reply has its id; the
                            // labeled continue moves on at the first hit. The JSON's replies are
                            // read again for each stored reply with null treated as empty, so with
                            // no incoming replies every stored reply is collected for deletion.
                            storedReplies: for (DiscussionReplyDb existing : (Iterable<DiscussionReplyDb>) replies) {
                                List currentReplies = discussionJson.getReplies();
                                if (currentReplies == null) {
                                    currentReplies = emptyList;
                                }
                                for (Reply reply : (List<Reply>) currentReplies) {
                                    if (existing.getReplyId() == reply.getId()) {
                                        continue storedReplies;
                                    }
                                }
                                removedReplies.add(existing);
                            }
                            // The merge runs only while the discussion is still valid; otherwise
                            // nothing is written and removedReplies is not deleted.
                            if (RealmObject.isValid(stored)) {
                                ArrayList mergedReplies = new ArrayList<>();
                                for (Pair pair : (ArrayList<Pair>) pairs) {
                                    DiscussionReplyDb local = (DiscussionReplyDb) pair.getFirst();
                                    Reply target = local;
                                    Reply reply = (Reply) pair.getSecond();
                                    if (target != null) {
                                        // A matched stored reply that is no longer valid is
                                        // skipped at once, so it drops out of the merged list and
                                        // is not updated.
                                        if (!RealmObject.isValid(local)) {
                                            continue;
                                        }
                                        Intrinsics.checkNotNullParameter(reply, "reply");
                                        local.setBody(reply.getBody());
                                        local.setCreatedAt(reply.getCreatedAt());
                                        local.setUpdatedAt(reply.getUpdatedAt());
                                        User author = reply.getAuthor();
                                        // An author that is not a UserDb is stored as null rather
                                        // than converted.
                                        local.setAuthor(author instanceof UserDb ? (UserDb) author : null);
                                        local.setAttachment(reply.getAttachment());
                                        local.setLikes(reply.getLikes());
                                    } else {
                                        realm5.insertOrUpdate(android.support.v4.media.session.b_2.R(reply));
                                        target = reply;
                                    }
                                    DiscussionReplyDb replyDb;
                                    if (target instanceof DiscussionReplyDb) {
                                        replyDb = (DiscussionReplyDb) target;
                                    } else {
                                        replyDb = null;
                                    }
                                    // A reply is left out of the merge only when it is a DiscussionReplyDb
                                    // that fails this check. Plain Reply objects always pass.
                                    if (replyDb != null && !RealmObject.isValid(replyDb)) {
                                        continue;
                                    }
                                    ReplyFormatter.prepare(target);
                                    mergedReplies.add(target);
                                }
                                // Order matters here: the stored row's fields are copied and its
                                // replies set to null before the row is deleted, the JSON gets the
                                // merged replies before it is mapped back to a DiscussionDb and
                                // inserted, and the removed replies are deleted last.
                                SyncHelpers.copyFields(discussionJson, stored);
                                stored.setReplies(null);
                                RealmObject.deleteFromRealm(stored);
                                discussionJson.setReplies(CollectionsKt.toMutableList(mergedReplies));
                                realm5.insertOrUpdate(DiscussionMappers.toDiscussionDb(discussionJson, null));
                                AppUtils.deleteRealmList(removedReplies);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Kind 17 syncs the stored discussions with the payload list. Stored rows whose id
            // appears in the payload leave remaining, and payload discussions without a stored row
            // become new DiscussionDb objects. A second pass updates each valid stored row from
            // every payload discussion with the same id. The new rows are then inserted and
            // whatever stayed in remaining is deleted. Example: stored {1, 2} and payload {2, 3}
            // update 2, insert 3 and delete 1.
            case 17:
                {
                    Realm realm6 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm6, "realm");
                    DiscussionDao discussionDao = (DiscussionDao) this.owner;
                    discussionDao.getClass();
                    RealmResults allDiscussions = realm6.where(DiscussionDb.class).findAll();
                    if (allDiscussions.isValid()) {
                        // Whatever is left in this list after matching gets deleted
                        ArrayList remaining = CollectionsKt.toMutableList(allDiscussions);
                        ArrayList newDiscussions = new ArrayList<>();
                        incoming: for (Iterator discussionIterator = ((List) this.payload).iterator(); discussionIterator.hasNext();) {
                            Discussion discussion = (Discussion) discussionIterator.next();
                            for (DiscussionDb existing : (ArrayList<DiscussionDb>) remaining) {
                                if (existing.getDiscussionId() == discussion.getId()) {
                                    int index = remaining.indexOf(existing);
                                    if (index > -1) {
                                        // The removal is followed at once by continue incoming,
                                        // which leaves the for-each over remaining before its
                                        // iterator is used again, so removing from the list being
                                        // iterated does not throw ConcurrentModificationException.
                                        // Since existing comes from remaining, the -1 path only
                                        // logs and lets the scan go on, and the discussion can
                                        // still end up in newDiscussions.
                                        remaining.remove(index);
                                        continue incoming;
                                    }
                                    String message = StringOutlines.prefixed(existing.getDiscussionId(), "Could not delete discussion with id: ");
                                    com.google.common.reflect.Outlines.logError(discussionDao.logTag, message);
                                }
                            }
                            newDiscussions.add(DiscussionMappers.toDiscussionDb(discussion, null));
                        }
                        for (Iterator discussionIterator = ((List) this.payload).iterator(); discussionIterator.hasNext();) {
                            Discussion discussion = (Discussion) discussionIterator.next();
                            Iterator iterator = allDiscussions.iterator();
                            while (iterator.hasNext()) {
                                DiscussionDb existing = (DiscussionDb) iterator.next();
                                existing.getClass();
                                if (RealmObject.isValid(existing)) {
                                    DiscussionDb discussionDb;
                                    if (discussion instanceof DiscussionDb) {
                                        discussionDb = (DiscussionDb) discussion;
                                    } else {
                                        discussionDb = null;
                                    }
                                    // && binds tighter than ||, so a payload item is skipped when
                                    // it is an invalid DiscussionDb or when the ids differ.
                                    if (discussionDb != null && !RealmObject.isValid(discussionDb) || existing.getDiscussionId() != discussion.getId()) {
                                        continue;
                                    }
                                    SyncHelpers.updateFrom(existing, discussion);
                                }
                            }
                        }
                        // With an empty payload nothing is inserted and every stored discussion is
                        // deleted, because remaining still holds all of them.
                        realm6.insertOrUpdate(newDiscussions);
                        AppUtils.deleteRealmList(remaining);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 18 applies tab permissions to MainTabsFragment only when they differ, by
            // equals, from the last applied value held in the owner ValueHolder; an equal
            // permissions object leaves the views untouched. tabsVisible and bottomBarVisible
            // choose VISIBLE (0) or GONE (8).
            case 18:
                {
                    TabPermissions permissions = (TabPermissions) obj;
                    FragmentCompanion factory = MainTabsFragment.factory;
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    ValueHolder lastPermissions = (ValueHolder) this.owner;
                    if (!Intrinsics.areEqual(lastPermissions.value, permissions)) {
                        MainTabsFragment mainTabsFragment = (MainTabsFragment) this.payload;
                        ((FrameLayout) mainTabsFragment.getBinding().tabs.tabsContainer).setVisibility(permissions.tabsVisible ? 0 : 8);
                        ((FrameLayout) mainTabsFragment.getBinding().tabs.bottomBar).setVisibility(permissions.bottomBarVisible ? 0 : 8);
                        lastPermissions.value = permissions;
                    }
                    return Unit.INSTANCE;
                }
            // When the Boolean is false and skipFocus is not set, the message input requests
            // focus; skipFocus is then cleared on every call, so setting it suppresses exactly one
            // request. A null argument throws a NullPointerException on unboxing, and the argument
            // is returned as received.
            case 19:
                {
                    Boolean bool = (Boolean) obj;
                    FragmentCompanion companion = MessageSendFragment.Companion;
                    boolean focused = bool;
                    Ref.BooleanRef skipFocus = (Ref.BooleanRef) this.owner;
                    if (!focused && !skipFocus.element) {
                        ((MessageSendFragment) this.payload).getBinding().messageInput.requestFocus();
                    }
                    skipFocus.element = false;
                    return bool;
                }
            // Kind 21 binds a TestReportUnit profile into DomainUserProfileFragment much like kind
            // 23, except that the label comes from the payload args, missing gamification hides
            // the content group as a whole, and profileContent is made visible at the end. Badges
            // without both list and count hide achievements as well as badges.
            case 21:
                {
                    TestReportUnit userProfile = (TestReportUnit) obj;
                    FragmentCompanion factory = DomainUserProfileFragment.FACTORY;
                    Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                    String label = ((DomainUserProfileArgs) this.payload).label;
                    DomainUserProfileFragment domainUserProfileFragment = (DomainUserProfileFragment) this.owner;
                    // Unlike kind 23, animation is the default here; suppressAnimation turns it
                    // off for a single bind, since it is cleared at the end.
                    boolean animate = !domainUserProfileFragment.getViewModel().suppressAnimation;
                    ProfileBinding binding = domainUserProfileFragment.getBinding();
                    binding.nameText.setText(com.google.common.reflect.e_2.s(userProfile));
                    String category = userProfile.getCategory();
                    String categoryText = category == null ? "" : category;
                    binding.categoryText.setText(categoryText);
                    TextView labelView = binding.labelText;
                    labelView.setText(label);
                    labelView.setVisibility(!((AppConfig) (AppSettings) ((Lazy) domainUserProfileFragment.appSettings).getValue()).pointsHidden ? 0 : 8);
                    String avatarUrl = userProfile.getAvatarUrl();
                    if (avatarUrl != null) {
                        ImageLoader imageLoader = (ImageLoader) ((Lazy) domainUserProfileFragment.imageLoader).getValue();
                        ImageView avatarView = binding.avatarImage;
                        InstabugLog.loadImage(imageLoader, avatarUrl, avatarView, null, null, 28);
                        ViewUtilsBase.fadeVisibility(avatarView, true, animate);
                    }
                    Gamification gamification = userProfile.getGamification();
                    if (gamification != null) {
                        domainUserProfileFragment.setContentVisible(true);
                        Number achievements = gamification.getAchievements();
                        if (achievements != null) {
                            int achievementsCount = achievements.intValue();
                            domainUserProfileFragment.setAchievementsVisible(true);
                            SyncHelpers.animateCount(domainUserProfileFragment.getBinding().achievementsText, achievementsCount, animate);
                        } else {
                            domainUserProfileFragment.setAchievementsVisible(false);
                        }
                        Integer points = gamification.getPoints();
                        if (points != null) {
                            domainUserProfileFragment.setPointsVisible(true);
                            SyncHelpers.animateCount(domainUserProfileFragment.getBinding().pointsText, points, animate);
                        } else {
                            domainUserProfileFragment.setPointsVisible(false);
                        }
                        ArrayList badges = gamification.getBadges();
                        Integer badgeCount = gamification.getBadgeCount();
                        if (badges != null && badgeCount != null) {
                            domainUserProfileFragment.getBinding().badgesContainer.setVisibility(0);
                            domainUserProfileFragment.setBadgesVisible(true);
                            SyncHelpers.animateCount(domainUserProfileFragment.getBinding().badgesText, badgeCount, animate);
                            if (badges.isEmpty()) {
                                domainUserProfileFragment.setBadgesVisible(false);
                            } else {
                                domainUserProfileFragment.setBadgesVisible(true);
                                int size = CollectionsKt.collectionSizeOrDefault(badges, 10);
                                ArrayList badgeItems = new ArrayList<>(size);
                                for (Badge badge : (ArrayList<Badge>) badges) {
                                    badgeItems.add(new BadgeItem(badge));
                                }
                                domainUserProfileFragment.userSubject.onNext(badgeItems);
                            }
                        } else {
                            // This overrides the achievements visibility set from the achievements
                            // count above, so a profile with achievements but no badge count shows
                            // no achievements.
                            domainUserProfileFragment.setAchievementsVisible(false);
                            domainUserProfileFragment.setBadgesVisible(false);
                        }
                    } else {
                        domainUserProfileFragment.setContentVisible(false);
                    }
                    ProgressStats progress = userProfile.getProgress();
                    if (progress != null) {
                        domainUserProfileFragment.domainUser = progress;
                        domainUserProfileFragment.setProgressText(progress, animate);
                    }
                    // Runs on every bind, with or without gamification, and clearing
                    // suppressAnimation means the next bind animates.
                    domainUserProfileFragment.getBinding().profileContent.setVisibility(0);
                    domainUserProfileFragment.getViewModel().suppressAnimation = false;
                    return Unit.INSTANCE;
                }
            case 23:
                return bindUserProfile(obj);
            case 24:
                return bindChildRouter(obj);
            // Kind 25 posts an OwnerUpdater built from the payload WeakReference and the owner
            // MainActivity through Activity.runOnUiThread, which runs it at once on the UI thread
            // or queues it from any other thread; a non-Map argument fails the cast first.
            case 25:
                {
                    Map map = (Map) obj;
                    int requestCode = MainActivity.REQUEST_CODE;
                    WeakReference weakReference = (WeakReference) this.payload;
                    Activity activity = (MainActivity) this.owner;
                    activity.runOnUiThread(new OwnerUpdater(weakReference, 0, activity));
                    return Unit.INSTANCE;
                }
            // Any kind without a case lands here. True saves the PlaybackFragment's
            // controlsEnabled in the owner flag and disables the controls; false restores the
            // saved value. Example: enabled, then true, then false ends enabled; true twice saves
            // false the second time, so the next false leaves the controls disabled; a false with
            // no prior true restores false from a new Ref.BooleanRef.
            default:
                {
                    boolean disable = (Boolean) obj;
                    Ref.BooleanRef savedState = (Ref.BooleanRef) this.owner;
                    PlaybackFragment playbackFragment = (PlaybackFragment) this.payload;
                    if (disable) {
                        savedState.element = playbackFragment.controlsEnabled;
                        playbackFragment.setControlsEnabled(false);
                    } else {
                        PlaybackFragmentCompanion companion = PlaybackFragment.Companion;
                        playbackFragment.setControlsEnabled(savedState.element);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 14 reads, in the realm passed in, the downloads that
            // DownloadRepository.queryDownloads matches for the payload ids and maps each
            // RealmUnitDownload to a download state in result order, in a list presized to the
            // result count; a null element throws at checkNotNull.
            case 14:
                {
                    Realm realm3 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm3, "realm");
                    ArrayList downloadIds = (ArrayList) this.payload;
                    ((DownloadRepository) this.owner).getClass();
                    RealmResults downloads = DownloadRepository.queryDownloads(realm3, downloadIds).findAll();
                    int size = IterablesKt.collectionSizeOrDefault(downloads);
                    ArrayList downloadStates = new ArrayList<>(size);
                    Iterator iterator = downloads.iterator();
                    while (iterator.hasNext()) {
                        RealmUnitDownload download = (RealmUnitDownload) iterator.next();
                        Intrinsics.checkNotNull(download);
                        downloadStates.add(DownloadMappers.toUnitDownloadState(download, null));
                    }
                    return downloadStates;
                }
            // Kind 20 calls searchUsers on the given UsersApi with the owner query string, 100 and
            // the payload page number, and returns its result unchanged; a null payload throws a
            // NullPointerException on unboxing.
            case 20:
                {
                    UsersApi usersApi = (UsersApi) obj;
                    Intrinsics.checkNotNullParameter(usersApi, "it");
                    int page = (Integer) this.payload;
                    return usersApi.searchUsers((String) this.owner, 100, page);
                }
        }
    }
}
