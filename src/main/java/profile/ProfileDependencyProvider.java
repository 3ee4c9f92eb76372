package profile;

import app.wiring.SettingsManager;
import koinaccess.KoinAccess;
import koinscope.Scope;
import kotlinfunctions.Function0;
import kotlinsupport.LambdaBase;
import kotlinsupport.Reflection;
import app.core3.LocalBroadcaster;

/**
 * kind 0 resolves SettingsManager from the Koin root scope, and any other kind resolves
 * LocalBroadcaster. Every invoke repeats the lookup.
 */
public final class ProfileDependencyProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final KoinTypes owner;

    public ProfileDependencyProvider(KoinTypes koinComponent, int i) {
        this.kind = i;
        this.owner = koinComponent;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KoinTypes koinComponent = this.owner;
                return ((Scope) KoinAccess.getKoin(koinComponent).scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(SettingsManager.class), null, null);
            default:
                KoinTypes koinComponent2 = this.owner;
                return ((Scope) KoinAccess.getKoin(koinComponent2).scopeRegistry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
        }
    }
}
