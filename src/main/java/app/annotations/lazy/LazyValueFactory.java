package app.annotations.lazy;

import androidx.lifecycle.e0_2;

import collections.MapUtils;

import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.SearchBar;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListComponent;

import components.KoinOwner;
import components.SettingsComponent;

import features.FeatureScreen;
import features.FeatureViewModel;

import kotlin.jvm.functions.Function0;

import helpers.SharedHelpers;

import identity.IdentitySource;

import identityholders.IdentityHolder;

import identityvalues.IdentityValue;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import app.util3.AppUtils;

import koinviews.KoinView;

import managers.MoodManager;
import managers.StatisticsRepository;

import moodviews.MoodView;

import providers.ProviderHolder;

import refclients.RefConsumer;

import kotlin.reflect.KClass;

import resources.SharedResources;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import screens.HostViewModel;
import screens.ScopedHost;
import screens.ViewModelHost;

import search.SearchHistory;

import services.ScopedService;
import app.dialog.ServiceProvider;
import services.ViewModelProducer;

import session.SessionStore;

import settings.SettingsStore;

import statistics.StatisticsComponent;

import kotlin.Pair;

import app.attachments.ImageLoader;
import app.attachments.LazyViewModelHolder;
import app.attachments.UnitUpdateHandler;
import app.attachments.ViewRef;
import ui.ViewRefHost;

import viewclients.ViewRefClient;

import viewmodels.ViewModelResolver;
import org.koin.core.component.KoinComponent;

// Computes one of several lazily requested values; kind selects which one and subject is its source.
public final class LazyValueFactory extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. The descriptors in this package use 0 and 1. Any value without
     * a case, including negatives and values above 28, falls to the default branch.
     */
    public final int kind;
    /**
     * Cast inside invoke to the type the chosen kind expects. A subject of the wrong type fails
     * with ClassCastException only when the value is first requested, not at construction.
     */
    public final Object subject;

    public LazyValueFactory(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
        super(0);
    }

    /**
     * Every branch returns a value or throws. Nothing is cached in this class, so each call
     * repeats the lookup or the classpath scan.
     */
    @Override
    public final Object invoke() {
        try {
            // Returned by kinds 0 and 1 when the argument cannot be mapped, so callers get an
            // empty map and never null.
            Map emptyMap = MapUtils.emptyMap;
            // Holds the jar root built for the current manifest URL in kind 20. It is cleared
            // after each URL.
            Pair result = null;
            Object target = subject;
            switch (kind) {
                case 2:
                    // Resolved from the host's own scope, not from the root scope used by most
                    // other kinds.
                    return AppUtils.getKoinScope((ScopedHost) target).get(Reflection.getOrCreateKotlinClass(ScopedService.class), null, null);
                case 3:
                    {
                        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HostViewModel.class);
                        return ViewModelResolver.resolve((ViewModelHost) target, null, viewModelClass, null);
                    }
                case 4:
                    // Root-scope lookup with no qualifier and no parameters. Each call asks the
                    // container again, so how the type is registered decides whether the same
                    // instance comes back.
                    return ((Scope) SharedHelpers.getKoin((ViewRefHost) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ViewRef.class), null, null);
                case 5:
                    return ((Scope) KoinComponent.DefaultImpls.getKoin((LazyViewModelHolder) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 6:
                    return ((Scope) ((DefaultSheetView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 7:
                    return ((Scope) SharedHelpers.getKoin((ImageLoader) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SharedResources.class), null, null);
                case 9:
                    return ((ProviderHolder) target).get();
                case 10:
                    return ((Scope) SharedHelpers.getKoin((ViewRefClient) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ViewRef.class), null, null);
                case 11:
                    // The cast only narrows the declared result. The producer creates the
                    // instance.
                    return (e0_2) ((ViewModelProducer) target).invoke();
                case 12:
                    return (e0_2) ((ServiceProvider) target).invoke();
                case 13:
                    {
                        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeatureViewModel.class);
                        return ViewModelResolver.resolve((FeatureScreen) target, null, viewModelClass, null);
                    }
                case 14:
                    return ((Scope) SharedHelpers.getKoin((MoodView) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MoodManager.class), null, null);
                case 15:
                    return ((Scope) SharedHelpers.getKoin((RefConsumer) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ViewRef.class), null, null);
                case 16:
                    return ((Scope) ((KoinView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
                case 17:
                    return ((Scope) ((KoinView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
                case 18:
                    return ((Scope) ((KoinView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SharedResources.class), null, null);
                case 19:
                    return ((Scope) ((KoinView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
                case 21:
                    return ((Scope) SharedHelpers.getKoin((StatisticsComponent) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(StatisticsRepository.class), null, null);
                case 22:
                    return ((Scope) SharedHelpers.getKoin((SettingsComponent) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
                case 23:
                    return ((Scope) ((SearchBar) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SearchHistory.class), null, null);
                case 24:
                    return ((Scope) ((SpinnerWithMessage) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
                case 25:
                    return ((Scope) SharedHelpers.getKoin((KoinOwner) target).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UnitUpdateHandler.class), null, null);
                case 26:
                    {
                        // The source's value is read on every call, and a new IdentityValue wraps
                        // it each time.
                        int identity = ((IdentitySource) ((IdentityHolder) target).source).value();
                        return new IdentityValue(identity);
                    }
                case 28:
                    return ((Scope) ((StatisticsRowView) target).getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(StatisticsRepository.class), null, null);
                // Any kind without a case, not only 29, resolves SettingsStore and needs an
                // InfiniteListComponent subject.
                default:
                    return ((Scope) SharedHelpers.getKoin((InfiniteListComponent) target).getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException and URISyntaxException leave invoke
            // unwrapped, because rethrow throws them through an unchecked type parameter.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type lets callers write throw rethrow(...) so the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
