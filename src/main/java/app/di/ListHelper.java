package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/** A static helper R8 outlined from the app's Koin modules into this class: registering a singleton. */
public final class ListHelper {

    private ListHelper() {
    }

    public static SingleInstanceFactory createDefinition(BeanDefinition definition, Module module, String key) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.saveMapping(key, factory);
        return factory;
    }
}
