package app.sync;

import com.ixnolor.android.core.domain.entities.unit.UnitType;
import id.SearchState;
import io.reactivex.rxjava3.core.Observable;
import org.koin.java.KoinJavaComponent;

/**
 * Finds where a unit's content is played from: the video file of a Vimeo player, the src of an
 * embedded iframe or audio player (both through the app's SyncCoordinator), or the unit's own
 * source for every other unit.
 */
public final class UnitUrlApi {

    public final Observable resolve(UnitType unitType, String source) {
        if (source == null || source.isEmpty()) {
            return Observable.error(new IllegalStateException("The unit has no source"));
        }
        Observable found;
        if (unitType == UnitType.vimeo) {
            found = coordinator().resolveVideo(source, null);
        } else if (unitType == UnitType.iframe || unitType == UnitType.iframe_online_only || unitType == UnitType.audio_legacy) {
            found = coordinator().resolveSource(source);
        } else {
            return Observable.just(source);
        }
        return found.map(state -> {
            Object url = ((SearchState) state).value;
            if (url == null) {
                throw new IllegalStateException("No playable source in the unit's content");
            }
            return url.toString();
        });
    }

    private static SyncCoordinator coordinator() {
        return KoinJavaComponent.get(SyncCoordinator.class);
    }
}
