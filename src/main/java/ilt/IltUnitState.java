package ilt;

/** The instructor-led unit's screen: its content (IltUnitContentState) or why it failed (IltUnitErrorState). */
public abstract class IltUnitState {
}
