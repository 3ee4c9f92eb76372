/*
 * Resolves one AppConfig through a lazy provider when the class initializes, and exposes it under
 * two fields that point to the same object.
 */
package app.di;

import config.AppConfig;

import kotlin.Lazy;

public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE;
    public AppConfig appConfig;
    public AppConfig config;

    static {
        AppConfigHolder holder = new AppConfigHolder();
        // Reading the lazy value here forces resolution during class initialization, so a failure
        // surfaces as an initialization error.
        holder.appConfig = (AppConfig) new KoinLazyProvider(9).lazyValue.getValue();
        holder.config = holder.appConfig;
        INSTANCE = holder;
    }
}
