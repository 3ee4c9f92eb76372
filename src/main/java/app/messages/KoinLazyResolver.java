package app.messages;

import app.attachments.ImageLoader;

import di.ComponentExtensions;

import functions.Action;

import runtime.InfiniteList;
import runtime.Reflection;

import scope.InstanceScope;

import services.DateFormatter;

/**
 * Lazy initializer for MessageAdapter's services. Index 0 resolves ImageLoader and any other index
 * resolves DateFormatter, both from the Koin root scope.
 */
public final class KoinLazyResolver extends InfiniteList implements Action {
    public final int index;
    public final MessageAdapter adapter;

    public KoinLazyResolver(MessageAdapter adapter, int index) {
        super(0);
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // This runs on the first getValue of the lazy, not when the adapter is constructed.
        switch (this.index) {
            case 0:
                return ((InstanceScope) ComponentExtensions.getKoin(this.adapter).registry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return ((InstanceScope) ComponentExtensions.getKoin(this.adapter).registry.rootScope).get(Reflection.factory.getOrCreateKotlinClass(DateFormatter.class), null, null);
        }
    }
}
