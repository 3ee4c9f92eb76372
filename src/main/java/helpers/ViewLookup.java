package helpers;

import android.view.View;

import app.util.common.AppHelpers;

/**
 * A view under a binding's root, found by id (null when there is none).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildView(View root, int id) {
        return AppHelpers.findDescendantView(root, id);
    }
}
