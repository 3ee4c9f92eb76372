package app.recycler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.coursedetails.CourseDetailsFragment;

/**
 * Scrolls of a course details tab's list (kind 1), handed to the course details screen, which
 * moves its header with them.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Fragment fragment;

    public ScrollListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Fragment parent = this.fragment.getParentFragment();
        if (parent instanceof CourseDetailsFragment) {
            ((CourseDetailsFragment) parent).onNestedFragmentScroll(dy);
        }
    }
}
