package di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/** A static helper R8 outlined from the app's Koin components into this class: the Koin they resolve from. */
public final class KoinHelper {

    private KoinHelper() {
    }

    public static Koin getScope(KoinComponent component) {
        return KoinComponent.DefaultImpls.getKoin(component);
    }
}
