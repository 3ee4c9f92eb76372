package presentation;

import app.model.UnitEntity;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import scoring.ScoreEvent;

/** A unit the learner went through. */
public final class UnitEvent extends ScoreEvent {
    public final UnitEntity unit;

    public UnitEvent(UnitEntity unit, ScoreEvent.Flags flags) {
        super(flags);
        this.unit = unit;
    }

    /** A unit whose update the server answered: it counts when the server accepted it. */
    public UnitEvent(UnitEntity unit, UnitUpdateResponseJson response) {
        this(unit, new ScoreEvent.Flags(response.success));
    }
}
