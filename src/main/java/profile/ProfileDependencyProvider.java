/*
 * Deferred supplier that resolves a dependency from the owner's Koin root scope each time it is
 * invoked. Kind 0 returns SettingsManager and any other kind returns LocalBroadcaster, both with
 * no qualifier or parameters.
 */
package profile;

import app.wiring.SettingsManager;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.core.LocalBroadcaster;

public final class ProfileDependencyProvider extends Lambda implements Function0 {
    public final int kind;
    public final KoinComponent owner;

    public ProfileDependencyProvider(KoinComponent koinComponent, int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = i;
        this.owner = koinComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KoinComponent koinComponent = this.owner;
                // Resolution happens on every invoke, so the Koin definition decides whether
                // callers share one instance.
                return KoinComponent.DefaultImpls.getKoin(koinComponent).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            default:
                KoinComponent koinComponent2 = this.owner;
                return KoinComponent.DefaultImpls.getKoin(koinComponent2).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalBroadcaster.class), null, null);
        }
    }
}
