/*
 * Produces one dependency on demand, chosen by the index fixed at construction. Most indexes look
 * up a singleton in the Koin root scope reached through the source object. Other indexes create a
 * Handler on a Looper, use a fragment's own Koin scope, or resolve a view model for a fragment.
 * Each index expects a different source type, so a mismatched pair throws ClassCastException when
 * invoked.
 */
package app.search;

import app.sync.KoinLazy;
import app.sync.SessionManager;


import app.attachments.ImageLoader;

import ilt.IltUnitHost;


import app.messages.recipients.RecipientsViewModel;
import recipients.SelectRecipientsFragment;

import kotlin.reflect.KClass;

import viewmodel.ViewModelResolver;

import org.koin.core.scope.Scope;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import java.util.List;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.component.KoinComponent;

/**
 * Extending Lambda and implementing Function0 lets this object be passed wherever Kotlin expects a
 * function that takes no arguments.
 */
public final class DeferredProvider extends Lambda implements Function0 {
    public final int index;
    public final Object source;

    public DeferredProvider(int index, Object source) {
        // Zero is the arity passed to the Kotlin Lambda base.
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Indexes 0 and 5 run the same ImageLoader lookup, and indexes 4 and 12 the same
                // SettingsManager lookup. Koin throws if the requested type has no definition in
                // the root scope.
                return KoinComponent.DefaultImpls.getKoin((SearchResultsAdapter) source).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 1:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
            case 2:
                // This case is not cached, so each invoke creates a new Handler bound to the given
                // Looper.
                return new Handler((Looper) source);
            case 4:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(app.wiring.SettingsManager.class), null, null);
            case 5:
                return KoinComponent.DefaultImpls.getKoin((SearchResultsAdapter) source).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 6:
                // This lookup uses the fragment's own scope, not the root scope, so definitions
                // scoped to that fragment are also visible.
                return AndroidKoinScopeExtKt.getKoinScope((com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment) source).get(Reflection.getOrCreateKotlinClass(logging.AppLogger.class), null, null);
            case 12:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(app.wiring.SettingsManager.class), null, null);
            case 14:
                return KoinComponent.DefaultImpls.getKoin((IltUnitHost) source).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            case 20:
                KClass selectorClass = Reflection.getOrCreateKotlinClass(RecipientsViewModel.class);
                // The view model is resolved for the fragment with no qualifier and no parameters.
                return ViewModelResolver.resolve((SelectRecipientsFragment) source, null, selectorClass, null);
            case 21:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(config.AppConfig.class), null, null);
            case 22:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(app.logging.DeviceInfo.class), null, null);
            case 28:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            // Every unlisted index, such as 3 or 7, falls through to here and silently returns the
            // SchedulerProvider instead of failing.
            default:
                return ((KoinLazy) source).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);
        }
    }
}
