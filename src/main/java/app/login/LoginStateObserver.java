/*
 * A two-argument callback for LoginFragment whose behaviour depends on mode. Mode 0 takes branch
 * and domain loading flags and updates the form; any other mode takes a selected branch and pushes
 * it into the fragment's retryRelay. In mode 0 the branch and domain buttons morph to the loading
 * look while their flag is true, unless a pending flag on the fragment holds them. Every input is
 * disabled and the progress overlay shown while either flag is true.
 */
package app.login;

import android.view.View;

import app.welneria.MorphSource;
import app.welneria.MorphTarget;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;

import common.SearchState;

import kotlin.Unit;



import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Function2 {
    /**
     * 0 selects the loading-state handling; every other value selects the branch-selection
     * handling.
     */
    public final int mode;
    public final LoginFragment screen;

	@Override
	public final Object invoke(Object first, Object second) {
		Unit unit = Unit.INSTANCE;
		BranchJson selected = null;
		LoginFragment fragment = this.screen;
		switch (mode) {
			case 0:
				{
					boolean branchLoading = (Boolean) first;
					boolean domainLoading = (Boolean) second;
					LoginFragmentCompanion companion = LoginFragment.Companion;
					boolean pendingCheck = fragment.pendingDomainCheck;
					MorphTarget primaryMorph = fragment.lifecycleSubject;
					if (!pendingCheck) {
						WelneriaButton.morph(fragment.getBinding().branchButton, branchLoading ? primaryMorph : fragment.branchObservable, null, 6);
					}
					boolean searchPending = fragment.branchSearchPending;
					MorphSource secondaryMorph = fragment.domainObservable;
					if (!searchPending) {
						WelneriaButton.morph(fragment.getBinding().domainButton, domainLoading ? primaryMorph : secondaryMorph, null, 6);
					}
					boolean branchOptional = fragment.getDomainState().branchOptional;
					int visible = 0;
					// With an optional branch, branch loading morphs the domain button with 4
					// instead of 6 and sets branchSearchPending. That flag stops the domain morph
					// above on later calls until branch loading ends and the flag is cleared.
					if (branchOptional) {
						if (branchLoading) {
							if (!fragment.branchSearchPending) {
								WelneriaButton.morph(fragment.getBinding().domainButton, primaryMorph, null, 4);
								fragment.branchSearchPending = true;
							}
						} else if (fragment.branchSearchPending) {
							WelneriaButton.morph(fragment.getBinding().domainButton, secondaryMorph, null, 6);
							fragment.branchSearchPending = false;
						}
					}

					boolean anyTrue;
					if (!branchLoading && !domainLoading) {
						anyTrue = false;
					} else {
						anyTrue = true;
					}
					// The error is cleared while anything loads, unless the branch is optional and
					// the branch is loading. For example, an optional branch with branchLoading
					// true keeps the error, while an optional branch with only domainLoading
					// clears it.
					if (anyTrue && (!fragment.getDomainState().branchOptional || !branchLoading)) {
						fragment.clearErrorMessage();
					}

					View submitView = fragment.getBinding().submitView;
					boolean enabled = !anyTrue;
					submitView.setEnabled(enabled);
					fragment.getBinding().usernameField.setEnabled(enabled);
					fragment.getBinding().passwordField.setEnabled(enabled);
					fragment.getBinding().domainField.setEnabled(enabled);
					fragment.getBinding().branchField.setEnabled(enabled);
					fragment.getBinding().forgotPasswordView.setEnabled(enabled);
					fragment.getBinding().headerView.setClickable(enabled);
					// 8 is View.GONE and 0 is View.VISIBLE, so the overlay shows only while
					// something loads.
					fragment.getBinding().progressOverlay.setVisibility(!anyTrue ? 8 : visible);
					return unit;
				}
			default:
				{
					LoginFragmentCompanion companion = LoginFragment.Companion;
					// A null branch throws here; a non-BranchJson value is sent as a SearchState
					// holding null.
					Intrinsics.checkNotNullParameter(second, "selectedBranch");
					fragment.retryRelay.onNext(new SearchState(second instanceof BranchJson ? (BranchJson) second : selected));
					return unit;
				}
		}
	}

	public LoginStateObserver(LoginFragment screen, int mode) {
		this.mode = mode;
		this.screen = screen;
	}
}
