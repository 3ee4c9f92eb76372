package converters;

import app.model.UnitDetails;
import common.SearchState;

/** Turns loaded results into the optional values the unit streams carry (UnitMappers wraps failures the same way). */
public final class StateConverters {
    private StateConverters() {
    }

    /** A unit's loaded details as the stream's value. */
    public static SearchState fromDetails(UnitDetails details) {
        return new SearchState(details);
    }
}
