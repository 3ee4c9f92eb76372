/*
 * Routes one callback result to one of several screens or view models held through a weak
 * reference. The integer kind fixed at construction decides which class the referent is cast to
 * and how the result is applied. Branches that use an owner read it from the reference and do
 * nothing once it has been collected. Kind 17 is the exception: it reads no owner and only
 * schedules a delayed action on the same reference. Results arrive as Object, and each branch
 * checks or casts them itself. Some branches ignore values of the wrong type, while others cast
 * directly. The branches write into the owner's state objects, emit on its Rx subjects, or drive
 * its WebView.
 */
package app.ui.events;

import app.attachments.AndroidUtilImpl;
import app.attachments.MediaCapture;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.courselist.CourseAction;
import app.craft.webview.CraftIxtaDorFragment;
import app.databinding.ToolbarBinding;
import app.di.FeatureDefinitions;
import app.dialog.AlertDialogFragment;
import app.dialog.AlertDialogState;
import app.discussion.DiscussionListState;
import app.discussion.DiscussionListViewModel;
import app.discussion.edit.DiscussionEditState;
import app.discussion.edit.NavigationViewModel;
import app.discussion.entities.VisibilityUpdate;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.login.LoginViewModel;
import messages.MessageConstants;
import app.messages.DispatchFunction;
import app.model.KeyValueEntry;
import draganddrop.WebViewPresenter;
import app.question.QuestionFillTheGapsFragment;
import app.question.BaseQuestionFragment;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.reflect.KProperty;
import app.content.SsoCredentials;
import app.startup.CourseResumeState;
import io.reactivex.rxjava3.disposables.Disposable;
import app.support.DownloadFinished;
import app.support.DownloadProgress;
import app.support.DownloadRequest;
import app.support.DownloadStarted;
import app.support.TickRunnable;
import app.notifications.NotificationView;
import app.terms.TermsFragment;
import app.ui.fileviewer.FileViewerPermissionHandler;
import app.ui.fileviewer.UnifiedFileViewerFragment;
import app.ui.helpers.EmptyOrErrorView;
import ui.recipients.RecipientItemViewModel;
import app.unit.AssignmentUnitFragment;
import app.unit.UnitFileHandler;
import app.unit.UnitFragmentWeakAction;
import ixtador.IxtaDorFragment;
import app.util.AppUtils;
import app.webview.SelfContainedWebViewFragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity;
import com.ixnolor.android.core.application.ui.units.types.assignment.EditingState;
import com.ixnolor.android.core.domain.entities.attachment.AttachmentCategory;
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Callback that forwards a result to a weakly referenced owner; {@code type} selects the handler.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Selects the branch in invoke and so also fixes the class the target's referent is cast to; a
     * kind paired with the wrong owner fails with ClassCastException when the callback runs.
     */
    public final int type;
    /**
     * Held weakly so a pending callback does not keep its owner alive; get() returns null once the
     * owner is collected.
     */
    public final WeakReference target;

    /**
     * Argument order is reference first and kind second, the reverse of the field declarations.
     */
    public CallbackDispatcher(WeakReference weakReference, int i) {
        this.type = i;
        this.target = weakReference;
    }

    /**
     * Returns Unit.INSTANCE from every branch; the callback matters only through its side effects
     * on the owner.
     */
    @Override
    public final Object invoke(final Object obj) {
        switch (this.type) {
            case 0: {
                ScreenEvent screenEvent = (ScreenEvent) obj;
                // A null event throws here, before the owner is read, so it throws even when the
                // owner is already gone.
                Intrinsics.checkNotNullParameter(screenEvent, "event");
                UnitFragment unitFragment = (UnitFragment) this.target.get();
                if (unitFragment != null) {
                    if (screenEvent instanceof ContentLoadedEvent) {
                        // A loaded unit's id replaces the unitId held in the view model's state.
                        unitFragment.getViewModel().state.unitId = ((ContentLoadedEvent) screenEvent).content.getId();
                    } else if (screenEvent instanceof ItemSelectedEvent) {
                        unitFragment.itemSelectedSubject.onNext(((ItemSelectedEvent) screenEvent).item);
                    } else if (screenEvent.equals(NavigationEvent.Close)) {
                        unitFragment.showUnitSheet(null);
                    } else {
                        // Any other ScreenEvent throws NoWhenBranchMatchedException, so a new
                        // event type needs its own branch here.
                        if (!screenEvent.equals(NavigationEvent.Back)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        unitFragment.goToNextUnit();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(obj, "it");
                RecipientItemViewModel recipientItemViewModel = null;
                // Results of any other type are ignored, leaving the edit state untouched.
                if (obj instanceof RecipientItemViewModel) {
                    recipientItemViewModel = (RecipientItemViewModel) obj;
                }
                if (recipientItemViewModel != null) {
                    NavigationViewModel navigationViewModel = (NavigationViewModel) this.target.get();
                    if (navigationViewModel != null) {
                        DiscussionEditState discussionEditState = navigationViewModel.state;
                        if (discussionEditState != null) {
                            // The recipient becomes an audience visibility update; a null state
                            // drops it, just as a collected view model does.
                            discussionEditState.visibilityUpdate = new VisibilityUpdate(DiscussionTopicVisibility.audience, recipientItemViewModel);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                Intrinsics.checkNotNullParameter(obj, "result");
                // Only an Integer is stored as the discussion id to flash; any other result leaves
                // the list state unchanged.
                if (obj instanceof Integer) {
                    DiscussionListViewModel discussionListViewModel = (DiscussionListViewModel) this.target.get();
                    if (discussionListViewModel != null) {
                        DiscussionListState discussionListState = discussionListViewModel.state;
                        if (discussionListState != null) {
                            discussionListState.discussionIdToFlash = (Integer) obj;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(obj, "result");
                // Works like kind 8 but for a Boolean flag; a non-Boolean result leaves
                // isAfterDelete as it was.
                if (obj instanceof Boolean) {
                    DiscussionListViewModel discussionListViewModel2 = (DiscussionListViewModel) this.target.get();
                    if (discussionListViewModel2 != null) {
                        DiscussionListState discussionListState2 = discussionListViewModel2.state;
                        if (discussionListState2 != null) {
                            discussionListState2.isAfterDelete = (Boolean) obj;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11: {
                Intrinsics.checkNotNullParameter(obj, "it");
                LoginViewModel loginViewModel = (LoginViewModel) this.target.get();
                if (loginViewModel != null) {
                    // Anything that is not SsoCredentials clears the stored credentials to null
                    // rather than keeping the previous ones.
                    loginViewModel.sessionCredentials = obj instanceof SsoCredentials ? (SsoCredentials) obj : null;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // The map may be null, and only its first value is read, so with several entries
                // the outcome depends on the map's iteration order.
                Map map2 = (Map) obj;
                MediaCapture mediaCapture = (MediaCapture) this.target.get();
                if (mediaCapture != null) {
                    String value = null;
                    if (map2 != null) {
                        Collection values2 = map2.values();
                        if (values2 != null) {
                            value = (String) CollectionsKt.firstOrNull((Iterable) values2);
                        }
                    }
                    // parseBoolean is true only for "true" in any letter case: {"x": "TRUE"} gives
                    // true, while a null or empty map leaves value null and gives false.
                    boolean parseBoolean = Boolean.parseBoolean(value);
                    // The field is written before the relay emits, so subscribers that read
                    // hasCameraPermission already see the new value.
                    mediaCapture.hasCameraPermission = parseBoolean;
                    PublishSubject subject2 = mediaCapture.captureRelay;
                    // When the relay is null, only the field is updated.
                    if (subject2 != null) {
                        subject2.onNext(Boolean.valueOf(parseBoolean));
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                WebView webView = (WebView) obj;
                KProperty[] kPropertyArr = WebViewPresenter.bindingProperties;
                Intrinsics.checkNotNullParameter(webView, "it");
                WebViewPresenter webViewPresenter = (WebViewPresenter) this.target.get();
                if (webViewPresenter != null) {
                    // The owner is told the page is ready before the fade-in and populate scripts
                    // are issued.
                    webViewPresenter.notifyReady();
                    // fadeIn runs on the WebView passed to this callback, while populate below
                    // goes to the WebView taken from the owner's binding.
                    webView.loadUrl("javascript:fadeIn()");
                    // An empty html string skips population, so the page gets only the fade-in.
                    if (webViewPresenter.getModel().html.length() > 0) {
                        WebView webView2 = webViewPresenter.getBinding().webView.getWebView();
                        if (webView2 != null) {
                            // The html is spliced verbatim as populate's argument, so it must
                            // already be a valid JavaScript expression, such as a quoted string or
                            // an object literal.
                            webView2.loadUrl("javascript:populate(" + webViewPresenter.getModel().html + ");");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Activity activity = (Activity) obj;
                int i2 = ThemeChangeSnapshotActivity.DEFAULT_VALUE;
                // The delayed action shares this weak reference, so the owner can still be
                // collected during the wait.
                UnitFragmentWeakAction weakAction = new UnitFragmentWeakAction(this.target, 13);
                // Posting to the main looper with a 200 ms delay runs the action on the UI thread,
                // whichever thread invoked this callback.
                new Handler(Looper.getMainLooper()).postDelayed(new TickRunnable(weakAction, 0), 200L);
                return Unit.INSTANCE;
            }
            case 22: {
                DownloadRequest downloadRequest4 = (DownloadRequest) obj;
                TermsFragment.Companion termsCompanion = TermsFragment.Companion;
                Intrinsics.checkNotNullParameter(downloadRequest4, "it");
                TermsFragment termsFragment = (TermsFragment) this.target.get();
                if (termsFragment != null) {
                    // The request is only null-checked; completion turns loading off and makes the
                    // error view fully opaque.
                    termsFragment.setLoading(false);
                    // The Lazy creates the error view on first access if it does not exist yet.
                    termsFragment.errorViewLazy.getValue().setAlpha(1.0f);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                NotificationView viewerEvent = (NotificationView) obj;
                UnifiedFileViewerFragment.Companion thirdVersionStep = UnifiedFileViewerFragment.Companion;
                Intrinsics.checkNotNullParameter(viewerEvent, "it");
                UnifiedFileViewerFragment unifiedFileViewerFragment = (UnifiedFileViewerFragment) this.target.get();
                // The download state changes only while the fragment's root view is attached to a
                // window, so an event arriving after the view is detached is dropped.
                if (unifiedFileViewerFragment != null && unifiedFileViewerFragment.getBinding().getRoot().isAttachedToWindow()) {
                    unifiedFileViewerFragment.setDownloadEnabled(true);
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 to 6, 10, 12, 13, 15, 18, 21 and 23 are CallbackDispatcherVersion's; nothing in this version creates them.
            default: {
                // Handles every kind not matched above, including unknown values, by treating the
                // target as a FileViewerPermissionHandler.
                Map map5 = (Map) obj;
                FileViewerPermissionHandler permissionHandler = (FileViewerPermissionHandler) this.target.get();
                if (permissionHandler != null) {
                    String value2 = null;
                    if (map5 != null) {
                        Collection values5 = map5.values();
                        if (values5 != null) {
                            value2 = (String) CollectionsKt.firstOrNull((Iterable) values5);
                        }
                    }
                    // Uses the same first-value parse as kind 14, so a null or empty map emits
                    // false; nothing is stored on the handler.
                    permissionHandler.resultSubject.onNext(Boolean.valueOf(Boolean.parseBoolean(value2)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
