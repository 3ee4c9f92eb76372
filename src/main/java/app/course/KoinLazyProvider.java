package app.course;

import config.AppConfig;

import services.ConfigSource;
import services.HtmlRenderer;

import attachments.ImageLoader;

import functions.Action;

import internal.Lambda;
import internal.Reflection;

import koinext.KoinAccess;

import scope.DependencyScope;

/**
 * One lambda type serves four lazies. The index selects the type resolved from the root scope on
 * each call.
 */
public final class KoinLazyProvider extends Lambda implements Action {
    public final int index;
    public final CourseViewBinder owner;

    public KoinLazyProvider(CourseViewBinder courseViewBinder, int i) {
        super(0);
        this.index = i;
        this.owner = courseViewBinder;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Index must match the casts in CourseViewBinder: 0 is AppConfig, 1 ConfigSource, 2
        // ImageLoader, and any other value HtmlRenderer.
        switch (this.index) {
            case 0:
                return ((DependencyScope) KoinAccess.koinOf(this.owner).scopes.root).resolve(Reflection.a.b(AppConfig.class), null, null);
            case 1:
                return ((DependencyScope) KoinAccess.koinOf(this.owner).scopes.root).resolve(Reflection.a.b(ConfigSource.class), null, null);
            case 2:
                return ((DependencyScope) KoinAccess.koinOf(this.owner).scopes.root).resolve(Reflection.a.b(ImageLoader.class), null, null);
            default:
                return ((DependencyScope) KoinAccess.koinOf(this.owner).scopes.root).resolve(Reflection.a.b(HtmlRenderer.class), null, null);
        }
    }
}
