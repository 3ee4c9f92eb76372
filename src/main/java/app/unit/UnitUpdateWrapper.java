package app.unit;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

/**
 * The server's answer to a sent unit update.
 */
public final class UnitUpdateWrapper {
    public final UnitUpdateResponseJson response;

    public UnitUpdateWrapper(UnitUpdateResponseJson response) {
        this.response = response;
    }
}
