/*
 * Builds the login screen's navigation request and gives this class Koin access through
 * KoinComponent's default implementation.
 */
package app.providers;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import app.courselist.DispatchAction;
import navigation.NavigationRequest;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LoginNavigation implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Follows Kotlin's default-argument mask: bit 1 resets domain to "" and bit 2 resets
     * forceSignOutError. Example: mask 3 resets both, mask 2 keeps the passed domain.
     */
    public static NavigationRequest loginScreen$default(int mask, String domain, String forceSignOutError) {
        if ((mask & 1) != 0) {
            domain = "";
        }
        if ((mask & 2) != 0) {
            forceSignOutError = "";
        }
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(forceSignOutError, "forceSignOutError");
        // The setup action carries forceSignOutError in its first slot, code 29, and domain as its
        // payload.
        return new NavigationRequest(NavigationScreens.Ids.LOGIN, new DispatchAction(forceSignOutError, 29, domain));
    }
}
