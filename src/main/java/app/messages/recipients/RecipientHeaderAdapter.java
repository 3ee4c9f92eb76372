/*
 * Binds one recipient row that serves as a header. The fragment's host context localizes the view
 * model's name, the name goes into the row's text, and a header background is set only for ids
 * below -2. The adapter and the screen factory are handed to BaseBinder, and only the fragment is
 * kept here, for its context.
 */
package app.messages.recipients;

import app.databinding.ItemRecipientTextBinding;

import ui.recipients.RecipientItemViewModel;

import ui.recipients.RecipientsAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;
import app.R;
import app.ui.helpers.BaseBinder;
import recipients.SelectRecipientsFragment;


import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class RecipientHeaderAdapter extends BaseBinder {
    public final SelectRecipientsFragment fragment;

    public RecipientHeaderAdapter(SelectRecipientsFragment recipientsFragment, RecipientsAdapter recipientsAdapter, RecipientsScreenFactory recipientsScreenFactory) {
        super(recipientsAdapter, recipientsScreenFactory);
        this.fragment = recipientsFragment;
    }

    @Override
    public final void bind(ViewBinding binding, Object obj) {
        ItemRecipientTextBinding headerBinding = (ItemRecipientTextBinding) binding;
        RecipientItemViewModel recipientItemViewModel = (RecipientItemViewModel) obj;
        Intrinsics.checkNotNullParameter(headerBinding, "headerBinding");
        // When getHostContext returns null the whole bind is skipped, so the row keeps the text
        // and background from its earlier bind.
        Context context = this.fragment.getHostContext();
        if (context != null) {
            if (recipientItemViewModel != null) {
                recipientItemViewModel.localizeName(context);
            }
            headerBinding.text.setText(recipientItemViewModel != null ? recipientItemViewModel.name : null);
            // A null view model counts as id 0, so it gets no background. Id -3 gets
            // bg_recipient_header, while -2 and 0 get null, which also clears a background left by
            // an earlier bind.
            Drawable background = (recipientItemViewModel != null ? recipientItemViewModel.id : 0) < -2 ? AppCompatResources.getDrawable(context, R.drawable.bg_recipient_header) : null;
            headerBinding.root.setBackground(background);
        }
    }
}
