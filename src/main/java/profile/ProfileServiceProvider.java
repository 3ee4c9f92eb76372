/*
 * Supplies dependencies to ProfileFragment on demand: each instance is a no-argument function
 * whose action index picks what to resolve from the fragment's Koin scope. Indices 0 to 5 fetch an
 * instance by class, and any other index resolves ProfileViewModel through the fragment's
 * ViewModelStore. A new lookup runs on every invoke, so any caching is left to the caller, for
 * example a Lazy wrapper.
 */
package profile;

import app.dialog.AlertDialogState;

import app.attachments.ImageLoader;
import app.attachments.LazyViewModelHolder;

import config.AppConfig;

import app.navigation.SettingsStore;

import mood.MoodManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ProfileServiceProvider extends Lambda implements Function0 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileServiceProvider(ProfileFragment profileFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // The qualifier and parameters are null, so the lookup is by class alone and needs
                // a definition of that type without a qualifier in the scope.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            default:
                // The view model is tied to the fragment's ViewModelStore and default creation
                // extras, so repeated calls while that store lives return the same instance; its
                // dependencies still come from the fragment's Koin scope.
                KClass kClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
                ProfileFragment profileFragment = this.fragment;
                return GetViewModelKt.resolveViewModel(kClass, profileFragment.getViewModelStore(), null, profileFragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(profileFragment), null);
        }
    }
}
