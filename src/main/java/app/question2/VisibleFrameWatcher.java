package app.question2;

import kotlin.reflect.KProperty;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function9;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives all nine layout-change arguments but uses only the view.
 */
public final class VisibleFrameWatcher implements Function9 {
    public final ExpandableTextQuestionFragment owner;

    public VisibleFrameWatcher(ExpandableTextQuestionFragment expandableTextQuestionFragment) {
        this.owner = expandableTextQuestionFragment;
    }

    public final Object onVisibleFrameChanged(View view, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8) {
        KProperty[] delegates = ExpandableTextQuestionFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(view, "view");
        Rect rect = new Rect();
        // The visible display frame excludes window areas covered by system windows.
        view.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        ExpandableTextQuestionFragment expandableTextQuestionFragment = owner;
        // Only reacts when the visible window height changes, e.g. when the keyboard opens or closes.
        if (height != expandableTextQuestionFragment.expandedHeight) {
            // The callback runs before expandedHeight is updated, so it still sees the previous
            // height.
            expandableTextQuestionFragment.onVisibleHeightChanged();
            expandableTextQuestionFragment.expandedHeight = height;
        }
        return Unit.INSTANCE;
    }
}
