/*
 * Static helpers used across the app's screens, plus a base class whose instance hooks subclasses
 * supply. The view lookup searches beneath a root view for an id, the Rx helpers wrap RxBinding
 * streams for clicks, swipe-to-refresh and text edits, and setTextIfChanged writes into an
 * EditText only when the text differs. getErrorMessage turns a login result into a localized
 * string by branching on the failure kind and, for HTTP errors, on status code and server error
 * category. Instance methods with bodies return neutral defaults that subclasses may override,
 * while the abstract ones must be implemented, and the class itself holds no fields.
 */
package app.util.common;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiErrorException;
import api.ApiException;
import api.OfflineError;
import api.TimeoutError;
import app.R;

import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;
import com.ixnolor.android.core.domain.entities.server.LoginSSOError;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitVideoSourceJson;

import app.model.ContentBlock;

import errors.LoginError;

import kotlin.jvm.internal.Intrinsics;

import login.AccountFailure;
import login.ApiFailure;
import login.CredentialsFailure;
import login.GenericFailure;
import login.LoginFailure;
import login.LoginResult;
import login.NetworkFailure;
import login.SsoFailure;

import com.jakewharton.rxbinding4.swiperefreshlayout.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.core.Observable;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Cannot be instantiated directly: the static helpers are called on the class, and a subclass must
 * implement every abstract hook below before it can be created.
 */
public abstract class AppHelpers {

    /** The view with [id] under [root], or null; the name the view bindings call. */
    public static View findChildViewById(View root, int id) {
        // Delegates unchanged, so it has the same rules: null for a root that is not a ViewGroup,
        // and the root's own id is never matched.
        return findDescendantView(root, id);
    }

    /**
     * Returns the first view with id res found inside the children of widget, searching child by
     * child in index order, or null.
     */
    public static View findDescendantView(View widget, int res) {
        // A leaf view has no children to search, so the result is null even when the leaf itself
        // carries the requested id.
        if (!(widget instanceof ViewGroup group)) {
            return null;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById on a child checks that child and its whole subtree, so an earlier
            // child's deep match wins over a later child's direct match; for example, a root with
            // id 5 and no descendant with id 5 gives null.
            View view = group.getChildAt(i).findViewById(res);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static void assetPath(String fileName) {
        String.format("/assets/%s", fileName);
    }

    /**
     * Hands back the qualifier of Koin's root scope, read from the ScopeRegistry companion.
     */
    public static Qualifier defaultConfig() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }

    /**
     * Returns null when the result is not a LoginFailure, when an ApiFailure's cause is not an
     * ApiException, when an SsoFailure carries no error, or when the error matches none of the
     * kinds checked below.
     */
    public static final String getErrorMessage(LoginResult loginResult, Context context) {
        // The result is treated as an extension receiver, so a null result throws here before the
        // context is touched.
        Intrinsics.checkNotNullParameter(loginResult, "<this>");
        String string = null;
        if (loginResult instanceof LoginFailure) {
            LoginError error = ((LoginFailure) loginResult).error;
            if (error instanceof ApiFailure) {
                Throwable cause = ((ApiFailure) error).cause;
                // Any cause that is not an ApiException ends the method with null rather than
                // falling back to a generic message.
                ApiException apiException = cause instanceof ApiException ? (ApiException) cause : null;
                if (apiException == null) {
                    return null;
                }
                if (apiException instanceof OfflineError) {
                    string = context.getString(R.string.login_error_no_network);
                } else if (apiException.equals(TimeoutError.INSTANCE)) {
                    string = context.getString(R.string.login_error_timeout);
                } else if (apiException instanceof ApiErrorException) {
                    ApiErrorException httpError = (ApiErrorException) apiException;
                    ApiErrorJson apiErrorJson = httpError.body;
                    // A missing body leaves the category null, so none of the category checks
                    // match and the generic message is chosen.
                    ApiErrorCategory category = apiErrorJson != null ? apiErrorJson.category : null;
                    // Both 403 checks need the status and the category together; for example, code
                    // 400 with client_too_old falls through to the generic message, while
                    // locked_error is matched at any status code.
                    if (httpError.code == 403 && category == ApiErrorCategory.client_too_old) {
                        string = context.getString(R.string.login_error_client_too_old);
                    } else if (httpError.code == 403 && category == ApiErrorCategory.security_error) {
                        string = context.getString(R.string.login_error_security);
                    } else if (category == ApiErrorCategory.locked_error) {
                        string = context.getString(R.string.login_error_locked);
                    } else {
                        string = context.getString(R.string.login_error_generic);
                    }
                } else {
                    string = context.getString(R.string.login_error_unexpected);
                }
                // Returning here keeps an ApiFailure away from the checks below, which compare the
                // error against other failure kinds.
                return string;
            }
            // These failure kinds are singletons, so they are compared with equals against their
            // INSTANCE objects.
            if (error.equals(NetworkFailure.INSTANCE)) {
                string = context.getString(R.string.error_no_connection);
            } else if (error.equals(CredentialsFailure.INSTANCE)) {
                string = context.getString(R.string.login_error_credentials);
            } else if (error.equals(AccountFailure.INSTANCE)) {
                string = context.getString(R.string.login_error_account);
            } else if (error instanceof SsoFailure) {
                LoginSSOError ssoError = ((SsoFailure) error).error;
                // A null SSO error skips the switch and leaves the result null.
                if (ssoError != null) {
                    switch (ssoError) {
                        case unknown:
                            string = context.getString(R.string.login_sso_error_unknown);
                            break;
                        case token_missing:
                            string = context.getString(R.string.login_sso_error_token_missing);
                            break;
                        case locked_error:
                            string = context.getString(R.string.login_sso_error_locked);
                            break;
                        case idp_username_required:
                            string = context.getString(R.string.login_sso_error_idp_username_required);
                            break;
                        case idp_firstname_required:
                            string = context.getString(R.string.login_sso_error_idp_firstname_required);
                            break;
                        case idp_lastname_required:
                            string = context.getString(R.string.login_sso_error_idp_lastname_required);
                            break;
                        case idp_email_required:
                            string = context.getString(R.string.login_sso_error_idp_email_required);
                            break;
                        case idp_username_maxlength:
                            string = context.getString(R.string.login_sso_error_idp_username_maxlength);
                            break;
                        case idp_firstname_maxlength:
                            string = context.getString(R.string.login_sso_error_idp_firstname_maxlength);
                            break;
                        case idp_lastname_maxlength:
                            string = context.getString(R.string.login_sso_error_idp_lastname_maxlength);
                            break;
                        case idp_email_maxlength:
                            string = context.getString(R.string.login_sso_error_idp_email_maxlength);
                            break;
                        case idp_email_invalid:
                            string = context.getString(R.string.login_sso_error_idp_email_invalid);
                            break;
                        case idp_email_already_exists:
                            string = context.getString(R.string.login_sso_error_idp_email_already_exists);
                            break;
                        case domain_max_users:
                            string = context.getString(R.string.login_sso_error_domain_max_users);
                            break;
                        case branch_max_users:
                            string = context.getString(R.string.login_sso_error_branch_max_users);
                            break;
                        case generic_rmunify_error:
                            string = context.getString(R.string.login_sso_error_generic_rmunify);
                            break;
                        case sso_wrong_userpass:
                            string = context.getString(R.string.login_sso_error_wrong_userpass);
                            break;
                        case sso_create_request:
                            string = context.getString(R.string.login_sso_error_create_request);
                            break;
                        case sso_logout_request:
                            string = context.getString(R.string.login_sso_error_logout_request);
                            break;
                        case sso_metadata:
                            string = context.getString(R.string.login_sso_error_metadata);
                            break;
                        case sso_process_assertion:
                            string = context.getString(R.string.login_sso_error_process_assertion);
                            break;
                        case sso_logout_info:
                            string = context.getString(R.string.login_sso_error_logout_info);
                            break;
                        case sso_response_error:
                            string = context.getString(R.string.login_sso_error_response);
                            break;
                        case sso_invalid_cert:
                            string = context.getString(R.string.login_sso_error_invalid_cert);
                            break;
                        case sso_no_cert:
                            string = context.getString(R.string.login_sso_error_no_cert);
                            break;
                        case sso_unknown_cert:
                            string = context.getString(R.string.login_sso_error_unknown_cert);
                            break;
                        case sso_user_aborted:
                            string = context.getString(R.string.login_sso_error_user_aborted);
                            break;
                        case sso_no_state:
                            string = context.getString(R.string.login_sso_error_no_state);
                            break;
                        case sso_generic_error:
                            string = context.getString(R.string.login_sso_error_generic);
                            break;
                        case configuration_email_missing:
                            string = context.getString(R.string.login_sso_error_configuration_email_missing);
                            break;
                        case configuration_firstname_missing:
                            string = context.getString(R.string.login_sso_error_configuration_firstname_missing);
                            break;
                        case configuration_lastname_missing:
                            string = context.getString(R.string.login_sso_error_configuration_lastname_missing);
                            break;
                        case configuration_name_missing:
                            string = context.getString(R.string.login_sso_error_configuration_name_missing);
                            break;
                        case com_ixnolor_android_unknown_integration_type:
                            string = context.getString(R.string.login_sso_error_unknown_integration_type);
                            break;
                        case com_ixnolor_android_no_integration_url:
                            string = context.getString(R.string.login_sso_error_no_integration_url);
                            break;
                        // A LoginSSOError constant without a case here throws
                        // NoWhenBranchMatchedException instead of returning null, so each new
                        // constant needs its own case.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            } else if (error.equals(GenericFailure.INSTANCE)) {
                string = context.getString(R.string.login_error_generic);
            }
        }
        // Any other LoginError subtype reaches here with the string still null.
        return string;
    }

    /**
     * Throws IllegalArgumentException rather than NullPointerException; for example, a null obj
     * with str "token" gives the message "token can not be null".
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str.concat(" can not be null"));
        }
    }

    /**
     * Emits each click on the view as an RxBinding stream; the receiver check throws before any
     * stream is built.
     */
    public static final Observable clicks(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return RxView.clicks(view);
    }

    /**
     * Same pattern for swipe-to-refresh gestures on the layout.
     */
    public static final Observable refreshes(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<this>");
        return RxSwipeRefreshLayout.refreshes(swipeRefreshLayout);
    }

    /**
     * Emits the text of the view as it changes.
     */
    public static final Observable textChanges(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        return RxTextView.textChanges(textView);
    }

    /**
     * Writes text into the field only when it differs from what is shown, then moves the cursor to
     * the end.
     */
    public static final void setTextIfChanged(EditText editText, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Compares by content; equal text returns without touching the text, cursor or tag, so no
        // change event is raised.
        if (text.equals(editText.getText().toString())) {
            return;
        }
        // The tag is set just before setText and cleared right after, so only code run
        // synchronously during setText, such as text-change listeners, can see it.
        editText.setTag("com.ixnolor.android.core.application.util.rx.rxText");
        editText.setText(text);
        // Places the cursor after the last character; for "hello" the selection is 5.
        editText.setSelection(text.length());
        editText.setTag(null);
    }

    /**
     * Copies only the block's body into source; every other field keeps the value a new
     * UnitVideoSourceJson starts with.
     */
    public static UnitVideoSourceJson toUnitVideoSourceJson(ContentBlock videoContentBlock) {
        UnitVideoSourceJson unitVideoSourceJson = new UnitVideoSourceJson();
        unitVideoSourceJson.source = videoContentBlock.getBody();
        return unitVideoSourceJson;
    }

    /**
     * The methods with bodies from here on are defaults returning false, null or nothing, for
     * subclasses to override as needed.
     */
    public boolean isHandled() {
        return false;
    }

    public void onDismiss() {
    }

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean canGoBack() {
        return false;
    }

    /**
     * Null by default, meaning no action mode is created unless a subclass overrides this.
     */
    public ActionMode createTransition(ActionMode.Callback callback) {
        return null;
    }

    public boolean hasPendingWork() {
        return false;
    }

    /**
     * The abstract hooks below have no default; each concrete subclass must provide all of them.
     */
    public abstract Context getHostContext();

    public abstract int getLayoutId();

    public abstract void refreshUi();

    public abstract void setDisplayed(boolean displayed);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setProgressVisible(boolean visible);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setTitle(CharSequence title);

    public abstract void setupViews();

    /**
     * Separate from handleKeyEvent, whose default returns false without calling this method.
     */
    public abstract boolean onKeyAction(int keyCode, KeyEvent keyEvent);

    public abstract boolean hasContent();

    public abstract void showContent();

}
