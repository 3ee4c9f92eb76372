/*
 * Describes one sheet entry: a title, badge and selectable flags, and the action to run.
 */
package ui.sheet;

import kotlin.jvm.functions.Function0;

public final class SheetItem extends SheetEntry {
    public final String title;
    public final boolean showBadge;
    public final boolean selectable;
    public final Function0 action;

    public SheetItem(String title, boolean showBadge, boolean selectable, Function0 action, int defaults) {
        // Set bits in defaults mark arguments that fall back to false
        showBadge = (defaults & 2) != 0 ? false : showBadge;
        selectable = (defaults & 4) != 0 ? false : selectable;
        this.title = title;
        this.showBadge = showBadge;
        this.selectable = selectable;
        this.action = action;
    }
}
