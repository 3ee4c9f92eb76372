package profile;

import app.dialog.AlertDialogState;

import app.attachments.ImageLoader;
import app.attachments.LazyViewModelHolder;

import config.AppConfig;

import app.navigation.SettingsStore;

import dialogs.MoodManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Function0 that returns one of the fragment's dependencies. Codes 0 to 5 differ only in the
 * requested class, and any other code yields the ProfileViewModel.
 */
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
                // A new dependency needs its own case before default, since default builds the
                // view model through a different call.
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 1:
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(SettingsStore.class), null, null);
            case 2:
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 3:
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 4:
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            case 5:
                return q8.a_2.p(this.fragment).a(Reflection.factory.getOrCreateKotlinClass(MoodManager.class), null, null);
            default:
                // Every action code not listed above ends here.
                KClass kClass = Reflection.factory.getOrCreateKotlinClass(ProfileViewModel.class);
                ProfileFragment profileFragment = this.fragment;
                return t6.a_2.p(profileFragment, null, kClass, null);
        }
    }
}
