/*
 * Each invoke builds a new message screen for the stored draft. Kind 0 gives a
 * MessageSendFragment; any other kind gives a SelectRecipientsFragment. Each fragment's argument
 * setup is a DispatchAction holding that fragment, a fixed code and the draft.
 */
package app.providers;

import app.base.BaseFragment;
import app.messages.MessageDraft;
import app.courselist.DispatchAction;
import app.messagesend.MessageSendFragment;
import recipients.SelectRecipientsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final int kind;
    public final MessageDraft owner;

    public FragmentProvider(MessageDraft messageDraft, int kind) {
        this.kind = kind;
        this.owner = messageDraft;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so every other value, negative ones included, opens recipient
        // selection.
        switch (this.kind) {
            case 0: {
                MessageSendFragment.Companion.getClass();
                MessageDraft messageDraft = this.owner;
                BaseFragment messageSendFragment = new MessageSendFragment();
                // Code 20 here and 21 below are what separate the two setups, although both carry
                // the same draft.
                messageSendFragment.argumentsSetup = new DispatchAction(messageSendFragment, 20, messageDraft);
                return messageSendFragment;
            }
            default: {
                                MessageDraft messageDraft = this.owner;
                BaseFragment recipientsFragment = new SelectRecipientsFragment();
                recipientsFragment.argumentsSetup = new DispatchAction(recipientsFragment, 21, messageDraft);
                return recipientsFragment;
            }
        }
    }
}
