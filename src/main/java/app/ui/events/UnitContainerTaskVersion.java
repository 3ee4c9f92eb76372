/*
 * Branches of app.ui.events.UnitContainerTask (an R8-merged callback) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates kinds 1, 2 and 4 (a discussion list's refresh, the SSO
 * login's submit, a course-unit search), 6 to 11 (a message folder's store, stored discussions, a domain user's
 * profile, profile and stats, chats, lessons) or the default (a unit snapshot's selection); they name classes no
 * file here has (DiscussionRefreshParams, SsoLoginFactory, UnitSearchResult, InstructorMapper, DiscussionConverter,
 * results.ErrorResult, extensions.CommonExtensions, ChatListViewModel, lessons.*, SessionBinder, …). Out of the build.
 */
package app.ui.events;

import schedulers.SchedulerProvider;
import android.widget.EditText;

import app.actions.TaggedAction;
import app.admin.ProfileAndStats;
import app.auth.CallbackDispatcher;
import app.callbacks.TaggedConsumer;
import app.chat.ChatListCallbacks;
import app.chat.ChatListViewModel;
import app.chat.ChatMappers;
import app.chat.cache.ChatsCacheUtils;
import app.content.ContentMappers;
import app.content.UnitDownloadUseCase;
import app.converters.DiscussionConverter;
import courses.Course;
import courses.CourseDb;
import discussions.DiscussionDb;
import app.data.realm.RealmUnitDownload;
import app.data.realm.UnitDetailsDb;
import app.databinding.SearchResultBinding;
import app.di.ModuleLambda;
import app.discussion.DiscussionListViewModel;
import app.discussion.DiscussionMapper;
import app.discussion.DiscussionRefreshParams;
import app.dispatch.StateHolder;
import app.dispatch.TaggedDispatcher;
import util.disposable.AtomicDisposable;
import app.domain.messages.MessageItem;
import app.extensions.CommonExtensions;
import app.lessons.LessonsMappers;
import app.lessons.LessonsRefreshParams;
import app.lessons.LessonsViewModel;
import app.loading.LoadingFlagConsumer;
import app.login.SsoLoginFactory;
import app.mappers.QuestionMapper;
import app.mapping.InstructorMapper;
import app.messages.DispatchFunction;
import app.messages.IntArgFunction;
import app.messages.MessageRepository;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionEntry;
import app.model.StepContainer;
import app.model.UnitEntity;
import app.model.UnitUpdate;
import app.welneria.MorphState;
import app.quiz.CourseEmitter;
import app.quiz.CourseUnitsRepository;
import app.quiz.DiscussionRepository;
import app.quiz.ListEmptyMapper;
import app.results.ErrorResult;
import app.rx.SessionBinder;
import schedulers.AppSchedulers;
import app.search.UnitSearchResult;
import app.session.SessionCache;
import app.sso.SsoLoginFragment;
import app.startup.CourseResumeState;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.FlagCancellable;
import app.sync.tasks.ProgressRepository;
import app.sync.tasks.LocalCourseRepository;
import app.tasks.SharedTaskHandler;
import app.unit.snapshot.UnitSnapshot;
import app.unit.UnitTypes;
import app.units.CourseViewModel;
import app.units.UnitItemAndIndex;
import app.util3.AppUtils;
import app.util.common.IgnoreListChecker;

import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileViewModel;
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListState;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.realm.Case;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Builds one of several callbacks from a kind code and up to three captured values, then runs it
 * when invoke receives its input. Each branch casts owner, primary, secondary and the input to the
 * types that kind needs, so the caller must pair each kind with matching values. Some branches
 * build reactive streams that load discussions, a domain user, profile and stats, chats or
 * lessons, reusing cached lists when no reload is asked for. Others work on a Realm instance: a
 * case-insensitive unit-name search, replacing a message folder's stored items, and reading stored
 * discussions into an emitter. The rest submit an SSO login and reset a unit snapshot's selection
 * flags.
 */
final class UnitContainerTaskVersion implements Function1 {
    /**
     * Picks the branch invoke runs; any value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Usually the view model or fragment the branch acts on; its expected type depends on kind.
     */
    public final Object owner;
    /**
     * Kind-specific value: a state holder, search text, message folder, user id, login binding,
     * session cache or the item-and-index returned by the default branch.
     */
    public final Object primary;
    /**
     * Kind-specific value: a session cache, login dispatcher, Realm emitter, message list, state
     * holder, chat callbacks or the snapshot to match.
     */
    public final Object secondary;

    /**
     * Only stores the arguments; nothing is checked until invoke runs and casts them, so a wrong
     * type surfaces as a ClassCastException at that point.
     */
    public UnitContainerTaskVersion(Object owner, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Each kind is a separate callback working on the captured values.
    @Override
    public final Object invoke(Object input) {
        // Shared empty list that the list-loading branches pass to IgnoreListChecker.toResult with
        // their stream.
        List listEmptyList = EmptyList.INSTANCE;
        // Returned by the branches whose work is a side effect rather than a value.
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 1: {
                DiscussionRefreshParams params = (DiscussionRefreshParams) input;
                Intrinsics.checkNotNullParameter(params, "params");
                DiscussionListViewModel discussionListViewModel = (DiscussionListViewModel) owner;

                // Decides whether the cached list can be reused: a non-empty list with reload
                // false skips the network, e.g. reload false and three cached items returns those
                // three items as is.
                boolean empty = discussionListViewModel.items.isEmpty();
                boolean reload = params.reload;
                SchedulerProvider schedulerProvider = discussionListViewModel.schedulerProvider;
                Observable callDiscussionsObservable;
                if (!reload && !empty) {
                    callDiscussionsObservable = Observable.just(discussionListViewModel.items);
                } else {
                    // A refresh started by the user also gets the concatenated source stream
                    // appended below.
                    boolean showLoadingNow = params.triggeredByUser;
                    // Mutable flag shared by the loading consumer and the empty-list mapper, so
                    // both read and write the same loading state across the request.
                    Ref.BooleanRef loading = new Ref.BooleanRef();
                    ModuleLambda getDiscussions = new ModuleLambda(12);
                    DiscussionRepository discussionsUseCase = discussionListViewModel.discussionsService.repository;

                    Observable sourceObservable = discussionsUseCase.api.request(getDiscussions).l(((AppSchedulers) discussionsUseCase.schedulers).io()).f(new TaggedDispatcher(23, discussionsUseCase), Integer.MAX_VALUE);
                    LoadingFlagConsumer sourceConsumer = new LoadingFlagConsumer(21, loading);
                    io.reactivex.rxjava3.internal.operators.observable.u_2 sourceSplit = new io.reactivex.rxjava3.internal.operators.observable.u_2(sourceObservable, sourceConsumer, 1);
                    Observable apiObservable = discussionsUseCase.fetchDiscussions().f(new ListEmptyMapper(loading, showLoadingNow, sourceSplit, 1), Integer.MAX_VALUE);
                    // Only a user-triggered refresh appends the split source; an automatic reload
                    // uses the first stream alone.
                    if (showLoadingNow) {
                        apiObservable = Observable.concat(apiObservable, sourceSplit);
                    }

                    io.reactivex.rxjava3.internal.operators.observable.G_2 resultItems = CommonExtensions.observeWithErrorTracking(apiObservable.j(ContentMappers.TO_DISCUSSIONS), (StateHolder) primary)
                            .l(((AppSchedulers) schedulerProvider).main()).j(DiscussionMapper.DISCUSSION_LIST_MAPPER);
                    // Consumer bound to the view model, attached to the mapped results before they
                    // leave this branch.
                    com.instabug.library.j_2 resultConsumer = new com.instabug.library.j_2(11, discussionListViewModel);
                    Consumer onError = Functions.ON_ERROR_MISSING;
                    Action onComplete = Functions.EMPTY_ACTION;
                    callDiscussionsObservable = new io.reactivex.rxjava3.internal.operators.observable.q_2(resultItems, resultConsumer, onError, onComplete);
                }
                Observable updatedObservable = callDiscussionsObservable.l(((AppSchedulers) schedulerProvider).main());
                Observable islUpdatedObservable = updatedObservable.j(new com.instabug.library.f_2(11, params));
                // The finished stream, whichever way it was built, is bound to the session cache
                // held in secondary.
                Observable slParamsObservable = SessionBinder.bind(islUpdatedObservable, (SessionCache) secondary);

                return IgnoreListChecker.toResult(slParamsObservable, listEmptyList);
            }
            case 2: {
                Unit it2 = (Unit) input;
                SsoLoginFactory factory = SsoLoginFragment.factory;
                Intrinsics.checkNotNullParameter(it2, "it");
                SsoLoginFragment ssoFragment = (SsoLoginFragment) owner;

                // Marks the login as running and refreshes the loading UI before the fields are
                // locked, so the screen reflects the pending request.
                ssoFragment.loginInProgress = true;
                ssoFragment.updateLoadingState();

                SearchResultBinding loginBinding = (SearchResultBinding) primary;
                PasswordEditText edPassword = (PasswordEditText) loginBinding.edPassword;
                EditText edEmail = (EditText) loginBinding.edEmail;
                try {
                    // Disables both inputs so the submitted email and password cannot change while
                    // the login is in flight.
                    edEmail.setEnabled(false);
                    edPassword.setEnabled(false);
                }
                catch (Exception e) {

                }

                WelneriaButton btnSsoSubmit = (WelneriaButton) loginBinding.btnSsoSubmit;
                // Shows the spinning state on the submit button for the duration of the login.
                WelneriaButton.setState(btnSsoSubmit, MorphState.SPINNING, null, 6);
                // The text is read after the fields are disabled and handed straight to the
                // dispatcher in secondary.
                String emailText = edEmail.getText().toString();
                String passwordText = edPassword.getText();

                ((CallbackDispatcher) secondary).login(emailText, passwordText);
                return unit;
            }
            case 4: {
                Realm realm4 = (Realm) input;
                Intrinsics.checkNotNullParameter(realm4, "realm");

                // Narrows the search to courses that have at least one unit whose name contains
                // the text, ignoring case, newest course id first.
                RealmQuery query = realm4.where(CourseDb.class);
                Case fixCourses22 = Case.INSENSITIVE;
                String text = (String) primary;
                query.contains("_units.name", text, fixCourses22);
                query.sort("id", Sort.DESCENDING);
                RealmResults courseItems = query.findAll();
                // Cancellation flag read inside the scan and later wrapped into the disposable set
                // on the emitter.
                Ref.BooleanRef stopped = new Ref.BooleanRef();
                ArrayList searchItems = new ArrayList();
                Iterator realmIterator2 = courseItems.iterator();
                while (realmIterator2.hasNext()) {
                    CourseDb course = (CourseDb) realmIterator2.next();
                    Iterator<UnitEntity> iCourse = course.getUnits().iterator();
                    while (iCourse.hasNext()) {
                        UnitEntity unit2 = iCourse.next();
                        // Stop scanning once the subscriber has cancelled.
                        if (stopped.element) {
                            // This break leaves only the inner loop; the outer loop keeps going,
                            // but each later course's inner loop breaks at its first unit once the
                            // flag is set.
                            break;
                        }

                        Boolean hasInstructorTag = (Boolean) unit2.getInstructorOnly();

                        // A null instructor-only flag counts as false, so such units stay
                        // searchable; only an explicit true excludes the unit.
                        boolean hasInstructorTagUnbox = hasInstructorTag != null && hasInstructorTag;
                        if (hasInstructorTagUnbox) {
                            continue;
                        }

                        String unitName = unit2.getName();
                        // Repeats the contains check per unit, since the query matched whole
                        // courses: searching "alg" keeps a unit named "Algebra" but drops its
                        // sibling "Geometry", and a unit with a null name never matches.
                        if ((unitName != null ? kotlin.text.StringsKt.contains(unitName, text, true) : false)) {
                            // Each hit pairs a detached copy of the unit with its mapped course,
                            // so results do not stay tied to the Realm instance.
                            UnitSearchResult foundUnit = new UnitSearchResult(com.google.common.reflect.Outlines.detachedCopy(unit2, null),
                                    InstructorMapper.mapCourse(course, common.AppOutlines.singleton("units")));
                            searchItems.add(foundUnit);
                        }
                    }
                }

                boolean isClosed = stopped.element;

                ObservableEmitter observer = (ObservableEmitter) secondary;
                // Emits the whole result list once and completes, but only when the scan was not
                // stopped.
                if (!isClosed) {
                    observer.onNext(searchItems);
                    observer.onComplete();
                }

                // Wraps the stopped flag in a disposable and sets it on the emitter.
                FlagCancellable stopSearch = new FlagCancellable(0, stopped);
                AtomicDisposable fixDisposable = new AtomicDisposable(1, stopSearch);

                DisposableHelper.set(observer, fixDisposable);
                return unit;
            }
            case 6: {
                Realm realm3 = (Realm) input;
                Intrinsics.checkNotNullParameter(realm3, "realm");

                MessageFolder folder = (MessageFolder) primary;

                // Deletes every stored item of the folder first, so the insert below replaces the
                // folder's contents rather than merging with them.
                RealmResults dbItems = ProgressRepository.queryFolder(realm3, folder).findAll();
                CommonExtensions.deleteRealmList(dbItems);

                Iterable<MessageItem> items = (Iterable<MessageItem>) secondary;
                // Pre-sizes the list to the collection's size, or 10 when the iterable is not a
                // Collection.
                ArrayList realmItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (MessageItem item : items) {
                    realmItems.add(InstructorMapper.mapMessage(item, null));
                }

                // Writes all mapped messages in one insertOrUpdate call.
                realm3.insertOrUpdate(realmItems);

                return unit;
            }
            case 7: {
                Realm realm5 = (Realm) input;
                Intrinsics.checkNotNullParameter(realm5, "realm");

                RealmQuery query3 = realm5.where(DiscussionDb.class);
                Integer userId = (Integer) primary;
                // A null user id applies no id filter, so every stored discussion is returned,
                // newest timestamp first.
                if (userId != null) {
                    query3.equalTo("id", userId);
                }

                query3.sort("timestamp", Sort.DESCENDING);

                RealmResults discussions = query3.findAll();
                ArrayList items3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(discussions, 10));
                Iterator iFetchedDiscussions = discussions.iterator();
                while (iFetchedDiscussions.hasNext()) {
                    DiscussionDb discussion = (DiscussionDb) iFetchedDiscussions.next();
                    // Asserts each row from the results is non-null before converting it.
                    Intrinsics.checkNotNull(discussion);
                    items3.add(DiscussionConverter.toJson(discussion, null));
                }

                ObservableEmitter discussionsObserver = (ObservableEmitter) secondary;
                // Emits one list with all converted discussions, then completes.
                discussionsObserver.onNext(items3);
                discussionsObserver.onComplete();

                return unit;
            }
            case 8: {
                Unit it3 = (Unit) input;
                Intrinsics.checkNotNullParameter(it3, "it");

                DomainUserProfileViewModel slUserProfile = (DomainUserProfileViewModel) owner;
                DomainUserJson user = slUserProfile.user;
                ErrorResult domainObservable;
                // When no user is loaded yet, no request is made and an ErrorResult is returned
                // instead.
                if (user != null) {
                    int userLocal = user.id;
                    MessageRepository messageUseCase = slUserProfile.userUseCase.repository.api;

                    // Request built from the loaded user's id, bound to the session cache and
                    // tracked against the state holder before mapping.
                    IntArgFunction domainFunction = new IntArgFunction(userLocal, 9);
                    domainObservable = IgnoreListChecker.toMappedResult(
                            CommonExtensions.observeWithErrorTracking(
                                    SessionBinder.bind(messageUseCase.request(domainFunction).j(CourseEmitter.DOMAIN_USER), (SessionCache) primary),
                                    (StateHolder) secondary),
                            new ModuleLambda(15));
                }
                else {
                    domainObservable = new ErrorResult(io.reactivex.rxjava3.internal.operators.observable.t_2.a);
                }

                return domainObservable;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Unit) input, "it");

                // Value with both parts null passed to toResult alongside the merged stream of
                // owner and primary.
                ProfileAndStats stubValue = new ProfileAndStats(null, null);
                return IgnoreListChecker.toResult(
                        CommonExtensions.observeWithErrorTracking(
                                Observable.merge((io.reactivex.rxjava3.internal.operators.observable.G_2) owner, (Observable) primary),
                                (StateHolder) secondary),
                        stubValue);
            }
            case 10: {
                Pair pair = (Pair) input;
                Intrinsics.checkNotNullParameter(pair, "pair");
                ChatListViewModel slChat = (ChatListViewModel) owner;

                // The pair carries the course id first and the student email second; both go to
                // loadChats with the session cache from primary.
                String studentEmail = (String) pair.getSecond();
                Integer courseId = (Integer) pair.getFirst();

                return IgnoreListChecker.toResult(
                        SessionBinder.bind(ChatsCacheUtils.loadChats(slChat.chatRepository, studentEmail, courseId, 4), (SessionCache) primary)
                                .j(ChatMappers.TO_ITEMS).j(ChatMappers.WITH_TOTAL),
                        InfiniteListState.INITIAL)
                        .b(new DispatchFunction(16, (ChatListCallbacks) secondary));
            }
            case 11: {
                LessonsRefreshParams items2 = (LessonsRefreshParams) input;
                Intrinsics.checkNotNullParameter(items2, "params");

                // Only a reload goes to the network; otherwise the lessons already held by the
                // view model are reused.
                boolean showLoadingNow = items2.reload;
                LessonsViewModel slLessons = (LessonsViewModel) owner;

                Observable islLessonsObservable;
                if (showLoadingNow) {
                    UnitDownloadUseCase downloadUseCase = slLessons.useCase;
                    int courseId = slLessons.course.id;
                    CourseUnitsRepository unitsRepository = downloadUseCase.repository;
                    MessageRepository messageRepository = unitsRepository.api;
                    // Requests the units of the view model's course, built from its course id.
                    Observable lessonsObservable = messageRepository.request(new IntArgFunction(courseId, 4));
                    AppSchedulers schedulers = (AppSchedulers) unitsRepository.schedulers;
                    io.reactivex.rxjava3.internal.operators.observable.G_2 notifyParams = CommonExtensions.observeWithErrorTracking(
                            lessonsObservable.o(schedulers.io()).l(schedulers.io()).j(CourseEmitter.COURSE_UNITS), (StateHolder) primary)
                            .j(LessonsMappers.TO_LESSONS);
                    // Consumer bound to the view model, attached to the mapped lessons, with a
                    // tagged action on the same view model added after it.
                    TaggedConsumer dispatcher = new TaggedConsumer(14, slLessons);
                    Consumer onError = Functions.ON_ERROR_MISSING;
                    Action onComplete = Functions.EMPTY_ACTION;
                    islLessonsObservable = SessionBinder.bind(
                            new io.reactivex.rxjava3.internal.operators.observable.q_2(notifyParams, dispatcher, onError, onComplete)
                                    .d(new TaggedAction(10, slLessons)),
                            (SessionCache) secondary);
                } else {
                    islLessonsObservable = Observable.just(slLessons.lessons);
                }

                return IgnoreListChecker.toResult(islLessonsObservable, listEmptyList);
            }
            default: {
                Unit it4 = (Unit) input;
                Intrinsics.checkNotNullParameter(it4, "it");

                CourseViewModel slUnits = (CourseViewModel) owner;

                // Finds the first snapshot in the view model whose id equals the id of the
                // snapshot captured in secondary; no match leaves everything unchanged.
                Iterable<UnitSnapshot> unitSnapshotsList = (Iterable<UnitSnapshot>) slUnits.unitSnapshots;

                Iterator<UnitSnapshot> iUnitSnapshotsList = unitSnapshotsList.iterator();
                UnitSnapshot changedUnitSnapshot = null;
                while (iUnitSnapshotsList.hasNext()) {
                    UnitSnapshot unitSnapshot = iUnitSnapshotsList.next();
                    if (unitSnapshot.id == ((UnitSnapshot) secondary).id) {
                        changedUnitSnapshot = unitSnapshot;
                        break;
                    }
                }

                if (changedUnitSnapshot != null) {
                    // Moves the current selection into wasSelected and clears it; the checked
                    // state takes the pending value unless it was null, in which case it becomes
                    // false. Example: selected true, checked TRUE, pendingChecked FALSE gives
                    // wasSelected true, selected false, checked FALSE, pendingChecked FALSE.
                    changedUnitSnapshot.wasSelected = changedUnitSnapshot.selected;
                    changedUnitSnapshot.selected = false;
                    changedUnitSnapshot.checked = changedUnitSnapshot.checked == null ? Boolean.FALSE : changedUnitSnapshot.pendingChecked;
                    changedUnitSnapshot.pendingChecked = Boolean.FALSE;
                }

                // Returns the captured item-and-index whether or not a snapshot was found.
                return (UnitItemAndIndex) primary;
            }
        }
    }
}
