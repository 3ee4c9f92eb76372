/*
 * String accessors for an attachment's id, type, MIME type, titles and locations.
 */
package app.model;

public interface Attachment {
    String getMimeType();

    String getHref();

    String getTitle();

    String getId();

    String getType();

    String getSubtitle();

    String getUrl();
}
