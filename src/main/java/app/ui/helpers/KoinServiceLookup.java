/*
 * A no-argument function that resolves a service from the root Koin scope through the owning
 * DeepLinkRouter: kind 0 yields the Router and any other kind the LocalWebServerManager.
 * DeepLinkRouter wraps kinds 0 and 1 in synchronized lazies, so each lookup there runs once;
 * invoking this directly looks up again every time.
 */
package app.ui.helpers;

import app.callback.Router;

import localserver.LocalWebServerManager;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;

/**
 * Getting services from Koin module.
 */
public final class KoinServiceLookup extends Lambda implements Function0 {

    public final int kind;
    public final DeepLinkRouter owner;
    public KoinServiceLookup( DeepLinkRouter owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            default:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalWebServerManager.class), null, null);
        } }
}
