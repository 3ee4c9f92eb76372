package ilt.unit;

import app.attachments.ImageLoader;

import di.KoinAccess;

import kotlin.jvm.functions.Function0;

import imaging.RemoteImageLoader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Supplier for the holder's lazy fields. Index 0 resolves ImageLoader and any other index resolves
 * RemoteImageLoader. Both come from the root scope of the holder's container, with no qualifier or
 * parameters.
 */
public final class KoinLazyResolver extends Lambda implements Function0 {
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
                return ((Scope) KoinAccess.koinOf(owner).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return ((Scope) KoinAccess.koinOf(owner).getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RemoteImageLoader.class), null, null);
        }
    }
}
