/*
 * Tells the grid how many columns each adapter position spans: category headers span the full row
 * and every other item spans one column. It reads the fragment's adapter items on each call, so it
 * follows list updates without being rebuilt.
 */
package app.courselist;

import kotlin.collections.CollectionsKt;

import com.ixnolor.android.core.application.util.GridLayoutManagerWithoutPredictiveAnimations;

import course.CategoryItem;
import course.ListItem;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CourseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CourseListFragment host;
    public final GridLayoutManagerWithoutPredictiveAnimations layoutManager;

    public CourseSpanSizeLookup(CourseListFragment host, GridLayoutManagerWithoutPredictiveAnimations layoutManager) {
        super();
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // An out-of-range position gives null here and so a span of 1 instead of an exception.
        ListItem item = CollectionsKt.getOrNull(host.adapter.items, position);
        // Category headers take the whole row
        return (item instanceof CategoryItem ? (CategoryItem) item : null) != null ? layoutManager.getSpanCount() : 1;
    }
}
