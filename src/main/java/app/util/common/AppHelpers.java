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

public abstract class AppHelpers {

    /**
     * Searches only the children's subtrees in child order, never the view itself. A view that is
     * not a ViewGroup gives null.
     */
    /** The view with [id] under [root], or null; the name the view bindings call. */
    public static View findChildViewById(View root, int id) {
        return findDescendantView(root, id);
    }

    public static View findDescendantView(View widget, int res) {
        if (!(widget instanceof ViewGroup group)) {
            return null;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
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

    public static Qualifier defaultConfig() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }

    /**
     * Returns null for anything other than a LoginFailure. It also returns null for an ApiFailure
     * whose cause is not an ApiException, an SsoFailure without an error, and error kinds not
     * listed here.
     */
    public static final String getErrorMessage(LoginResult loginResult, Context context) {
        Intrinsics.checkNotNullParameter(loginResult, "<this>");
        String string = null;
        if (loginResult instanceof LoginFailure) {
            LoginError error = ((LoginFailure) loginResult).error;
            if (error instanceof ApiFailure) {
                Throwable cause = ((ApiFailure) error).cause;
                ApiException apiException = cause instanceof ApiException ? (ApiException) cause : null;
                if (apiException == null) {
                    return null;
                }
                if (apiException instanceof OfflineError) {
                    string = context.getString(2131886791);
                } else if (apiException.equals(TimeoutError.INSTANCE)) {
                    string = context.getString(2131886792);
                } else if (apiException instanceof ApiErrorException) {
                    ApiErrorException httpError = (ApiErrorException) apiException;
                    ApiErrorJson apiErrorJson = httpError.body;
                    ApiErrorCategory category = apiErrorJson != null ? apiErrorJson.category : null;
                    // client_too_old and security_error map to their messages only with status
                    // 403. locked_error maps for any status. A missing error body or category
                    // falls through to the generic message.
                    if (httpError.code == 403 && category == ApiErrorCategory.client_too_old) {
                        string = context.getString(2131886787);
                    } else if (httpError.code == 403 && category == ApiErrorCategory.security_error) {
                        string = context.getString(2131886790);
                    } else if (category == ApiErrorCategory.locked_error) {
                        string = context.getString(2131886794);
                    } else {
                        string = context.getString(2131886793);
                    }
                } else {
                    string = context.getString(2131886789);
                }
                return string;
            }
            if (error.equals(NetworkFailure.INSTANCE)) {
                string = context.getString(2131886366);
            } else if (error.equals(CredentialsFailure.INSTANCE)) {
                string = context.getString(2131886788);
            } else if (error.equals(AccountFailure.INSTANCE)) {
                string = context.getString(2131886795);
            } else if (error instanceof SsoFailure) {
                LoginSSOError ssoError = ((SsoFailure) error).error;
                if (ssoError != null) {
                    // Each listed SSO error has its own message. A constant not listed here
                    // reaches the default and throws.
                    switch (ssoError) {
                        case unknown:
                            string = context.getString(2131886833);
                            break;
                        case token_missing:
                            string = context.getString(2131886832);
                            break;
                        case locked_error:
                            string = context.getString(2131886818);
                            break;
                        case idp_username_required:
                            string = context.getString(2131886817);
                            break;
                        case idp_firstname_required:
                            string = context.getString(2131886813);
                            break;
                        case idp_lastname_required:
                            string = context.getString(2131886815);
                            break;
                        case idp_email_required:
                            string = context.getString(2131886811);
                            break;
                        case idp_username_maxlength:
                            string = context.getString(2131886816);
                            break;
                        case idp_firstname_maxlength:
                            string = context.getString(2131886812);
                            break;
                        case idp_lastname_maxlength:
                            string = context.getString(2131886814);
                            break;
                        case idp_email_maxlength:
                            string = context.getString(2131886810);
                            break;
                        case idp_email_invalid:
                            string = context.getString(2131886809);
                            break;
                        case idp_email_already_exists:
                            string = context.getString(2131886808);
                            break;
                        case domain_max_users:
                            string = context.getString(2131886806);
                            break;
                        case branch_max_users:
                            string = context.getString(2131886799);
                            break;
                        case generic_rmunify_error:
                            string = context.getString(2131886807);
                            break;
                        case sso_wrong_userpass:
                            string = context.getString(2131886831);
                            break;
                        case sso_create_request:
                            string = context.getString(2131886819);
                            break;
                        case sso_logout_request:
                            string = context.getString(2131886823);
                            break;
                        case sso_metadata:
                            string = context.getString(2131886824);
                            break;
                        case sso_process_assertion:
                            string = context.getString(2131886827);
                            break;
                        case sso_logout_info:
                            string = context.getString(2131886822);
                            break;
                        case sso_response_error:
                            string = context.getString(2131886828);
                            break;
                        case sso_invalid_cert:
                            string = context.getString(2131886821);
                            break;
                        case sso_no_cert:
                            string = context.getString(2131886825);
                            break;
                        case sso_unknown_cert:
                            string = context.getString(2131886829);
                            break;
                        case sso_user_aborted:
                            string = context.getString(2131886830);
                            break;
                        case sso_no_state:
                            string = context.getString(2131886826);
                            break;
                        case sso_generic_error:
                            string = context.getString(2131886820);
                            break;
                        case configuration_email_missing:
                            string = context.getString(2131886804);
                            break;
                        case configuration_firstname_missing:
                            string = context.getString(2131886802);
                            break;
                        case configuration_lastname_missing:
                            string = context.getString(2131886803);
                            break;
                        case configuration_name_missing:
                            string = context.getString(2131886805);
                            break;
                        case com_ixnolor_android_unknown_integration_type:
                            string = context.getString(2131886801);
                            break;
                        case com_ixnolor_android_no_integration_url:
                            string = context.getString(2131886800);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            } else if (error.equals(GenericFailure.INSTANCE)) {
                string = context.getString(2131886793);
            }
        }
        return string;
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str.concat(" can not be null"));
        }
    }

    public static final Observable clicks(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return RxView.clicks(view);
    }

    public static final Observable refreshes(SwipeRefreshLayout swipeRefreshLayout) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<this>");
        return RxSwipeRefreshLayout.refreshes(swipeRefreshLayout);
    }

    public static final Observable textChanges(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        return RxTextView.textChanges(textView);
    }

    /**
     * Returning early on equal text avoids a text-change event and a cursor reset. The tag is set
     * only while setText runs, so a listener reading it can tell this update from typing. The
     * cursor is then put at the end.
     */
    public static final void setTextIfChanged(EditText editText, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (text.equals(editText.getText().toString())) {
            return;
        }
        editText.setTag("com.ixnolor.android.core.application.util.rx.rxText");
        editText.setText(text);
        editText.setSelection(text.length());
        editText.setTag(null);
    }

    public static UnitVideoSourceJson toUnitVideoSourceJson(ContentBlock videoContentBlock) {
        UnitVideoSourceJson unitVideoSourceJson = new UnitVideoSourceJson();
        unitVideoSourceJson.source = videoContentBlock.getBody();
        return unitVideoSourceJson;
    }

    /**
     * The default hooks report nothing handled and no pending work; subclasses override what they
     * need.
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

    public ActionMode createTransition(ActionMode.Callback callback) {
        return null;
    }

    public boolean hasPendingWork() {
        return false;
    }

    public abstract Context getHostContext();

    public abstract int getLayoutId();

    public abstract void refreshUi();

    public abstract void setDisplayed(boolean displayed);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setProgressVisible(boolean visible);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setTitle(CharSequence title);

    public abstract void setupViews();

    public abstract boolean onKeyAction(int keyCode, KeyEvent keyEvent);

    public abstract boolean hasContent();

    public abstract void showContent();

}
