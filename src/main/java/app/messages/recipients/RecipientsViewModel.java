package app.messages.recipients;

import app.base.BaseViewModel;

import app.callback.Router;

import app.content.MessageSender;

import app.dispatch.StateHolder;

import app.messages3.MessageDraft;

import drafts.MessageDrafts;


import io.reactivex.rxjava3.subjects.PublishSubject;

import Va.c_2;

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
     * searchSubject emits Unit to republish state. disposables4 and pending are handed to each
     * search stream.
     */
    public final PublishSubject searchSubject = PublishSubject.create();
    public final c_2 disposables4 = new c_2();
    public final StateHolder pending = new StateHolder();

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
}
