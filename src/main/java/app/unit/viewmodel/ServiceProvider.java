/*
 * Lazily supplies one of the fragment's dependencies, chosen by the service code. Codes 0, 1 and 2
 * fetch NotificationPresenter, AlertDialogState and LazyViewModelHolder from the fragment's Koin
 * scope, and any other code gets CourseTimerViewModel through ViewModelResolver. Nothing is cached
 * here, so each invoke performs a new lookup.
 */
package app.unit.viewmodel;

import app.dialog.AlertDialogState;
import app.notifications.NotificationPresenter;
import app.attachments.LazyViewModelHolder;
import viewmodel.ViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceProvider extends Lambda implements Function0 {
    public final int service;
    public final TestFragment fragment;

    public ServiceProvider(TestFragment testFragment, int service) {
        super(0);
        this.service = service;
        this.fragment = testFragment;
    }

    @Override
    public final Object invoke() {
        switch (service) {
            case 0:
                // A null qualifier and null parameters request the default definition of the type.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            // Any code outside 0 to 2, such as 3 or -1, resolves the view model.
            default:
                {
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(CourseTimerViewModel.class);
                    return ViewModelResolver.resolve(fragment, null, viewModelClass, null);
                }
        }
    }
}
