/*
 * Maps each LoginType constant's ordinal to a fixed case number from 1 to 4 for use in switch
 * statements. A constant missing at run time throws NoSuchFieldError, which is caught, so its slot
 * stays 0.
 */
package app.login;

import com.ixnolor.android.core.application.ui.login.LoginType;

public abstract class LoginTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixnolor$android$core$application$ui$login$LoginType;

    static {
        int[] mapping = new int[LoginType.values().length];
        try {
            mapping[LoginType.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginType.AutoValidateDomain.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginType.SwitchDomainOrBranch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginType.AddAccount.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixnolor$android$core$application$ui$login$LoginType = mapping;
    }
}
