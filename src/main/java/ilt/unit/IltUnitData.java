package ilt.unit;

/** What the instructor-led unit's page is handed: the course and unit it shows. */
public final class IltUnitData {
    public final int courseId;
    public final int unitId;

    public IltUnitData(int courseId, int unitId) {
        this.courseId = courseId;
        this.unitId = unitId;
    }
}
