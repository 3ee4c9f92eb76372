/*
 * Library branches of profile.ProfileCallback (an R8-merged class), moved here unchanged. Out of the build:
 * Instabug crash-attachment upload callbacks, fatal_hangs_table query, surveys country info, JSON and list
 * builders; AppCompat menu/panel callbacks; and their constructors.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.model.Attachment$Type;
import com.instabug.library.networkv2.RequestResponse;
import compat.CompatDelegate;
import compat.PanelState;
import io.reactivex.rxjava3.internal.operators.observable.G_2;
import io.realm.a0_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import activitytracking.ActivityTracker;
import app.messages.NetworkMonitor;
import controller.Controller;
import course.CourseState;
import course.CourseUnitsViewModel;
import course.SectionWithUnits;
import courseunits.CourseUnit;
import crashmodel.Crash;
import crashsync.CrashSync;
import app.util.AppUtils;
import disposal.DisposableRef;
import errorlog.ErrorLogging;
import eventbus.EventBus;
import eventsource.EventBusProvider;
import eventtags.EventTag;
import hangsdb.HangsCursor;
import hangsdb.HangsDatabase;
import hangsdb.QueryArgs;
import intcollections.IntList;
import jsonsink.JsonCollector;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import menu.MenuCallback;
import menu.MenuModel;
import netinfo.NetworkInfoProvider;
import netstate.NetworkStateManager;
import io.reactivex.rxjava3.core.Observable;
import request.Request;
import request.RequestBuilder;
import request.RequestCallbacks;
import io.reactivex.rxjava3.functions.Function;
import rxfunctions.ValueConsumer;
import sdkevents.SdkEvent;
import sdklog.InstabugLog;
import selection.SelectionCallback;
import surveynet.SurveysNetworkManager;
import tasks.ResultTask;
import usecase.LocationAlertUseCase;
import usecase.UnitProgressUseCase;

/**
 * Each instance carries a kind and a target, set by its constructor, and every method casts the
 * target to the type that kind stored. Calling a method on an instance built for another kind
 * fails with a ClassCastException.
 */
final class ProfileCallbackLibrary {

    /**
     * Two steps that do not depend on each other. The URI is handed to the pending report as an
     * extra video attachment only when both the URI and that holder exist. The reporting screen
     * opens only when an activity is in front, so with no activity the attachment may still be
     * added but nothing is shown.
     */
    public static void startReportingWithAttachment(Uri attachmentUri) {
        if (attachmentUri != null && com.instabug.bug.n_2.e().a_3 != null) {
            com.instabug.bug.n_2.e().a_3.a(attachmentUri, Attachment$Type.EXTRA_VIDEO, false);
        }

        Activity currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (currentActivity != null) {
            // The intent is built on the application context but started from the activity itself.
            Context applicationContext = currentActivity.getApplicationContext();
            Intent reportingIntent = new Intent(applicationContext, ReportingContainerActivity.class);
            reportingIntent.putExtra("com.instabug.library.process", 167);
            reportingIntent.addFlags(65536);
            reportingIntent.addFlags(268435456);
            currentActivity.startActivity(reportingIntent);
        }
    }

    private void ignoreDisconnected() {}

    private void ignoreDisconnectedAgain() {}

    private void ignoreErrorQuietly(IOException ioException) {}

    private void ignoreErrorSilently(IOException ioException) {}

    /**
     * The kind picks the branch. Kind 8 handles a finished crash-attachment upload. Every other
     * kind handles the country lookup: requestCountryInfo builds kind 10, which lands in the
     * default branch.
     */
    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 8:
                {
                    Boolean uploaded = (Boolean) response;
                    InstabugLog.logDebug("IBG-CR", "Crash attachments uploaded successfully");

                    // With no application context the crash's state file is left on disk and only
                    // a warning is logged. The event and the next sync still follow.
                    Context applicationContext = com.instabug.library.f_2.l();
                    Crash crash = (Crash) target;
                    if (applicationContext != null) {
                        AppUtils.deleteCrash(applicationContext, crash);
                    } else {
                        InstabugLog.logWarning("IBG-CR", "unable to delete state file for crash with id: " + crash.id + "due to null context reference");
                    }

                    // The order matters: the crash is deleted first, then a "synced" SDK event is
                    // posted, and only then does CrashSync move on to the next crash.
                    EventBus instance = EventBusProvider.getEventBus();
                    SdkEvent event = new SdkEvent(new EventTag(3), "synced", "sdk");

                    instance.getClass();
                    EventBus.post(event);

                    CrashSync.syncNext();
                    return;
                }
            default:
                {
                    RequestResponse requestResponse = (RequestResponse) response;
                    com.instabug.library.internal.dataretention.a_2 internalCallback = (com.instabug.library.internal.dataretention.a_2) target;
                    InstabugLog.logDebug("IBG-Surveys",
                            "Resolving the country info finished, Response code: " + requestResponse.getResponseCode());
                    try {
                        // Only status 200 counts as success. A null body is passed on as an empty
                        // JSONObject, so the callback always gets an object. Any other status, for
                        // example 404, reaches f0 as a Throwable whose message ends in 404.
                        if (requestResponse.getResponseCode() == 200) {
                            internalCallback.I(requestResponse.getResponseBody() != null
                                    ? new JSONObject((String) requestResponse.getResponseBody()) : new JSONObject());
                        } else {
                            internalCallback.f0(new Throwable("resolving the country info got error with response code:"
                                    + requestResponse.getResponseCode()));
                        }
                    } catch (JSONException e) {
                        InstabugLog.logError("IBG-Surveys",
                                "Resolving the country info  failed, Response code: " + requestResponse.getResponseCode());
                        internalCallback.f0(new Throwable("resolving the country info got error with response code:"
                                + requestResponse.getResponseCode()));
                    }
                    return;
                }
        }
    }

    /**
     * Appends to the JSONArray that the (int, byte) constructor creates for every kind other than
     * 6. toJsonArray later returns that same array.
     */
    @Override
    public void addJson(JSONObject jSONObject) {
        ((JSONArray) this.target).put(jSONObject);
    }

    @Override
    public void onMenuClosed(MenuModel closedMenu, boolean isSubMenu) {
        // A closed submenu is matched through its root menu, because the panels hold root menus.
        MenuModel parentMenu = closedMenu.getRootMenu();
        boolean isClosedMenuSubMenu = parentMenu != closedMenu;
        MenuModel targetMenu = isClosedMenuSubMenu ? parentMenu : closedMenu;

        CompatDelegate delegate = (CompatDelegate) this.target;
        PanelState[] panels = delegate.panels;
        // A null panels array is treated as empty, so no panel matches and nothing is closed.
        int count = panels != null ? panels.length : 0;
        PanelState panelToClose = null;
        for (int i = 0; i < count; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == targetMenu) {
                panelToClose = panel;
                break;
            }
        }
        if (panelToClose != null) {
            // For a submenu, the root panel is first reported as closed and then closed with true.
            // For a root menu, the caller's isSubMenu flag is passed through unchanged.
            if (isClosedMenuSubMenu) {
                delegate.callOnPanelClosed(panelToClose.featureId, panelToClose, parentMenu);
                delegate.closePanel(panelToClose, true);
            } else {
                delegate.closePanel(panelToClose, isSubMenu);
            }
        }
    }

    public void requestCountryInfo() {
        SurveysNetworkManager surveysNetworkManager = SurveysNetworkManager.getInstance();

        // The internal callback wraps this object. The network callback below wraps that internal
        // callback, so the answer comes back through onResponse or onFailure in their default
        // branches.
        com.instabug.library.internal.dataretention.a_2 internalCallback = new com.instabug.library.internal.dataretention.a_2(9, this);

        surveysNetworkManager.getClass();
        InstabugLog.logDebug("IBG-Surveys", "Resolving the IP to get country information");

        RequestBuilder builder = new RequestBuilder();
        builder.method = "GET";
        builder.endpoint = "/resolve_ip";
        Request request = builder.build();

        ProfileCallback networkCallback = new ProfileCallback(10, internalCallback);

        // Sent as a GET to /resolve_ip under the "SURVEYS" tag.
        surveysNetworkManager.networkManager.doRequest("SURVEYS", 1, request, networkCallback);
    }

    /**
     * Appends to the ArrayList that the int-capacity constructor (kind 14) creates.
     */
    public void add(Object item) {
        ((ArrayList) target).add(item);
    }

    /**
     * Records a checked item's id in the IntList that the (int, byte) constructor creates for kind
     * 6.
     */
    public void onItemSelected(int itemId, boolean checked) {
        IntList selection = (IntList) target;
        if (checked) {
            selection.add(itemId);
        } else {
            selection.getClass();
        }
    }

    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        // Only a root menu is forwarded. It also needs an action bar, a window callback and a host
        // that is not destroyed. The method returns true in every case.
        if (subMenu == subMenu.getRootMenu()) {
            CompatDelegate host = (CompatDelegate) this.target;
            if (host.hasActionBar) {
                Window.Callback windowCallback = host.window.getCallback();
                if (windowCallback != null && !host.isDestroyed) {
                    windowCallback.onMenuOpened(108, subMenu);
                }
            }
        }
        return true;
    }

    @Override
    public void onFailure(Object throwable) {
        // For kind 8 a failed upload is only logged: the crash is kept and no next sync starts.
        // Otherwise the error goes to f0, so a failed request ends the same way as a non-200
        // answer.
        switch (kind) {
            case 8:
                {
                    Crash crash = (Crash) throwable;
                    InstabugLog.logError("IBG-CR", "Something went wrong while uploading crash attachments");
                    return;
                }
            default:
                {
                    Throwable surveyError = (Throwable) throwable;
                    ErrorLogging.logWithCause("IBG-Surveys", new StringBuilder("resolving the country info got eror: "), surveyError);
                    ((com.instabug.library.internal.dataretention.a_2) target).f0(surveyError);
                    return;
                }
        }
    }

    /**
     * Null and an empty Object[] add nothing. An array first grows the list's capacity once: a
     * list of 3 given two elements is sized to 5 before Collections.addAll.
     */
    public void addAll(Object arg) {
        if (arg == null) {
            return;
        }
        ArrayList list = (ArrayList) this.target;
        if (arg instanceof Object[]) {
            Object[] array = (Object[]) arg;
            if (array.length <= 0) {
                return;
            }
            list.ensureCapacity(list.size() + array.length);
            Collections.addAll(list, array);
        } else if (arg instanceof Collection) {
            Collection collection = (Collection) arg;
            list.addAll(collection);
        } else if (arg instanceof Iterable) {
            Iterator iterator = ((Iterable<?>) arg).iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                list.add(element);
            }
        } else if (arg instanceof Iterator) {
            Iterator iterator = (Iterator) arg;
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        } else {
            // Any other value, including a primitive array such as int[] (not an Object[]), throws
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(arg.getClass()));
        }
    }

    @Override
    public Object toJsonArray() {
        return (JSONArray) target;
    }

    /**
     * The sync job is disposed only when the target is a live DisposableRef. A null or already
     * disposed target skips that step, but the network state manager is still marked inactive and
     * its info provider's listener is still cleared.
     */
    public void cancelAll() {
        DisposableRef synchronizationJob = (DisposableRef) target;
        if (synchronizationJob != null && !synchronizationJob.isDisposed()) {
            DisposableRef job = (DisposableRef) target;
            job.getClass();
            io.reactivexport.internal.disposables.d_2.a((AtomicReference) job);
        }

        NetworkStateManager instance = NetworkStateManager.getInstance();
        instance.isActive = false;
        NetworkInfoProvider networkInfoProvider = (NetworkInfoProvider) instance.infoProvider;
        if (networkInfoProvider != null) {
            networkInfoProvider.listener = null;
        }
    }

    @Override
    public void onDisconnected() {
        int currentKind = kind;
    }

    @Override
    public void onNetworkError(IOException requestError) {
        int currentKind = kind;
    }

    @Override
    public Object runForResult() {
        HangsDatabase store = (HangsDatabase) target;

        // The store is opened before the check. If it still is not open, the failure is logged and
        // null is returned.
        store.open();
        HangsCursor result = null;
        try {
            if (store.isOpen()) {
                // Queries every row and column of fatal_hangs_table, with no selection, grouping
                // or ordering.
                result = new HangsCursor(store.database.query("fatal_hangs_table", null, null, QueryArgs.from(null), null, null, null));
            } else {
                store.logQueryFailure("DB query faile");
            }
        } catch (Exception e) {
            store.logQueryFailure(a0_2.u(e, new StringBuilder("DB query failed: "), e, 0, "DB query faile due to: ")
                    .append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
        } catch (OutOfMemoryError e2) {
            store.logQueryFailure(a0_2.v(e2, new StringBuilder("DB query failed: "), e2, 0, "DB query faile due to: ")
                    .append(e2.getMessage()).append(Arrays.toString(e2.getStackTrace())).toString());
        }

        return result;
    }

    /**
     * The byte argument is ignored and only tells this constructor apart from the others. Kind 6
     * gets an IntList and every other kind a JSONArray.
     */
    public ProfileCallback(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 6:
                target = new IntList(9);
                return;
            default:
                target = new JSONArray();
                return;
        }
    }

    public ProfileCallback(Controller controller) {
        kind = 4;
        // A null controller throws an exception here, so the target of kind 4 is never null.
        Intrinsics.checkNotNullParameter(controller, "controller");
        target = controller;
    }

    /**
     * The capacity only presizes the list that add and addAll fill. It does not limit how many
     * items the list can hold.
     */
    public ProfileCallback(int initialCapacity) {
        kind = 14;
        target = new ArrayList<>(initialCapacity);
    }
}
