package ilt.unit;

import ilt.IltUnitContent;

/** The instructor-led unit the screen shows, as loaded last: the registration steps read its course and unit. */
public final class SelectedSession extends IltUnitContent {

    public SelectedSession(int courseId, int unitId, UnitScreenState screen) {
        super(courseId, unitId, screen);
    }
}
