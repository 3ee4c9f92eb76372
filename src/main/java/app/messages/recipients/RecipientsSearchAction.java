/*
 * Three view-model callbacks, picked by kind. Kind 0 answers any Unit with the current draft
 * state, so each searchSubject emission can republish it. Kind 1 turns a query into an ErrorResult
 * around a recipient search stream. Any other kind handles a picked recipient, either returning it
 * to the topic editor or adding it to the draft, and then navigates back.
 */
package app.messages.recipients;

import app.content.MessageSender;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import results.ErrorResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.recipients.RecipientItemViewModel;
import kotlin.collections.EmptyList;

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
                // The draft itself is returned, not a copy, so later additions to its recipients
                // show through it.
                return this.viewModel.state;
            case 1: {
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                RecipientsViewModel viewModel = this.viewModel;
                MessageSender messageSender = viewModel.useCase;
                messageSender.getClass();
                // The search for this query runs on the background scheduler and is mapped to a
                // recipient list; a failed search shows no recipient. An empty query asks nothing.
                Observable<List> recipients = query.length() == 0
                        ? Observable.just(EmptyList.INSTANCE)
                        : messageSender.messagesRepository.search(query, viewModel.audience)
                                .subscribeOn(viewModel.schedulers.background())
                                .map(RecipientsJsonMapper.INSTANCE);
                // Errors are replaced before wrapping, so the ErrorResult's stream ends with an
                // empty list rather than an error.
                return new ErrorResult(recipients.onErrorReturnItem(EmptyList.INSTANCE));
            }
            default: {
                RecipientItemViewModel it = (RecipientItemViewModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                RecipientsViewModel viewModel = this.viewModel;
                // A topic's audience goes back to the topic editor.
                if (viewModel.audience) {
                    viewModel.router.setResult(it, app.discussion.edit.NavigationViewModel.TAG);
                    viewModel.router.navigateBack();
                    return Unit.INSTANCE;
                }
                // contains relies on RecipientItemViewModel equality, so picking the same
                // recipient twice leaves one entry.
                if (!viewModel.state.recipients.contains(it)) {
                    viewModel.state.recipients.add(it);
                }
                Unit unit = Unit.INSTANCE;
                // The emission comes before navigateBack, so the updated draft is republished
                // before the screen closes.
                viewModel.searchSubject.onNext(unit);
                viewModel.router.navigateBack();
                return unit;
            }
        }
    }
}
