/*
 * Branches of app.ui.action.ActionFunction (an R8-merged zero-argument function) that belong to another version of
 * the app, moved here unchanged: kinds 11 (the login controller's add-account type), 13 (an attachment repository's
 * dialog host), 14 (an audio service), 16 (a scrollable sheet's scroll view), 19 (a video player holder) and 26
 * (the terms screen from a navigation provider). Nothing in this version constructs these kinds, and they name
 * classes no file has (login.LoginController, uploads.AttachmentRepository, dialogs.DialogHost,
 * util.impl.AudioAndroidService and ScrollableSheetLayout, Bg, media.PlayerController, app.ui.helpers.VideoPlayerHolder,
 * app.providers.NavigationProvider). Likewise kinds 1, 17, 18, 23, 24 and 25 (the unit action bar's restyled
 * button, the message composer's recipient signal, the message reply focus, an empty view's retry clicks, an
 * expandable HTML view's render and a question page's scroll clamp): nothing here constructs them, and they call
 * members this version's classes don't have (UnitConfig.INSTANCE, recipientSubject, isViewReady, the binding's
 * retryButton, renderContent, the fragment's scroll offsets). Out of the build.
 */
package app.ui.action;

import app.ui.events.UnitActionBar;
import app.ui.events.UnitConfig;
import discussion.reply.DiscussionCommentFragment;
import app.craft.webview.CraftIxtaDorFragment;
import app.craft.webview.CraftUnitFunction;
import app.craft.webview.CraftViewModel;
import app.login.LoginFragment;
import ixtador.IxtaDorFragment;
import app.databinding.FrameTextBinding;
import app.ui.helpers.VideoPlayerHolder;
import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.ixnolor.android.core.application.legacy.util.view.ContentEmptyOrErrorView;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment;
import com.ixnolor.android.core.application.ui.login.LoginType;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.application.util.impl.AudioAndroidService;
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import profile.AccountsSheetView;
import profile.ProfileAction;
import accounts.AccountObservable;
import ui.sheet.TextSheetView;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.model.UnitEntity;
import content.CourseUnit;
import completion.CompletionCallback;
import login.LoginController;
import messages.MessageTabsFragment;
import app.messagesend.MessageSendFragment;
import uploads.AttachmentRepository;
import dialogs.DialogHost;
import app.dialog.AlertDialogFragment;
import app.message.MessageSingleFragment;
import media.PlayerController;
import app.question.BaseQuestionFragment;
import app.callback.Router;
import app.providers.NavigationProvider;
import app.providers.DeferredAction;
import app.unit.UnitFragmentWeakAction;
import navigation.NavigationRequest;
import routing.PrerequisiteMapper;
import app.attachments.UpdateNotificationBinder;
import app.attachments.NestedScrollViewPredicate;
import app.courselist.CourseAction;
import app.courselist.DispatchAction;
import app.terms.TermsFragment;
import app.scorm.ScormUnitViewModel;
import app.unit.UnitTypes;
import app.util.common.AppHelpers;
import app.testreport.TestReportScope;
import app.util.BaseUtils;
import testunit.UnitTestBeginEndFragment;
import valtebex.YoutubeUnitFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.collections.CollectionsKt;

/**
 * A zero-argument function whose behaviour is chosen by kind and which acts on target, cast to the
 * class its branch needs. invoke returns Unit for most branches, returns the created or found
 * object for kinds 16, 19 and 23, and returns null for a kind with no branch.
 */
final class ActionFunctionVersion {
    /**
     * Selects the switch branch in invoke. A value with no branch makes invoke return null rather
     * than Unit, so callers that expect Unit must pass a handled kind.
     */
    public int kind;
    /**
     * The object the chosen branch works on. Each branch casts it to its own type, so a target of
     * the wrong type for the kind throws ClassCastException; only kinds 13, 18, 25 and 26 make
     * that cast inside their try block.
     */
    public Object target;

    public Object invoke() {
        switch (kind) {
            // Kind 11: the login controller's state switches to adding an account by setting its
            // loginType to AddAccount.
            case 11:
                ((LoginController) this.target).getState().loginState.loginType = LoginType.AddAccount;
                return Unit.INSTANCE;
            // Kind 13: dismisses the dialog that the repository's host reference holds, if there
            // is one. Any throw, including from the cast to AlertDialogFragment or from the
            // dismiss, is swallowed, so the call always ends with Unit.
            case 13:
                AttachmentRepository attachmentRepository = (AttachmentRepository) this.target;
                try {
                    DialogHost host = attachmentRepository.dialogHostRef.getHost();
                    if (host != null) {
                        ((AlertDialogFragment) host).dismissDialog();
                    }
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            // Kind 14: shuts the audio service down. The binder's disposable is cleared first,
            // while the service still exists; then stopForeground(true) takes the service out of
            // the foreground and removes its notification, and stopSelf ends it.
            case 14:
                AudioAndroidService audioAndroidService = (AudioAndroidService) this.target;
                UpdateNotificationBinder updateNotificationBinder = audioAndroidService.player;
                if (updateNotificationBinder != null) {
                    updateNotificationBinder.disposable = null;
                }
                audioAndroidService.stopForeground(true);
                audioAndroidService.stopSelf();
                return Unit.INSTANCE;
            // Kind 16: returns the result of the call built from the scrollable sheet layout and
            // NestedScrollViewPredicate, cast to NestedScrollView; a result of another type throws
            // ClassCastException.
            case 16:
                return (NestedScrollView) Bg.n_2.S(new Bg.h_2(new Bg.o_2(2, (ScrollableSheetLayout) this.target), true, NestedScrollViewPredicate.INSTANCE));
            // Kind 19: returns a new player from the holder's playerHelper, so every call yields
            // whatever create() produces.
            case 19:
                return (PlayerController) ((VideoPlayerHolder) this.target).playerHelper.create();
            // Kind 26: opens the terms screen through the provider's router. The provider is held
            // only through a WeakReference inside the action sent with the request (ActionFunction
            // kind 28 wrapping UnitFragmentWeakAction kind 12), so a pending request does not keep
            // it alive. Any throw ends the call with Unit and no navigation.
            case 26:
                NavigationProvider navigationProvider = (NavigationProvider) this.target;
                try {
                    WeakReference<NavigationProvider> reference = new WeakReference<>(navigationProvider);
                    Router router = navigationProvider.router;
                    UnitFragmentWeakAction unitFragmentWeakAction = new UnitFragmentWeakAction(reference, 12);
                    PrerequisiteMapper.navigateTo(router, new NavigationRequest(NavigationScreens.Ids.TERMS, new ActionFunction(28, unitFragmentWeakAction)));
                    return Unit.INSTANCE;
                } catch (Throwable unused4) {
                    return Unit.INSTANCE;
                }
            // Kind 1: the action bar's button is hidden (8 is View.GONE) before it is restyled
            // with UnitConfig, so the style change is applied while the button is out of sight.
            case 1:
                UnitActionBar unitActionBar = (UnitActionBar) this.target;
                unitActionBar.getActionButton().setVisibility(8);
                WelneriaButton.setStyle(unitActionBar.getActionButton(), UnitConfig.INSTANCE, null, 4);
                return Unit.INSTANCE;
            // Kind 17: emits Unit on the fragment's recipientSubject, which wakes its subscribers.
            case 17:
                ((MessageSendFragment) this.target).recipientSubject.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Kind 18: moves focus to the reply input only when the view reports ready. A throw
            // from the binding access is swallowed, and the call still returns Unit.
            case 18:
                MessageSingleFragment messageSingleFragment = (MessageSingleFragment) this.target;
                try {
                    if (messageSingleFragment.isViewReady()) {
                        messageSingleFragment.getBinding().replyInput.requestFocus();
                    }
                } catch (Throwable unused2) {
                }
                return Unit.INSTANCE;
            // Kind 23: returns the click stream that AppHelpers.clicks builds for the retry button
            // of the empty or error view.
            case 23:
                return AppHelpers.clicks((Button) ((ContentEmptyOrErrorView) this.target).binding.retryButton);
            // Kind 24: renders the content of the expandable HTML view.
            case 24:
                ExpandableHtmlView.renderContent((ExpandableHtmlView) this.target);
                return Unit.INSTANCE;
            // Kind 25: acts only when the bottom of the viewport is past the end of the content.
            // The target offset is contentHeight * heightRatio. If the current offset is beyond
            // that target, the target is raised to at least contentHeight - viewportHeight and
            // applied with true; otherwise it is applied with false. For example, content 1000,
            // viewport 400, ratio 0.5 and offset 700 give 1100 > 1000, then a target of 500; since
            // 700 > 500, the target becomes max(600, 500) = 600, set with true.
            case 25:
                BaseQuestionFragment baseQuestionFragment = (BaseQuestionFragment) this.target;
                try {
                    if (baseQuestionFragment.getScrollOffset() + baseQuestionFragment.getViewportHeight() > baseQuestionFragment.getContentHeight()) {
                        int contentHeight = (int) (baseQuestionFragment.getContentHeight() * baseQuestionFragment.heightRatio);
                        if (baseQuestionFragment.getScrollOffset() > contentHeight) {
                            int contentHeight2 = baseQuestionFragment.getContentHeight() - baseQuestionFragment.getViewportHeight();
                            if (contentHeight2 > contentHeight) {
                                contentHeight = contentHeight2;
                            }
                            baseQuestionFragment.setScrollOffset(contentHeight, true);
                        } else {
                            baseQuestionFragment.setScrollOffset(contentHeight, false);
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable unused3) {
                    return Unit.INSTANCE;
                }
        }
        // Reached only for a kind with no case above.
        return null;
    }
}
