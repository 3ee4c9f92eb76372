/*
 * A unit's presentation: its IltSession layouts and a SessionStats footer.
 */
package app.model;

import java.util.ArrayList;

public interface UnitPresentation {
    ArrayList<? extends IltSession> getLayouts();

    SessionStats getFooter();
}
