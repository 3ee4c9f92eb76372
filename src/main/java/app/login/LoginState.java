package app.login;

import android.os.Parcelable;

import app.unit3.ScoreSummary;

import com.ixnolor.android.core.application.ui.login.LoginType;

import sheet.SheetState;

import java.util.List;

/**
 * A mutable holder in which fields start as null or false. LoginCombineFunction case 0 overwrites
 * credentials on every emission.
 */
public final class LoginState {
    public LoginInfo credentials;
    public SheetState domainResult;
    public boolean isLoading;
    public String lastDomain;
    public ScoreSummary result;
    public Parcelable savedState;
    public LoginType loginType;
    public List domains;
    public List branches;
}
