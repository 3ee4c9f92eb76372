package app.courselist;

import app.databinding.ScrollCardBinding;

import android.view.View;

public final
/**
 * Course view holder bound to a {@link ScrollCardBinding}.
 */
class CourseListViewHolder extends BaseCourseViewHolder {

    /**
     * The view goes to the base holder. The owning adapter and the ScrollCardBinding are kept for
     * binding the item.
     */
    public CourseListViewHolder(CourseListAdapter courseListAdapter, View view, ScrollCardBinding scrollCardBinding) {
        super(view);
        this.adapter = courseListAdapter;
        this.binding = scrollCardBinding;
    }

    public final CourseListAdapter adapter;

    public final ScrollCardBinding binding;

}
