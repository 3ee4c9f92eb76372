package sync;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Cache;

/**
 * A local-broadcast callback; kind 23 empties the image disk cache (the images of the user who
 * signed out).
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object data) {
        try {
            ((Cache) this.target).evictAll();
        } catch (IOException ignored) {
            // a cache that can't be emptied keeps its files until the next sign-out
        }
        return Unit.INSTANCE;
    }
}
