/*
 * Zero-argument function that CourseViewBinder wraps in synchronized lazies. Each call resolves
 * one dependency from the Koin root scope, chosen by the index fixed at construction, with no
 * qualifier or parameters.
 */
package app.course;

import config.AppConfig;

import app.common.ConfigSource;
import richtext.HtmlRenderer;

import app.attachments.ImageLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import org.koin.core.scope.Scope;
import org.koin.core.component.KoinComponent;

public final class KoinLazyProvider extends Lambda implements Function0 {
    public final int index;
    public final CourseViewBinder owner;

    public KoinLazyProvider(CourseViewBinder courseViewBinder, int i) {
        // The argument 0 gives the lambda an arity of zero, matching Function0.
        super(0);
        this.index = i;
        this.owner = courseViewBinder;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Index 0 gives AppConfig, 1 gives ConfigSource, 2 gives ImageLoader, and any other value,
        // including 3, gives HtmlRenderer. Every call does a fresh lookup, so caching comes only
        // from the enclosing lazy.
        switch (this.index) {
            case 0:
                return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 1:
                return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
            case 2:
                return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(HtmlRenderer.class), null, null);
        }
    }
}
