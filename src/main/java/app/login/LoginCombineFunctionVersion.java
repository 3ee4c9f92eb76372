/*
 * A branch of app.login.LoginCombineFunction (an R8-merged four-argument lambda) that belongs to another version of
 * the app, moved here unchanged: nothing in this version creates the function with kind 1 (the domain user profile's
 * loading view through drafts.DraftDatabase and DomainUserProfileFragment.FACTORY, which stand nowhere in this
 * version; its fragment keeps hasLoaded itself). Out of the build.
 */
package app.login;

import android.view.View;
import app.attachments.ToggleOption;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import drafts.DraftDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class LoginCombineFunctionVersion {
    public int kind;
    public Object target;

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i2 = 8;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.target;
        switch (this.kind) {
            case 1:
                ToggleOption toggleOption = (ToggleOption) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                Throwable th = (Throwable) obj4;
                DraftDatabase draftDatabase = DomainUserProfileFragment.FACTORY;
                Intrinsics.checkNotNullParameter(toggleOption, "<unused var>");
                DomainUserProfileFragment domainUserProfileFragment = (DomainUserProfileFragment) obj5;
                View view = domainUserProfileFragment.getBinding().loadingView;
                Intrinsics.checkNotNull(view);
                // The loading view is hidden on any error, or when hasLoaded is set and the flag
                // is true. Otherwise it is shown.
                if (th == null && (!domainUserProfileFragment.hasLoaded || !booleanValue)) {
                    i2 = 0;
                }
                view.setVisibility(i2);
                // hasLoaded becomes true on any error, or when it was already true and the count
                // is 0. Any non-zero count without an error clears it.
                if (th == null && (!domainUserProfileFragment.hasLoaded || intValue != 0)) {
                    z = false;
                }
                domainUserProfileFragment.hasLoaded = z;
                if (booleanValue && z) {
                    view.setScrollY(-view.getHeight());
                }
                return unit;
            default:
                return null;
        }
    }
}
