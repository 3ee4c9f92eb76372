/*
 * List entry that wraps one Category. Equality, hash and string form all come from that category,
 * so two entries holding equal categories compare equal.
 */
package course;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem extends ListItem {
    public final Category category;

    public CategoryItem(Category category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.category, ((CategoryItem) obj).category);
    }

    @Override
    public final int hashCode() {
        // The category must be non-null here, although equals compares it null-safely.
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "Category(category=" + this.category + ")";
    }
}
