package ilt.unit;

/** The instructor-led unit as it stands after a (re)load. */
public final class UnitResult {
    public final SelectedSession session;

    public UnitResult(SelectedSession session) {
        this.session = session;
    }
}
