/*
 * Packs many unrelated one-argument callbacks into a single Function1: the int given at
 * construction picks a branch in invoke, and the captured object is cast to whatever that branch
 * needs. Some branches turn an API client argument into a request call. Others update download
 * state records in place, measure a drawable, toggle a view, forward events, or resolve resource
 * ids in a map. The argument and the captured object must have the types the branch casts to, or
 * invoke throws ClassCastException.
 */
package app.messages;

import app.util.AppUtils;

import app.ui.events.UnitContainerTask;

import app.helpers.AppHelpers;
import kotlin.reflect.KProperty;



import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;


import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestRequestJson;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import results.ErrorResult;
import ui.sheet.ImageSheetView;
import api.IxnoLorApi;
import app.question.BaseQuestionFragment;
import draganddrop.WebViewPresenter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import app.model.UnitDownloadState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// One function object for many call sites; kind selects the behaviour, target is the captured value.
public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke; being final, a given instance always runs the same branch.
     */
    public final int kind;
    /**
     * Its expected type depends on kind, for example DiscussionTopicToPostJson for 0,
     * UnitDownloadStatusEnum for 2, WelneriaButton for 4 and Context for 13.
     */
    public final Object target;

    public DispatchFunction(int i9, Object obj) {
        this.kind = i9;
        this.target = obj;
    }

    @Override // xf.Function1
    public final Object invoke(Object obj) {
        int i10 = 0;
        // Branches that act only by side effect return this shared Unit instance.
        Unit unit = Unit.INSTANCE;
        final Object obj2 = this.target;
        switch (kind) {
            // Kinds 0 and 1 take the API client as the argument and return the result of the call
            // built from the captured request body, unchanged.
            case 0:
                IxnoLorApi api = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(api, "it");
                return api.createDiscussion((DiscussionTopicToPostJson) obj2);
            case 1:
                IxnoLorApi api2 = (IxnoLorApi) obj;
                Intrinsics.checkNotNullParameter(api2, "it");
                return api2.initiateTestUnits((InitiateTestRequestJson) obj2);
            // Applies the captured status to each state in the list, except those AppHelpers
            // reports as completed, so finished units keep their status; an empty list changes
            // nothing.
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "statusesToPause");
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
                // Sets the retry count to 100 and copies the file name from the captured
                // ActiveDownload unless its keepFileName flag is set.
                unitDownloadState2.setRetryCount(100);
                ActiveDownload activeDownload = (ActiveDownload) obj2;
                if (!activeDownload.keepFileName) {
                    unitDownloadState2.setFileName(activeDownload.fileName);
                }
                // The metadata-only phase yields completed_metadata_only; any other phase yields
                // completed.
                unitDownloadState2.setStatus(activeDownload.progress.phase == DownloadProgress.Phase.COMPLETED_METADATA_ONLY ? UnitDownloadStatusEnum.completed_metadata_only : UnitDownloadStatusEnum.completed);
                // Only a fully completed unit is unpinned; a metadata-only one keeps its pinned
                // value.
                if (unitDownloadState2.getStatus() == UnitDownloadStatusEnum.completed) {
                    unitDownloadState2.setPinned(Boolean.FALSE);
                }
                return unit;
            case 4:
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable, "it");
                // Width and height come from the drawable's bounds, each plus the button's
                // compound padding: bounds left 10, right 58, top 0, bottom 24 with padding 8 give
                // the pair (56, 32).
                int i11 = drawable.getBounds().right - drawable.getBounds().left;
                WelneriaButton welneriaButton = (WelneriaButton) obj2;
                Integer valueOf = Integer.valueOf(welneriaButton.getCompoundDrawablePadding() + i11);
                Integer valueOf2 = Integer.valueOf(welneriaButton.getCompoundDrawablePadding() + (drawable.getBounds().bottom - drawable.getBounds().top));
                return new Pair(valueOf, valueOf2);
            case 5:
                // Every throwable, whatever its kind, maps to the same captured ErrorResult.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return (ErrorResult) obj2;
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ImageSheetView imageSheetView = (ImageSheetView) obj2;
                // A hidden image takes no space. The root
                // relayout lets the sheet resize to match.
                imageSheetView.imageView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                imageSheetView.root.requestLayout();
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A null clickAction makes the click do nothing.
                Function0 action = ((BaseQuestionFragment) obj2).clickAction;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 9:
                String str = (String) obj;
                KProperty[] kPropertyArr = WebViewPresenter.delegatedProperties;
                Intrinsics.checkNotNullParameter(str, "it");
                WebViewPresenter webViewPresenter = (WebViewPresenter) obj2;
                // Dereferences the presenter so a null target fails here, before any work is
                // posted to the main thread.
                webViewPresenter.getClass();
                AppUtils.runOnMainThread(new draganddrop.DispatchRunnable(webViewPresenter, 28, str));
                return unit;
            // Turns a map of string resource id to string resource id into a map of resolved text
            // to resolved text, resolving keys in a first pass and values in a second;
            // LinkedHashMap keeps the input order. If two ids resolve to the same key text, the
            // later entry replaces the earlier. Example: {A to B}, where A resolves to "Yes" and B
            // to "Ja", gives {"Yes" to "Ja"}.
            case 13:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "translationMap");
                Context context = (Context) obj2;
                // mapCapacity sizes the map so all entries fit without rehashing.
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
            case 15:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // The task's result must be an ErrorResult, or this cast throws.
                return (ErrorResult) ((UnitContainerTask) obj2).invoke(pair);
            case 16:
                com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent listEvent = (com.ixnolor.android.core.application.util.view.infinite_list.InfiniteListEvent) obj;
                Intrinsics.checkNotNullParameter(listEvent, "it");
                ((app.alvonix.AlvoNixViewModel) obj2).handleListEvent(listEvent);
                return unit;
            // Kinds with no case do nothing and return Unit.
            default:
                return unit;
        }
    }
}
