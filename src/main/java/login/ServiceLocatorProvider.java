package login;

import kotlin.jvm.functions.Function0;
import injection.ViewModelResolver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.navigation.NavigationController;
import app.util3.AppUtils;

/**
 * A selector of 0 fetches the NavigationController from the owner's Koin scope. Any other value
 * resolves LoginPopupViewModel.
 */
public final class ServiceLocatorProvider extends Lambda implements Function0 {

    public final int selector;
    public final Dependencies owner;

    public ServiceLocatorProvider(Dependencies owner, int i) {
        // Takes no arguments, which matches invoke().
        super(0);
        this.selector = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AppUtils.getKoinScope(owner).get(Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
            default:
                return ViewModelResolver.resolve(owner, null, Reflection.getOrCreateKotlinClass(LoginPopupViewModel.class), null);
        }
    }
}
