/*
 * Bundles many small deferred actions behind one Function0: callers construct it with a kind
 * number and a target, then call invoke later. invoke casts target to the type that kind expects,
 * so a mismatched pair fails with ClassCastException at call time. Some kinds run a side effect on
 * a fragment or stream and return Unit. Others compute a value such as a view binding, a string or
 * a foreground check. The rest build and return a new fragment or scope whose deferred setup
 * captures the target.
 */
package app.ui.action;

import app.ui.events.UnitActionBar;

import discussion.reply.DiscussionCommentFragment;

import app.craft.webview.CraftIxtaDorFragment;
import app.craft.webview.CraftUnitFunction;
import app.craft.webview.CraftViewModel;

import app.login.LoginFragment;

import ixtador.IxtaDorFragment;

import app.databinding.FrameTextBinding;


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
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;

import profile.AccountsSheetView;
import profile.ProfileAction;

import accountlist.AccountsAdapter;
import app.R;

import ui.sheet.TextSheetView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.model.UnitEntity;


import completion.CompletionCallback;


import messages.MessageTabsFragment;

import app.messagesend.MessageSendFragment;



import app.dialog.AlertDialogFragment;

import app.message.MessageSingleFragment;


import app.question.BaseQuestionFragment;

import app.callback.Router;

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
 * Zero-argument function whose behaviour is picked by {@code kind}; each kind
 * works on the object held in {@code target}.
 */
public final class ActionFunction implements Function0<Object> {

    /**
     * Handled kinds are 0, 2 to 10, 12, 15, 20 to 22, 27 and 28; any other value takes the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) this.target;
                // Inflated with a null parent and attach set to false, so the placeholder is not
                // added to the layout; only its context comes from the target.
                return FrameTextBinding.bind(LayoutInflater.from(constraintLayout.getContext()).inflate(R.layout.item_placeholder, null, false));
            case 2:
                ((DiscussionCommentFragment) this.target).getBinding().inputComment.requestFocus();
                return Unit.INSTANCE;
            case 3:
                // True when no process of this app runs in the foreground.
                Context context = (Context) this.target;
                // A null or non-ActivityManager service, or a null or empty process list, counts
                // as background and returns true.
                Intrinsics.checkNotNullParameter(context, "<this>");
                Object systemService = context.getSystemService("activity");
                ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                String packageName = context.getPackageName();
                if (activityManager == null) {
                    return true;
                }
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
                    return true;
                }
                ActivityManager.RunningAppProcessInfo foregroundProcess = null;
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
                    // Importance 100 is IMPORTANCE_FOREGROUND. A match also needs the process name
                    // to equal the package name, so a secondary process such as "pkg:remote" is
                    // not counted.
                    if (runningAppProcessInfo.importance == 100 && Intrinsics.areEqual(runningAppProcessInfo.processName, packageName)) {
                        foregroundProcess = runningAppProcessInfo;
                        break;
                    }
                }
                return foregroundProcess == null;
            case 4:
                ((CraftIxtaDorFragment) this.target).loadSubject.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                CraftViewModel craftViewModel = (CraftViewModel) this.target;
                courses.Course course = craftViewModel.helper;
                // With no course yet there is nothing to complete, and null is returned instead of
                // the result of complete.
                if (course == null) {
                    return null;
                }
                // The view model's handleCompletion is wrapped as the callback the completion
                // helper receives, keyed by the course id.
                return craftViewModel.unitCompletionHelperFactory.complete(course.getId(), new CraftUnitFunction(2, craftViewModel, CraftViewModel.class, "handleCompletion", "handleCompletion(Lcom/ixnolor/android/core/domain/entities/unit/UnitUpdate;Lcom/ixnolor/android/core/application/util/UnitCompletionHelper$CompletionResult;)V", 0, 0), new CompletionCallback(5));
            case 6:
                ScormUnitViewModel scormUnitViewModel = (ScormUnitViewModel) this.target;
                courses.Course course2 = scormUnitViewModel.helper;
                if (course2 == null) {
                    return null;
                }
                // Same as kind 5 for the SCORM view model; the wrapper differs only in its last
                // argument.
                return scormUnitViewModel.unitCompletionHelperFactory.complete(course2.getId(), new CraftUnitFunction(2, scormUnitViewModel, ScormUnitViewModel.class, "handleCompletion", "handleCompletion(Lcom/ixnolor/android/core/domain/entities/unit/UnitUpdate;Lcom/ixnolor/android/core/application/util/UnitCompletionHelper$CompletionResult;)V", 0, 2), new CompletionCallback(5));
            case 7:
                UnitEntity unitEntity = ((UnitTestBeginEndFragment) this.target).getViewModel().unit;
                if (unitEntity == null) {
                    // A missing unit or an undecodable source gives an empty string, so this kind
                    // returns a non-null String.
                    return "";
                }
                String decodedSource = BaseUtils.base64Decode(UnitTypes.getSource(unitEntity));
                return decodedSource == null ? "" : decodedSource;
            case 8:
                Context contextOrNull = ((LoginFragment) this.target).getContext();
                String branchName;
                // Falls back to an empty name when the fragment has no context or the string
                // lookup yields null.
                if (contextOrNull == null || (branchName = contextOrNull.getString(R.string.branch_default_name)) == null) {
                    branchName = "";
                }
                // Builds a default branch with id 0 and an empty description around that name.
                BranchJson branchJson = new BranchJson();
                branchJson.name = branchName;
                branchJson.id = 0;
                branchJson.description = "";
                return branchJson;
            case 9:
                ((IxtaDorFragment) this.target).disposables.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                // The script runs only once the video WebView exists; the null result callback
                // discards its return value.
                WebView webView = ((YoutubeUnitFragment) this.target).getViewModel().videoState.webView;
                if (webView != null) {
                    webView.evaluateJavascript("unitIsDisplayed()", null);
                }
                return Unit.INSTANCE;
            case 12:
                ((MessageTabsFragment) this.target).getBinding().tabs.selectTab(((MessageTabsFragment) this.target).getBinding().tabs.getTabAt(1), true);
                return Unit.INSTANCE;
            case 15:
                ((CourseAction) this.target).invoke();
                return Unit.INSTANCE;
            case 20:
                ((ObservableEmitter) this.target).onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                AccountsSheetView accountsSheetView = (AccountsSheetView) this.target;
                // The accounts collection is copied into a new mutable list, so the adapter's list
                // is separate from the sheet's field.
                return new AccountsAdapter(CollectionsKt.toMutableList((Collection) accountsSheetView.userAccounts), new ProfileAction(accountsSheetView, 0), accountsSheetView.isSwitchEnabled, accountsSheetView.isFooterVisible);
            case 22:
                View textView = (AppCompatTextView) ((TextSheetView) this.target).binding.content;
                Intrinsics.checkNotNullExpressionValue(textView, "textView");
                textView.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            case 27:
                final UnitEntity unitEntity2 = (UnitEntity) this.target;
                Intrinsics.checkNotNullParameter(unitEntity2, "unit");
                final TestReportScope testReportScope = new TestReportScope();
                // The unit is captured in a DeferredAction stored on the scope rather than applied
                // now.
                testReportScope.pendingAction = new DeferredAction(testReportScope, 3, unitEntity2);
                return testReportScope;
            case 28:
                UnitFragmentWeakAction unitFragmentWeakAction2 = (UnitFragmentWeakAction) this.target;
                final TermsFragment termsFragment = new TermsFragment();
                // The fragment's argument setup is deferred through a DeferredAction holding the
                // weak action.
                termsFragment.argumentsSetup = new DeferredAction(termsFragment, 2, unitFragmentWeakAction2);
                return termsFragment;
            default:
                // Any kind not listed above lands here and expects a DomainUserJson; a null user
                // fails the non-null check before the fragment is built.
                final DomainUserJson domainUserJson = (DomainUserJson) this.target;
                Intrinsics.checkNotNullParameter(domainUserJson, "domainUser");
                DomainUserProfileFragment domainUserProfileFragment = new DomainUserProfileFragment();
                domainUserProfileFragment.pendingAction = new DispatchAction(domainUserProfileFragment, 25, domainUserJson);
                return domainUserProfileFragment;
        }
    }
}
