/*
 * Passes its int straight to AnnouncementHost, and DEFAULT is one shared instance built with 7.
 */
package app.util.holder;

import announcements.AnnouncementHost;

public final class IntSlotHolder extends AnnouncementHost {
    public static final IntSlotHolder DEFAULT = new IntSlotHolder(7);

    public IntSlotHolder(int i) {
        super(i);
    }
}
