/*
 * Watches an ExpandableTextQuestionFragment's window for changes in visible height. On every
 * layout change it measures the window's visible display frame and compares its height with the
 * owner's expandedHeight field. When the height differs, it calls onVisibleHeightChanged and then
 * stores the new height. The layout coordinates it receives are ignored; only the visible frame
 * matters.
 */
package app.question;

import kotlin.reflect.KProperty;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function9;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleFrameWatcher implements Function9 {
    /**
     * Both read and write the owner's expandedHeight field, which this class uses as its last-seen
     * height.
     */
    public final ExpandableTextQuestionFragment owner;

    public VisibleFrameWatcher(ExpandableTextQuestionFragment expandableTextQuestionFragment) {
        this.owner = expandableTextQuestionFragment;
    }

    /**
     * The eight Integer bounds are accepted to match the listener shape but are never read.
     */
    public final Object onVisibleFrameChanged(View view, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8) {
        KProperty[] delegates = ExpandableTextQuestionFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(view, "view");
        Rect rect = new Rect();
        // The rect is filled with the part of the window not covered by system decorations such as
        // the soft keyboard.
        view.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        ExpandableTextQuestionFragment expandableTextQuestionFragment = owner;
        // Only reacts when the visible window height changes, e.g. when the keyboard opens or closes.
        if (height != expandableTextQuestionFragment.expandedHeight) {
            expandableTextQuestionFragment.onVisibleHeightChanged();
            // Stored after the callback, so onVisibleHeightChanged still sees the previous height
            // in expandedHeight. Going from 1800 to 1100 triggers one call; a following pass at
            // 1100 triggers none.
            expandableTextQuestionFragment.expandedHeight = height;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view, Object left, Object top, Object right, Object bottom, Object oldLeft, Object oldTop, Object oldRight, Object oldBottom) {
        return onVisibleFrameChanged((View) view, (Integer) left, (Integer) top, (Integer) right, (Integer) bottom, (Integer) oldLeft, (Integer) oldTop, (Integer) oldRight, (Integer) oldBottom);
    }

    /** A layout change of the window's view: the visible frame is checked again. */
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The int coordinates are autoboxed to match onVisibleFrameChanged's Integer parameters.
        onVisibleFrameChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
