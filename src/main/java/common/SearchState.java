package common;

import java.util.Objects;

/** An optional value: holds one value or null (the app's Optional, for streams that can't carry null). */
public final class SearchState {
    public final Object value;

    public SearchState(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SearchState && Objects.equals(value, ((SearchState) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "SearchState(value=" + value + ")";
    }
}
