/*
 * A no-argument function shared through the static instance. Each call returns the config of
 * whatever ConfigProvider DependencyRegistry.current() holds at that moment, so a provider changed
 * later is seen on the next call.
 */
package app.supplier;

import app.provider.ConfigProvider;

import app.dependency.DependencyRegistry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigSupplier extends Lambda implements Function0 {
    public static final ConfigSupplier instance = new ConfigSupplier(0);

    @Override
    public final Object invoke() {
        DependencyRegistry registry = DependencyRegistry.INSTANCE;
        return ((ConfigProvider) DependencyRegistry.current()).getConfig();
    }

    public ConfigSupplier(int arity) {
        super(arity);
    }
}
