/*
 * Lazily supplies crash-storage preferences objects from a ResourceHolder. With kind 0 it returns
 * an editor for the SharedPreferences obtained from the holder's secondary provider. With any
 * other kind it opens a named preferences file from the holder's primary Context. Each branch
 * returns null instead of failing when its source is null.
 */
package crash.storage;

import app.util.common.EditorProvider;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.ResourceHolder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CrashPreferencesProvider extends Lambda implements Function0 {
    public final int kind;
    public final ResourceHolder holder;

    public CrashPreferencesProvider(ResourceHolder resourceHolder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = resourceHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) ((EditorProvider) this.holder.secondary).getValue();
                return sharedPreferences != null ? sharedPreferences.edit() : null;
            default:
                Context context = (Context) this.holder.primary;
                // Mode 0 is Context.MODE_PRIVATE.
                return context != null ? context.getSharedPreferences("instabug_crash_minimal", 0) : null;
        }
    }
}
