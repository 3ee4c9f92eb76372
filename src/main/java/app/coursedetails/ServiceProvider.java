package app.coursedetails;

import app.attachments.LazyViewModelHolder;
import app.common.ConfigSource;
import app.common.MoodManager;
import app.config.AppConfig;
import app.di.ScopeProvider;
import app.dialog.AlertDialogState;
import app.helpers.ClassInfo;
import app.notifications.NotificationPresenter;
import app.units.CourseViewModel;
import app.viewmodel.ViewModelResolver;

import functions.Action;

import jvm.Lambda;
import jvm.Reflection;

/**
 * Resolves a dependency chosen by mode. Modes 0 to 5 fetch an instance of a class from the
 * fragment's scope with no qualifier or parameters. Modes 6 and 7 go through ViewModelResolver.
 */
public final class ServiceProvider extends Lambda implements Action {

    public final int mode;

    public final CourseDetailsFragment fragment;

    public ServiceProvider(CourseDetailsFragment courseDetailsFragment, int i) {
        // Arity 0 matches invoke taking no argument.
        super(0);
        this.mode = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each call performs a fresh lookup; nothing is cached here.
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(ConfigSource.class), null, null);
            case 1:
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 2:
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(MoodManager.class), null, null);
            case 3:
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            case 4:
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            case 5:
                return ScopeProvider.scopeOf(this.fragment).get(Reflection.factory.getOrCreateKotlinClass(NotificationPresenter.class), null, null);
            case 6:
                ClassInfo courseListClass = Reflection.factory.getOrCreateKotlinClass(CourseListFragment.class);
                return ViewModelResolver.resolve(this.fragment, null, courseListClass, null);
            default:
                ClassInfo courseViewModelClass = Reflection.factory.getOrCreateKotlinClass(CourseViewModel.class);
                return ViewModelResolver.resolve(this.fragment, null, courseViewModelClass, null);
        }
    }
}
