package profile;

import app.wiring.SettingsManager;
import koinaccess.KoinAccess;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.core3.LocalBroadcaster;

/**
 * kind 0 resolves SettingsManager from the Koin root scope, and any other kind resolves
 * LocalBroadcaster. Every invoke repeats the lookup.
 */
public final class ProfileDependencyProvider extends Lambda implements Function0 {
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
                return ((Scope) KoinAccess.getKoin(koinComponent).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            default:
                KoinTypes koinComponent2 = this.owner;
                return ((Scope) KoinAccess.getKoin(koinComponent2).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
        }
    }
}
