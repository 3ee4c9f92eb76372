/*
 * Exposes a boolean preference, stored under the key network_diagnostics_callback with a default
 * of true, as the networkDiagnosticsEnabled property. The static KProperty array describes that
 * property, so the delegate's getValue receives the property metadata along with this instance.
 */
package diagnostics;

import delegate.PreferenceDelegate;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import prefs.PreferenceDelegates;
import kotlin.reflect.KProperty;

public final class NetworkDiagnosticsConfig {
    public final PreferenceDelegate networkDiagnosticsEnabledPref = PreferenceDelegates.create(Boolean.TRUE, "network_diagnostics_callback");
    public static final KProperty[] properties;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(NetworkDiagnosticsConfig.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0);
        properties = new KProperty[]{Reflection.property1(propertyReference)};
    }

    public final boolean getNetworkDiagnosticsEnabled() {
        // The delegate's value is cast to Boolean and unboxed, so a null or non-Boolean value
        // throws.
        return (Boolean) networkDiagnosticsEnabledPref.getValue(properties[0], this);
    }
}
