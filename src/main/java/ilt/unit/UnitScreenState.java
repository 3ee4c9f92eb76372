package ilt.unit;

import app.util.common.IgnoreListChecker;

import java.util.List;

/**
 * What the instructor-led unit shows: its session cards, the registration progress, the state of
 * the register button and the session the learner is registered to, if any.
 */
public final class UnitScreenState {
    public final List items;
    public final int progress;
    public final int maxProgress;
    public final IgnoreListChecker buttonState;
    public final ViewConfig selection;

    public UnitScreenState(List items, int progress, int maxProgress, IgnoreListChecker buttonState, ViewConfig selection) {
        this.items = items;
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.buttonState = buttonState;
        this.selection = selection;
    }
}
