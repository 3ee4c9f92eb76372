package app.search;


import app.util.AppUtils;
import kotlin.text.StringsKt;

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
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileArgs;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.domain.SSOIntegrationType;
import com.ixnolor.android.core.domain.entities.server.LoginSSOError;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitServerType;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainSSOJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import profile.ProfileOutput;
import profile.ProfileFragment;
import profile.ProfileGlobalLayoutListener;

import app.login.LoginViewModel;
import login.LoginResult;
import login.LoginResult.DomainValidated;
import login.LoginResult.DomainInfoLoaded;
import login.LoginFailure;
import login.SsoFailure;

import results.ErrorResult;

import app.common.SyncHelpers;
import app.common.ref.ValueHolder;


import discussion.Discussion;
import app.discussions.model.Reply;
import app.discussions.format.ReplyFormatter;

import courses.CourseDb;
import app.mapping.CourseMappers;
import app.db.dao.CourseDao;
import app.db.dao.ProfileDao;
import app.db.dao.DiscussionDao;
import app.db.sync.CourseSync;
import app.db.units.UnitDb;
import app.db.profile.UserProfileDb;
import app.db.discussions.DiscussionMappers;
import discussions.DiscussionDb;
import discussions.DiscussionReplyDb;
import app.db.users.UserDb;
import app.users.model.User;

import app.unit2.UnitTypes;

import app.dates.DateFormatter;
import app.formats.DateFormats;
import app.flavor.Flavor;

import config.AppConfig;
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
import navigation.NavigationRequest;
import app.navigation.host.FragmentManagerHolder;
import fragments.FragmentCompanion;

import app.main.ScreenArgs;
import app.main.OwnerUpdater;

import question.QuestionSubmitContainer;
import app.animation.AnimationSpec;
import app.welneria.MorphTarget;

import app.tabs.TabPermissions;
import app.main.MainTabsFragment;
import app.messagesend.MessageSendFragment;
import app.unit3.TestReportUnit;

import common.Clock;
import id.SearchState;

import f0.T_2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.a0_2;
import io.realm.RealmResults;
import io.realm.RealmObject;
import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.model.UnitDetails;
import app.model.UnitDownloadState;
import app.model.QuestionSettings;


import app.util4.ViewUtilsBase;

import search.ui.Output;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Each instance runs one of several unrelated callbacks, picked by kind. The types of owner and
 * payload depend on kind, and each branch casts them, so a wrong pairing fails with
 * ClassCastException. Kind 27 and above, or any unlisted value, falls through to the
 * branch of kind 25 (the playback-controls branch went to ActionDispatcherVersion).
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Note the argument order: owner, then kind, then payload.
     */
    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Binds a loaded profile into the views. Nothing happens when the state holds no user, but the
     * method still returns Unit.
     */
    private final Object bindUserProfile(Object obj) {
        SearchState searchState = (SearchState) obj;
        KProperty[] delegates = ProfileFragment.delegates;
        Intrinsics.checkNotNullParameter(searchState, "userProfile");
        TestReportUnit testReportUnit = (TestReportUnit) searchState.user;
        if (testReportUnit != null) {
            ProfileOutput profileOutput = (ProfileOutput) this.payload;
            ProfileFragment profileFragment = (ProfileFragment) this.owner;
            // Read before any binding so that only the first bind animates; it is cleared at the
            // end of the method.
            boolean animate = profileFragment.getViewModel().firstLoad.value;
            ProfileBinding binding = profileFragment.getBinding();
            binding.nameText.setText(com.google.common.reflect.e_2.s(testReportUnit));
            String category = testReportUnit.getCategory();
            String categoryText = category == null ? "" : category;
            binding.categoryText.setText(categoryText);
            TextView labelView = binding.labelText;
            labelView.setText(profileOutput.label);
            boolean pointsHidden = ((AppConfig) (AppSettings) ((Lazy) profileFragment.appSettings).getValue()).pointsHidden;
            // In Android view visibility, 0 means VISIBLE and 8 means GONE.
            int gone = 8;
            labelView.setVisibility(!pointsHidden ? 0 : 8);
            String avatarUrl = testReportUnit.getAvatarUrl();
            if (avatarUrl != null) {
                ImageLoader imageLoader = (ImageLoader) ((Lazy) profileFragment.imageLoader).getValue();
                ImageView avatarView = binding.avatarImage;
                InstabugLog.loadImage(imageLoader, avatarUrl, avatarView, null, null, 28);
                ViewUtilsBase.fadeVisibility(avatarView, true, animate);
            }
            Gamification gamification = testReportUnit.getGamification();
            boolean hasGamification = gamification != null;
            // All four sections follow the presence of gamification data first; the checks below
            // then hide any section whose own value is missing.
            profileFragment.getBinding().achievementsZoneContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().achievementsContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().badgesContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.getBinding().pointsContainer.setVisibility(hasGamification ? 0 : 8);
            profileFragment.setBadgesVisible(hasGamification);
            if (gamification != null) {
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
                // The badges section needs both the list and the count. Later calls to
                // setBadgesVisible override earlier ones, so an empty list hides the badge list
                // while the section stays visible.
                boolean hasBadges = badges != null && badgeCount != null;
                profileFragment.getBinding().badgesContainer.setVisibility(hasBadges ? 0 : gone);
                profileFragment.setBadgesVisible(hasBadges);
                if (badges != null && badgeCount != null) {
                    profileFragment.animateCount(profileFragment.getBinding().badgesText, badgeCount, animate);
                    boolean empty = badges.isEmpty();
                    profileFragment.setBadgesVisible(!empty);
                    if (!empty) {
                        ArrayList badgeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(badges, 10));
                        for (Badge badge : (ArrayList<Badge>) badges) {
                            badgeItems.add(new BadgeItem(badge));
                        }
                        // Items are emitted only for a non-empty list, so an empty one sends
                        // nothing to subscribers.
                        profileFragment.eventRelay.onNext(badgeItems);
                    }
                }
            }
            ProgressStats progress = testReportUnit.getProgress();
            if (progress != null) {
                profileFragment.progress = progress;
                profileFragment.setProgressText(progress, animate);
            }
            boolean adminTitleVisible = com.google.common.reflect.e_2.t(testReportUnit);
            ViewUtilsBase.fadeVisibility(profileFragment.getBinding().adminTitle, adminTitleVisible, animate);
            ViewUtilsBase.fadeVisibility(profileFragment.getBinding().userLoading, true, animate);
            Features.INSTANCE.getClass();
            if (FeatureFlags.current.enabled) {
                // The layout listener gets the fragment only through a weak reference.
                WeakReference weakReference = new WeakReference<>(profileFragment);
                profileFragment.getBinding().root.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ProfileGlobalLayoutListener(profileFragment, 0, weakReference));
            }
            // Set after all bindings, so any later bind in this view model runs without animation.
            profileFragment.getViewModel().firstLoad.value = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the router weakly on the owner, adds the first screen fragment if the host has none,
     * and publishes the top child fragment.
     */
    private final Object bindChildRouter(Object obj) {
        ChildRouter childRouter = (ChildRouter) obj;
        Intrinsics.checkNotNullParameter(childRouter, "childRouter");
        WeakReference weakReference = new WeakReference<>(childRouter);
        ((ChildRouter) this.owner).childRouter = weakReference;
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
                f0.A_2 fragment = (f0.A_2) screen.getDestination().createFragment();
                String name = screen.getId().getName();
                transaction.j(hostFragment.containerId, fragment, name, 1);
                transaction.i();
            }
            // Nothing is published when the host is gone, there is no child manager, or it holds
            // no fragments.
            FragmentManagerHolder holder = childRouter.fragmentManagerHolder;
            if (holder != null) {
                T_2 childManager = (T_2) holder.fragmentManager;
                if (childManager != null) {
                    List childFragments = childManager.c.Q();
                    if (childFragments != null) {
                        f0.A_2 current = (f0.A_2) CollectionsKt.lastOrNull(childFragments);
                        if (current != null) {
                            ChildRouter.currentFragment.onNext(new WeakReference<>(current));
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the callback selected by kind with the emitted value.
     */
    @Override
    public final Object invoke(Object obj) {
        // Shared empty default, used when there is no cached page or no incoming replies.
        List emptyList = EmptyList.INSTANCE;
        switch (this.kind) {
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
                    // The subscription is added to the fragment's disposables so it is disposed
                    // together with them.
                    compositeDisposable.a(disposable);
                    RefreshViewModel refreshViewModel = fragment.viewsHandler;
                    // The views handler must be set before this runs; otherwise an
                    // uninitialized-property exception is thrown.
                    if (refreshViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    ContentMapper mapper = new ContentMapper(1);
                    refreshViewModel.bind(((ErrorResult) this.payload).map(mapper), primary.map(new ContentMapper(2)),
                            output.primaryLoading, output.primaryError);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CompletionRequest completionRequest = (CompletionRequest) obj;
                    UnitMappers companion = UnitFragment.Companion;
                    Intrinsics.checkNotNullParameter(completionRequest, "result");
                    UnitFragment unitFragment = (UnitFragment) this.owner;
                    SingleUnitState stateViewModel = unitFragment.getViewModel().state;
                    UnitDetails currentUnit = unitFragment.getCurrentUnit();
                    Pair lastResult;
                    if (currentUnit != null) {
                        Integer unitId = currentUnit.getId();
                        lastResult = new Pair(unitId, completionRequest);
                    } else {
                        lastResult = null;
                    }
                    // The last result is recorded against the current unit id before any UI work.
                    // It is cleared to null when no unit is current, and it is recorded even if
                    // the fragment below is gone.
                    stateViewModel.lastCompletionResult = lastResult;
                    // Nothing is shown once the weakly held fragment is gone or has no context.
                    UnitFragment unitFragment2 = (UnitFragment) ((WeakReference) this.payload).get();
                    if (unitFragment2 != null) {
                        Context context = unitFragment2.C();
                        if (context != null) {
                            // For a wrong answer the button state and next-unit sheet change only
                            // when the content container is found; otherwise nothing happens.
                            if (!completionRequest.correct) {
                                QuestionSubmitContainer questionSubmitContainer = UnitFragment.findContentFragment(context);
                                if (questionSubmitContainer != null) {
                                    questionSubmitContainer.getSubmitButton().setState(QuestionSubmitButton.ButtonState.WRONG_ANSWER);
                                    unitFragment2.showNextUnitSheet(null);
                                }
                            } else {
                                UnitDetails unit = unitFragment2.getCurrentUnit();
                                // Only units completed by question get the morph to DONE. Every
                                // other case, including a missing button, calls onQuestionAnswered
                                // directly.
                                if ((unit != null ? unit.getCompletionMethod() : null) == UnitCompletionMethod.question) {
                                    QuestionSubmitContainer questionSubmitContainer = UnitFragment.findContentFragment(context);
                                    WelneriaButton welneriaButton = null;
                                    if (questionSubmitContainer != null) {
                                        welneriaButton = questionSubmitContainer.getSubmitButton().getWelneriaButton();
                                    }
                                    if (welneriaButton != null) {
                                        WeakReference weakReference = new WeakReference<>(unitFragment2);
                                        AnimationSpec animation = UnitAnimations.DEFAULT;
                                        WelneriaButton.morph(welneriaButton, MorphTarget.DONE,
                                                new TypeResolver(weakReference, unitFragment2, completionRequest, 0), 2);
                                        // The early return skips the direct call below; the morph
                                        // callback gets the fragment, its weak reference and the
                                        // result instead.
                                        return Unit.INSTANCE;
                                    }
                                }
                                unitFragment2.onQuestionAnswered(completionRequest);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    LoginResult loginResult = (LoginResult) obj;
                    Intrinsics.checkNotNullParameter(loginResult, "domainSubmitResult");
                    DomainInfoJson domainInfoJson;
                    if (loginResult instanceof DomainValidated) {
                        domainInfoJson = ((DomainValidated) loginResult).domainInfo;
                    } else if (loginResult instanceof DomainInfoLoaded) {
                        domainInfoJson = ((DomainInfoLoaded) loginResult).domainInfo;
                    } else {
                        domainInfoJson = null;
                    }
                    LoginViewModel loginViewModel = (LoginViewModel) this.owner;
                    // The domain info is stored before any SSO check, so it stays set even when an
                    // SSO error is returned. Results of any other type clear it to null.
                    loginViewModel.domainInfo = domainInfoJson;
                    ErrorResult result;
                    if ((domainInfoJson != null ? domainInfoJson.getSso() : null) == null) {
                        Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.unknown)));
                        result = new ErrorResult(error);
                    } else {
                        DomainSSOJson sso = domainInfoJson.getSso();
                        SSOIntegrationType integrationType;
                        if (sso != null) {
                            integrationType = sso.type;
                        } else {
                            integrationType = null;
                        }
                        // A missing or NONE integration type gives the unknown-integration-type
                        // error.
                        if (integrationType != null && integrationType != SSOIntegrationType.NONE) {
                            DomainSSOJson sso2 = domainInfoJson.getSso();
                            String url = null;
                            if (sso2 != null) {
                                url = sso2.url;
                            }
                            // A missing or malformed URL gives the no-integration-URL error, and
                            // no navigation is emitted.
                            if (url != null && URLUtil.isValidUrl(url)) {
                                NavigationScreens.Ids ids = NavigationScreens.Ids.SSO_WEBVIEW;
                                ScreenArgs screenArgs = new ScreenArgs(url, 1);
                                NavigationRequest navigationRequest = new NavigationRequest(ids, screenArgs);
                                loginViewModel.navigationEvents.onNext(navigationRequest);
                                // Navigation to the SSO web view is emitted and the deep link
                                // marked handled before the payload result is returned.
                                loginViewModel.deepLinker.handled = true;
                                result = (ErrorResult) this.payload;
                            } else {
                                Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.com_ixnolor_android_no_integration_url)));
                                result = new ErrorResult(error);
                            }
                        } else {
                            Observable error = Observable.just(new LoginFailure(new SsoFailure(LoginSSOError.com_ixnolor_android_unknown_integration_type)));
                            result = new ErrorResult(error);
                        }
                    }
                    return result;
                }
            case 12:
                {
                    Realm realm = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    CourseJson courseJson = (CourseJson) this.owner;
                    Intrinsics.checkNotNullParameter(courseJson, "<this>");
                    // The incoming course is mapped first so that its id can be used to look up
                    // the stored row.
                    CourseDb course = CourseMappers.toCourseDb(courseJson, null);
                    Integer courseId = course.getId();
                    ((CourseDao) this.payload).getClass();
                    CourseDb stored = (CourseDb) CourseDao.queryCourse(realm, courseId).findFirst();
                    // A course that is not stored yet is written as a whole.
                    if (stored == null) {
                        realm.insertOrUpdate(course);
                    } else if (RealmObject.isValid(stored) && RealmObject.isValid(course) && stored.getRealmUnits().isValid() && course.getRealmUnits().isValid()) {
                        CourseSync.updateFrom(stored, courseJson);
                        RealmList units = stored.getRealmUnits();
                        // With no stored units, fields are copied and every incoming unit that is
                        // a UnitDb is inserted and appended. Other unit types are skipped.
                        if (units.isEmpty()) {
                            CourseSync.copyFields(course, stored);
                            for (UnitDetails details : (ArrayList<UnitDetails>) course.getUnits()) {
                                UnitDb unitDb;
                                if (details instanceof UnitDb) {
                                    unitDb = (UnitDb) details;
                                } else {
                                    unitDb = null;
                                }
                                if (unitDb == null) {
                                    continue;
                                }
                                realm.insertOrUpdate(unitDb);
                                stored.getUnits().add(unitDb);
                            }
                        } else {
                            // Pairs every incoming unit with its stored counterpart, if any
                            ArrayList pairs = new ArrayList<>();
                            for (UnitDetails preview : (ArrayList<UnitDetails>) course.getUnits()) {
                                Iterator iterator = units.iterator();
                                while (true) {
                                    UnitDb match;
                                    if (iterator.hasNext()) {
                                        match = (UnitDb) iterator.next();
                                        if (match.getUnitId() != preview.getId()) {
                                            continue;
                                        }
                                    } else {
                                        match = null;
                                    }
                                    pairs.add(new Pair(match, preview));
                                    break;
                                }
                            }
                            // Stored units whose id matches no incoming unit are collected here
                            // for deletion once the new course has been written.
                            ArrayList removedUnits = new ArrayList<>();
                            storedUnits: for (UnitDetails existing : (Iterable<UnitDetails>) units) {
                                for (UnitDetails preview : (ArrayList<UnitDetails>) course.getUnits()) {
                                    if (existing.getId() == preview.getId()) {
                                        continue storedUnits;
                                    }
                                }
                                removedUnits.add(existing);
                            }
                            if (RealmObject.isValid(stored) && RealmObject.isValid(course)) {
                                ArrayList mergedUnits = new ArrayList<>();
                                // The merged list follows the incoming order. Pairs that fail the
                                // checks on the copied unit are dropped from it.
                                for (Pair pair : (ArrayList<Pair>) pairs) {
                                    UnitDb local = (UnitDb) pair.getFirst();
                                    UnitDetails preview = (UnitDetails) pair.getSecond();
                                    UnitDb unitDb;
                                    if (local != null) {
                                        unitDb = com.google.common.reflect.e_2.L(local, null);
                                        if (!RealmObject.isValid(unitDb)) {
                                            continue;
                                        }
                                        List allTypes = UnitTypes.allUnitTypes;
                                        Intrinsics.checkNotNullParameter(preview, "preview");
                                        unitDb.setName(preview.getName());
                                        unitDb.setKind(preview.getKind());
                                        // The server type is taken from the incoming unit only
                                        // when the stored value is missing or Unknown, so a known
                                        // local type is kept.
                                        if (unitDb.getServerType() == null || unitDb.getServerType() == UnitServerType.Unknown) {
                                            unitDb.setServerType(String.valueOf(preview.getServerType()));
                                        }
                                        unitDb.setCompletionStatus(preview.getCompletionStatus());
                                        String completedOn = preview.getCompletedOn();
                                        // An empty or missing completion date from the server
                                        // leaves the stored date in place.
                                        if (completedOn != null && completedOn.length() > 0) {
                                            unitDb.setCompletedOn(preview.getCompletedOn());
                                        }
                                    } else {
                                        // A unit with no stored match is written through a
                                        // separate default Realm instance, which is closed right
                                        // after.
                                        unitDb = com.google.common.reflect.e_2.L(preview, null);
                                        Realm defaultRealm = Realm.getDefaultInstance();
                                        Intrinsics.checkNotNull(defaultRealm);
                                        defaultRealm.insertOrUpdate(unitDb);
                                        defaultRealm.close();
                                    }
                                    if (RealmObject.isValid(unitDb)) {
                                        mergedUnits.add(unitDb);
                                    }
                                }
                                CourseSync.copyFields(course, stored);
                                // The stored course gives up its unit list before the course is
                                // rewritten with the merged units.
                                stored.setUnits(null);
                                RealmObject.deleteFromRealm(stored);
                                course.setUnits(CollectionsKt.toMutableList(mergedUnits));
                                realm.insertOrUpdate(course);
                                int size = CollectionsKt.collectionSizeOrDefault(removedUnits, 10);
                                ArrayList removedIds = new ArrayList<>(size);
                                for (UnitDetails removed : (ArrayList<UnitDetails>) removedUnits) {
                                    removedIds.add(Integer.valueOf(removed.getId()));
                                }
                                // Without removed ids no delete query is run.
                                if (!removedIds.isEmpty()) {
                                    AppUtils.deleteRealmList(CourseDao.queryUnits(realm, removedIds).findAll());
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Realm realm2 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm2, "realm");
                    ArrayList unitIds = new ArrayList<>();
                    Map updates = (Map) this.owner;
                    for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
                        // Keys that are not integers are skipped here and again in the update
                        // loop, so they never touch the database.
                        Integer unitId = StringsKt.toIntOrNull((String) entry.getKey());
                        if (unitId != null) {
                            unitIds.add(unitId);
                        }
                    }
                    ((CourseDao) this.payload).getClass();
                    // All affected units are loaded with one query. Ids with no stored unit are
                    // ignored.
                    RealmResults storedUnits = CourseDao.queryUnits(realm2, unitIds).findAll();
                    for (Map.Entry entry2 : (Set<Map.Entry>) updates.entrySet()) {
                        String key = (String) entry2.getKey();
                        UnitUpdateResponseJson unitUpdateResponseJson = (UnitUpdateResponseJson) entry2.getValue();
                        Integer parsedId = StringsKt.toIntOrNull(key);
                        if (parsedId != null) {
                            int unitId = parsedId;
                            Iterator iterator = storedUnits.iterator();
                            while (iterator.hasNext()) {
                                UnitDb unitDb = (UnitDb) iterator.next();
                                if (unitDb.getUnitId() != unitId) {
                                    continue;
                                }
                                List allTypes = UnitTypes.allUnitTypes;
                                Intrinsics.checkNotNullParameter(unitUpdateResponseJson, "unitUpdateResponse");
                                unitDb.setCompletionStatus(unitUpdateResponseJson.completionStatus);
                                // An unknown status on a SCORM unit is stored as incomplete.
                                if (unitDb.getCompletionStatus() == UnitCompletionStatus.unknown && UnitTypes.getType(unitDb) == UnitType.scorm) {
                                    unitDb.setCompletionStatus(UnitCompletionStatus.incomplete);
                                }
                                unitDb.setScore(unitUpdateResponseJson.score);
                                Long completedTimestamp = unitUpdateResponseJson.completedTimestamp;
                                long timestamp;
                                // Without a server timestamp the current time is stored, and the
                                // completion date below is formatted from that same value.
                                if (completedTimestamp != null) {
                                    timestamp = completedTimestamp;
                                } else {
                                    timestamp = Clock.nowSeconds();
                                }
                                String completedOn = unitUpdateResponseJson.completedOn;
                                if (completedOn == null) {
                                    completedOn = ((DateFormatter) ((Lazy) new DateFormats(4).formatter).getValue()).dateFormat
                                            .format(new Date(timestamp)).toString();
                                }
                                Integer attempts = unitUpdateResponseJson.attempts;
                                // A missing attempts value counts as one attempt when the unit
                                // failed, or when it completed while scoring is enabled. Only
                                // tests take the branch below; otherwise attempts stays null and
                                // is written as null.
                                if (attempts == null) {
                                    int countsAsAttempt = unitDb.getCompletionStatus() != UnitCompletionStatus.failed
                                            && (unitDb.getCompletionStatus() != UnitCompletionStatus.completed
                                                    || !((AppConfig) Flavor.current.config).scoringEnabled)
                                            ? 0 : 1;
                                    if (UnitTypes.getType(unitDb) == UnitType.test && countsAsAttempt != 0) {
                                        QuestionSettings questionSettings = unitDb.getTestSettings();
                                        if (questionSettings != null) {
                                            attempts = questionSettings.getMaxAttempts();
                                        } else {
                                            attempts = null;
                                        }
                                        // When the response reports the attempts limit and a
                                        // maximum is known, attempts is set to that maximum. In
                                        // every other counted case it becomes the stored count
                                        // plus one, or 1 if none is stored. For example, 2 stored
                                        // attempts on a failed test gives 3, while the limit
                                        // message with a maximum of 5 gives 5.
                                        if (!Intrinsics.areEqual(unitUpdateResponseJson.message, "You have reached the attempts limit") || attempts == null) {
                                            if (unitDb.getAttemptsTaken() == null) {
                                                attempts = 1;
                                            } else {
                                                Integer currentAttempts = unitDb.getAttemptsTaken();
                                                attempts = (currentAttempts != null ? currentAttempts.intValue() : 0) + 1;
                                            }
                                        }
                                    }
                                }
                                unitDb.setCompletedTimestamp(timestamp);
                                unitDb.setCompletedOn(completedOn);
                                unitDb.setAttemptsTaken(attempts);
                                // Answers are reset only for tests, and only after the new status
                                // has been stored as failed.
                                if (UnitTypes.getType(unitDb) == UnitType.test && unitDb.getCompletionStatus() == UnitCompletionStatus.failed) {
                                    UnitTypes.resetAnswers(unitDb);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Realm realm4 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm4, "realm");
                    ((ProfileDao) this.owner).getClass();
                    Realm defaultRealm = Realm.getDefaultInstance();
                    Intrinsics.checkNotNull(defaultRealm);
                    // Every stored profile row is deleted through a separate default Realm
                    // instance before the new profile is written into the realm passed in.
                    AppUtils.deleteRealmList(defaultRealm.where(UserProfileDb.class).findAll());
                    defaultRealm.close();
                    realm4.insertOrUpdate(com.google.common.reflect.e_2.M((TestReportUnit) this.payload, null));
                    return Unit.INSTANCE;
                }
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
                    // A discussion that is not stored yet is written as a whole, with its replies
                    // mapped in.
                    if (stored == null) {
                        realm5.insertOrUpdate(DiscussionMappers.toDiscussionDb(discussionJson, null));
                    } else if (RealmObject.isValid(stored) && stored.getRealmReplies().isValid()) {
                        RealmList replies = stored.getRealmReplies();
                        // With no stored replies, every incoming reply is prepared, written and
                        // appended, and then the discussion fields are copied. A null reply list
                        // counts as empty.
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
                                        match = null;
                                    }
                                    pairs.add(new Pair(match, reply));
                                    break;
                                }
                            }
                            ArrayList removedReplies = new ArrayList<>();
                            storedReplies: for (DiscussionReplyDb existing : (Iterable<DiscussionReplyDb>) replies) {
                                // The incoming replies are read again for each stored reply. A
                                // null list means every stored reply is marked for removal.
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
                            if (RealmObject.isValid(stored)) {
                                ArrayList mergedReplies = new ArrayList<>();
                                for (Pair pair : (ArrayList<Pair>) pairs) {
                                    DiscussionReplyDb local = (DiscussionReplyDb) pair.getFirst();
                                    Reply target = local;
                                    Reply reply = (Reply) pair.getSecond();
                                    if (target != null) {
                                        if (!RealmObject.isValid(local)) {
                                            continue;
                                        }
                                        Intrinsics.checkNotNullParameter(reply, "reply");
                                        local.setBody(reply.getBody());
                                        local.setCreatedAt(reply.getCreatedAt());
                                        local.setUpdatedAt(reply.getUpdatedAt());
                                        User author = reply.getAuthor();
                                        // Only a UserDb author is kept; any other author type is
                                        // stored as null.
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
                                SyncHelpers.copyFields(discussionJson, stored);
                                // The stored discussion gives up its replies before it is
                                // rewritten, so the merged list is the only set attached.
                                stored.setReplies(null);
                                RealmObject.deleteFromRealm(stored);
                                // The incoming discussion object itself is changed: its reply list
                                // becomes the merged list before it is mapped and written.
                                discussionJson.setReplies(CollectionsKt.toMutableList(mergedReplies));
                                realm5.insertOrUpdate(DiscussionMappers.toDiscussionDb(discussionJson, null));
                                AppUtils.deleteRealmList(removedReplies);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Realm realm6 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm6, "realm");
                    DiscussionDao discussionDao = (DiscussionDao) this.owner;
                    discussionDao.getClass();
                    RealmResults allDiscussions = realm6.where(DiscussionDb.class).findAll();
                    // The whole sync runs only when this check on the query result passes;
                    // otherwise nothing is written or deleted.
                    if (allDiscussions.isValid()) {
                        // Whatever is left in this list after matching gets deleted
                        ArrayList remaining = CollectionsKt.toMutableList(allDiscussions);
                        ArrayList newDiscussions = new ArrayList<>();
                        incoming: for (Iterator discussionIterator = ((List) this.payload).iterator(); discussionIterator.hasNext();) {
                            Discussion discussion = (Discussion) discussionIterator.next();
                            // One incoming discussion removes at most one stored match from
                            // remaining. A second incoming entry with the same id finds no match
                            // left and is written as new.
                            for (DiscussionDb existing : (ArrayList<DiscussionDb>) remaining) {
                                if (existing.getDiscussionId() == discussion.getId()) {
                                    int index = remaining.indexOf(existing);
                                    if (index > -1) {
                                        remaining.remove(index);
                                        continue incoming;
                                    }
                                    String message = a0_2.l(existing.getDiscussionId(), "Could not delete discussion with id: ");
                                    com.google.common.reflect.e_2.O(discussionDao.logTag, message);
                                }
                            }
                            // Reached only when no stored discussion with this id remains in the
                            // list.
                            newDiscussions.add(DiscussionMappers.toDiscussionDb(discussion, null));
                        }
                        // A second pass copies incoming data onto every stored discussion with a
                        // matching id, including ones just matched above.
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
                                    if (discussionDb != null && !RealmObject.isValid(discussionDb) || existing.getDiscussionId() != discussion.getId()) {
                                        continue;
                                    }
                                    SyncHelpers.updateFrom(existing, discussion);
                                }
                            }
                        }
                        // New discussions are inserted first. Whatever is still in remaining is
                        // then deleted, which removes stored discussions absent from the payload.
                        realm6.insertOrUpdate(newDiscussions);
                        AppUtils.deleteRealmList(remaining);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    TabPermissions permissions = (TabPermissions) obj;
                    FragmentCompanion factory = MainTabsFragment.factory;
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    ValueHolder lastPermissions = (ValueHolder) this.owner;
                    // Views change only when the permissions differ from the last ones applied.
                    // The first call compares against the initial holder value.
                    if (!Intrinsics.areEqual(lastPermissions.value, permissions)) {
                        MainTabsFragment mainTabsFragment = (MainTabsFragment) this.payload;
                        ((FrameLayout) mainTabsFragment.getBinding().tabs.tabsContainer).setVisibility(permissions.tabsVisible ? 0 : 8);
                        ((FrameLayout) mainTabsFragment.getBinding().tabs.bottomBar).setVisibility(permissions.bottomBarVisible ? 0 : 8);
                        // The permissions are stored only after both views are updated.
                        lastPermissions.value = permissions;
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Boolean bool = (Boolean) obj;
                    FragmentCompanion companion = MessageSendFragment.Companion;
                    boolean focused = bool;
                    Ref.BooleanRef skipFocus = (Ref.BooleanRef) this.owner;
                    // Focus is requested again only when the input has lost focus and the skip
                    // flag is not set.
                    if (!focused && !skipFocus.element) {
                        ((MessageSendFragment) this.payload).getBinding().messageInput.requestFocus();
                    }
                    // The skip flag is cleared on every call, so it suppresses at most one
                    // refocus. The incoming value is returned unchanged.
                    skipFocus.element = false;
                    return bool;
                }
            case 21:
                {
                    TestReportUnit userProfile = (TestReportUnit) obj;
                    FragmentCompanion factory = DomainUserProfileFragment.FACTORY;
                    Intrinsics.checkNotNullParameter(userProfile, "userProfile");
                    String label = ((DomainUserProfileArgs) this.payload).label;
                    DomainUserProfileFragment domainUserProfileFragment = (DomainUserProfileFragment) this.owner;
                    // Animation is skipped while suppressAnimation is set; it is cleared at the
                    // end, so later binds animate.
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
                            // An empty badge list hides the badges but still shows their count.
                            // Badge items are emitted only for a non-empty list.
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
                    domainUserProfileFragment.getBinding().profileContent.setVisibility(0);
                    domainUserProfileFragment.getViewModel().suppressAnimation = false;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    UnitDownloadState unitDownloadState = (UnitDownloadState) obj;
                    Intrinsics.checkNotNullParameter(unitDownloadState, "unitDownloadStatus");
                    String filePath = (String) ((ValueHolder) this.owner).value;
                    // Only non-null paths are applied. An extracted path also marks the state as
                    // extracted. The state passed in is changed in place.
                    if (filePath != null) {
                        unitDownloadState.setFilePath(filePath);
                    }
                    String extractedPath = (String) ((ValueHolder) this.payload).value;
                    if (extractedPath != null) {
                        unitDownloadState.setExtractedPath(extractedPath);
                        unitDownloadState.setExtracted(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                return bindUserProfile(obj);
            case 24:
                return bindChildRouter(obj);
            default:
                {
                    Map map = (Map) obj;
                    int requestCode = MainActivity.REQUEST_CODE;
                    WeakReference weakReference = (WeakReference) this.payload;
                    // The emitted map is ignored; only the UI-thread update runs.
                    Activity activity = (MainActivity) this.owner;
                    activity.runOnUiThread(new OwnerUpdater(weakReference, 0, activity));
                    return Unit.INSTANCE;
                }
        }
    }
}
