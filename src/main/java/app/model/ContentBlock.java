/*
 * A block of content reduced to a single body string.
 */
package app.model;

public interface ContentBlock {
    String getBody();
}
