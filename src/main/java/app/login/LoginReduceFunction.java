/*
 * Two-argument reducers bound to a LoginViewModel, which share its isFormValid flag as a one-use
 * marker. Kind 0 sets the flag and passes the credentials through, ignoring the Boolean. Any other
 * kind picks which domain string to use and then clears the flag.
 */
package app.login;

import com.ixnolor.android.core.application.ui.login.LoginType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class LoginReduceFunction implements Function2 {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginReduceFunction(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                LoginInfo loginInfo = (LoginInfo) obj2;
                Intrinsics.checkNotNullParameter(loginInfo, "credentialsValue");
                this.viewModel.isFormValid = true;
                return loginInfo;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "domainUseCase");
                Intrinsics.checkNotNullParameter(str2, "domainInput");
                LoginViewModel loginViewModel = this.viewModel;
                // The typed input wins when the flag is unset, or when the input is non-empty and
                // the login type is not AutoValidateDomain. For example, with the flag set, type
                // AutoValidateDomain and input "x", the use-case domain is kept.
                if ((str2.length() != 0 && loginViewModel.uiState.loginType != LoginType.AutoValidateDomain) || !loginViewModel.isFormValid) {
                    str = str2;
                }
                // Cleared on every call, so the use-case domain can win at most once after each
                // kind 0 call.
                loginViewModel.isFormValid = false;
                return str;
        }
    }
}
