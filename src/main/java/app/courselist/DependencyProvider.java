/*
 * Lazy supplier for the course list fragment's dependencies, resolved from the fragment's Koin
 * scope each time it is invoked. The code picks the type: 0 mood manager, 1 access status
 * formatter, 2 settings manager, 3 alert dialog state, and any other value the course list view
 * model.
 */
package app.courselist;

import app.navigation.AccessStatusFormatter;

import app.dialog.AlertDialogState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.androidx.viewmodel.GetViewModelKt;
import mood.MoodManager;


import kotlin.reflect.KClass;

import app.wiring.SettingsManager;

public final class DependencyProvider extends Lambda implements Function0 {
    public final int which;
    public final CourseListFragment host;

    public DependencyProvider(CourseListFragment host, int which) {
        // Arity 0 matches the no-argument Function0 it implements.
        super(0);
        this.which = which;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                // No qualifier or parameters are given, so the unqualified definition for the
                // class is looked up.
                return AndroidKoinScopeExtKt.getKoinScope(host).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(host).get(Reflection.getOrCreateKotlinClass(AccessStatusFormatter.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(host).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(host).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            default:
                {
                    KClass kClass = Reflection.getOrCreateKotlinClass(CourseListViewModel.class);
                    // The view model is resolved against the fragment's view model store and
                    // default creation extras, with the Koin scope supplying its dependencies, so
                    // repeated calls share the stored instance.
                    return GetViewModelKt.resolveViewModel(kClass, host.getViewModelStore(), null, host.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(host), null);
                }
        }
    }
}
