/*
 * Groups several SheetItem entries into one entry, keeping the given array without copying.
 */
package ui.sheet;

public final class SheetItemGroup extends SheetEntry {
    public final SheetItem[] items;

    public SheetItemGroup(SheetItem... items) {
        this.items = items;
    }
}
