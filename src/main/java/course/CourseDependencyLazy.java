/*
 * Zero-argument supplier given to Kotlin lazy by CourseItem. When first read, it resolves one
 * dependency from the Koin root scope through the owning course item. CourseItem creates one with
 * kind 0 and one with kind 1.
 */
package course;

import config.AppConfig;


import display.TimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;
import org.koin.core.component.KoinComponent;

public final class CourseDependencyLazy extends Lambda implements Function0 {
    // 0 resolves the date formatter, any other value the app config
    public final int kind;
    public final CourseItem course;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both lookups ask for the type with no qualifier and no parameters, through the
                // Koin instance that the course item reports.
                return KoinComponent.DefaultImpls.getKoin(this.course).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null);
            default:
                return KoinComponent.DefaultImpls.getKoin(this.course).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        }
    }

    public CourseDependencyLazy(int kind, CourseItem course) {
        // Arity zero matches the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.course = course;
    }
}
