package app.ui.helpers;

import com.ixnolor.android.core.application.util.view.DraggableExitButton;

import app.wiring.SettingsManager;

import scope.Scope;

import support.Lambda;
import support.Reflection;

import functions.Action;

import shared.ConfigSource;

/**
 * Searching our deps in Koin module.
 */
public final class KoinResolver extends Lambda implements Action {
    public final DraggableExitButton button;
    public final int kind;
    /**
     * kind picks what invoke resolves: 0 gives ConfigSource, any other value gives
     * SettingsManager.
     */
    public KoinResolver( DraggableExitButton button,int kind) {
        super(0);
        this.kind=kind;
        this.button = button;
    }

    /**
     * Both lookups use the root scope of the button's Koin instance, with no qualifier and no
     * parameters, on every call.
     */
    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return ((Scope) this.button.getKoin().scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(ConfigSource.class), null, null);
            default:
                return ((Scope) this.button.getKoin().scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(SettingsManager.class), null, null);
        }
    }

}
