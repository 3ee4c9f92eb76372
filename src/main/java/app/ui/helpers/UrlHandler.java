/*
 * Base for the link handlers: handle returns whether the link was taken, and every subclass gets
 * Koin access and a logger resolved once, under a lock, on first use.
 */
package app.ui.helpers;

import kotlin.LazyKt;
import app.annotations.lazy.LazyValueFactory;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;


/** Handles url routing */
public abstract class UrlHandler implements KoinComponent {
    // lazily resolved logger used by subclasses
    public final Object koinLazy= LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(22, this));

    public abstract boolean handle( String uri);

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
