/*
 * Function1 whose behaviour depends on kind, returning Unit in every case. Kind 0 forwards the
 * given account to the sheet's onAccountSwitched. Any other kind treats the argument as a row
 * index, looks up that adapter item and forwards it to onAccountSelected.
 */
package profile;

import app.unit.ScoreSummary;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProfileAction implements Function1 {
    public final int kind;
    public final AccountsSheetView sheetView;

    public ProfileAction(AccountsSheetView sheetView, int i) {
        this.kind = i;
        this.sheetView = sheetView;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                ScoreSummary userAccount = (ScoreSummary) arg;
                Intrinsics.checkNotNullParameter(userAccount, "it");
                this.sheetView.onAccountSwitched.invoke(userAccount);
                break;
            default:
                // The argument must be an Integer for non-zero kinds; a different type fails the
                // cast.
                int selectedIndex = (Integer) arg;
                AccountsSheetView view = this.sheetView;
                // getOrNull returns null for an out-of-range index, for example index 5 with three
                // items. A null item gives the same result, and in both cases no callback runs.
                ScoreSummary selectedAccount = (ScoreSummary) CollectionsKt.getOrNull(view.getAdapter().items, selectedIndex);
                if (selectedAccount != null) {
                    view.onAccountSelected.invoke(selectedAccount);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
