/*
 * Resolves one value on demand from a subject fixed at construction. invoke switches on kind, and
 * most kinds cast the subject to a Koin-aware type and fetch a service such as ImageLoader,
 * MoodManager or AppConfig from the root scope. Kinds 11 and 12 instead call the subject as a
 * Function0 and cast its result to ViewModelStoreOwner. invoke keeps no result, so each call
 * repeats the work; the annotation descriptors here hand the instance to a storage value rather
 * than calling it themselves.
 */
package app.annotations.lazy;

import androidx.lifecycle.ViewModelStoreOwner;

import app.attachments.ImageLoader;
import cache.CacheStore;
import app.attachments.RelativeTimeFormatter;
import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.SearchBar;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;
import config.AppConfig;
import logging.AppLogger;
import mood.MoodManager;
import schedulers.SchedulerProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

// Computes one of several lazily requested values; kind selects which one and subject is its source.
public final class LazyValueFactory extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. The descriptors in this package use 0 and 1 (in
     * LazyValueFactoryLibrary, with 2, 3, 9, 13, 25, 26, 20 and 27). Any value without
     * a case, including negatives and values above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * The source object for every branch; it is only cast inside invoke, so a subject of the wrong
     * type for its kind fails with ClassCastException when invoke runs, not when the instance is
     * built.
     */
    public final Object subject;

    public LazyValueFactory(int kind, Object subject) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in the try so any cast failure or lookup error reaches the same
        // rethrow path.
        try {
            Object target = subject;
            switch (kind) {
                case 4:
                    // Each lookup runs against the root scope with a null qualifier and null
                    // parameters, so it resolves the unqualified binding for the class; for
                    // example, kind 4 yields whatever the root scope has bound for ImageLoader.
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                case 5:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 6:
                    // Here the subject must be a DefaultSheetView rather than any KoinComponent;
                    // cases 23, 24 and 28 likewise need a SearchBar, SpinnerWithMessage or
                    // StatisticsRowView.
                    return ((DefaultSheetView) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 7:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
                case 10:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                case 11:
                    // The subject is a supplier, not a Koin component: it is called once per
                    // invoke, and a result that is not a ViewModelStoreOwner throws
                    // ClassCastException.
                    return (ViewModelStoreOwner) ((Function0) target).invoke();
                case 12:
                    return (ViewModelStoreOwner) ((Function0) target).invoke();
                case 14:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 15:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                case 16:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                case 17:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                case 18:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null);
                case 19:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                case 21:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RelativeTimeFormatter.class), null, null);
                case 22:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
                case 23:
                    return ((SearchBar) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
                case 24:
                    return ((SpinnerWithMessage) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                case 28:
                    return ((StatisticsRowView) target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RelativeTimeFormatter.class), null, null);
                // Any kind without a case, not only 29, resolves the logger for a KoinComponent
                // subject.
                default:
                    return ((KoinComponent) target).getKoin().getScopeRegistry().getRootScope()
                            .get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            }
        } catch (Throwable undeclared) {
            // The caught Throwable is thrown again as itself, not wrapped, so callers see the same
            // exception type as the failing cast or lookup.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave invoke without a throws clause; the
     * method never returns, and its RuntimeException return type only lets the call site be
     * written as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
