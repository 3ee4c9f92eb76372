/*
 * Handles clicks on login-screen views for a LoginFragment, with caseIndex choosing the action:
 * focusing the domain input, opening the branch picker, or hiding the keyboard for any other
 * value.
 */
package app.login;

import android.view.View;

import app.dialog.AlertDialogs;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;

import java.util.List;

public final class LoginClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.caseIndex = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                loginFragment.getBinding().domainInput.requestFocus();
                return;
            case 1: {
                List filteredBranches = loginFragment.getFilteredBranches();
                // indexOf returns -1 when the selected branch is null or not in the filtered list,
                // and that -1 is passed as the picker's preselected position.
                int indexOf = filteredBranches.indexOf(loginFragment.getViewModel().state.credentials.branch);
                LoginFragment.prepareBranchPicker(loginFragment);
                // Each BranchJson is labelled by its name, with a null name shown as an empty
                // string; the dialog is tagged BranchPicker.
                AlertDialogs.showPicker(loginFragment.getRouter(), filteredBranches,
                        (branch, position) -> ((BranchJson) branch).name != null ? ((BranchJson) branch).name : "", indexOf, "BranchPicker");
                return;
            }
            default:
                loginFragment.hideKeyboard();
                return;
        }
    }
}
