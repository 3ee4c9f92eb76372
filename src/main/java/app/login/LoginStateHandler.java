/*
 * Reacts to values emitted for a LoginFragment and updates its login form, with caseIndex deciding
 * whether the argument is read as a Boolean, a branch list, a DomainStep, a LoginInfo, a
 * LoginResult, a sign-out notification or a ScoreSummary. The central case moves the fragment's
 * clickHandler to a new DomainStep. It reads the old step first so domain info is applied knowing
 * whether some was already shown, then sets the domain, credential, SSO and progress views for
 * that step and login type. Result cases morph a button and show errors through
 * LoginResultCallback, and the delete-account cases feed the fragment's refreshRelay.
 */
package app.login;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import app.R;

import app.dialog.AlertDialogState;
import app.dialog.AlertDialogs;
import app.notifications.NotificationPresenter;
import app.ui.DialogButton;
import app.unit.ScoreSummary;

import login.LoginResult;
import login.LoginResultIdle;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.google.common.reflect.Outlines;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.domain.SSOIntegrationType;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainSSOJson;
import config.AppConfig;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import results.ErrorResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.List;
import kotlin.Unit;

/**
 * Each instance is bound to one fragment and one case; invoke casts its argument to the type that
 * case expects and throws ClassCastException on a mismatch.
 */
public final class LoginStateHandler implements Function1 {
    public final int caseIndex;
    public final LoginFragment fragment;

    public LoginStateHandler(LoginFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        IdleState idleStep = IdleState.INSTANCE;
        BranchRequiredState branchRequiredStep = BranchRequiredState.INSTANCE;
        LoginResultIdle idleResult = LoginResultIdle.INSTANCE;
        Unit unit = Unit.INSTANCE;
        LoginFragment loginFragment = this.fragment;
        switch (this.caseIndex) {
            // topActionButton is set INVISIBLE rather than GONE, so it keeps its layout space; it
            // stays hidden whenever the flag is false or the login type is AddAccount.
            case 0: {
                boolean booleanValue = (Boolean) obj;
                if (booleanValue && loginFragment.getViewModel().uiState.loginType != LoginType.AddAccount) {
                    boolean switching = loginFragment.getViewModel().uiState.loginType == LoginType.SwitchDomainOrBranch;
                    // clickHandler holds the fragment's current DomainStep, which case 3 replaces.
                    DomainStep step = loginFragment.clickHandler;
                    boolean visible = true;
                    // The idle step never shows the button.
                    if (Intrinsics.areEqual(step, idleStep)) {
                        visible = false;
                    } else if (step instanceof CredentialsEntry || step instanceof SsoOnly || step instanceof SsoOnlyWithBranchSelection) {
                        // Steps carrying domain info show the button only when the domain is
                        // SSO-only or the user is switching domain or branch.
                        if (!loginFragment.getDomainState().singleSignOnOnly && !switching) {
                            visible = false;
                        }
                    } else {
                        // Any step other than the four handled kinds throws, so a new DomainStep
                        // type must be added here as well as in case 3.
                        if (!Intrinsics.areEqual(step, branchRequiredStep)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The branch-required step shows the button except while switching domain
                        // or branch.
                        if (switching) {
                            visible = false;
                        }
                    }
                    loginFragment.getBinding().topActionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                } else {
                    loginFragment.getBinding().topActionButton.setVisibility(View.INVISIBLE);
                }
                // A false value also hides the branch sheet, if one has been created.
                if (!booleanValue) {
                    DefaultSheetView defaultSheetView = loginFragment.branchSheet;
                    if (defaultSheetView != null) {
                        defaultSheetView.hide(false, null);
                    }
                }
                return unit;
            }
            case 1: {
                List list = (List) obj;
                // The emitted list goes to showBranchSheet with a null first argument.
                loginFragment.showBranchSheet(null, list);
                return unit;
            }
            case 2: {
                ForceSignOutNotification forceSignOutNotification = (ForceSignOutNotification) obj;
                // The reason resource is resolved against the root view's context, so it follows
                // that view's configuration.
                Context context = loginFragment.getBinding().root.getContext();
                String str = null;
                // A reason that cannot be resolved leaves the notification out
                try {
                    str = context.getString(forceSignOutNotification.signOutReasonRes);
                } catch (Throwable ignored) {
                }
                if (str != null) {
                    // The presenter comes from settingsLazy, which is created on its first
                    // getValue.
                    Outlines.showNotification((NotificationPresenter) ((Lazy) loginFragment.settingsLazy).getValue(), str, R.drawable.ic_notification_info, false,
                            null, null, null, true, 124);
                }
                return unit;
            }
            case 3: {
                // Re-emitting the step already held turns off layout animations, so reapplying the
                // same state does not animate the form.
                DomainStep domainStep4 = (DomainStep) obj;
                if (domainStep4.equals(loginFragment.clickHandler)) {
                    loginFragment.getBinding().formContainer.setLayoutTransition(null);
                } else {
                    // A real step change animates the form and morphs one button: signInButton
                    // with domainObservable when entering the branch-required step, otherwise
                    // continueButton with branchObservable.
                    loginFragment.getBinding().formContainer.setLayoutTransition(new LayoutTransition());
                    if (domainStep4.equals(branchRequiredStep)) {
                        WelneriaButton.morph(loginFragment.getBinding().signInButton, loginFragment.domainObservable, null, 4);
                    } else {
                        WelneriaButton.morph(loginFragment.getBinding().continueButton, loginFragment.branchObservable, null, 4);
                    }
                }
                // The old step must be read before clickHandler is overwritten below, because
                // applyDomainInfo receives whether domain info was already on screen.
                DomainStep domainStep5 = loginFragment.clickHandler;
                // Steps that already carry loaded domain information
                boolean hadDomainInfo = domainStep5 instanceof CredentialsEntry || domainStep5 instanceof SsoOnly
                        || domainStep5 instanceof SsoOnlyWithBranchSelection;
                loginFragment.clickHandler = domainStep4;
                if (domainStep4.equals(branchRequiredStep)) {
                    // Returning to branch entry drops any loaded branches and the SSO requirement
                    // before the form is redrawn.
                    LoginState loginState = loginFragment.getViewModel().state;
                    loginState.branches = EmptyList.INSTANCE;
                    loginFragment.ssoRequired = false;
                    loginFragment.updateFormForLoginType();
                } else if (domainStep4.equals(idleStep)) {
                    loginFragment.showInitialState();
                } else if (domainStep4 instanceof SsoOnly) {
                    // The SSO-only view hides domain entry, the continue button and the footer;
                    // errorText shows only when the step carries a loginError.
                    SsoOnly ssoOnly = (SsoOnly) domainStep4;
                    loginFragment.updateFormForLoginType();
                    loginFragment.getBinding().domainInput.setVisibility(View.GONE);
                    loginFragment.getBinding().continueButton.setVisibility(View.GONE);
                    loginFragment.getBinding().domainFooter.setVisibility(View.GONE);
                    loginFragment.getBinding().errorText.setVisibility(ssoOnly.loginError != null ? View.VISIBLE : View.GONE);
                    boolean progressVisible = false;
                    // Progress shows for Normal, AutoValidateDomain and AddAccount unless the
                    // domain is SSO-only, and never while switching domain or branch.
                    switch (loginFragment.getViewModel().state.loginType) {
                        case Normal:
                        case AutoValidateDomain:
                        case AddAccount:
                            progressVisible = !loginFragment.getDomainState().singleSignOnOnly;
                            break;
                        case SwitchDomainOrBranch:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    loginFragment.setProgressVisible(progressVisible);
                    // Submit is enabled here only for domains that also allow non-SSO sign-in; for
                    // SSO-only domains it keeps its current state.
                    if (!loginFragment.getDomainState().singleSignOnOnly) {
                        loginFragment.setSubmitEnabled(true);
                    }
                } else if (domainStep4 instanceof CredentialsEntry) {
                    // Credentials entry applies the domain info, starts with submit disabled and
                    // the error hidden, and shows the domain hint only while switching domain or
                    // branch.
                    DomainInfoJson domainInfoJson = ((CredentialsEntry) domainStep4).domainInfo;
                    loginFragment.applyDomainInfo(domainInfoJson, hadDomainInfo);
                    loginFragment.setSubmitEnabled(false);
                    loginFragment.getBinding().errorText.setVisibility(View.GONE);
                    loginFragment.setDomainHintVisible(loginFragment.getViewModel().uiState.loginType == LoginType.SwitchDomainOrBranch);
                    boolean sectionVisible;
                    // The branch section shows only for non-switching login types, and only when
                    // the domain does not hide branches, the filtered list is non-empty and SSO is
                    // not required; for example, one filtered branch with ssoRequired false shows
                    // it.
                    switch (loginFragment.getViewModel().state.loginType) {
                        case Normal:
                        case AutoValidateDomain:
                        case AddAccount:
                            sectionVisible = !loginFragment.getDomainState().branchesHidden
                                    && !loginFragment.getFilteredBranches().isEmpty() && !loginFragment.ssoRequired;
                            break;
                        case SwitchDomainOrBranch:
                            sectionVisible = false;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    loginFragment.setSectionVisible(sectionVisible);
                    loginFragment.setFieldsVisible(false);
                    loginFragment.getBinding().domainInput.setNextFocusDownId(0);
                    boolean progressVisible;
                    switch (loginFragment.getViewModel().state.loginType) {
                        case Normal:
                        case AutoValidateDomain:
                        case AddAccount:
                            progressVisible = true;
                            break;
                        case SwitchDomainOrBranch:
                            progressVisible = false;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    loginFragment.setProgressVisible(progressVisible);
                    loginFragment.getBinding().continueButton.setVisibility(View.GONE);
                    // The username field, branch field and login button are all shown for this
                    // step, and any earlier error message is cleared.
                    loginFragment.getBinding().usernameInput.setVisibility(View.VISIBLE);
                    loginFragment.setBranchFieldVisible(true);
                    boolean passwordVisible = loginFragment.getViewModel().uiState.isLoading;
                    loginFragment.getViewModel().uiState.isLoading = passwordVisible;
                    loginFragment.getBinding().passwordInput.setPasswordVisible(passwordVisible);
                    loginFragment.setLoginButtonVisible(true);
                    loginFragment.clearErrorMessage();
                    // With SSO disabled for the domain, the SSO section stays hidden whatever the
                    // domain info says.
                    if (!loginFragment.getDomainState().ssoEnabled) {
                        loginFragment.getBinding().ssoSection.setVisibility(View.GONE);
                    } else {
                        DomainSSOJson ssoJson = domainInfoJson != null ? domainInfoJson.getSso() : null;
                        SSOIntegrationType type = ssoJson != null ? ssoJson.type : null;
                        // The section shows only for SAML 2.0, LDAP or OpenID. The button is made
                        // visible first, so for any other type it is hidden again with empty text,
                        // leaving both section and button hidden.
                        if (ssoJson != null && type != null) {
                            boolean supported = type == SSOIntegrationType.SAML20 || type == SSOIntegrationType.LDAP
                                    || type == SSOIntegrationType.OPENID;
                            loginFragment.getBinding().ssoSection.setVisibility(supported ? View.VISIBLE : View.GONE);
                            Button button = loginFragment.getBinding().ssoButton;
                            button.setVisibility(View.VISIBLE);
                            switch (type) {
                                case SAML20:
                                    button.setText(button.getContext().getString(R.string.button_sign_in_saml));
                                    break;
                                case LDAP:
                                    button.setText(button.getContext().getString(R.string.button_sign_in_ldap));
                                    break;
                                case OPENID:
                                    button.setText(button.getContext().getString(R.string.button_sign_in_openid));
                                    break;
                                default:
                                    button.setVisibility(View.GONE);
                                    button.setText("");
                                    break;
                            }
                        } else {
                            loginFragment.getBinding().ssoSection.setVisibility(View.GONE);
                        }
                    }
                    // Username takes focus only when no SSO section is showing.
                    if (loginFragment.getBinding().ssoSection.getVisibility() == View.GONE) {
                        loginFragment.getBinding().usernameInput.requestFocus();
                    }
                } else if (domainStep4 instanceof SsoOnlyWithBranchSelection) {
                    // SSO-only with branch selection applies the domain info, hides the keyboard
                    // and domain entry, enables submit and always shows the branch section.
                    DomainInfoJson domainInfoJson2 = ((SsoOnlyWithBranchSelection) domainStep4).domainInfo;
                    loginFragment.applyDomainInfo(domainInfoJson2, hadDomainInfo);
                    loginFragment.setDomainHintVisible(loginFragment.getViewModel().uiState.loginType == LoginType.SwitchDomainOrBranch);
                    loginFragment.updateFormForLoginType();
                    loginFragment.hideKeyboard();
                    loginFragment.setSubmitEnabled(true);
                    loginFragment.getBinding().domainInput.setVisibility(View.GONE);
                    loginFragment.getBinding().continueButton.setVisibility(View.GONE);
                    loginFragment.getBinding().domainFooter.setVisibility(View.GONE);
                    boolean progressVisible = false;
                    switch (loginFragment.getViewModel().state.loginType) {
                        case Normal:
                        case AutoValidateDomain:
                        case AddAccount:
                            progressVisible = !loginFragment.getDomainState().singleSignOnOnly;
                            break;
                        case SwitchDomainOrBranch:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    loginFragment.setProgressVisible(progressVisible);
                    loginFragment.setSectionVisible(true);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // After any handled step, the toggle icon is matched to the password field's
                // current mode: the hide icon while visible, the show icon while masked.
                PasswordEditText passwordEditText = loginFragment.getBinding().passwordInput;
                passwordEditText.getBinding().toggleButton.setImageResource(passwordEditText.isPasswordVisible() ? R.drawable.ic_password_hide : R.drawable.ic_password_show);
                return unit;
            }
            case 4: {
                // Each input is written only when its text differs, since setting identical text
                // would still fire text watchers and reset the cursor.
                LoginInfo loginInfo = (LoginInfo) obj;
                loginFragment.updateBranchLabel();
                setTextIfChanged(loginFragment.getBinding().domainInput, loginInfo.domain);
                setTextIfChanged(loginFragment.getBinding().usernameInput, loginInfo.username);
                PasswordEditText passwordEditText2 = loginFragment.getBinding().passwordInput;
                String str4 = loginInfo.password;
                setTextIfChanged(passwordEditText2.getBinding().editText, str4);
                return unit;
            }
            case 5: {
                LoginResult loginResult2 = (LoginResult) obj;
                loginFragment.showDomainError(loginResult2);
                return unit;
            }
            case 6: {
                // The emitted flag directly enables or disables the continue button.
                boolean booleanValue2 = (Boolean) obj;
                loginFragment.getBinding().continueButton.setEnabled(booleanValue2);
                return unit;
            }
            case 7: {
                // An idle result shows its error at once; any other result morphs continueButton
                // first and shows the error afterwards through LoginResultCallback case 1, which
                // also clears pendingDomainCheck.
                LoginResult loginResult3 = (LoginResult) obj;
                if (loginResult3.equals(idleResult)) {
                    loginFragment.showDomainError(loginResult3);
                } else {
                    WelneriaButton.morph(loginFragment.getBinding().continueButton, loginFragment.branchObservable,
                            new LoginResultCallback(loginFragment, loginResult3, 1), 2);
                }
                return unit;
            }
            case 8: {
                // Stores the default flag and returns a Boolean rather than Unit: true when either
                // this flag or submitEnabled is set, so false with submitEnabled true still
                // returns true.
                boolean booleanValue3 = (Boolean) obj;
                loginFragment.defaultSubmitEnabled = booleanValue3;
                return booleanValue3 || loginFragment.submitEnabled;
            }
            case 9: {
                boolean booleanValue4 = (Boolean) obj;
                loginFragment.getBinding().signInButton.setEnabled(booleanValue4);
                return unit;
            }
            case 10: {
                // Always returns an ErrorResult around an Observable. For the idle result, the
                // sign-in button loses its icon and label, and the morph runs only when that
                // Observable is subscribed, before the result is emitted.
                LoginResult loginResult4 = (LoginResult) obj;
                ErrorResult errorResult;
                if (loginResult4.equals(idleResult)) {
                    loginFragment.getBinding().signInButton.setIcon(null);
                    loginFragment.getBinding().signInLabel.setVisibility(View.INVISIBLE);
                    loginFragment.getBinding().signInButton.bringToFront();
                    errorResult = new ErrorResult(Completable.fromAction(() -> WelneriaButton.morph(loginFragment.getBinding().signInButton,
                            loginFragment.loginStateObservable, null, 0)).andThen(Observable.just(loginResult4)));
                } else {
                    // Other results morph right away and show the error when the morph completes,
                    // through LoginResultCallback case 0; the ErrorResult then only emits the
                    // result.
                    WelneriaButton.morph(loginFragment.getBinding().signInButton, loginFragment.domainObservable,
                            new LoginResultCallback(loginFragment, loginResult4, 0), 2);
                    errorResult = new ErrorResult(Observable.just(loginResult4));
                }
                return errorResult;
            }
            case 11: {
                LoginResult loginResult5 = (LoginResult) obj;
                loginFragment.showDomainError(loginResult5);
                return unit;
            }
            case 12: {
                // Case 12 ignores its value and only sets up the layout listeners.
                loginFragment.setUpLayoutListeners();
                return unit;
            }
            case 13: {
                // The button handler is registered before the alert is shown, and only a click on
                // the button tagged LoginButtonDeleteAccount pushes the summary into refreshRelay;
                // the Keep button's null tag never matches.
                ScoreSummary scoreSummary = (ScoreSummary) obj;
                AlertDialogState alertDialogState = loginFragment.getRouter();
                alertDialogState.onButtonClick = (dialog, button) -> {
                    if ("LoginButtonDeleteAccount".equals(button.getTag())) {
                        loginFragment.refreshRelay.onNext(scoreSummary);
                    }
                    return Unit.INSTANCE;
                };
                AlertDialogState alertDialogState2 = loginFragment.getRouter();
                String title = loginFragment.getString(R.string.delete_account_message);
                String cancelText = loginFragment.getString(R.string.dialog_button_keep);
                DialogButton dialogButton = new DialogButton(cancelText, null, false);
                String deleteText = loginFragment.getString(R.string.dialog_button_delete);
                // The dialog is tagged LoginDialogDeleteAccount and lists Keep before Delete.
                AlertDialogs.showAlert(alertDialogState2, title, null, false, "LoginDialogDeleteAccount", null, false, null, null,
                        CollectionsKt.listOf(new DialogButton[]{dialogButton, new DialogButton(deleteText, "LoginButtonDeleteAccount", true)}));
                return unit;
            }
            default: {
                // Any index above 13 pushes the summary straight into refreshRelay with no
                // confirmation dialog.
                ScoreSummary scoreSummary2 = (ScoreSummary) obj;
                loginFragment.refreshRelay.onNext(scoreSummary2);
                return unit;
            }
        }
    }

    /**
     * The current text is compared as a String; a null target never equals it and is passed
     * straight to setText.
     */
    private static void setTextIfChanged(EditText editText, String text) {
        if (!editText.getText().toString().equals(text)) {
            editText.setText(text);
        }
    }
}
