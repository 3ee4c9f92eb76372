package recycler;

import androidx.recyclerview.widget.DiffUtil;

import app.courselist.CourseListAdapter;

import course.ListItem;

import java.util.List;

/**
 * A new list for the course list adapter and the changes from its current one, worked out off the
 * main thread; detach() hands them to the adapter on it.
 */
public final class ViewDetacher {
    public final List<ListItem> items;
    public final DiffUtil.DiffResult changes;

    public ViewDetacher(List<ListItem> items, DiffUtil.DiffResult changes) {
        this.items = items;
        this.changes = changes;
    }

    public final void detach(CourseListAdapter adapter) {
        adapter.items.clear();
        adapter.items.addAll(this.items);
        this.changes.dispatchUpdatesTo(adapter);
    }
}
