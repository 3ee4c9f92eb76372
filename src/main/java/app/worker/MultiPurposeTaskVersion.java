/*
 * Branches of app.worker.MultiPurposeTask (an R8-merged class) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the task with these kinds (accept 4, the player tick; apply 6,
 * messages stored in bulk; the apply default, a branch navigation). Their player, branching and message-interactor
 * classes stand nowhere in this version. Out of the build.
 */
package app.worker;

import sync.Providers;
import mapping.EntityMapper;
import storage.MessageInteractor;
import app.sync.tasks.RealmInsertAction;
import content.BranchContext;
import collections.CollectionUtils;
import domain.ContentEntry;
import branching.BranchResult;
import player.PlayerScreen;
import player.PlayerViewModel;
import actions.ActionCompletable;
import transactions.TaskAction;
import reactive.AsyncOperation;
import navigation.BranchNavigator;
import presenters.BranchPresenter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.Pair;
import schedulers.AppSchedulers;
import schedulers.SchedulerProvider;

/**
 * The three fields are read per branch: for kind 4 context is the player screen and payload the
 * view model, for kind 6 context is the entry list and payload the interactor, and for the apply
 * default context is the branch context and payload the navigator.
 */
final class MultiPurposeTaskVersion {
    Object context;
    Object payload;
    /**
     * Selects the branch: accept acts only on 4 and ignores every other kind, while apply runs its
     * default branch for every kind except 6.
     */
    int kind;

    public void accept(Object object_) {
        switch (kind) {
            case 4: {
                Unit it = (Unit) object_;
                Intrinsics.checkNotNullParameter(it, "it");
                ((PlayerViewModel) payload).progressSubject.onNext(new Pair(((PlayerScreen) context).session.position, ((PlayerScreen) context).session.duration));
                break;
            }
        }
    }

    public Object apply(Object object_) {
        switch (kind) {
            default: {
                BranchResult branchResult = (BranchResult) object_;
                Intrinsics.checkNotNullParameter(branchResult, "branchResult");
                BranchContext branchOptions = (BranchContext) this.context;
                BranchPresenter presenter = branchOptions.presenter;
                ((BranchNavigator) payload).navigate(presenter, branchOptions.options);
                return branchResult;
            }
            case 6: {
                Unit it = (Unit) object_;
                Intrinsics.checkNotNullParameter(it, "it");
                Iterable entries = (Iterable) (List) context;
                // The list is presized through CollectionUtils.sizeOrDefault, and each entry is
                // mapped with a null second argument.
                ArrayList appOwnedMessages = new ArrayList<>(CollectionUtils.sizeOrDefault(entries));
                for (ContentEntry message_ : (Iterable<ContentEntry>) entries) {
                    appOwnedMessages.add(EntityMapper.map(message_, null));
                }
                MessageInteractor interactor = (MessageInteractor) payload;
                // Throws NullPointerException right here if payload is null, before any insert
                // work is built.
                interactor.getClass();
                RealmInsertAction insertAction = new RealmInsertAction(1, appOwnedMessages);
                // A fresh Providers(6) is created on each call, and its lazy schedulers value is
                // taken as the scheduler provider.
                SchedulerProvider jobSchedulerProvider = (SchedulerProvider) ((Lazy) new Providers(6).schedulers).getValue();
                TaskAction transaction = new TaskAction(14, insertAction);
                AsyncOperation operation = new ActionCompletable(2, transaction);
                AppSchedulers provider = (AppSchedulers) jobSchedulerProvider;
                // The insert is wrapped as task action 14 and completable 2, then returned with
                // both subscribeOn and observeOn set to the background scheduler; the caller
                // decides when it runs.
                return operation.subscribeOn(provider.background()).observeOn(provider.background());
            }
        }
    }
}
