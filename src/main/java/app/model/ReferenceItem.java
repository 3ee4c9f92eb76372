/*
 * A reference's text value, note, source and boxed rank.
 */
package app.model;

public interface ReferenceItem {
    String getNote();

    String getTextValue();

    Integer getRank();

    String getSource();
}
