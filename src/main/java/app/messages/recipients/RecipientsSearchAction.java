package app.messages.recipients;

import app.util.AppUtils;

import app.util.common.IgnoreListChecker;

import app.content.MessageSender;

import app.instabug2.InstabugTaskHandler;

import schedulers.AppSchedulers;

import routing.PrerequisiteMapper;

import streams.StreamExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.recipients.RecipientItemViewModel;
import kotlin.collections.EmptyList;

/**
 * Chosen by kind. 0 maps a trigger to the current draft, 1 searches recipients for a query, and
 * other values add a picked recipient and go back.
 */
public final class RecipientsSearchAction implements Function1 {
    public final int kind;
    public final RecipientsViewModel viewModel;

    public RecipientsSearchAction(RecipientsViewModel recipientsViewModel, int i) {
        this.kind = i;
        this.viewModel = recipientsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return this.viewModel.state;
            case 1: {
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                RecipientsViewModel viewModel = this.viewModel;
                MessageSender messageSender = viewModel.useCase;
                messageSender.getClass();
                // The user fetch is chained into the search for this query, moved to the
                // background scheduler and mapped to a recipient list. It is then registered with
                // disposables4 and pending, and given a default value.
                return IgnoreListChecker.withDefault(AppUtils.observeWithErrorTracking(StreamExtensions.disposeWith(messageSender.usersRepository.refreshUser(false).f(new InstabugTaskHandler(15, messageSender, query, false), Integer.MAX_VALUE).l(((AppSchedulers) viewModel.schedulers).background()).j(RecipientsJsonMapper.INSTANCE), viewModel.disposables4), viewModel.pending), EmptyList.INSTANCE);
            }
            default: {
                RecipientItemViewModel it = (RecipientItemViewModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                RecipientsViewModel viewModel = this.viewModel;
                // Duplicates are skipped, so picking the same recipient twice keeps one entry. The
                // check depends on the item's equals.
                if (!viewModel.state.recipients.contains(it)) {
                    viewModel.state.recipients.add(it);
                }
                Unit unit = Unit.INSTANCE;
                // The Unit emitted here is what kind 0 maps to state, so listeners see the added
                // recipient before navigation returns.
                viewModel.searchSubject.onNext(unit);
                PrerequisiteMapper.goBack(viewModel.router);
                return unit;
            }
        }
    }
}
