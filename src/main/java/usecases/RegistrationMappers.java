package usecases;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationResponseJson;

import io.reactivex.rxjava3.functions.Function;

import ilt.unit.MediaItem;

/** The instructor-led registration's mappers. */
public final class RegistrationMappers {
    /**
     * A registration's answer as its result: the answer itself when it succeeded, else a MediaItem
     * with the error the server named.
     */
    public static final Function TO_RESULT = answer -> {
        ILTRegistrationResponseJson response = (ILTRegistrationResponseJson) answer;
        return response.success ? response : new MediaItem(Error.fromCode(response.message));
    };

    private RegistrationMappers() {
    }
}
