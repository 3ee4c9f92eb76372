/*
 * Declares the read-only values a content entry exposes: numeric id, title and subtitle.
 */
package app.content;

public interface ContentItem
{
    public String getSubtitle();
    public Integer getId();
    public String getTitle();
}
