package com.ixnolor.android.core.application.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid whose item changes are not animated predictively, so rows swapped in and out on a layout
 * change (list to grid) don't leave stale views behind.
 */
public final class GridLayoutManagerWithoutPredictiveAnimations extends GridLayoutManager {
    public GridLayoutManagerWithoutPredictiveAnimations(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
