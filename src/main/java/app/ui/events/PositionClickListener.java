package app.ui.events;

import android.view.View;

import app.questions.LikertScaleAdapter;

/**
 * A click on the item at position. Kind 0: a unit is marked completed (position is its view's start time). Kind 1: a Likert answer is chosen; its adapter marks it
 * selected and reports the position.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int kind;

    public PositionClickListener(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The unit bar's "mark as completed" (a browse or checkbox unit): the unit's completion, from the time its view began.
                ((UnitActionBar) owner).actions.invoke(new ItemSelectedEvent(new CompletionInfo(position, null, false)));
                return;
            case 1: {
                LikertScaleAdapter adapter = (LikertScaleAdapter) owner;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                adapter.relay.onNext(position);
                return;
            }
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
