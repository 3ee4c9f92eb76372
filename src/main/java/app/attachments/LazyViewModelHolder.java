/*
 * Holds a value that is created on first access, synchronized, by LazyValueFactory with code 5 and
 * this holder. Koin lookups resolve through KoinHelper.getScope(this). SheetScrollRunnable reads
 * the value and casts it to RatingPrompter.
 */
package app.attachments;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.annotations.lazy.LazyValueFactory;
import di.KoinHelper;

public final class LazyViewModelHolder implements KoinComponent {
    public final Object lazyViewModel;

    public LazyViewModelHolder() {
        this.lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(5, this));
    }

    @Override
    public final Koin getKoin() {
        return KoinHelper.getScope(this);
    }
}
