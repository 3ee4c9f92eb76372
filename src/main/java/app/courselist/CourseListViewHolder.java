/*
 * Passes the row view to the base holder and keeps the owning adapter and the row's
 * CardListBinding, so binding code can reach both from the holder.
 */
package app.courselist;

import app.databinding.CardListBinding;

import android.view.View;

public final
/**
 * Course view holder bound to a {@link CardListBinding}.
 */
class CourseListViewHolder extends BaseCourseViewHolder {

    public CourseListViewHolder(CourseListAdapter courseListAdapter, View view, CardListBinding scrollCardBinding) {
        super(view);
        this.adapter = courseListAdapter;
        this.binding = scrollCardBinding;
    }

    public final CourseListAdapter adapter;

    public final CardListBinding binding;

}
