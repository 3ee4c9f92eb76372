package app.ui.helpers;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import viewutils.ViewActions;

/** Runs [action] on the list's queue once the list's item animations have finished. */
public final class AnimationsFinishedListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final RecyclerView recyclerView;
    public final Function0<?> action;

    public AnimationsFinishedListener(RecyclerView recyclerView, Function0<?> action) {
        this.recyclerView = recyclerView;
        this.action = action;
    }

    @Override
    public void onAnimationsFinished() {
        ViewActions.post(recyclerView, action);
    }
}
