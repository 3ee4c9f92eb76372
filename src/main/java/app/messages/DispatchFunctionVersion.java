/*
 * Branches of app.messages.DispatchFunction (an R8-merged class) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the function with these kinds (10 navigator unlock, 11 fill-the-gaps
 * text, 12 admin reload, 14 Likert answers, 17 domain user, 18 list question, 19 self-contained web view, 20 toolbar
 * attachment, 21 item picker, 22 form dialog, the default search selection); the screens here do that work themselves.
 * (CallbackDispatcher creates a kind 21 for the toolbar attachment's upload result, which this item-picker branch does
 * not handle.) Out of the build.
 */
package app.messages;

import Ec.CallbackDispatcher;
import Tc.Router;
import Tc.WebViewSettings;
import app.databinding.FormDialogBinding;
import android.webkit.WebView;
import androidx.lifecycle.Lifecycle;
import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import Bb.ActionFunction;
import G3.CoreUtils;
import Kc.AnswerDiffCallback;
import navigation.NavigationRequest;
import screens.ScreenId;
import j3.SecondVersionStep;
import app.store.DialogCompanion;
import app.callback.ScreenNode;
import app.providers.DeferredAction;
import app.providers.ScreenProvider;
import app.question.QuestionFillTheGapsFragment;
import kotlin.Lazy;
import app.admin.AdminViewFragment;
import app.questions.LikertQuestionsAdapter;
import app.questions.LikertScaleQuestionFragment;
import app.webview.SelfContainedWebViewFragment;
import app.webview.WebViewLoadRequest;
import t1.DiffUtil;
import app.ui.fileviewer.FileViewerRequest;
import app.database.migrations.DatabaseMigrations;
import yb.SearchResultItem;
import routing.PrerequisiteMapper;

/**
 * Runs one of several actions on a single stored target, chosen by kind. invoke casts its argument
 * and the target to the types that kind expects, does the work, and returns Unit. The default
 * branch instead returns a new selection. A kind paired with the wrong target or argument fails
 * with a ClassCastException.
 */
final class DispatchFunctionVersion {
    /**
     * The object the chosen branch acts on; invoke reads it once into obj2 and each branch casts
     * it to its own type.
     */
    Object target;
    /**
     * Picks the branch in invoke; any value not listed in the switch falls to the default
     * search-selection branch.
     */
    int kind;

    public final Object invoke(Object obj) {
        // i10 is used only as the loop index of kind 14; the other branches leave it at zero.
        int i10 = 0;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Object obj2 = this.target;
        switch (kind) {
            case 10:
                Unit unit2 = (Unit) obj;
                int i12 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(unit2, "it");
                MainActivity mainActivity = (MainActivity) obj2;
                // The navigator's lock is cleared only while the activity is at least RESUMED; at
                // any earlier lifecycle state the call does nothing and the lock keeps its value.
                if (mainActivity.a_3.d.isAtLeast(Lifecycle.State.RESUMED)) {
                    mainActivity.getNavigator().lockState.locked = false;
                }
                return unit;
            case 11:
                String str2 = (String) obj;
                KProperty[] kPropertyArr2 = QuestionFillTheGapsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(str2, "it");
                QuestionFillTheGapsFragment questionFillTheGapsFragment = (QuestionFillTheGapsFragment) obj2;
                questionFillTheGapsFragment.getClass();
                // The text is not applied here: it goes into a DeferredAction of kind 1 that runs
                // on the main thread, so this callback may be invoked from any thread.
                AppUtils.runOnMainThread(new DeferredAction(questionFillTheGapsFragment, 1, str2));
                return unit;
            case 12:
                Unit unit3 = (Unit) obj;
                KProperty[] kPropertyArr3 = AdminViewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(unit3, "it");
                ((AdminViewFragment) obj2).reload(true);
                return unit;
            case 14:
                Integer[] numArr = (Integer[]) obj;
                KProperty[] kPropertyArr4 = LikertScaleQuestionFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(numArr, "it");
                LikertScaleQuestionFragment likertScaleQuestionFragment = (LikertScaleQuestionFragment) obj2;
                LikertQuestionsAdapter likertQuestionsAdapter = (LikertQuestionsAdapter) likertScaleQuestionFragment.adapter.getValue();
                likertQuestionsAdapter.getClass();
                // The diff is computed before selectedAnswers is overwritten, so the callback can
                // still compare the held answers with the new array; dispatching it after the copy
                // updates only the rows that changed.
                DiffUtil.DiffResult c3 = DiffUtil.calculateDiff(new AnswerDiffCallback(likertQuestionsAdapter, numArr, 1));
                int length = numArr.length;
                int i13 = 0;
                while (i10 < length) {
                    Integer number = numArr[i10];
                    int nextIndex = i13 + 1;
                    int intValue = number.intValue();
                    Integer[] numArr2 = likertQuestionsAdapter.selectedAnswers;
                    // i13 always equals i10 here, so each incoming answer goes to the same index.
                    // Writes stop at the held array's length: with 5 incoming answers and 3 held,
                    // indices 0 to 2 are copied and 3 and 4 are dropped. A null selectedAnswers
                    // takes no writes.
                    if (i13 <= (numArr2 != null ? numArr2.length - 1 : -1) && numArr2 != null) {
                        numArr2[i13] = Integer.valueOf(intValue);
                    }
                    i10++;
                    i13 = nextIndex;
                }
                // The diff is dispatched only after the copy, so rebinding rows reads the new
                // answers.
                c3.dispatchUpdatesTo(likertQuestionsAdapter);
                // The fragment is told of the change only after the adapter holds the new answers.
                likertScaleQuestionFragment.onAnswersChanged();
                return unit;
            case 17:
                DomainUserJson domainUserJson = (DomainUserJson) obj;
                Intrinsics.checkNotNullParameter(domainUserJson, "it");
                // The domain user reaches the new screen through an ActionFunction of kind 29
                // inside the navigation request.
                PrerequisiteMapper.navigate(((app.alvonix.DomainUserActions) obj2).router, new NavigationRequest(NavigationScreens.Ids.DOMAIN_USER, new ActionFunction(29, domainUserJson)));
                return unit;
            case 18:
                List list2 = (List) obj;
                KProperty[] kPropertyArr5 = nc.ListQuestionFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(list2, "it");
                nc.ListQuestionFragment listQuestionFragment = (nc.ListQuestionFragment) obj2;
                nc.ListQuestionAdapter listQuestionAdapter = (nc.ListQuestionAdapter) listQuestionFragment.adapter.getValue();
                listQuestionAdapter.getClass();
                listQuestionAdapter.setItems(list2);
                // The items are replaced first, so the fragment's onItemsChanged sees the new
                // list.
                listQuestionFragment.onItemsChanged();
                return unit;
            case 19:
                WebViewLoadRequest loadRequest = (WebViewLoadRequest) obj;
                SecondVersionStep secondVersionStep = SelfContainedWebViewFragment.companionFactory;
                Intrinsics.checkNotNullParameter(loadRequest, "it");
                String str3 = loadRequest.url;
                // A request without a url is ignored entirely and the loading indicator is left as
                // it is.
                if (str3 != null) {
                    boolean z8 = loadRequest.useWebView;
                    SelfContainedWebViewFragment selfContainedWebViewFragment = (SelfContainedWebViewFragment) obj2;
                    // useWebView chooses between configuring the WebView held by the view model
                    // and handing the url to the fragment's own loadUrl.
                    if (z8) {
                        selfContainedWebViewFragment.setLoadingVisible(false);
                        WebView webView = selfContainedWebViewFragment.getViewModel().webViewHolder.webView;
                        // With no WebView in the view model nothing is loaded, although the
                        // loading indicator has already been hidden.
                        if (webView != null) {
                            // The callback dispatcher gets only a weak reference, so the WebView's
                            // callbacks do not keep the fragment reachable.
                            WeakReference weakReference = new WeakReference(selfContainedWebViewFragment);
                            // Setup runs before attachWebView and loadUrl, so the settings and
                            // callbacks are in place before the page starts loading.
                            CoreUtils.setupWebView((Router) ((Lazy) selfContainedWebViewFragment.webViewLoaderLazy).getValue(), webView, new WebViewSettings(false, false, false, false, false, true, null, false, null, false, true, 8127), new le.CallbackFunction(4), null, new CallbackDispatcher(weakReference, 21), null, null, 104);
                            selfContainedWebViewFragment.attachWebView();
                            webView.loadUrl(str3);
                        }
                    } else {
                        selfContainedWebViewFragment.loadUrl(str3);
                    }
                }
                return unit;
            case 20:
                Unit unit4 = (Unit) obj;
                KProperty[] kPropertyArr6 = ToolbarAttachment.delegatedProperties;
                ((ToolbarAttachment) obj2).updateViews();
                return unit;
            case 21:
                Vc.ScreenResult screenResult = (Vc.ScreenResult) obj;
                Intrinsics.checkNotNullParameter(screenResult, "it");
                // Only an ItemSelectedResult changes the picker and every other result is ignored.
                // The item is stored before refreshSubject emits, so observers of the refresh read
                // the new selection.
                if (screenResult instanceof Vc.ItemSelectedResult) {
                    uc.ItemPickerPresenter itemPickerPresenter = (uc.ItemPickerPresenter) obj2;
                    itemPickerPresenter.selectionState.selectedItem = ((Vc.ItemSelectedResult) screenResult).item;
                    itemPickerPresenter.refreshSubject.onNext(unit);
                }
                return unit;
            case 22:
                // Unboxing throws a NullPointerException on a null argument; otherwise the confirm
                // button is enabled exactly when the value is true.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                DialogCompanion dialogCompanion = app.fileviewer.FormDialogFragment.companion;
                app.fileviewer.FormDialogFragment formDialogFragment = (app.fileviewer.FormDialogFragment) obj2;
                formDialogFragment.getClass();
                KProperty kProperty = app.fileviewer.FormDialogFragment.delegatedProperties[0];
                ((FormDialogBinding) formDialogFragment.bindingDelegate.getValue(formDialogFragment, kProperty)).confirmButton.setEnabled(booleanValue2);
                // break leaves the switch and reaches the shared Unit return after it.
                break;
            default:
                // The position indexes into the view model's current results list.
                xb.SearchResultSelection selection = (xb.SearchResultSelection) obj;
                Intrinsics.checkNotNullParameter(selection, "it");
                xb.SearchViewModel searchViewModel = (xb.SearchViewModel) obj2;
                List list3 = searchViewModel.results;
                int i14 = selection.position;
                // A position outside results throws IndexOutOfBoundsException, so it must still
                // match the list as it stands when invoke runs.
                SearchResultItem searchResultItem = (SearchResultItem) list3.get(i14);
                FileViewerRequest fileViewerArgs = DatabaseMigrations.parseRequest(searchResultItem.resourceType, searchResultItem.resourceId);
                // When parseRequest gives null, no navigation happens, but the selection is still
                // returned.
                if (fileViewerArgs != null) {
                    // The file viewer gets its request through a ScreenProvider of kind 2.
                    NavigationRequest navigationRequest = new NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, new ScreenProvider(2, fileViewerArgs));
                    PrerequisiteMapper.navigate(searchViewModel.router, navigationRequest);
                }
                // Unlike every other branch, this one returns a fresh selection built from the
                // looked-up item and the same position, not Unit.
                return new xb.SearchResultSelection(searchResultItem, i14);
        }
        return unit;
    }
}
