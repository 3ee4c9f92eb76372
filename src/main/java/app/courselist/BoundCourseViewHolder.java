/*
 * RecyclerView holder that pairs a row view with its GuidelineTextBinding; the binding is stored
 * as given, with no check that it belongs to that view.
 */
package app.courselist;

import app.databinding.GuidelineTextBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final
/**
 * Holds the views for a course.
 */
class BoundCourseViewHolder extends RecyclerView.ViewHolder {

    public final GuidelineTextBinding binding;

    public BoundCourseViewHolder(View view, GuidelineTextBinding guidelineTextBinding) {
        super(view);
        this.binding = guidelineTextBinding;
    }

}
