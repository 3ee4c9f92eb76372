/*
 * Branches of app.search.ActionDispatcher (an R8-merged callback) that belong to another version of the app, moved here
 * unchanged: nothing in this version creates the dispatcher with kinds 1 (unit results), 2 (the catalog), 4, 7, 8, 9, 10
 * (the discussion list, a discussion's posts and likes through app.discussions.single/posts), 5 and 6 (the instructor-led
 * unit's screen and view model), 26 (the progress list through ProgressMapper) and its default (the playback controls of
 * app.player.PlaybackFragment); their owner classes stand nowhere in this version. Kinds 14 (download states through
 * DownloadRepository.queryDownloads) and 20 (a users search through app.api.UsersApi) are created only by other versions'
 * branches (app.core.TaskDispatcherVersion, app.chat.cache.ChatsCacheUtilsVersion). Out of the build.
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

final class ActionDispatcherVersion {
    public int kind;
    public Object owner;
    public Object payload;

    public Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    Output output2 = (Output) obj;
                    KProperty[] properties = UnitResultsFunctions.properties;
                    Intrinsics.checkNotNullParameter(output2, "output");
                    UnitResultsFunctions unitResultsFunctions = (UnitResultsFunctions) this.owner;
                    UnitResultsActions actions = new UnitResultsActions(unitResultsFunctions, 2);
                    // Same wiring as the primary case, but for the secondary stream and its
                    // loading and error signals.
                    ErrorResult secondary = output2.secondary;
                    Disposable disposable = secondary.subscribe(actions);
                    CompositeDisposable compositeDisposable = unitResultsFunctions.compositeDisposable;
                    Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                    compositeDisposable.a(disposable);
                    RefreshViewModel refreshViewModel2 = unitResultsFunctions.viewsHandler;
                    if (refreshViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
                        throw null;
                    }
                    ContentMapper mapper = new ContentMapper(5);
                    refreshViewModel2.bind(((ErrorResult) this.payload).map(mapper), secondary.map(new ContentMapper(6)),
                            output2.secondaryLoading, output2.secondaryError);
                    return Unit.INSTANCE;
                }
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
            case 4:
                {
                    Intrinsics.checkNotNullParameter((RefreshParams) obj, "it");
                    ((Ref.BooleanRef) this.owner).element = false;
                    G_2 discussions = ((DiscussionListViewModel) this.payload).interactor.repository.fetch(true).j(he.c_2.c);
                    return IgnoreListChecker.withFallback(
                            new io.reactivex.rxjava3.internal.operators.observable.o_2(discussions, 6).j(DiscussionMapper.INSTANCE),
                            new LoadResult(null));
                }
            case 5:
                {
                    Pair pair = (Pair) obj;
                    SizeConfigurer sizeConfigurer = IltUnitFragment.Companion;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    int position = ((Number) pair.getFirst()).intValue();
                    ViewConfig viewConfig = (ViewConfig) pair.getSecond();
                    n0_2 viewHolder = ((IltUnitFragment) this.owner).getBinding().recyclerView.J(position);
                    ErrorResult result;
                    // A missing holder, or one of another type, yields an empty result, so no
                    // action runs for that position.
                    if (viewHolder instanceof IltUnitViewHolder) {
                        viewConfig.getClass();
                        IltUnitViewHolder iltUnitViewHolder = (IltUnitViewHolder) viewHolder;
                        // The button morph is posted to the main thread; the delayed registration
                        // stream is built right away.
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
                        // The mapped stream keeps the sharing strategy of the original
                        // registrations result.
                        result = new ErrorResult(mapped, sharingStrategy);
                    } else {
                        io.reactivex.rxjava3.internal.operators.observable.t_2 empty = io.reactivex.rxjava3.internal.operators.observable.t_2.a;
                        result = new ErrorResult(empty);
                    }
                    return result;
                }
            case 6:
                {
                    PageResult pageResult = (PageResult) obj;
                    Intrinsics.checkNotNullParameter(pageResult, "result");
                    // On failure the error goes to the owner subject, and the items of the last
                    // cached page are returned, or an empty list if nothing is cached.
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
                        // Any PageResult other than success or failure throws.
                        if (!(pageResult instanceof PageSuccess)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // A successful page replaces the cache before its items are returned, so a
                        // later failure can fall back to it.
                        items = (viewModel.pageCache.page = ((PageSuccess) pageResult).page).items;
                    }
                    return items;
                }
            case 7:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "successAndPost");
                    Boolean success = (Boolean) pair.getFirst();
                    // A null success flag in the pair fails here.
                    success.getClass();
                    PostItem postItem = (PostItem) pair.getSecond();
                    // Only the main topic triggers a refresh of the discussion list, with the
                    // success flag published under the list's refresh key.
                    if (postItem.viewModelType == DiscussionPostItemViewModel$ViewModelType.MAIN_TOPIC) {
                        DiscussionPostsMediator mediator = (DiscussionPostsMediator) this.owner;
                        String refreshKey = DiscussionListViewModel.REFRESH_KEY;
                        RefreshRelay refreshRelay = mediator.refreshRelay;
                        refreshRelay.publish(success, refreshKey);
                        RelayExtensions.notifyRefresh(refreshRelay);
                    }
                    // The new state keeps only the sort of the previous state; every other field
                    // is set fresh.
                    DiscussionSingleViewModel$DiscussionPostsSort sort = ((PostsState) this.payload).sort;
                    return new PostsState(true, false, sort, null, postItem);
                }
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
                    // The count never goes below zero. For example, a liked post with 0 likes
                    // becomes unliked with 0 instead of -1, and an unliked post with 4 likes
                    // becomes liked with 5.
                    postItem2.likeCount = newCount < 0 ? 0 : newCount;
                    PostLikeEvent likeEvent = (PostLikeEvent) this.payload;
                    ActionDispatcher onFailure = likeEvent.onFailure;
                    if (onFailure != null) {
                        // The failure callback runs after the revert, so it sees the restored
                        // count and liked state.
                        onFailure.invoke(likeEvent);
                    }
                    // The error is not rethrown; the chain gets Boolean.FALSE wrapped as a result
                    // instead.
                    F_2 just = Observable.just(Boolean.FALSE);
                    return new ErrorResult(just);
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter((PostsState) obj, "it");
                    ((Ref.BooleanRef) this.owner).element = false;
                    G_2 posts = ((DiscussionPostsMediator) this.payload).interactor.repository.fetch(true).j(he.c_2.c);
                    return IgnoreListChecker.withFallback(
                            new io.reactivex.rxjava3.internal.operators.observable.o_2(posts, 6).j(PostsMapper.INSTANCE),
                            new LoadResult(null));
                }
            case 10:
                {
                    PostLikeEvent likeEvent = (PostLikeEvent) obj;
                    Intrinsics.checkNotNullParameter(likeEvent, "it");
                    AttachmentBinding attachmentBinding = (AttachmentBinding) this.owner;
                    // The count comes from the event's post, while the switch state comes from the
                    // captured item.
                    attachmentBinding.likeCountText.setText(String.valueOf(likeEvent.post.likeCount));
                    boolean liked = ((PostItem) this.payload).liked;
                    ((SwitchCompat) attachmentBinding.likeSwitch).setChecked(liked);
                    return Unit.INSTANCE;
                }
            case 26:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Progress data is fetched, cached in the session cache, and falls back to
                // Boolean.FALSE.
                return IgnoreListChecker.withFallback(
                        ObservableExtensions.cacheIn(((ProgressListViewModel) this.owner).repository.fetch(true).j(ProgressMapper.INSTANCE),
                                (SessionCache) this.payload),
                        Boolean.FALSE);
            default:
                {
                    boolean disable = (Boolean) obj;
                    Ref.BooleanRef savedState = (Ref.BooleanRef) this.owner;
                    PlaybackFragment playbackFragment = (PlaybackFragment) this.payload;
                    // Disabling saves the current enabled state, and enabling restores it. Two
                    // disables in a row save false, so the controls then stay disabled after the
                    // enable.
                    if (disable) {
                        savedState.element = playbackFragment.controlsEnabled;
                        playbackFragment.setControlsEnabled(false);
                    } else {
                        PlaybackFragmentCompanion companion = PlaybackFragment.Companion;
                        playbackFragment.setControlsEnabled(savedState.element);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Realm realm3 = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm3, "realm");
                    ArrayList downloadIds = (ArrayList) this.payload;
                    ((DownloadRepository) this.owner).getClass();
                    // States follow the query result; ids with no stored download produce no
                    // entry.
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
            case 20:
                {
                    UsersApi usersApi = (UsersApi) obj;
                    Intrinsics.checkNotNullParameter(usersApi, "it");
                    int page = (Integer) this.payload;
                    // The owner holds the search text and the payload the page number; the page
                    // size is fixed at 100.
                    return usersApi.searchUsers((String) this.owner, 100, page);
                }
        }
    }
}
