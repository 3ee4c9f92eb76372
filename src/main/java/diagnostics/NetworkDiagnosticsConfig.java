package diagnostics;

import delegate.PreferenceDelegate;
import internal.PropertyReferenceImpl;
import internal.Reflection;
import prefs.PreferenceDelegates;
import app.helpers.KProperty;

public final class NetworkDiagnosticsConfig {
    public final PreferenceDelegate networkDiagnosticsEnabledPref = PreferenceDelegates.create(Boolean.TRUE, "network_diagnostics_callback");
    public static final KProperty[] properties;

    static {
        PropertyReferenceImpl propertyReference = new PropertyReferenceImpl(NetworkDiagnosticsConfig.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z");
        // The name and signature must match the getter below, because properties[0] is the handle
        // passed to the delegate.
        properties = new KProperty[]{Reflection.factory.property(propertyReference)};
    }

    public final boolean getNetworkDiagnosticsEnabled() {
        // The result is cast and unboxed, so a null stored value would throw.
        return (Boolean) networkDiagnosticsEnabledPref.getValue(properties[0], this);
    }
}
