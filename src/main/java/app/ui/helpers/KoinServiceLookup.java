package app.ui.helpers;

import app.callback.Router;

import localserver.LocalWebServerManager;

import scope.Scope;

import support.Lambda;
import support.Reflection;

import inject.KoinHelper;

import functions.Action;

/**
 * Getting services from Koin module.
 */
public final class KoinServiceLookup extends Lambda implements Action {

    public final int kind;
    public final DeepLinkRouter owner;
    /**
     * kind 0 resolves Router; any other value resolves LocalWebServerManager. Both come from the
     * root scope of the owner's Koin instance, on every invoke.
     */
    public KoinServiceLookup( DeepLinkRouter owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return ((Scope) KoinHelper.koinOf(owner).scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(Router.class), null, null);
            default:
                return ((Scope) KoinHelper.koinOf(owner).scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(LocalWebServerManager.class), null, null);
        } }
}
