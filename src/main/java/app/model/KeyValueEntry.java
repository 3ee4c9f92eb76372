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
}
