package Q9;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** A static helper R8 outlined from the app's Koin modules into this class: the scope they register in. */
public final class AppHelpers {

    private AppHelpers() {
    }

    public static Qualifier defaultConfig() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
