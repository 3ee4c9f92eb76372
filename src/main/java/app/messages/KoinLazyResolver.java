/*
 * Supplies MessageAdapter's lazily created dependencies by resolving them from Koin's root scope
 * when invoked: index 0 gives the ImageLoader, any other index gives the RelativeTimeFormatter.
 * The adapter wraps each resolver in a synchronized Lazy, so a lookup runs at most once per
 * adapter.
 */
package app.messages;

import app.attachments.ImageLoader;

import app.attachments.RelativeTimeFormatter;
import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class KoinLazyResolver extends Lambda implements Function0 {
    public final int index;
    public final MessageAdapter adapter;

    public KoinLazyResolver(MessageAdapter adapter, int index) {
        super(0);
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // A null qualifier and null parameters request the default definition registered for the
        // class.
        switch (this.index) {
            case 0:
                return KoinComponent.DefaultImpls.getKoin(this.adapter).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
            default:
                return KoinComponent.DefaultImpls.getKoin(this.adapter).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RelativeTimeFormatter.class), null, null);
        }
    }
}
