/*
 * Resolves one of two services on demand for a TopicAdapter: invoking it looks up an ImageLoader
 * or a RelativeTimeFormatter in the root scope of the adapter's Koin container. The adapter wraps
 * one instance of each kind in a synchronized lazy, so each lookup runs at most once.
 */
package app.discussion;

import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class DependencyProvider extends Lambda implements Function0 {

    /**
     * Only 0 is special, so 1 or any other value yields the formatter.
     */
    public final int kind;
    public final TopicAdapter owner;

    public DependencyProvider(TopicAdapter owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resolves an ImageLoader, and any other kind resolves a RelativeTimeFormatter. Both come
        // from the container that owner.getKoin() returns.
        switch (this.kind) {
            case 0:
                return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
        }
        return KoinComponent.DefaultImpls.getKoin(this.owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RelativeTimeFormatter.class), null, null);
    }
}
