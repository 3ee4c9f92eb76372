package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A static helper R8 outlined from the app's list adapters into this class: inflating a row. */
public final class RowInflater {

    private RowInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
