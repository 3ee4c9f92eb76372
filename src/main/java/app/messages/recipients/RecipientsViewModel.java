package app.messages.recipients;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;

import app.callback.Router;

import app.content.MessageSender;

import app.messages.MessageDraft;

import drafts.MessageDrafts;

import schedulers.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the message draft whose recipients this screen edits.
 */
public final class RecipientsViewModel extends BaseViewModel {
    public final Router router;
    public final SchedulerProvider schedulers;
    public final MessageSender useCase;
    public MessageDraft state;
    /**
     * Whether the search is for the audience a discussion topic is open to (courses and groups)
     * rather than for the recipients of a message; a screen opened with a message draft is not.
     */
    public boolean audience = true;
    /**
     * searchSubject emits Unit to republish state. disposables4 ends each search stream with the
     * view model.
     */
    public final PublishSubject searchSubject = PublishSubject.create();
    public final CompositeDisposable disposables4 = new CompositeDisposable();

    public RecipientsViewModel(Router router, SchedulerProvider schedulerProvider, MessageSender messageSender) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        Intrinsics.checkNotNullParameter(messageSender, "useCase");
        this.router = router;
        this.schedulers = schedulerProvider;
        this.useCase = messageSender;
        // Starts from an empty draft. Picked recipients are added straight into state.recipients.
        this.state = MessageDrafts.empty();
    }

    @Override
    protected void onCleared() {
        this.disposables4.dispose();
        super.onCleared();
    }
}
