/*
 * A unit's primary and secondary content, each given as a ContentBlock.
 */
package app.model;

public interface UnitContents {
    ContentBlock getSecondaryContent();

    ContentBlock getPrimaryContent();
}
