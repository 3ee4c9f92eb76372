package ui.sheet;

/** An entry of a sheet's menu: one item (SheetItem) or a group of them (SheetItemGroup). */
public abstract class SheetEntry {
}
