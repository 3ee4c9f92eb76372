/*
 * Parts of app.sync.tasks.UnitUpdateTransaction (an R8-merged class) that belong to another version of the app, moved
 * here unchanged: nothing in this version builds the transaction with its six-argument constructor, so kind 1 (a
 * message list paged from another version's message use case, remote source and local data source) and the default
 * (a download's status row written by the downloader) never run; the message screens and the downloader here do that
 * work themselves. Out of the build.
 */
package app.sync.tasks;

import schedulers.SchedulerProvider;
import app.consumers.FolderConsumer;
import app.converters.Converters;
import app.downloads.DownloadRequest;
import app.extensions.Extensions;
import app.functions.FolderFunction;
import app.inbox.MessageListViewModel;
import app.inbox.MessageQuery;
import json.JsonParser;
import app.messages.FetchFlagFunction;
import app.messages.MessageRepository;
import app.remote.MessageRemoteSource;
import app.rx.ObservableExtensions;
import app.search.ConfigMap;
import app.sync.MessagePageMerger;
import app.ui.ProgressTracker;
import app.usecases.MessagesUseCase;
import app.util.TimeUtils;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import java.util.Map;
import app.model.UnitDownloadState;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;

final class UnitUpdateTransactionVersion {
    /**
     * The kind field picks the branch of invoke, and the five Object-typed fields are cast
     * differently in each branch, so a slot means something else per kind. The message branch
     * reads context as the list's view model and input as the progress flag. The download branch
     * reads context as the new status and input as the active download.
     */
    int kind;
    Object context;
    Object input;
    Object output;
    Object extra;
    java.io.Serializable holder;

    /**
     * Stores the branch number and the five collaborators as given. invoke reads them back on
     * every call, so one instance serves repeated calls with the same collaborators and keeps the
     * holder's contents between calls.
     */
    public UnitUpdateTransaction(Object obj, Object obj2, Object obj3, Object obj4, M8.f_2 holder, int i) {
        this.kind = i;
        this.context = obj;
        this.input = obj2;
        this.output = obj3;
        this.extra = obj4;
        this.holder = holder;
    }

    /**
     * Copies the fields into locals, then switches on kind. Kind 1 maps a message query to an
     * Observable of message lists. Every other kind fills the given download-state row in place
     * and returns Unit.
     */
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        java.io.Serializable serializable = this.holder;
        Object obj2 = this.extra;
        Object obj3 = this.output;
        Object obj4 = this.input;
        Object obj5 = this.context;
        switch (this.kind) {
            case 1:
                {
                    MessageQuery params = (MessageQuery) obj;
                    Intrinsics.checkNotNullParameter(params, "params");
                    MessageListViewModel viewModel = (MessageListViewModel) obj5;
                    boolean isEmpty = viewModel.messages.isEmpty();
                    boolean refresh = params.refresh;
                    // A reload runs when the query asks for a refresh or the view model holds no
                    // messages yet. Otherwise the list already held is re-emitted, so a
                    // non-refresh query on a filled list makes no remote or local call.
                    int i = (refresh || isEmpty) ? 1 : 0;
                    Ref.BooleanRef suppressProgress = (Ref.BooleanRef) obj4;
                    MessageFolder messageFolder = params.folder;
                    Observable observable;
                    if (i != 0) {
                        MessagesUseCase useCase = viewModel.useCase;
                        useCase.getClass();
                        Intrinsics.checkNotNullParameter(messageFolder, "folder");
                        MessageRepository repository = useCase.repository;
                        repository.getClass();
                        // The same BooleanRef goes to both the remote stream's FetchFlagFunction
                        // and the local stream's MessagePageMerger. That shared instance is the
                        // only state the two streams share.
                        Ref.BooleanRef fetched = new Ref.BooleanRef();
                        M8.f_2 pageHolder = new M8.f_2(3);
                        int ordinal = messageFolder.ordinal();
                        MessageRemoteSource remote = repository.remote;
                        Observable remoteMessages;
                        // Ordinals 0 and 1 both fetch the inbox, and ordinal 2 fetches sent. Any
                        // other folder throws NoWhenBranchMatchedException before any request
                        // starts.
                        switch (ordinal) {
                            case 1:
                            case 0:
                                remoteMessages = remote.fetchMessages(MessageFolder.inbox);
                                break;
                            case 2:
                                remoteMessages = remote.fetchMessages(MessageFolder.sent);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        Observable folderMessages = remoteMessages.f(new FolderFunction(repository, 9, messageFolder), Integer.MAX_VALUE);
                        io.reactivex.rxjava3.internal.operators.observable.u_2 remoteUpdates = new io.reactivex.rxjava3.internal.operators.observable.u_2(folderMessages,
                                new FetchFlagFunction(fetched), 1);
                        MessageLocalDataSource local = repository.local;
                        local.getClass();
                        Observable localMessages = local.observeMessages(messageFolder, null).f(new MessagePageMerger(pageHolder, fetched, refresh, remoteUpdates), Integer.MAX_VALUE);
                        // On refresh, the local stream is subscribed first and the remote updates
                        // follow once it completes. Without refresh, only the local stream is
                        // subscribed, and the remote updates reach it only through the page
                        // merger.
                        Observable combined = refresh ? Observable.concat(localMessages, remoteUpdates) : localMessages;
                        FolderConsumer folderConsumer = new FolderConsumer(repository, 7, messageFolder);
                        Consumer emptyConsumer = Functions.ON_ERROR_MISSING;
                        Action emptyAction = Functions.EMPTY_ACTION;
                        // A true suppressProgress flag passes a null tracker, so that load shows
                        // no progress. The chain then gets its schedulers from obj2 and is passed
                        // through a ConfigMap built with the view model.
                        observable = Extensions.withSchedulers(ObservableExtensions.trackProgress(new io.reactivex.rxjava3.internal.operators.observable.q_2(combined, folderConsumer, emptyConsumer,
                                emptyAction), suppressProgress.element ? null : (ProgressTracker) obj3), (SchedulerProvider) obj2).j(new ConfigMap(17, viewModel));
                    } else {
                        observable = Observable.just(viewModel.messages);
                    }
                    // Cleared after being read, so a suppression set by the caller affects only
                    // this load, and later loads report progress again.
                    suppressProgress.element = false;
                    M8.f_2 lastFolder = (M8.f_2) serializable;
                    // Compares the folder with the one saved by the previous call, then saves the
                    // new one. For example, an inbox query followed by a sent query gives 1 and
                    // puts an empty list first; two inbox queries in a row give 0.
                    int i3 = lastFolder.b != messageFolder ? 1 : 0;
                    lastFolder.b = messageFolder;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // A changed folder first clears the list
                    return Converters.withFallback(i3 != 0 ? Observable.concat(Observable.just(emptyList), observable) : observable, emptyList);
                }
            default:
                {
                    UnitDownloadState unitDownloadState = (UnitDownloadState) obj;
                    Intrinsics.checkNotNullParameter(unitDownloadState, "downloadStatusToUpdate");
                    // Status and total bytes are written on every call, whatever the file path
                    // holds.
                    unitDownloadState.setDownloadStatus((UnitDownloadStatusEnum) obj5);
                    ActiveDownload activeDownload = (ActiveDownload) obj4;
                    unitDownloadState.setTotalBytes(activeDownload.state.totalBytes);
                    M8.f_2 pathHolder = (M8.f_2) obj3;
                    String path = (String) pathHolder.b;
                    // A null or empty path leaves the timestamp, the path and the metadata as they
                    // were. Only a non-empty path records them.
                    if (path != null && path.length() > 0) {
                        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) obj2;
                        unitContentDownloader.getClass();
                        unitDownloadState.setUpdatedAt((long) TimeUtils.nowSeconds());
                        unitDownloadState.touch();
                        unitDownloadState.setFilePath((String) pathHolder.b);
                        Map emptyMap = MapsKt.emptyMap();
                        DownloadRequest request = (DownloadRequest) ((M8.f_2) serializable).b;
                        Map extras = request != null ? request.extras : null;
                        String str = null;
                        try {
                            // Request extras are serialized when present. A missing request or
                            // missing extras serialize an empty map instead.
                            Map map = extras != null ? extras : emptyMap;
                            str = ((JsonParser) unitContentDownloader.serializer).toJson(map);
                        } catch (Throwable unused) {
                        }
                        // If serializing threw, str is still null here, so the metadata is set to
                        // null rather than the update failing.
                        unitDownloadState.setMetadata(str);
                    }
                    // The download branch returns Unit once the row has been changed in place.
                    return unit;
                }
        }
        return unit;
    }
}
