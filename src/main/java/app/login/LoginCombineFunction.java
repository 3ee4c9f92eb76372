/*
 * Dispatches a four-argument callback on kind, casting the untyped arguments and target for the
 * chosen case. Kind 0 builds a LoginInfo from domain, branch search state, username and password,
 * stores it as the view model's credentials and returns it. Kind 2 drops its four Integer
 * arguments and passes the weak reference on. Every other kind updates an admin fragment's loading
 * view and pendingState flag from an Integer, a Boolean and an optional Throwable.
 */
package app.login;

import android.view.View;

import app.admin.AdminViewFragment;
import app.attachments.ToggleOption;
import kotlin.reflect.KProperty;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;

import common.SearchState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Holds four-argument lambdas that share one class. target is what each case acts on and must
 * match the kind: LoginViewModel for 0, DomainUserProfileFragment for 1 (in LoginCombineFunctionVersion), WeakReference for 2, and
 * AdminViewFragment otherwise.
 */
public final class LoginCombineFunction implements Function4 {
    public final int kind;
    public final Object target;

    public LoginCombineFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        // 8 is View.GONE and is kept unless the default case resets it to 0 (View.VISIBLE).
        int i2 = 8;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                String str = (String) obj;
                SearchState searchState = (SearchState) obj2;
                String str2 = (String) obj3;
                String str3 = (String) obj4;
                Intrinsics.checkNotNullParameter(str, "domainValue");
                Intrinsics.checkNotNullParameter(searchState, "branch");
                Intrinsics.checkNotNullParameter(str2, "usernameValue");
                Intrinsics.checkNotNullParameter(str3, "passwordValue");
                LoginViewModel loginViewModel = (LoginViewModel) obj5;
                LoginState loginState = loginViewModel.uiState;
                // The branch is cast from searchState.value and may be null, which LoginInfo
                // allows. The three strings were checked non-null above.
                LoginInfo loginInfo = new LoginInfo(str, (BranchJson) searchState.value, str2, str3);
                loginState.getClass();
                loginState.credentials = loginInfo;
                // Returns the value just stored by reading it back through uiState.
                return loginViewModel.uiState.credentials;
            case 2:
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                ((Integer) obj4).intValue();
                ExpandableHtmlView.onWebViewSizeChanged((WeakReference) obj5);
                return unit;
            default:
                ToggleOption toggleOption2 = (ToggleOption) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                Throwable th2 = (Throwable) obj4;
                KProperty[] kPropertyArr = AdminViewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(toggleOption2, "<unused var>");
                AdminViewFragment adminViewFragment = (AdminViewFragment) obj5;
                // Visibility is set before pendingState changes, so both conditions below see the
                // previous flag.
                View view2 = adminViewFragment.getBinding().loadingView;
                // With no error, pendingState true and the Boolean true, i2 stays 8 and the view
                // is hidden. Any error also hides it, and every other combination shows it.
                if (th2 == null && (!adminViewFragment.pendingState || !booleanValue2)) {
                    i2 = 0;
                }
                view2.setVisibility(i2);
                // The flag becomes or stays true on any error, or when it was already true and the
                // Integer is 0. Otherwise it is cleared.
                if (th2 == null && (!adminViewFragment.pendingState || intValue2 != 0)) {
                    z = false;
                }
                adminViewFragment.pendingState = z;
                return unit;
        }
    }
}
