/*
 * A zero-argument callback that emits a Unit into one of the fragment's subjects:
 * mobileDataToggles for action 0 and sheetDismissals for any other value. It only signals, and the
 * subscribers of those subjects do the work.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileSignalSupplier implements Function0 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileSignalSupplier(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.fragment.mobileDataToggles.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.fragment.sheetDismissals.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
