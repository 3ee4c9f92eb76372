/*
 * One Function1 class serves four fragment callbacks, picked by kind. Kind 0 clears the fragment's
 * selection, and kind 1 answers true. Kind 2 puts a new recipient list into the fragment's lazily
 * built adapter and redraws it. Any other kind, such as the 3 that RecipientsScreenFactory passes,
 * pushes the clicked recipient into the fragment's itemClicks stream.
 */
package app.messages.recipients;

import recipients.SelectRecipientsFragment;

import ui.recipients.RecipientItemViewModel;

import ui.recipients.RecipientsAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecipientsAction implements Function1 {
    public final int kind;
    public final SelectRecipientsFragment fragment;

    public RecipientsAction(SelectRecipientsFragment recipientsFragment, int i) {
        this.kind = i;
        this.fragment = recipientsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SelectRecipientsFragment recipientsFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                RecipientItemViewModel it = (RecipientItemViewModel) obj;
                recipientsFragment.clearSelection();
                return unit;
            }
            case 1: {
                RecipientItemViewModel it = (RecipientItemViewModel) obj;
                // getClass only dereferences the fragment, so a null fragment throws
                // NullPointerException here. The argument itself is not read.
                recipientsFragment.getClass();
                return Boolean.TRUE;
            }
            case 2: {
                List recipients = (List) obj;
                Intrinsics.checkNotNullParameter(recipients, "recipients");
                RecipientsAdapter recipientsAdapter = recipientsFragment.adapterLazy.getValue();
                recipientsAdapter.getClass();
                // The list is assigned as given, not copied, and notifyDataSetChanged redraws
                // every row because no finer change is reported.
                recipientsAdapter.recipients = recipients;
                recipientsAdapter.notifyDataSetChanged();
                return unit;
            }
            default: {
                RecipientItemViewModel it = (RecipientItemViewModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                recipientsFragment.itemClicks.onNext(it);
                return unit;
            }
        }
    }
}
