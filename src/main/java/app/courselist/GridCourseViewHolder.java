package app.courselist;

import app.databinding.GridCardBinding;

import android.view.View;

public final
/**
 * Course view holder bound to a {@link GridCardBinding}.
 */
class GridCourseViewHolder extends BaseCourseViewHolder {

    /**
     * The view goes to the base holder. The owning adapter and the GridCardBinding are kept for
     * binding the item.
     */
    public GridCourseViewHolder(CourseListAdapter courseListAdapter, View view, GridCardBinding cardListBinding) {
        super(view);
        this.adapter = courseListAdapter;
        this.binding = cardListBinding;
    }

    public final CourseListAdapter adapter;

    public final GridCardBinding binding;

}
