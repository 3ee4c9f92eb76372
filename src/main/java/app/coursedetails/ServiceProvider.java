/*
 * Resolves objects for CourseDetailsFragment on demand; each instance is built with a mode and
 * returns one object when invoked. Modes 0 to 5 ask the Koin scope tied to the fragment for an
 * instance of a fixed class, with no qualifier and no parameters. Mode 6, and every other mode,
 * resolve a view model through ViewModelResolver with the fragment as the first argument.
 */
package app.coursedetails;

import app.attachments.LazyViewModelHolder;
import app.common.ConfigSource;
import app.common.MoodManager;
import app.courselist.CourseListViewModel;
import config.AppConfig;
import app.dialog.AlertDialogState;
import kotlin.reflect.KClass;
import app.notifications.NotificationPresenter;
import app.units.CourseViewModel;
import viewmodel.ViewModelResolver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceProvider extends Lambda implements Function0 {

    public final int mode;

    public final CourseDetailsFragment fragment;

    public ServiceProvider(CourseDetailsFragment courseDetailsFragment, int i) {
        // Arity 0, matching invoke, which takes no arguments.
        super(0);
        this.mode = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Koin's get throws when the scope has no definition for the requested class, so
                // each of these modes needs a matching registration.
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            case 6:
                KClass courseListClass = Reflection.getOrCreateKotlinClass(CourseListViewModel.class);
                // Mode 6 yields the CourseListViewModel. The null arguments to ViewModelResolver
                // are passed as they stand.
                return ViewModelResolver.resolve(this.fragment, null, courseListClass, null);
            default:
                // default covers 7 and any value outside 0 to 6, including negatives, so an
                // unexpected mode returns the CourseViewModel rather than failing.
                KClass courseViewModelClass = Reflection.getOrCreateKotlinClass(CourseViewModel.class);
                return ViewModelResolver.resolve(this.fragment, null, courseViewModelClass, null);
        }
    }
}
