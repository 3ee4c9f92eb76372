package app.sync;

import com.ixnolor.android.core.domain.entities.unit.UnitType;
import common.SearchState;
import io.reactivex.rxjava3.core.Observable;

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
            // The video id is read from the player in the embed; the one passed only names it in the log.
            found = coordinator().resolveVideo(source, "");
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
        // A singleton of the app container (AppDependencies), not of the startup one.
        return (SyncCoordinator) app.di.AppDependencies.koinInstance.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SyncCoordinator.class), null, null);
    }
}
