package app.sync.tasks;

import schedulers.SchedulerProvider;
import app.consumers.FolderConsumer;
import app.converters.Converters;
import app.data.realm.AssignmentAnswer;
import app.data.realm.AssignmentReply;
import app.data.realm.Content;
import app.data.realm.ContentRef;
import app.data.realm.ContentSummaryDb;
import app.data.realm.UnitDb;
import app.data.units.UnitExtensions;
import app.downloads.DownloadRequest;
import app.extensions.Extensions;
import app.functions.FolderFunction;
import app.inbox.MessageListViewModel;
import app.inbox.MessageQuery;
import json.JsonParser;
import app.mapping.CourseMappers;
import app.messages.FetchFlagFunction;
import app.messages.MessageRepository;
import app.remote.MessageRemoteSource;
import app.rx.ObservableExtensions;
import app.search.ConfigMap;
import app.sync.MessagePageMerger;
import app.text.TextUtils;
import app.ui.ProgressTracker;
import app.usecases.MessagesUseCase;
import app.util.TimeUtils;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.unit.AssignmentReplyType;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.AnswerHolder;
import app.model.AnswerOption;
import app.model.QuestionGroup;
import app.model.UnitAccess;
import app.model.UnitDetails;
import app.model.UnitDownloadState;
import app.model.UnitSummaryBlock;
import app.model.UnitUpdate;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Runs one of three jobs chosen by kind. The meaning of context, input, output, extra and holder
 * depends on kind, so the casts below must match the constructor used.
 */
public final class UnitUpdateTransaction implements Function1 {
    public final int kind;
    public final Object context;
    public final Object input;
    public final Object output;
    public final Object extra;
    public final Serializable holder;

    public UnitUpdateTransaction(Object obj, Object obj2, Object obj3, Object obj4, M8.f_2 holder, int i) {
        this.kind = i;
        this.context = obj;
        this.input = obj2;
        this.output = obj3;
        this.extra = obj4;
        this.holder = holder;
    }

    /**
     * Kind 0 has these roles: input holds unit ids, extra holds the updates, output collects the
     * changed row ids, and holder maps each row id string to its response.
     */
    public UnitUpdateTransaction(UnitRepository2 unitRepository2, ArrayList arrayList, List list, ArrayList arrayList2, LinkedHashMap linkedHashMap) {
        this.kind = 0;
        this.context = unitRepository2;
        this.input = arrayList;
        this.extra = list;
        this.output = arrayList2;
        this.holder = linkedHashMap;
    }

    @Override // xf.b_2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Serializable serializable = this.holder;
        Object obj2 = this.extra;
        Object obj3 = this.output;
        Object obj4 = this.input;
        Object obj5 = this.context;
        switch (this.kind) {
            case 0:
                {
                    Realm realm = (Realm) obj;
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    ArrayList arrayList = (ArrayList) obj4;
                    ((UnitRepository2) obj5).getClass();
                    RealmResults results = UnitRepository2.queryUnits(realm, arrayList).findAll();
                    Iterator realmIterator = results.iterator();
                    while (realmIterator.hasNext()) {
                        UnitDb unitDb = (UnitDb) realmIterator.next();
                        // Takes the first update whose id equals the unit's row id. Units without
                        // an update are left untouched and appear in neither output.
                        Iterator it = ((List) obj2).iterator();
                        UnitUpdate unitUpdate;
                        do {
                            if (!it.hasNext()) {
                                unitUpdate = null;
                                break;
                            }
                            unitUpdate = (UnitUpdate) it.next();
                        } while (unitDb.getRowId() != unitUpdate.getId());
                        if (unitUpdate != null) {
                            Intrinsics.checkNotNull(unitDb);
                            UnitUpdateStatus updateStatus = unitUpdate.getUpdateStatus();
                            // Only a completed update completes a unit here. Otherwise a SCORM
                            // unit becomes failed or incomplete, and every other type becomes
                            // failed.
                            if (updateStatus != null && updateStatus == UnitUpdateStatus.completed) {
                                unitDb.setCompletionStatus(UnitCompletionStatus.completed);
                            } else {
                                if (UnitExtensions.typeOf(unitDb) == UnitType.scorm) {
                                    unitDb.setCompletionStatus(unitUpdate.getUpdateStatus() == UnitUpdateStatus.failed ? UnitCompletionStatus.failed : UnitCompletionStatus.incomplete);
                                    UnitSummaryBlock details = unitUpdate.getDetails();
                                    QuestionGroup summaryLines = details != null ? details.getSummaryLines() : null;
                                    // SCORM summary lines are copied into the content details
                                    // field by field, and only where details exist.
                                    if (summaryLines != null) {
                                        ContentSummaryDb summaryDb = CourseMappers.toRealmSummary(summaryLines, null);
                                        UnitAccess access = unitDb.getAccess();
                                        if (access != null) {
                                            UnitDetails details2 = ((ContentRef) access).getDetails();
                                            if (details2 != null) {
                                                ((Content) details2).setParent(summaryDb);
                                            }
                                        }
                                        UnitAccess access2 = unitDb.getAccess();
                                        if (access2 != null) {
                                            UnitDetails details3 = ((ContentRef) access2).getDetails();
                                            if (details3 != null) {
                                                ((Content) details3).setMediaType(summaryDb.summary);
                                            }
                                        }
                                        UnitAccess access3 = unitDb.getAccess();
                                        if (access3 != null) {
                                            UnitDetails details4 = ((ContentRef) access3).getDetails();
                                            if (details4 != null) {
                                                ((Content) details4).setCaption(summaryDb.subtitle);
                                            }
                                        }
                                        UnitAccess access4 = unitDb.getAccess();
                                        if (access4 != null) {
                                            UnitDetails details5 = ((ContentRef) access4).getDetails();
                                            if (details5 != null) {
                                                ((Content) details5).setThumbnail(summaryDb.name);
                                            }
                                        }
                                    }
                                } else {
                                    unitDb.setCompletionStatus(UnitCompletionStatus.failed);
                                }
                                // Assignments override the status set above: upload completion
                                // gives completed, and any other method gives pending. A missing
                                // answer gets a new reply attached first.
                                if (UnitExtensions.typeOf(unitDb) == UnitType.assignment) {
                                    AnswerHolder assignment = unitDb.getAssignment();
                                    if ((assignment != null ? ((AssignmentAnswer) assignment).getAnswer() : null) == null) {
                                        AnswerHolder assignment2 = unitDb.getAssignment();
                                        if (assignment2 != null) {
                                            AssignmentReply assignmentReply = new AssignmentReply();
                                            ((AssignmentAnswer) assignment2).setReply(assignmentReply);
                                        }
                                    }
                                    UnitCompletionMethod completionMethod = unitDb.getCompletionMethod();
                                    if (completionMethod == null) {
                                        completionMethod = UnitCompletionMethod.unknown;
                                    }
                                    if (completionMethod == UnitCompletionMethod.upload) {
                                        unitDb.setCompletionStatus(UnitCompletionStatus.completed);
                                    } else {
                                        unitDb.setCompletionStatus(UnitCompletionStatus.pending);
                                    }
                                    AnswerHolder assignment3 = unitDb.getAssignment();
                                    if (assignment3 != null) {
                                        AnswerOption answer = ((AssignmentAnswer) assignment3).getAnswer();
                                        if (answer != null) {
                                            UnitUpdateAssignmentReplyType assignmentReplyType = unitUpdate.getAssignmentReplyType();
                                            AssignmentReplyType assignmentReplyType2;
                                            if (assignmentReplyType != null) {
                                                // Only file and textbox are accepted. Any other
                                                // reply type throws and ends the transaction.
                                                switch (assignmentReplyType) {
                                                    case file:
                                                        break;
                                                    case textbox:
                                                        break;
                                                    default:
                                                        throw new B2.q_2(12);
                                                }
                                                assignmentReplyType2 = AssignmentReplyType.unknown;
                                            } else {
                                                assignmentReplyType2 = AssignmentReplyType.unknown;
                                            }
                                            ((AssignmentReply) answer).setTypeName(String.valueOf(assignmentReplyType2));
                                        }
                                    }
                                    AnswerHolder assignment4 = unitDb.getAssignment();
                                    if (assignment4 != null) {
                                        AnswerOption answer2 = ((AssignmentAnswer) assignment4).getAnswer();
                                        if (answer2 != null) {
                                            String displayName = unitUpdate.getDisplayName();
                                            ((AssignmentReply) answer2).setText(displayName != null ? TextUtils.sanitize(displayName) : null);
                                        }
                                    }
                                }
                            }
                            unitDb.setRating2(unitUpdate.getScore());
                            // The response is built from the stored values after the update,
                            // always with success true and an empty message.
                            UnitUpdateResponseJson unitUpdateResponseJson = new UnitUpdateResponseJson();
                            unitUpdateResponseJson.success = true;
                            unitUpdateResponseJson.completionStatus = unitDb.getCompletionStatus();
                            unitUpdateResponseJson.message = "";
                            unitUpdateResponseJson.score = unitDb.getRating2();
                            ((ArrayList) obj3).add(unitDb.getRowId());
                            String valueOf = String.valueOf(unitDb.getRowId());
                            ((LinkedHashMap) serializable).put(valueOf, unitUpdateResponseJson);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    MessageQuery params = (MessageQuery) obj;
                    Intrinsics.checkNotNullParameter(params, "params");
                    MessageListViewModel viewModel = (MessageListViewModel) obj5;
                    boolean isEmpty = viewModel.messages.isEmpty();
                    boolean refresh = params.refresh;
                    // Fetches when a refresh is asked for or nothing is cached. Otherwise the
                    // cached messages are re-emitted without a fetch.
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
                        Ref.BooleanRef fetched = new Ref.BooleanRef();
                        M8.f_2 pageHolder = new M8.f_2(3);
                        int ordinal = messageFolder.ordinal();
                        MessageRemoteSource remote = repository.remote;
                        Observable remoteMessages;
                        // Ordinals 0 and 1 both fetch the inbox and 2 fetches sent. Any other
                        // folder throws.
                        switch (ordinal) {
                            case 1:
                            case 0:
                                remoteMessages = remote.fetchMessages(MessageFolder.inbox);
                                break;
                            case 2:
                                remoteMessages = remote.fetchMessages(MessageFolder.sent);
                                break;
                            default:
                                throw new B2.q_2(12);
                        }
                        Observable folderMessages = remoteMessages.f(new FolderFunction(repository, 9, messageFolder), Integer.MAX_VALUE);
                        io.reactivex.rxjava3.internal.operators.observable.u_2 remoteUpdates = new io.reactivex.rxjava3.internal.operators.observable.u_2(folderMessages,
                                new FetchFlagFunction(fetched), 1);
                        MessageLocalDataSource local = repository.local;
                        local.getClass();
                        Observable localMessages = local.observeMessages(messageFolder, null).f(new MessagePageMerger(pageHolder, fetched, refresh, remoteUpdates), Integer.MAX_VALUE);
                        // On refresh the remote stream is subscribed as well as the local one.
                        // Otherwise only the local stream is used, and it is fed through
                        // MessagePageMerger.
                        Observable combined = refresh ? Observable.concat(localMessages, remoteUpdates) : localMessages;
                        FolderConsumer folderConsumer = new FolderConsumer(repository, 7, messageFolder);
                        Consumer emptyConsumer = Functions.ON_ERROR_MISSING;
                        Action emptyAction = Functions.EMPTY_ACTION;
                        // The progress tracker is skipped while the flag is set, and
                        // FlagCancellable kind 0 sets that flag.
                        observable = Extensions.withSchedulers(ObservableExtensions.trackProgress(new io.reactivex.rxjava3.internal.operators.observable.q_2(combined, folderConsumer, emptyConsumer,
                                emptyAction), suppressProgress.element ? null : (ProgressTracker) obj3), (SchedulerProvider) obj2).j(new ConfigMap(17, viewModel));
                    } else {
                        observable = Observable.just(viewModel.messages);
                    }
                    // The flag is cleared after every call, so the suppression covers only one
                    // load.
                    suppressProgress.element = false;
                    M8.f_2 lastFolder = (M8.f_2) serializable;
                    // The last folder seen is remembered across calls, and switching folders puts
                    // an empty list ahead of the new results.
                    int i3 = lastFolder.b != messageFolder ? 1 : 0;
                    lastFolder.b = messageFolder;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // A changed folder first clears the list
                    return Converters.withFallback(i3 != 0 ? Observable.concat(Observable.just(emptyList), observable) : observable, emptyList);
                }
            default:
                {
                    // Status and total bytes are always written. The timestamp, path and metadata
                    // are written only when the path is non-empty.
                    UnitDownloadState unitDownloadState = (UnitDownloadState) obj;
                    Intrinsics.checkNotNullParameter(unitDownloadState, "downloadStatusToUpdate");
                    unitDownloadState.setDownloadStatus((UnitDownloadStatusEnum) obj5);
                    ActiveDownload activeDownload = (ActiveDownload) obj4;
                    unitDownloadState.setTotalBytes(activeDownload.state.totalBytes);
                    M8.f_2 pathHolder = (M8.f_2) obj3;
                    String path = (String) pathHolder.b;
                    if (path != null && path.length() > 0) {
                        UnitContentDownloader unitContentDownloader = (UnitContentDownloader) obj2;
                        unitContentDownloader.getClass();
                        // Time is stored in seconds widened to long.
                        unitDownloadState.setUpdatedAt((long) TimeUtils.nowSeconds());
                        unitDownloadState.touch();
                        unitDownloadState.setFilePath((String) pathHolder.b);
                        Map emptyMap = MapsKt.emptyMap();
                        DownloadRequest request = (DownloadRequest) ((M8.f_2) serializable).b;
                        Map extras = request != null ? request.extras : null;
                        String str = null;
                        try {
                            // Missing request extras serialize as an empty map. A serializer
                            // failure stores null metadata instead of throwing.
                            Map map = extras != null ? extras : emptyMap;
                            str = ((JsonParser) unitContentDownloader.serializer).toJson(map);
                        } catch (Throwable unused) {
                        }
                        unitDownloadState.setMetadata(str);
                    }
                    return unit;
                }
        }
    }
}
