/*
 * Builds two static style values at class load by combining the LEADING and TRAILING style specs
 * with UnitMappers kinds 0 and 1.
 */
package app.ui.events;

import styles.StyleKey;
import styling.StyleSpec;
import styling.Styler;

public abstract class UnitConfig {

    public static final StyleKey leadingStyle;
    public static final Styler trailingStyle;

    static {
        StyleSpec trailingSpec = StyleSpec.TRAILING;
        leadingStyle = android.support.v4.media.session.CredentialsOutlines.withStep(StyleSpec.LEADING, UnitMappers.leadingStyle);
        trailingStyle = android.support.v4.media.session.CredentialsOutlines.withStep(trailingSpec, UnitMappers.trailingStyle);
    }
}
