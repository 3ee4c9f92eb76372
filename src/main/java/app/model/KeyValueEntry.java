package app.model;

/**
 * Only the name is settable. sortOrder and type are boxed and may be null.
 */
public interface KeyValueEntry {
    String getKey();

    void setName(String displayName);

    String getValue();

    String getName();

    Integer getSortOrder();

    Boolean getType();

    /** The words a free-text answer is matched with, '|'-separated: the entry's value. */
    default String getAnswerPattern() {
        return getValue();
    }

    /** The points the entry adds when its words are matched (or, when negative, not matched); none by default. */
    default Integer getScore() {
        return null;
    }
}
