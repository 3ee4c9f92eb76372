/*
 * Supplies one of two dependencies for a SwitchDomainFragment on demand, chosen by selector.
 * Selector 0 gets the NavigationController from the fragment's Koin scope. Any other value
 * resolves the LoginPopupViewModel through the fragment's ViewModelStore and default creation
 * extras, with that scope as the source of its dependencies.
 */
package login;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.navigation.NavigationController;

public final class ServiceLocatorProvider extends Lambda implements Function0 {

    public final int selector;
    public final SwitchDomainFragment owner;

    public ServiceLocatorProvider(SwitchDomainFragment owner, int i) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.selector = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
            default:
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LoginPopupViewModel.class), owner.getViewModelStore(), null, owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(owner), null);
        }
    }
}
