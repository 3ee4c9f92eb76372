package ilt;

/** The instructor-led unit's screen with its content. */
public final class IltUnitContentState extends IltUnitState {
    public final IltUnitContent content;

    public IltUnitContentState(IltUnitContent content) {
        this.content = content;
    }
}
