package app.login;

import android.os.Parcelable;

import app.unit.ScoreSummary;

import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;

import sheet.SheetState;

import java.util.List;

/**
 * A mutable holder in which fields start as null or false. LoginCombineFunction case 0 overwrites
 * credentials on every emission.
 */
public final class LoginState {
    public LoginInfo credentials;
    public SheetState sheetState;
    public boolean isLoading;
    public String lastDomain;
    public ScoreSummary result;
    public Parcelable savedState;
    public LoginType loginType;
    public List<BranchJson> domains;
    public List<BranchJson> branches;
    /** The message shown for the last error, until its dialog is gone; back presses wait for it. */
    public Object error;
    /** A saved account is being signed in to. */
    public boolean isSwitchingAccount;
}
