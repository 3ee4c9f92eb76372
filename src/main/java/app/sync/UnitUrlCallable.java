/*
 * Resolves a unit's playable URL when subscribed and emits it once, wrapped in a DownloadRequest
 * whose extras carry the course id and any title and placeholder, then completes; a failure to
 * resolve reaches the subscriber as an error instead.
 */
package app.sync;

import app.downloads.DownloadRequest;
import app.model.UnitContents;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds a unit's content URL through the UnitUrlApi and emits it as a DownloadRequest, with the
 * unit's course and texts as its extras.
 */
public final class UnitUrlCallable implements ObservableOnSubscribe {
    public final UnitType unitType;
    public final UnitContents contents;
    public final String courseId;
    public final String source;
    public final UnitUrlApi api;
    public final String title;
    public final String placeholder;

    public UnitUrlCallable(UnitType unitType, UnitContents contents, String courseId, String source, UnitUrlApi api, String title, String placeholder) {
        this.unitType = unitType;
        this.contents = contents;
        this.courseId = courseId;
        this.source = source;
        this.api = api;
        this.title = title;
        this.placeholder = placeholder;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // A LinkedHashMap keeps the extras in insertion order, with courseId first; title and
        // placeholder get a key only when non-null, so a missing text leaves no entry.
        Map extras = new LinkedHashMap();
        extras.put("courseId", courseId);
        if (title != null) {
            extras.put("title", title);
        }
        if (placeholder != null) {
            extras.put("placeholder", placeholder);
        }
        try {
            // Blocks the subscribing thread until UnitUrlApi yields its first value; an empty
            // source or content with no playable address arrives here as a thrown exception.
            String url = (String) api.resolve(unitType, source).blockingFirst();
            emitter.onNext(new DownloadRequest(url, extras));
            emitter.onComplete();
        } catch (Throwable error) {
            // tryOnError drops the error rather than passing it to RxJava's global handler if the
            // subscriber has already disposed.
            emitter.tryOnError(error);
        }
    }
}
