package presentation;

import app.model.UnitEntity;
import scoring.ScoreEvent;

/** A unit the learner went through. */
public final class UnitEvent extends ScoreEvent {
    public final UnitEntity unit;

    public UnitEvent(UnitEntity unit, ScoreEvent.Flags flags) {
        super(flags);
        this.unit = unit;
    }
}
