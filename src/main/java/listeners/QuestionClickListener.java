package listeners;

import android.view.View;

import app.ui.events.NavigationEvent;
import app.ui.events.UnitActionBar;
import profile.AccountsSheetView;

/**
 * A click whose action is picked by kind. Kind 1: the unit's question is opened (the unit screen
 * shows its question sheet). Kind 28: the accounts sheet's add-account button.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public QuestionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((UnitActionBar) owner).actions.invoke(NavigationEvent.Close);
                return;
            case 28:
                ((AccountsSheetView) owner).onAddAccount.invoke();
                return;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
