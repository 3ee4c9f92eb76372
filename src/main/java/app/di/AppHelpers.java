package app.di;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** A static helper R8 outlined from the app's Koin modules into this class: the scope they register in. */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** The view's clicks (the view's click listener is taken over). */
    public static io.reactivex.rxjava3.core.Observable<kotlin.Unit> clicks(android.view.View view) {
        return com.jakewharton.rxbinding4.view.RxView.clicks(view);
    }

    public static Qualifier defaultConfig() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
