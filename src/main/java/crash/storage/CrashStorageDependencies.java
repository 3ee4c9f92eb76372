/*
 * Bundles what crash storage needs: a ResourceHolder and a CrashConfigurationProvider. Only the
 * provider is checked, so a null holder is accepted while a null provider throws at construction.
 */
package crash.storage;

import app.media.ResourceHolder;

import kotlin.jvm.internal.Intrinsics;

import crashconfig.CrashConfigurationProvider;

public final class CrashStorageDependencies {

    public final ResourceHolder contextHolder;
    public final CrashConfigurationProvider crashConfigurationProvider;

    public CrashStorageDependencies(ResourceHolder contextHolder, CrashConfigurationProvider crashConfigurationProvider) {
        Intrinsics.checkNotNullParameter(crashConfigurationProvider, "crashConfigurationProvider");
        this.contextHolder = contextHolder;
        this.crashConfigurationProvider = crashConfigurationProvider;
    }
}
