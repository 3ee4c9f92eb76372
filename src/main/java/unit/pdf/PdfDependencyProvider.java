/*
 * Defers Koin and ViewModel lookups for a PdfUnit until a caller invokes the provider. Each invoke
 * performs a fresh lookup, so any caching is up to whoever wraps it, such as a kotlin Lazy.
 */
package unit.pdf;

import app.core.FileUtil;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import logging.AppLogger;

import kotlin.reflect.KClass;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves one dependency for the given PdfUnit. Index 0 yields AppLogger and 1 yields FileUtil,
 * both from the holder's Koin scope. Any other index yields the PdfUnitViewModel.
 */
public final class PdfDependencyProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction, so one provider always resolves the same kind of dependency.
     */
    public final int index;
    public final PdfUnit holder;

    public PdfDependencyProvider(PdfUnit holder, int index) {
        super(0);
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Uses the unit's own Koin scope, so it must be invoked while that scope exists.
                return AndroidKoinScopeExtKt.getKoinScope(holder).get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(holder).get(Reflection.getOrCreateKotlinClass(FileUtil.class), null, null);
            default:
                {
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(PdfUnitViewModel.class);
                    // Goes through the unit's ViewModelStore, so repeated calls return the same
                    // PdfUnitViewModel while that store lives. The null arguments leave the key,
                    // qualifier and parameters unset.
                    return GetViewModelKt.resolveViewModel(viewModelClass, holder.getViewModelStore(), null, holder.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(holder), null);
                }
        }
    }
}
