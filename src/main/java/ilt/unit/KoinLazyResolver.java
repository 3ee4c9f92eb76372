package ilt.unit;

import app.attachments.ImageLoader;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Supplier for the holder's lazy fields. Both indexes resolve the app's one ImageLoader (the remote
 * images' loader too). Both come from the root scope of the holder's container, with no qualifier or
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
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return KoinComponent.DefaultImpls.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
        }
    }
}
