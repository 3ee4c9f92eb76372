/*
 * A no-argument function that resolves a dependency from the root Koin scope reached through the
 * given DraggableExitButton: kind 0 yields the ConfigSource, any other kind the SettingsManager.
 * Each invoke does a fresh lookup with no qualifier or parameters; any caching is up to the
 * caller.
 */
package app.ui.helpers;

import com.ixnolor.android.core.application.util.view.DraggableExitButton;

import app.wiring.SettingsManager;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import app.common.ConfigSource;

/**
 * Searching our deps in Koin module.
 */
public final class KoinResolver extends Lambda implements Function0 {
    public final DraggableExitButton button;
    public final int kind;
    public KoinResolver( DraggableExitButton button,int kind) {
        super(0);
        this.kind=kind;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return ((Scope) this.button.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
            default:
                return ((Scope) this.button.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
        }
    }

}
