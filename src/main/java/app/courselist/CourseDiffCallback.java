/*
 * Gives DiffUtil the sizes of an old and a new list of ListItem entries and per-position
 * comparisons between them. Mode 0 reads positions with getOrNull and treats missing entries
 * softly, while other modes index directly and throw for bad positions.
 */
package app.courselist;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import course.ListItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final
/**
 * Course list diff callback.
 */
class CourseDiffCallback extends DiffUtil.Callback {

    public final int mode;
    public final ArrayList newCourses;
    public final ArrayList oldCourses;

    /**
     * Only the default branch rejects a null old list up front; mode 1 accepts it and fails later,
     * when its size or an item is read.
     */
    public CourseDiffCallback(ArrayList arrayList, ArrayList arrayList2, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.oldCourses = arrayList;
                this.newCourses = arrayList2;
                return;
            default:
                Intrinsics.checkNotNullParameter(arrayList, "oldCourses");
                this.oldCourses = arrayList;
                this.newCourses = arrayList2;
                return;
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            case 0:
                try {
                    // getOrNull yields null for an out-of-range position, which makes the result
                    // false rather than throwing.
                    ListItem oldCourse = (ListItem)CollectionsKt.getOrNull(this.oldCourses, oldItemPosition);
                    if (oldCourse == null) return false;
                    ListItem newCourse = (ListItem)CollectionsKt.getOrNull(this.newCourses, newItemPosition);
                    if (newCourse == null) return false;
                    // Entries match when they are of the same class with the same id: old id 7 and
                    // new id 7 of one class give true, while the same ids in two different
                    // ListItem subclasses give false. Any Throwable in this block also yields
                    // false.
                    return Boolean.valueOf(oldCourse.getClass() == newCourse.getClass() && oldCourse.getId() == newCourse.getId());
                } catch (Throwable th) {
                    return false;
                }
            default:
                // Other modes index directly and compare list item ids. An out-of-range position
                // throws.
                return ((ListItem)this.oldCourses.get(oldItemPosition)).getId() == ((ListItem)this.newCourses.get(newItemPosition)).getId();
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.mode) {
            default:
                // Compares with the new entry's equals, so a null new entry throws
                // NullPointerException.
                return ((ListItem)this.newCourses.get(newItemPosition)).equals(this.oldCourses.get(oldItemPosition));
            case 0:
                Object obj = CollectionsKt.getOrNull(this.oldCourses, oldItemPosition);
                // areEqual is null-safe, so two out-of-range positions both read as null and count
                // as the same item.
                return Intrinsics.areEqual(obj, CollectionsKt.getOrNull(this.newCourses, newItemPosition));
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.mode) {
            case 1:
                return this.newCourses.size();
            default:
                return this.newCourses.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.mode) {
            default:
                return this.oldCourses.size();
            case 0:
                return this.oldCourses.size();
        }
    }
}
