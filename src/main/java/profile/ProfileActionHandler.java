/*
 * Routes profile-screen callbacks to the fragment by an action index fixed at construction, so one
 * class serves as many distinct Function1 callbacks. Each branch casts the incoming value to the
 * type that action expects and checks it is non-null. It then shows a dialog or sheet, updates
 * views, pushes a value into one of the fragment's subjects, or resets sheet state in the view
 * model. Every branch returns Unit, so callers get only the side effect.
 */
package profile;

import app.unit.ScoreSummary;

import adapters.ProfileAdapter;

import app.dialog.AlertDialogState;
import com.ixnolor.android.R;

import com.ixnolor.android.core.application.ui.profile.ActiveSheetContent;

import dialogs.BottomSheetDialog;
import dialogs.DialogButton;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import listeners.SheetDismissListener;

import popups.AlertDialogs;

import sync.ProfileDialogAction;
import kotlin.collections.CollectionsKt;

public final class ProfileActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 8 have their own case, and any other value falls
     * through to the adapter update at the end.
     */
    public final int action;
    /**
     * Fragment whose views, view model, subjects and dialog manager every branch acts on.
     */
    public final ProfileFragment fragment;

    public ProfileActionHandler(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ProfileFragment profileFragment = this.fragment;
        switch (this.action) {
            case 0:
                ScoreSummary scoreSummary = (ScoreSummary) obj;
                KProperty[] kPropertyArr = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(scoreSummary, "it");
                AlertDialogState dialogState = profileFragment.getDialogManager();
                // The click handler goes onto the shared dialog state before the alert is shown,
                // so a button press on this alert is routed to ProfileDialogAction carrying this
                // account.
                ProfileDialogAction dialogAction = new ProfileDialogAction(profileFragment, 4, scoreSummary);
                dialogState.onButtonClick = dialogAction;
                AlertDialogState dialogState2 = profileFragment.getDialogManager();
                String deleteMessage = profileFragment.getString(R.string.delete_account_message);
                Intrinsics.checkNotNullExpressionValue(deleteMessage, "getString(...)");
                String firstButtonText = profileFragment.getString(R.string.dialog_button_keep);
                Intrinsics.checkNotNullExpressionValue(firstButtonText, "getString(...)");
                DialogButton firstButton = new DialogButton(firstButtonText, 30, null, false);
                String deleteButtonText = profileFragment.getString(R.string.dialog_button_delete);
                Intrinsics.checkNotNullExpressionValue(deleteButtonText, "getString(...)");
                // Two buttons in order, keep then delete; only the delete button gets an
                // identifier tag and has its last flag set to true.
                AlertDialogs.showAlert(dialogState2, deleteMessage, null, false, "DialogDeleteAccount", null, false, null, CollectionsKt.listOf(new DialogButton[]{firstButton, new DialogButton(deleteButtonText, 10, "ButtonDeleteAccount", true)}), 246);
                break;
            case 1:
                ScoreSummary scoreSummary2 = (ScoreSummary) obj;
                KProperty[] kPropertyArr2 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(scoreSummary2, "it");
                // Only forwards the account into the fragment's dialogRequests subject; its
                // subscribers decide what follows.
                profileFragment.dialogRequests.onNext(scoreSummary2);
                break;
            case 2:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                KProperty[] kPropertyArr3 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "it");
                // Clears the active sheet marker in view model state, so the state no longer
                // reports an open sheet, then replaces the sheet's dismiss listener; actions 2 and
                // 3 differ only in the listener's argument.
                ProfileState profileState = profileFragment.getViewModel().state;
                profileState.activeSheetContent = ActiveSheetContent.NONE;
                bottomSheetDialog.setOnDismissListener(new SheetDismissListener(23));
                break;
            case 3:
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) obj;
                KProperty[] kPropertyArr4 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "it");
                ProfileState profileState2 = profileFragment.getViewModel().state;
                profileState2.activeSheetContent = ActiveSheetContent.NONE;
                bottomSheetDialog2.setOnDismissListener(new SheetDismissListener(22));
                break;
            case 4:
                List list = (List) obj;
                KProperty[] kPropertyArr5 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(list, "it");
                // Uses the plural label only for more than one account: a list of 3 gives the
                // accounts text formatted with 3, while 0 or 1 accounts give the plain sign-out
                // text.
                int size = list.size();
                profileFragment.getBinding().accountCountText.setText(size > 1 ? profileFragment.getString(R.string.profile_sign_out_accounts, Integer.valueOf(size)) : profileFragment.getString(R.string.profile_sign_out));
                break;
            case 5:
                List list2 = (List) obj;
                KProperty[] kPropertyArr6 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(list2, "userAccounts");
                profileFragment.showSwitchAccountSheet(null, list2);
                break;
            case 6:
                SignOutResultBase signOutResultBase = (SignOutResultBase) obj;
                KProperty[] kPropertyArr7 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(signOutResultBase, "result");
                // Only two result kinds are handled here; any other subclass of SignOutResultBase
                // reaches the throw below.
                if (signOutResultBase instanceof SignOutResult) {
                    // An online single sign-out only pushes Unit into loadRequests and shows no
                    // dialog; offline it shows the offline title and warning instead.
                    if (((SignOutResult) signOutResultBase).isOnline) {
                        profileFragment.loadRequests.onNext(unit);
                    } else {
                        String signOutTitle = profileFragment.getString(R.string.sign_out_offline_title);
                        String offlineWarning = profileFragment.getString(R.string.profile_sign_out_offline_warning);
                        Intrinsics.checkNotNullExpressionValue(offlineWarning, "getString(...)");
                        profileFragment.showForceSignOutDialog(signOutTitle, offlineWarning);
                    }
                } else {
                    if (!(signOutResultBase instanceof SignOutOfAllResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SignOutOfAllResult signOutOfAllResult = (SignOutOfAllResult) signOutResultBase;
                    // For sign-out of all accounts, the title is set only when offline and stays
                    // null online, while the message always carries the account count. For
                    // example, 3 accounts online give the online message formatted with 3 and no
                    // title.
                    String allTitle = !signOutOfAllResult.isOnline ? profileFragment.getString(R.string.sign_out_offline_title) : null;
                    int i = signOutOfAllResult.userAccountCount;
                    String allMessage;
                    if (!signOutOfAllResult.isOnline) {
                        allMessage = profileFragment.getString(R.string.sign_out_all_offline_message, Integer.valueOf(i));
                    } else {
                        allMessage = profileFragment.getString(R.string.sign_out_all_message, Integer.valueOf(i));
                    }
                    Intrinsics.checkNotNull(allMessage);
                    profileFragment.showForceSignOutDialog(allTitle, allMessage);
                }
                break;
            case 7:
                // Unboxing throws if the value is null; otherwise the flag goes straight to the
                // swipe-to-refresh spinner.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                KProperty[] kPropertyArr8 = ProfileFragment.delegates;
                profileFragment.getBinding().swipeRefresh.setRefreshing(zBooleanValue);
                break;
            case 8:
                Unit unit2 = (Unit) obj;
                KProperty[] kPropertyArr9 = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(unit2, "it");
                AlertDialogState progressDialogState = profileFragment.getDialogManager();
                String progressTitle = profileFragment.getString(R.string.profile_about_title);
                String progressMessage = profileFragment.getString(R.string.profile_about_message);
                Intrinsics.checkNotNullExpressionValue(progressMessage, "getString(...)");
                // The about dialog gets a title and message but no button list.
                AlertDialogs.showAlert(progressDialogState, progressMessage, progressTitle, false, null, null, false, null, null, 508);
                break;
            default:
                // Any other action index treats the value as the complete item list: the adapter's
                // items are replaced outright and notifyDataSetChanged reports the whole list as
                // changed rather than individual rows.
                List list3 = (List) obj;
                ProfileAdapter profileAdapter = profileFragment.adapter;
                Intrinsics.checkNotNull(list3);
                profileAdapter.getClass();
                profileAdapter.items = list3;
                profileAdapter.notifyDataSetChanged();
                break;
        }
        return unit;
    }
}
