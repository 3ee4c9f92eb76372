/*
 * Lazily produces SharedPreferences objects for a LoggerConfig, with the fixed kind choosing
 * which. The owner's fields are cast to the expected types on each call.
 */
package app.instabug;

import app.instabugcore.LoggerConfig;
import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda implements Function0 {
    public final int kind;
    public final LoggerConfig owner;

    public SharedPrefsProvider(LoggerConfig loggerConfig, int kind) {
        super(0);
        this.kind = kind;
        this.owner = loggerConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Resolves the owner's lazy preferences first and fails with Kotlin's null check
                // if the value is null, then returns a fresh editor.
                Object value = ((Lazy) this.owner.sharedPreferences).getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
                return ((SharedPreferences) value).edit();
            default:
                // Opens the "instabug_minimal" preferences file in private mode (mode 0).
                return ((Context) this.owner.context).getSharedPreferences("instabug_minimal", 0);
        }
    }
}
