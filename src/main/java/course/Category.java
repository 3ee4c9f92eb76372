package course;

import java.util.Objects;

/**
 * A course category as the course list shows it: a header row with the category's name.
 */
public final class Category {
    public final int id;
    public final String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Category && ((Category) other).id == this.id && Objects.equals(((Category) other).name, this.name);
    }

    @Override
    public int hashCode() {
        return this.id * 31 + Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ")";
    }
}
