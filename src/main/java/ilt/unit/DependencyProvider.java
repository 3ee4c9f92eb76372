package ilt.unit;

import app.attachments.LazyViewModelHolder;
import app.dialog.AlertDialogState;

import di.KoinAccess;

import functions.Action;

import kt.TypeDescriptor;

import logging.Logger2;

import runtime.LambdaBase;
import runtime.ReflectionSupport;

import scope.DependencyScope;

import viewmodel.ViewModelResolver;

/**
 * Lazy supplier for the fragment's dependencies, chosen by index. 0 gives Logger2, 1 gives
 * LazyViewModelHolder and 2 gives AlertDialogState, all from the root scope.
 */
public final class DependencyProvider extends LambdaBase implements Action {
    public final int index;
    public final ActionModeCompat owner;

    public DependencyProvider(ActionModeCompat owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ((DependencyScope) KoinAccess.koinOf(owner).registry.rootScope).get(ReflectionSupport.factory.classOf(Logger2.class), null, null);
            case 1:
                return ((DependencyScope) KoinAccess.koinOf(owner).registry.rootScope).get(ReflectionSupport.factory.classOf(LazyViewModelHolder.class), null, null);
            case 2:
                return ((DependencyScope) KoinAccess.koinOf(owner).registry.rootScope).get(ReflectionSupport.factory.classOf(AlertDialogState.class), null, null);
            default:
                // Any other index resolves LoginViewModel through ViewModelResolver for the owner
                // instead of the root scope.
                TypeDescriptor classInfo = ReflectionSupport.factory.classOf(LoginViewModel.class);
                return ViewModelResolver.resolve(owner, null, classInfo, null);
        }
    }
}
