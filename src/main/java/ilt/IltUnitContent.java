package ilt;

import ilt.unit.UnitScreenState;

/** A loaded instructor-led unit: its course and id, and what its screen shows. */
public class IltUnitContent extends IltDetails {
    public final int courseId;
    public final int unitId;
    public final UnitScreenState screen;

    public IltUnitContent(int courseId, int unitId, UnitScreenState screen) {
        this.courseId = courseId;
        this.unitId = unitId;
        this.screen = screen;
    }
}
