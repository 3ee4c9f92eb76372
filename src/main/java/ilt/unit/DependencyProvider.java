/*
 * Supplier for the ActionModeCompat owner's dependencies, with one type picked by the index given
 * at construction. Cases 0 to 2 look the class up in the Koin root scope with no qualifier or
 * parameters. Any other index resolves LoginViewModel through ViewModelResolver against the owner.
 */
package ilt.unit;

import app.attachments.LazyViewModelHolder;
import app.dialog.AlertDialogState;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import logging.AppLogger;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import viewmodel.ViewModelResolver;

/**
 * Lazy supplier for the fragment's dependencies, chosen by index. 0 gives AppLogger, 1 gives
 * LazyViewModelHolder and 2 gives AlertDialogState, all from the root scope.
 */
public final class DependencyProvider extends Lambda implements Function0 {
    public final int index;
    public final ActionModeCompat owner;

    public DependencyProvider(ActionModeCompat owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The index never changes, so a given instance resolves the same type on every call. Each
        // call asks Koin again; any caching is left to the caller.
        switch (index) {
            case 0:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppLogger.class), null, null);
            case 1:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LazyViewModelHolder.class), null, null);
            case 2:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AlertDialogState.class), null, null);
            default:
                // Any index outside 0 to 2, for example 3, lands here and gets a view model
                // through the owner instead of a root-scope lookup.
                KClass classInfo = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
                return ViewModelResolver.resolve(owner, null, classInfo, null);
        }
    }
}
