package app.worker;

import schedulers.SchedulerProvider;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import sync.Providers;

import mapping.EntityMapper;

import storage.MessageInteractor;
import app.sync.tasks.RealmInsertAction;

import app.attachments.UnitUpdateHandler;

import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;

import content.BranchContext;
import app.content.TestScoringUseCase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.Pair;

import collections.CollectionUtils;

import app.model.AccessStatus;
import domain.CompletionRuleStatus;
import domain.ContentEntry;
import domain.DependencyStatus;
import domain.DetailedStatus;
import domain.LimitStatus;
import domain.PrerequisiteStatus;
import domain.RestrictionStatus;
import domain.ScheduledStatus;
import domain.SequentialStatus;
import domain.StandardAccessStatus;

import branching.BranchResult;


import kotlin.jvm.internal.Intrinsics;

import handlers.ResponseMapper;
import player.PlayerScreen;
import player.PlayerViewModel;
import actions.ActionCompletable;
import transactions.TaskAction;
import schedulers.AppSchedulers;
import reactive.AsyncOperation;
import updates.UpdatesResponse;
import refresh.RefreshInteractor;
import outcomes.RefreshResult;
import navigation.BranchNavigator;
import presenters.BranchPresenter;
import helpers.UnitAccessStatusHelper;
import dialogs.DialogPresenter;
import ui.Dialogs;

// Shared implementation of several callbacks; "kind" selects which behavior applies.
public final class MultiPurposeTask implements Consumer, Function {

    public static MultiPurposeTask instance;
    public final int kind;

    /**
     * The meaning of context and payload depends on the method called; each method casts them to
     * its own types, so pairing the wrong constructor fails with ClassCastException.
     */
    public Object context;
    public Object payload;

    public MultiPurposeTask(int kind, Object context, Object payload, boolean ignored) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public void accept(Object object_) {

        switch (kind) {

            case 4: {
                Unit it = (Unit) object_;
                // The emitted pair is the session's position and duration at the moment of the
                // tick; the tick value itself is unused.
                Intrinsics.checkNotNullParameter(it, "it");
                ((PlayerViewModel) payload).progressSubject.onNext(new Pair(((PlayerScreen) context).session.position, ((PlayerScreen) context).session.duration));
                break;
            }
            default: {
                Integer progress = (Integer) object_;
                Intrinsics.checkNotNullParameter(progress, "progress");
                ActiveDownload handler = (ActiveDownload) this.payload;
                // The phase is switched before the values change, so the published update already
                // reports post-processing.
                handler.tracker.setPhase(DownloadProgress.Phase.POST_PROCESSING);
                DownloadProgress tracker = handler.tracker;
                // Shifts progress: with current 40 and a new value of 55, previous becomes 40 and
                // current becomes 55.
                int e = tracker.current;
                tracker.current = progress;
                tracker.previous = e;
                handler.publish((ObservableEmitter) this.context);
                break;
            }
        }
    }

    @Override
    public Object apply(Object object_) {
        switch (kind) {
            default: {
                BranchResult branchResult = (BranchResult) object_;
                Intrinsics.checkNotNullParameter(branchResult, "branchResult");
                BranchContext branchOptions = (BranchContext) this.context;
                // Navigation is a side effect; the branch result passes through unchanged.
                BranchPresenter presenter = branchOptions.presenter;
                ((BranchNavigator) payload).navigate(presenter, branchOptions.options);
                return branchResult;
            }
            case 6: {
                Unit it = (Unit) object_;
                Intrinsics.checkNotNullParameter(it, "it");
                Iterable entries = (Iterable) (List) context;
                // Each entry is mapped to a stored message before one bulk insert.
                ArrayList appOwnedMessages = new ArrayList<>(CollectionUtils.sizeOrDefault(entries));
                for (ContentEntry message_ : (Iterable<ContentEntry>) entries) {
                    appOwnedMessages.add(EntityMapper.map(message_, null));
                }
                MessageInteractor interactor = (MessageInteractor) payload;
                interactor.getClass();
                RealmInsertAction insertAction = new RealmInsertAction(1, appOwnedMessages);
                SchedulerProvider jobSchedulerProvider = (SchedulerProvider) ((Lazy) new Providers(6).schedulers).getValue();
                TaskAction transaction = new TaskAction(14, insertAction);
                AsyncOperation operation = new ActionCompletable(2, transaction);
                AppSchedulers provider = (AppSchedulers) jobSchedulerProvider;
                // Both the insert and its downstream observers run on the background scheduler.
                return operation.subscribeOn(provider.background()).observeOn(provider.background());
            }
            case 7: {
                UpdatesResponse updatesResponse = (UpdatesResponse) object_;
                Intrinsics.checkNotNullParameter(updatesResponse, "updatesResponse");
                UnitUpdateHandler interactor = (UnitUpdateHandler) payload;
                UnitUpdateJson unit = (UnitUpdateJson) context;
                int courseId = unit.courseId;
                int unitId = unit.unitId;
                TestScoringUseCase unitUseCase = interactor.useCase;
                // The fetched unit data is combined with the updates response by the mapper.
                return unitUseCase.repository.fetch(courseId, unitId, false, true).map(new ResponseMapper(21, updatesResponse));
            }
            case 8: {
                Unit it = (Unit) object_;
                Intrinsics.checkNotNullParameter(it, "it");
                RefreshInteractor interactor = (RefreshInteractor) payload;
                // Clears the refreshing flag before returning the stored result, so a new refresh
                // can begin.
                interactor.refreshing = false;
                return (RefreshResult) context;
            }
        }
    }

    public void updateStatus(AccessStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        StandardAccessStatus available = StandardAccessStatus.AVAILABLE;
        // An available unit shows no dialog.
        if (status.equals(available)) {
            return;
        }
        UnitAccessStatusHelper formatter = (UnitAccessStatusHelper) this.payload;
        String statusName = formatter.messageFor(status);
        boolean equals = status.equals(available);
        Integer num = null;
        if (!equals) {
            if (status.equals(StandardAccessStatus.EXPIRED)) {
                num = Integer.valueOf(2131231297);
            } else if (status.equals(StandardAccessStatus.LOCKED)) {
                num = Integer.valueOf(2131231296);
            } else if (status.equals(StandardAccessStatus.UNAVAILABLE)) {
                num = Integer.valueOf(2131231296);
            } else if (status.equals(StandardAccessStatus.COMPLETED)) {
                num = Integer.valueOf(2131231295);
            } else if (status.equals(StandardAccessStatus.PASSED)) {
                num = Integer.valueOf(2131231295);
            } else if (status instanceof DetailedStatus || status.equals(StandardAccessStatus.RESTRICTED) || (status instanceof PrerequisiteStatus) || (status instanceof CompletionRuleStatus) || (status instanceof SequentialStatus) || (status instanceof ScheduledStatus) || (status instanceof LimitStatus) || (status instanceof RestrictionStatus) || (status instanceof DependencyStatus)) {
                num = Integer.valueOf(2131231296);
            }
        }
        // Detailed statuses append their formatted detail in bold below the message, using HTML
        // markup.
        String str = status instanceof DetailedStatus ? statusName + "<br /><b>" + formatter.format(((DetailedStatus) status).detail) + "</b>" : statusName;
        DialogPresenter dialogPresenter = (DialogPresenter) this.context;
        Dialogs.show(dialogPresenter, str, null, false, null, null, false, num, null, 446);
    }

    public MultiPurposeTask(Object payload, int kind, Object context) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    public MultiPurposeTask(UnitAccessStatusHelper formatter, DialogPresenter callback) {
        kind = 19;
        Intrinsics.checkNotNullParameter(formatter, "unitAccessStatusHelper");
        Intrinsics.checkNotNullParameter(callback, "dialogPresenter");
        payload = formatter;
        context = callback;
    }

}
