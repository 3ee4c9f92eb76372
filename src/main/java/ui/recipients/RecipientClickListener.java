package ui.recipients;

import android.view.View;

/**
 * A tap on a recipient row: a card (kind 0) or an "all users" / "system administrators" line
 * (kind 1). Either way the adapter's listener gets the recipient.
 */
public final class RecipientClickListener implements View.OnClickListener {
    public final RecipientsAdapter adapter;
    public final RecipientItemViewModel recipient;
    public final int kind;

    public RecipientClickListener(RecipientsAdapter adapter, RecipientItemViewModel recipient, int kind) {
        this.adapter = adapter;
        this.recipient = recipient;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.adapter.owner.invoke(this.recipient);
    }
}
