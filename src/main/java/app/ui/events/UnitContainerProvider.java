/*
 * Supplies one dependency for a UnitContainerFragment on demand, choosing by kind which class to
 * resolve from the fragment's Koin scope. Each invoke performs a fresh lookup, so whether callers
 * share one instance depends on how that class is defined in Koin.
 */
package app.ui.events;

import logging.CrashLogger;
import app.callback.Router;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class UnitContainerProvider extends Lambda implements Function0 {
    public final int kind;
    public final UnitContainerFragment fragment;

    public UnitContainerProvider(UnitContainerFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resolves the router, kind 1 the crash logger, and any other kind the
        // UnitContainerViewModel for this fragment.
        switch (kind) {
            case 0:
                // A null qualifier and null parameters ask Koin for the unnamed definition of the
                // class, with no injected arguments.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(CrashLogger.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(UnitContainerViewModel.class), null, null);
        }
    }
}
