/*
 * Zero-argument factory whose kind picks what it builds for the fragment. Kind 0 builds a
 * RecipientHeaderAdapter over the fragment's adapter, giving it a kind-2 factory of its own. Kind
 * 1 builds a RecipientsAdapter whose item callback is RecipientsAction kind 3. Any other kind
 * inflates a text row.
 */
package app.messages.recipients;

import recipients.SelectRecipientsFragment;

import app.databinding.ItemRecipientTextBinding;

import ui.recipients.RecipientsAdapter;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

public final class RecipientsScreenFactory implements Function0 {
    public final int kind;
    public final SelectRecipientsFragment fragment;

    public RecipientsScreenFactory(SelectRecipientsFragment recipientsFragment, int i) {
        this.kind = i;
        this.fragment = recipientsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectRecipientsFragment recipientsFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                RecipientsAdapter adapter = recipientsFragment.adapterLazy.getValue();
                RecipientsScreenFactory recipientsScreenFactory = new RecipientsScreenFactory(recipientsFragment, 2);
                return new RecipientHeaderAdapter(recipientsFragment, adapter, recipientsScreenFactory);
            }
            case 1: {
                return new RecipientsAdapter(new RecipientsAction(recipientsFragment, 3));
            }
            default: {
                // The row is inflated with a null parent, so it gets no layout params from a
                // container. The host context is passed straight to LayoutInflater.from.
                return ItemRecipientTextBinding.inflate(LayoutInflater.from(recipientsFragment.getHostContext()), null);
            }
        }
    }
}
