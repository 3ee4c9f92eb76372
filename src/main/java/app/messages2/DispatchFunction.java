package app.messages2;

import Cg.AppUtils;

import Ec.CallbackDispatcher;
import Ec.UnitContainerTask;

import Ef.AppHelpers;
import kotlin.reflect.KProperty;

import Tc.Router;
import Tc.WebViewSettings;

import app.databinding.FormDialogBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.ixnolor.android.core.application.ui.MainActivity;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson;
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestRequestJson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import Bb.ActionFunction;
import G3.CoreUtils;
import Kc.AnswerDiffCallback;
import results.ErrorResult;
import ui.sheet.ImageSheetView;
import api.IxnoLorApi;
import navigation.NavigationRequest;
import screens.ScreenId;
import app.question.BaseQuestionFragment;
import j3.SecondVersionStep;
import app.store.DialogCompanion;
import app.callback.ScreenNode;
import draganddrop.WebViewPresenter;
import app.providers.DeferredAction;
import app.providers.ScreenProvider;
import app.question.QuestionFillTheGapsFragment;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.admin.AdminViewFragment;
import kotlin.collections.MapsKt;
import app.questions.LikertQuestionsAdapter;
import app.questions.LikertScaleQuestionFragment;
import app.webview.SelfContainedWebViewFragment;
import app.webview.WebViewLoadRequest;
import app.model.UnitDownloadState;
import t1.DiffUtil;
import app.ui.fileviewer.FileViewerRequest;
import app.database.migrations.DatabaseMigrations;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import yb.SearchResultItem;
import kotlin.jvm.internal.Intrinsics;
import routing.PrerequisiteMapper;

// One function object for many call sites; kind selects the behaviour, target is the captured value.
public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Any kind outside 0 to 22 falls through to the default branch, which expects a search
     * selection. The target must have the type each branch casts it to, or the call throws
     * ClassCastException.
     */
    public DispatchFunction(int i9, Object obj) {
        this.kind = i9;
        this.target = obj;
    }

    @Override // xf.Function1
    public final Object invoke(Object obj) {
        // This starts at 0 and serves two uses: it is the boolean result in kind 8 and the array
        // index in kind 14.
        int i10 = 0;
        Unit unit = Unit.INSTANCE;
        final Object obj2 = this.target;
        switch (kind) {
            case 0:
                IxnoLorApi api = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(api, "it");
                return api.createDiscussion((DiscussionTopicToPostJson) obj2);
            case 1:
                IxnoLorApi api2 = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(api2, "it");
                return api2.initiateTestUnits((InitiateTestRequestJson) obj2);
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "statusesToPause");
                // Units that are already completed keep their status, and every other entry gets
                // the captured status. An empty list changes nothing.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    UnitDownloadState unitDownloadState = (UnitDownloadState) it.next();
                    if (!AppHelpers.isUnitCompleted(unitDownloadState)) {
                        unitDownloadState.setStatus((UnitDownloadStatusEnum) obj2);
                    }
                }
                return unit;
            case 3:
                UnitDownloadState unitDownloadState2 = (UnitDownloadState) obj;
                Intrinsics.checkNotNullParameter(unitDownloadState2, "downloadStatusToUpdate");
                // The retry count is set to 100 on every completion, whatever it was before.
                unitDownloadState2.setRetryCount(100);
                ActiveDownload activeDownload = (ActiveDownload) obj2;
                // The stored file name is kept when keepFileName is set; otherwise the download's
                // name replaces it.
                if (!activeDownload.keepFileName) {
                    unitDownloadState2.setFileName(activeDownload.fileName);
                }
                unitDownloadState2.setStatus(activeDownload.progress.phase == DownloadProgress.Phase.COMPLETED_METADATA_ONLY ? UnitDownloadStatusEnum.completed_metadata_only : UnitDownloadStatusEnum.completed);
                // Only a full completion clears the pin. A metadata-only completion keeps whatever
                // pin value it had.
                if (unitDownloadState2.getStatus() == UnitDownloadStatusEnum.completed) {
                    unitDownloadState2.setPinned(Boolean.FALSE);
                }
                return unit;
            case 4:
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "it");
                // Returns the drawable's width and height, each plus the button's compound
                // padding. For example, bounds 10..34 wide and 0..24 high with padding 8 give (32,
                // 32).
                int i11 = drawable.getBounds().right - drawable.getBounds().left;
                WelneriaButton welneriaButton = (WelneriaButton) obj2;
                Integer valueOf = Integer.valueOf(welneriaButton.getCompoundDrawablePadding() + i11);
                Integer valueOf2 = Integer.valueOf(welneriaButton.getCompoundDrawablePadding() + (drawable.getBounds().bottom - drawable.getBounds().top));
                return new Pair(valueOf, valueOf2);
            case 5:
                // Every error maps to the same captured result, and the throwable itself is
                // dropped.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return (ErrorResult) obj2;
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageSheetView imageSheetView = (ImageSheetView) obj2;
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden image takes no space. The root
                // relayout lets the sheet resize to match.
                imageSheetView.imageView.setVisibility(booleanValue ? 0 : 8);
                imageSheetView.root.requestLayout();
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Function0 action = ((BaseQuestionFragment) obj2).clickAction;
                // A fragment without a click action ignores the click.
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 8:
                Reference reference = (WeakReference) obj;
                Intrinsics.checkNotNullParameter(reference, "it");
                Object referent = reference.get();
                ScreenNode screenNode = (ScreenNode) obj2;
                // Same node, or both nodes hang under parents with the same screen id
                if (!Intrinsics.areEqual(referent, screenNode)) {
                    ScreenNode otherNode = (ScreenNode) reference.get();
                    ScreenId parentId = null;
                    Reference otherParentRef;
                    ScreenNode otherParent;
                    ScreenId otherParentId;
                    if (otherNode != null && (otherParentRef = otherNode.parent) != null && (otherParent = (ScreenNode) otherParentRef.get()) != null) {
                        otherParentId = otherParent.screen.getId();
                    } else {
                        otherParentId = null;
                    }
                    Reference parentRef = screenNode.parent;
                    if (parentRef != null) {
                        ScreenNode parent = (ScreenNode) parentRef.get();
                        if (parent != null) {
                            parentId = parent.screen.getId();
                        }
                    }
                    // Null ids compare equal, so this is true when neither node has a reachable
                    // parent. It is also true when a cleared reference meets a node without a
                    // parent.
                    if (Intrinsics.areEqual(otherParentId, parentId)) {
                        i10 = 1;
                    }
                } else {
                    i10 = 1;
                }
                return Boolean.valueOf(i10 != 0);
            case 9:
                String str = (String) obj;
                KProperty[] kPropertyArr = WebViewPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(str, "it");
                WebViewPresenter webViewPresenter = (WebViewPresenter) obj2;
                webViewPresenter.getClass();
                // The presenter work is posted to the main thread rather than run inside this
                // call.
                AppUtils.runOnMainThread(new Cb.DispatchRunnable(webViewPresenter, 28, str));
                return unit;
            case 10:
                Unit unit2 = (Unit) obj;
                int i12 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(unit2, "it");
                MainActivity mainActivity = (MainActivity) obj2;
                // The navigator is unlocked only while the activity is at least resumed. In any
                // earlier state the lock stays on.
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
                // The fragment work is posted to the main thread rather than run inside this call.
                AppUtils.runOnMainThread(new DeferredAction(questionFillTheGapsFragment, 1, str2));
                return unit;
            case 12:
                Unit unit3 = (Unit) obj;
                KProperty[] kPropertyArr3 = AdminViewFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(unit3, "it");
                ((AdminViewFragment) obj2).reload(true);
                return unit;
            case 13:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "translationMap");
                Context context = (Context) obj2;
                // Keys and values are both string resource ids. The first pass resolves the keys
                // and the second pass resolves the values, giving text-to-text. If two ids resolve
                // to the same text, the later value wins and keeps the first entry's position.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    linkedHashMap.put(context.getString(((Number) entry.getKey()).intValue()), entry.getValue());
                }
                Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    linkedHashMap2.put(entry2.getKey(), context.getString(((Number) entry2.getValue()).intValue()));
                }
                return linkedHashMap2;
            case 14:
                Integer[] numArr = (Integer[]) obj;
                KProperty[] kPropertyArr4 = LikertScaleQuestionFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(numArr, "it");
                LikertScaleQuestionFragment likertScaleQuestionFragment = (LikertScaleQuestionFragment) obj2;
                LikertQuestionsAdapter likertQuestionsAdapter = (LikertQuestionsAdapter) likertScaleQuestionFragment.adapter.getValue();
                likertQuestionsAdapter.getClass();
                // The diff is computed while selectedAnswers still holds the old values. The copy
                // below runs after it.
                DiffUtil.DiffResult c3 = DiffUtil.calculateDiff(new AnswerDiffCallback(likertQuestionsAdapter, numArr, 1));
                int length = numArr.length;
                int i13 = 0;
                while (i10 < length) {
                    Integer number = numArr[i10];
                    int nextIndex = i13 + 1;
                    int intValue = number.intValue();
                    Integer[] numArr2 = likertQuestionsAdapter.selectedAnswers;
                    // Only indices inside the current answers array are written. Extra new values
                    // are dropped, and a null array takes none.
                    if (i13 <= (numArr2 != null ? numArr2.length - 1 : -1) && numArr2 != null) {
                        numArr2[i13] = Integer.valueOf(intValue);
                    }
                    i10++;
                    i13 = nextIndex;
                }
                // Updates go to the adapter only after the copy, so rows that rebind see the new
                // answers.
                c3.dispatchUpdatesTo(likertQuestionsAdapter);
                likertScaleQuestionFragment.onAnswersChanged();
                return unit;
            case 15:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                return (ErrorResult) ((UnitContainerTask) obj2).invoke(pair);
            case 16:
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent listEvent = (com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent) obj;
                Intrinsics.checkNotNullParameter(listEvent, "it");
                ((app.alvonix.AlvoNixViewModel) obj2).handleListEvent(listEvent);
                return unit;
            case 17:
                DomainUserJson domainUserJson = (DomainUserJson) obj;
                Intrinsics.checkNotNullParameter(domainUserJson, "it");
                PrerequisiteMapper.navigate(((app.alvonix.DomainUserActions) obj2).router, new NavigationRequest(NavigationScreens.Ids.DOMAIN_USER, new ActionFunction(29, domainUserJson)));
                return unit;
            case 18:
                List list2 = (List) obj;
                KProperty[] kPropertyArr5 = nc.ListQuestionFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(list2, "it");
                nc.ListQuestionFragment listQuestionFragment = (nc.ListQuestionFragment) obj2;
                nc.ListQuestionAdapter listQuestionAdapter = (nc.ListQuestionAdapter) listQuestionFragment.adapter.getValue();
                listQuestionAdapter.getClass();
                // The items are set before the fragment is told they changed.
                listQuestionAdapter.setItems(list2);
                listQuestionFragment.onItemsChanged();
                return unit;
            case 19:
                WebViewLoadRequest loadRequest = (WebViewLoadRequest) obj;
                SecondVersionStep secondVersionStep = SelfContainedWebViewFragment.companionFactory;
                Intrinsics.checkNotNullParameter(loadRequest, "it");
                String str3 = loadRequest.url;
                // A request without a URL does nothing.
                if (str3 != null) {
                    boolean z8 = loadRequest.useWebView;
                    SelfContainedWebViewFragment selfContainedWebViewFragment = (SelfContainedWebViewFragment) obj2;
                    if (z8) {
                        selfContainedWebViewFragment.setLoadingVisible(false);
                        WebView webView = selfContainedWebViewFragment.getViewModel().webViewHolder.webView;
                        // With no WebView in the holder, nothing is loaded, and the loading
                        // indicator has already been hidden.
                        if (webView != null) {
                            // The callback holds the fragment only weakly, so the WebView setup
                            // does not keep it alive.
                            WeakReference weakReference = new WeakReference(selfContainedWebViewFragment);
                            CoreUtils.setupWebView((Router) ((Lazy) selfContainedWebViewFragment.webViewLoaderLazy).getValue(), webView, new WebViewSettings(false, false, false, false, false, true, null, false, null, false, true, 8127), new le.CallbackFunction(4), null, new CallbackDispatcher(weakReference, 21), null, null, 104);
                            // The view is configured and attached before the URL is loaded.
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
                // Only a selection result changes state; all other results are ignored.
                if (screenResult instanceof Vc.ItemSelectedResult) {
                    uc.ItemPickerPresenter itemPickerPresenter = (uc.ItemPickerPresenter) obj2;
                    // The selection is stored before the refresh is emitted, so listeners read the
                    // new item.
                    itemPickerPresenter.selectionState.selectedItem = ((Vc.ItemSelectedResult) screenResult).item;
                    itemPickerPresenter.refreshSubject.onNext(unit);
                }
                return unit;
            case 22:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                DialogCompanion dialogCompanion = app.fileviewer.FormDialogFragment.companion;
                app.fileviewer.FormDialogFragment formDialogFragment = (app.fileviewer.FormDialogFragment) obj2;
                formDialogFragment.getClass();
                KProperty kProperty = app.fileviewer.FormDialogFragment.delegatedProperties[0];
                ((FormDialogBinding) formDialogFragment.bindingDelegate.getValue(formDialogFragment, kProperty)).confirmButton.setEnabled(booleanValue2);
                return unit;
            default:
                xb.SearchResultSelection selection = (xb.SearchResultSelection) obj;
                Intrinsics.checkNotNullParameter(selection, "it");
                xb.SearchViewModel searchViewModel = (xb.SearchViewModel) obj2;
                List list3 = searchViewModel.results;
                int i14 = selection.position;
                // position must index into the current results, because List.get throws for
                // anything outside that range.
                SearchResultItem searchResultItem = (SearchResultItem) list3.get(i14);
                FileViewerRequest fileViewerArgs = DatabaseMigrations.parseRequest(searchResultItem.resourceType, searchResultItem.resourceId);
                // A result that maps to no file viewer arguments skips navigation but still
                // returns a selection.
                if (fileViewerArgs != null) {
                    NavigationRequest navigationRequest = new NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, new ScreenProvider(2, fileViewerArgs));
                    PrerequisiteMapper.navigate(searchViewModel.router, navigationRequest);
                }
                return new xb.SearchResultSelection(searchResultItem, i14);
        }
    }
}
