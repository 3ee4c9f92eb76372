package webview;

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

/**
 * What a sent unit update came to (UnitUpdateHandler.onResult's second argument): the server's
 * answer (UnitUpdateSuccess) or the error that stopped it (UnitUpdateFailure, no answer).
 */
public abstract class UnitUpdateResult {
    public final UnitUpdateResponseJson response;

    protected UnitUpdateResult(UnitUpdateResponseJson response) {
        this.response = response;
    }
}
