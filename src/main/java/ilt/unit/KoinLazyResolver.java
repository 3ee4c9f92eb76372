package ilt.unit;

import app.attachments.ImageLoader;

import di.KoinAccess;

import functions.Action;

import imaging.RemoteImageLoader;

import runtime.LambdaBase;
import runtime.ReflectionSupport;

import scope.DependencyScope;

/**
 * Supplier for the holder's lazy fields. Index 0 resolves ImageLoader and any other index resolves
 * RemoteImageLoader. Both come from the root scope of the holder's container, with no qualifier or
 * parameters.
 */
public final class KoinLazyResolver extends LambdaBase implements Action {
    public final int index;
    public final IltUnitViewHolder owner;

    public KoinLazyResolver(IltUnitViewHolder owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return ((DependencyScope) KoinAccess.koinOf(owner).registry.rootScope).get(ReflectionSupport.factory.classOf(ImageLoader.class), null, null);
            default:
                return ((DependencyScope) KoinAccess.koinOf(owner).registry.rootScope).get(ReflectionSupport.factory.classOf(RemoteImageLoader.class), null, null);
        }
    }
}
