/*
 * Library branches of app.callback.TaggedCallback (an R8-merged class), moved here unchanged. Out of the build:
 * the real libraries are built. Instabug sessions, SDK state, screen recording, NDK crashes, users page,
 * feature-request tasks, welcome message and bug-reporting invocation (run: kinds 22, 24), screenshot view
 * hiding; Media3 seek map and track selection; Guava function; RxBinding SwipeRefreshLayout refreshes (default
 * of f).
 */
package app.callback;

import Ad.J_2;
import Be.W_2;
import Be.h_2;
import Be.j0_2;
import D0.n_2;
import Lg.C_2;
import Lg.E_2;
import Lg.I_2;
import P.V_2;
import V.j_2;
import Y9.A_2;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import c1.q_2;
import com.google.common.collect.C0_2;
import com.google.common.collect.H_2;
import com.instabug.bug.BugReporting;
import com.instabug.featuresrequest.ui.custom.o_2;
import com.instabug.library.InstabugState;
import com.instabug.library.internal.video.ScreenRecordingServiceAction$CustomeActions;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.s_2;
import com.instabug.library.u_2;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;
import com.instabug.library.w_2;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress$Phase;
import com.ixnolor.android.core.platform.content.unit_content_downloader.FileDownloader$Status;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadCheck;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadRunnable;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HtmlUnitDownloader;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HtmlUnitDownloader$HtmlUnitDownloaderError;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.HttpFileDownloader;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitDownloadCheck;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountEntryJson;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import io.realm.N_2;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import n0.T_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import accounts.AccountsResult;
import app.data.realm.UnitDetailsDb;
import app.support.ActionDispatcher;
import failures.CancelledError;
import failures.FileDownloaderError;
import failures.InvalidUrlError;
import failures.IoError;
import failures.NotFoundError;
import failures.UnhandledError;
import app.sync.ResultCallback;
import app.model.UnitEntity;
import progress.DownloadError;
import progress.DownloadFailure;
import progress.ProgressReporter;
import repository.RepositoryQuery;
import repository.RepositoryWrite;
import app.sync.tasks.UnitRepository;
import schedulers.AppSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Each method picks its behaviour from this.kind, and this.target holds the object that branch
 * works on. Each branch casts target to its own type, so kind and target must be set in pairs.
 */
final class TaggedCallbackLibrary {

    @Override
    public void accept(Object obj) {
        // Every branch runs inside this try, so any Throwable, checked or unchecked, leaves
        // through rethrow$.
        try {
            switch (this.kind) {
                case 3: {
                    SessionState sessionState = (SessionState) obj;
                    Ad.I_2 sessionSync = (Ad.I_2) this.target;
                    sessionSync.getClass();
                    // Work is done only for a FINISH state, and only when the target's b flag is
                    // false and Ad.I_2.q() holds; in every other case nothing changes.
                    if (sessionState == SessionState.FINISH && !sessionSync.b && Ad.I_2.q()) {
                        a7.a_2.x1().k1(ScreenRecordingServiceAction$CustomeActions.STOP_DELETE);
                        I9.a_2.F().getClass();
                        I9.d_2.a().m = false;
                        // The target's d is disposed only if it is not disposed already, so
                        // repeated FINISH states do not dispose it twice.
                        if (!((Ne.b_2) sessionSync.d).isDisposed()) {
                            ((Ne.b_2) sessionSync.d).dispose();
                        }
                    }
                    return;
                }
                case 4: {
                    InstabugState instabugState = (InstabugState) obj;
                    H5.h_2 stateHolder = (H5.h_2) this.target;
                    stateHolder.getClass();
                    // Only DISABLED resets the holder: e is nulled, then c(true) runs, and the
                    // dispatcher's e() is called only when a dispatcher is set.
                    if (instabugState == InstabugState.DISABLED) {
                        stateHolder.e = null;
                        stateHolder.c(true);
                        ActionDispatcher actionDispatcher = stateHolder.f;
                        if (actionDispatcher != null) {
                            actionDispatcher.e();
                        }
                    }
                    return;
                }
                case 6: {
                    E8.a_2 event = (E8.a_2) obj;
                    o_2 view = (o_2) this.target;
                    int type = event.a;
                    Uri uri = event.b;
                    // Types 2 and 0 hand the event's uri to k, and type 4 hands null. Any other
                    // type returns without calling D. Types 0 and 4 also call f() on Q4.d_2.a(),
                    // type 2 skips that call, and all three end in D().
                    if (type == 2) {
                        view.k(uri);
                    } else {
                        if (type == 0) {
                            view.k(uri);
                        } else {
                            if (type != 4) {
                                return;
                            }
                            view.k(null);
                        }
                        Q4.d_2.a().f();
                    }
                    view.D();
                    return;
                }
                case 7: {
                    ((B6.d_2) this.target).c(obj);
                    return;
                }
                case 11: {
                    Boolean value = (Boolean) obj;
                    Q4.d_2 holder = (Q4.d_2) this.target;
                    holder.getClass();
                    // The cast allows null, so a null value is stored as it is.
                    holder.a = value;
                    return;
                }
                case 18: {
                    // Unboxing means a null value throws NullPointerException before either call.
                    // True goes to r and false to s, both with the first element of the target
                    // array.
                    boolean zBooleanValue = (Boolean) obj;
                    String[] strArr = (String[]) this.target;
                    if (!zBooleanValue) {
                        ka.c_2.s("IBG-Core", strArr[0]);
                    } else {
                        ka.c_2.r("IBG-Core", strArr[0]);
                    }
                    return;
                }
                default: {
                    // Every kind not matched above lands here, with target as w_2 and obj as a
                    // SessionState.
                    w_2 sdkManager = (w_2) this.target;
                    SessionState state = (SessionState) obj;
                    sdkManager.getClass();
                    n7.d_2 nonFatalSync = l7.c_2.a;
                    // A null state fails this check before any work is done.
                    Intrinsics.checkNotNullParameter(state, "state");
                    // A START state runs this block and then also the START branch further down,
                    // while FINISH runs only its own branch.
                    if (state == SessionState.START) {
                        rg.d_2 executorHolder = I7.a_2.a.g();
                        rg.d_2.e().execute(new B6.a_2(2, executorHolder));
                        com.instabug.bug.view.reporting.r_2 cleaner;
                        synchronized (u7.a_2.class) {
                            cleaner = new com.instabug.bug.view.reporting.r_2(8);
                        }
                        cleaner.a();
                        n7.d_2 syncer = l7.c_2.a;
                        syncer.getClass();
                        n7.b_2 syncTask = new n7.b_2(syncer, 1);
                        syncer.b.execute(syncTask);
                        z7.b_2 nonFatals = B7.a_2.e();
                        if (nonFatals != null) {
                            // State files found on disk are matched against the state_file values
                            // stored in the non_fatal_occurrence table, and files that no row
                            // names are deleted.
                            ArrayList stateFiles = Q9.m_2.N("files:non_fatal_state:");
                            A7.c_2 occurrences = nonFatals.a.b;
                            ArrayList knownStateFiles = new ArrayList<>();
                            if (occurrences.a != null) {
                                v8.a_2 cursorWrapper = null;
                                try {
                                    ArrayList selectionArgs = new ArrayList<>();
                                    cursorWrapper = occurrences.a.j("non_fatal_occurrence", new String[]{"state_file"},
                                            null, selectionArgs);
                                    if (cursorWrapper != null) {
                                        Cursor cursor = cursorWrapper.a;
                                        if (cursor.moveToFirst()) {
                                            do {
                                                // Each row adds one state_file value, and rows are
                                                // read until the cursor has no next row.
                                                knownStateFiles.add(cursorWrapper.getString(cursor.getColumnIndexOrThrow("state_file")));
                                            } while (cursor.moveToNext());
                                        }
                                        cursorWrapper.close();
                                    }
                                } catch (Exception e) {
                                    // After a read failure, the list keeps whatever rows were read
                                    // before it, and the loop below compares files against only
                                    // those.
                                    ka.c_2.t("IBG-Core", "Something went wrong while getting non fatal state files", e);
                                } finally {
                                    // The finally block closes the cursor only if the body did not
                                    // already close it, so an exception during the read still
                                    // releases it.
                                    if (cursorWrapper != null && !cursorWrapper.a.isClosed()) {
                                        cursorWrapper.close();
                                    }
                                }
                            }
                            if (!stateFiles.isEmpty()) {
                                files:
                                for (File file : (ArrayList<File>) stateFiles) {
                                    try {
                                        for (String stateFile : (ArrayList<String>) knownStateFiles) {
                                            // The offset is indexOf plus 17, so the compared text
                                            // starts 17 characters after the marker's start. A
                                            // name too short for that offset throws, and the catch
                                            // below handles it.
                                            if (stateFile.contains(file.getName()
                                                    .substring(file.getName().indexOf("non_fatal_state:") + 17))) {
                                                // A file that some stored value contains is kept,
                                                // and the outer loop moves to the next file.
                                                continue files;
                                            }
                                        }
                                        // An unmatched file is deleted, and the outcome is
                                        // reported whether or not the delete worked.
                                        if (file.delete()) {
                                            ka.c_2.N("IBG-Core", "file " + file.getName() + " is deleted");
                                            continue;
                                        }
                                        ka.c_2.N("IBG-Core", "file " + file.getName() + " is not deleted");
                                    } catch (Exception e) {
                                        ka.c_2.s("IBG-Core", "Error: " + e.getMessage() + " while cleaning stale non fatals state files");
                                        Vg.k_2.e("can't clean Stale non fatals State Files", 0, e);
                                    }
                                }
                            }
                        }
                        z7.b_2 nonFatalStore = B7.a_2.e();
                        if (nonFatalStore != null) {
                            A7.a_2 cache = nonFatalStore.a;
                            for (C7.a_2 nonFatal : (ArrayList<C7.a_2>) cache.a.a()) {
                                // A stored entry whose cache.a(id) lookup returns an empty list is
                                // removed with one delete by id. When the database object is null,
                                // nothing is deleted.
                                if (cache.a(nonFatal.a).isEmpty()) {
                                    long nonFatalId = nonFatal.a;
                                    v7.a_2 database = cache.a.a;
                                    if (database != null) {
                                        try {
                                            ArrayList whereArgs = new ArrayList<>();
                                            // The id is passed as a string argument bound to the
                                            // "id = ?" placeholder, not built into the clause.
                                            whereArgs.add(new v8.d_2(String.valueOf(nonFatalId), true));
                                            database.p("non_fatal", "id = ?", whereArgs);
                                        } catch (Exception e) {
                                            ka.c_2.t("IBG-Core", "Something went wrong while deleting non-fatals", e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (state.equals(SessionState.FINISH)) {
                        // The finish time is read once and handed to the task that runs on the
                        // store's executor.
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            if (ka.c_2.a != null) {
                                A9.b_2 logStore = ka.c_2.a;
                                logStore.getClass();
                                j0_2 flushTask = new j0_2(1, currentTimeMillis, logStore);
                                ((Executor) logStore.d).execute(flushTask);
                            }
                        } catch (Exception e) {
                            Log.e("IBG-Core", e.getMessage(), e);
                        }
                        if (!com.instabug.library.core.plugin.f_2.h()) {
                            com.instabug.library.util.threading.c_2.k(new u_2(sdkManager, 0));
                        }
                        // c() runs on FINISH only when the shared state reads DISABLED, but on
                        // START it always runs.
                        if ((InstabugState) com.instabug.library.j_2.b().b == InstabugState.DISABLED) {
                            sdkManager.c();
                        }
                        com.instabug.library.core.plugin.f_2.i();
                    } else if (state.equals(SessionState.START)) {
                        I9.e_2 settings = E.c_2.i();
                        String emptyJson = "{}";
                        G0.l_2 syncConfiguration;
                        // The stored sync configuration is read under its key. When settings or
                        // preferences are missing, the literal "{}" is parsed instead.
                        if (settings != null) {
                            SharedPreferences prefs = I9.e_2.d().a;
                            syncConfiguration = x8.a_2.W(prefs != null ? prefs.getString("ib_sessions_sync_configurations", "{}") : emptyJson);
                        } else {
                            syncConfiguration = x8.a_2.W("{}");
                        }
                        sdkManager.c.b = syncConfiguration;
                        Context context = sdkManager.m();
                        Reference reference = new WeakReference<>(context);
                        String deviceId = ca.c_2.T();
                        Context referencedContext = (Context) reference.get();
                        // When the context has already been collected, the install time is -1.
                        long installTime = referencedContext != null ? ca.c_2.O(referencedContext) : -1L;
                        String appToken = E.c_2.h().v;
                        String token = appToken == null ? null : appToken;
                        M8.o_2 sessionInfo = new M8.o_2();
                        sessionInfo.c = token;
                        sessionInfo.d = deviceId;
                        sessionInfo.b = installTime;
                        try {
                            if (ka.c_2.a != null) {
                                A9.b_2 logStore = ka.c_2.a;
                                logStore.getClass();
                                C9.o_2 logTask = new C9.o_2(14, logStore, sessionInfo, false);
                                ((Executor) logStore.d).execute(logTask);
                            }
                        } catch (Exception e) {
                            Log.e("IBG-Core", e.getMessage(), e);
                        }
                        sdkManager.s.debounce(new s_2(sdkManager, 2));
                        // A subscriber is created only on the first START that finds h null; later
                        // STARTs keep the same subscription.
                        if (sdkManager.h == null) {
                            H5.c_2 subscriber = new H5.c_2(7, sdkManager);
                            sdkManager.h = c7.a_2.c.t1(subscriber);
                        }
                        sdkManager.c();
                        com.instabug.library.core.plugin.f_2.k();
                        Reference contextReference = sdkManager.e;
                        // With no context reference nothing happens, and with a cleared reference
                        // the missing context is only reported.
                        if (contextReference != null) {
                            Context planContext = (Context) contextReference.get();
                            if (planContext != null) {
                                com.instabug.library.util.threading.c_2.k(new A_2(planContext, 4));
                            } else {
                                ka.c_2.s("IBG-Core", "Couldn't fetch plan features because Context was null.");
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 20: {
                q_2 value = (q_2) obj;
                ((c1.j_2) this.target).getClass();
                // The value comes back unchanged, but a null target throws NullPointerException
                // first.
                return value;
            }
            default: {
                Pair pair = (Pair) obj;
                // Every view in the pair's map is set to View.INVISIBLE before the target's a is
                // drawn onto the pair's canvas, so those views do not appear in the drawing.
                for (View view : (Set<View>) ((HashMap) pair.second).keySet()) {
                    view.setVisibility(4);
                }
                ((c8.b_2) this.target).a.draw((Canvas) pair.first);
                return pair;
            }
        }
    }

    @Override
    public long b(long j) {
        I0.u_2 seekMap = (I0.u_2) this.target;
        // j is scaled by e per million, for example j = 2,000,000 with e = 48,000 gives 96,000.
        // The result goes to i together with 0 and the seek map's j minus 1.
        return q0.r_2.i(j * seekMap.e / 1000000L, 0L, seekMap.j - 1L);
    }

    public void c(Ve.a_2 observer) {
        Context context = com.instabug.library.f_2.l();
        boolean usersPageEnabled;
        if (E.c_2.i() != null) {
            SharedPreferences prefs = I9.e_2.d().a;
            // The flag is false unless settings and preferences both exist. When false, the os,
            // device, email and name fields are left null below.
            usersPageEnabled = prefs == null ? false : prefs.getBoolean("ib_is_users_page_enabled", false);
        } else {
            usersPageEnabled = false;
        }
        t9.b_2 defaults = t9.b_2.a;
        Context appContext = com.instabug.library.f_2.l();
        G0.l_2 appState;
        if (appContext != null) {
            appState = I9.a_2.J(appContext);
        } else {
            appState = null;
        }
        int mode;
        if (appState != null) {
            mode = appState.d;
        } else {
            mode = 0;
        }
        // Only modes 1 and 2 count as active. A missing context or app state gives mode 0, which
        // is inactive.
        boolean modeActive = mode == 2 || mode == 1;
        // Without a context, no entity is built and the observer is never called.
        if (context != null) {
            CoreSession session = (CoreSession) this.target;
            String id = session.getId();
            String os = usersPageEnabled ? "SDK Level " + Build.VERSION.SDK_INT : null;
            String device = usersPageEnabled ? na.a_2.Y() : null;
            long startedAt = E.c_2.h().b;
            // Current milliseconds are turned into seconds before the start value is subtracted.
            // For example, 1,000,100,000 ms gives 1,000,100 s, and a start of 1,000,000 gives 100.
            // A start of 0 gives a duration of 0.
            long duration = startedAt != 0L ? System.currentTimeMillis() / 1000L - startedAt : 0L;
            long startTime = E.c_2.h().b;
            String userEmail = usersPageEnabled ? O9.d_2.e() : null;
            String userName = usersPageEnabled ? O9.d_2.d() : null;
            String appVersion = ca.c_2.F(context);
            String userEvents;
            try {
                CopyOnWriteArrayList events = H8.c_2.a().a;
                userEvents = com.instabug.survey.c_2.a(new ArrayList<>(events)).toString();
            } catch (JSONException e) {
                ka.c_2.t("IBG-Core", "parsing user events got error: " + e.getMessage(), e);
                userEvents = "[]";
            }
            T9.a_2 attributes = T9.a_2.a(u8.a_2.n());
            HashMap attributeMap = (HashMap) (attributes.a = new rg.d_2(12).apply(attributes.a));
            String userAttributes;
            // An empty attribute map gives "{}", and otherwise the map's JSON form is used.
            if (attributeMap.size() != 0) {
                M8.j_2 attributesJson = new M8.j_2();
                attributesJson.b = attributeMap;
                userAttributes = attributesJson.toString();
            } else {
                userAttributes = "{}";
            }
            CopyOnWriteArrayList copyOnWriteArrayList = H8.c_2.a().a;
            ArrayList eventList = new ArrayList<>(copyOnWriteArrayList);
            Set eventKeySet = new LinkedHashSet<>();
            for (com.instabug.survey.c_2 event : (ArrayList<com.instabug.survey.c_2>) eventList) {
                event.getClass();
            }
            JSONArray jSONArray = new JSONArray();
            for (String key : (Set<String>) eventKeySet) {
                jSONArray.put(key);
            }
            String attributeKeys = "[]";
            String eventKeys = jSONArray.toString();
            T9.a_2 attributesAgain = T9.a_2.a(u8.a_2.n());
            HashMap attributeMapAgain = (HashMap) (attributesAgain.a = new rg.d_2(12).apply(attributesAgain.a));
            // The attribute keys are serialized only when the refreshed map has entries; otherwise
            // they stay "[]".
            if (attributeMapAgain.size() != 0) {
                JSONArray jSONArray2 = new JSONArray();
                for (String key : (Set<String>) attributeMapAgain.keySet()) {
                    jSONArray2.put(key);
                }
                attributeKeys = jSONArray2.toString();
            }
            boolean reportingEnabled = G3.c_2.s0();
            int firstSession;
            if (E.c_2.i() != null) {
                SharedPreferences prefs = I9.e_2.d().a;
                // When settings or preferences are missing, the session counts as first (1);
                // otherwise the stored flag decides, defaulting to true.
                firstSession = prefs == null ? 1 : prefs.getBoolean("ib_is_first_session", true) ? 1 : 0;
            } else {
                firstSession = 1;
            }
            String userUuid = O9.d_2.f();
            String appToken = J9.b_2.a.a();
            String productionUsage;
            // The usage JSON is built only when the PRODUCTION_USAGE_DETECTION flag is on. It
            // lists the store URL, or "other" when there is none, plus four enabled flags. Any
            // JSON failure leaves the value null.
            if (G3.c_2.u0("PRODUCTION_USAGE_DETECTION")) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    String storeUrl = Z2.a_2.x(com.instabug.library.f_2.l());
                    if (storeUrl != null) {
                        jSONObject.put("store_url", storeUrl);
                    } else {
                        jSONObject.put("store_url", "other");
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("enabled", G3.c_2.v0("BUG_REPORTING"));
                    jSONObject2.put("bugs", jSONObject3);
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("enabled", G3.c_2.v0("SURVEYS"));
                    jSONObject2.put("surveys", jSONObject4);
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("enabled", G3.c_2.v0("FEATURE_REQUESTS"));
                    jSONObject2.put("feature_requests", jSONObject5);
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("enabled", G3.c_2.p0());
                    jSONObject2.put("apm", jSONObject6);
                    jSONObject.put("features", jSONObject2);
                    productionUsage = jSONObject.toString();
                } catch (JSONException e) {
                    productionUsage = null;
                }
            } else {
                productionUsage = null;
            }
            boolean stitchedSessionLead = session.isStitchedSessionLead();
            SessionLocalEntity sessionLocalEntity = new SessionLocalEntity(id, os, device, duration, startTime, userEmail, userName, "14.0.0", appVersion, userEvents, userAttributes, eventKeys, attributeKeys,
                    reportingEnabled, firstSession, userUuid, appToken, usersPageEnabled, productionUsage, stitchedSessionLead, modeActive);
            // getAndSet to DISPOSED lets the entity through at most once: a second call finds
            // DISPOSED and does nothing.
            Object current = observer.get();
            io.reactivexport.internal.disposables.d_2 disposed = io.reactivexport.internal.disposables.d_2.DISPOSED;
            if (current != disposed) {
                Ne.b_2 previous = (Ne.b_2) observer.getAndSet(disposed);
                if (previous != disposed) {
                    Ue.s_2 downstream = observer.a;
                    try {
                        downstream.getClass();
                        Le.i source;
                        try {
                            // When the mapping throws, the error goes downstream and the method
                            // returns. The finally block still disposes the previous disposable.
                            source = (Le.i) ((a7.e_2) downstream.c).apply(sessionLocalEntity);
                        } catch (Throwable th) {
                            i5.c_2.f(th);
                            downstream.onError(th);
                            return;
                        }
                        // A downstream disposed in the meantime is not subscribed to the mapped
                        // source.
                        if (!downstream.isDisposed()) {
                            source.a(downstream);
                        }
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void d(J_2 task) {
        switch (this.kind) {
            case 8: {
                boolean successful;
                try {
                    // When reading the result throws, the error is reported and nothing is stored.
                    successful = task.e();
                } catch (Exception e) {
                    E.c_2.z(e, new StringBuilder("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
                    return;
                }
                ec.r_2 reviewCallback = (ec.r_2) this.target;
                try {
                    // On success, task.d() is stored as the d field of the callback's b. On
                    // failure, task.d() is only placed in the reported message.
                    if (successful) {
                        E2.a_2 reviewInfo = (E2.a_2) task.d();
                        ((xa.f_2) reviewCallback.b).d = reviewInfo;
                        ka.c_2.r("IBG-Surveys", "Google Play In-app review task succeeded");
                        return;
                    }
                    ka.c_2.t("IBG-Surveys", "Requesting Google Play In-app review failed",
                            new Exception("GooglePlay in-app review task did not succeed, result: " + task.d()));
                    return;
                } catch (Exception e) {
                    E.c_2.z(e, new StringBuilder("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
                }
                return;
            }
            default: {
                ((j3.b_2) this.target).getClass();
                ka.c_2.r("IBG-Surveys", "Google Play In-app review ready to show");
                return;
            }
        }
    }

    @Override
    public C0_2 e(int i, T_2 trackGroup, int[] iArr) {
        com.google.common.collect.E_2 builder = H_2.s();
        // One entry is built per track, up to the group's count a. Each entry gets the track's
        // index and its support value, so iArr needs at least that many entries.
        for (int i2 = 0; i2 < trackGroup.a; i2++) {
            int support = iArr[i2];
            D0.j_2 parameters = (D0.j_2) this.target;
            builder.a(new D0.g_2(i, trackGroup, i2, parameters, support));
        }
        return builder.g();
    }

    public boolean g(com.instabug.library.j_2 info, int i, Bundle bundle) {
        int i2 = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and up with bit 0 of the flags set, permission is requested first. If that
        // request throws, the method returns false without building anything.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((U.g_2) info.b).h();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((U.g_2) info.b).e();
            // The caller's bundle is copied, never changed, before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        U.g_2 g_2Var = (U.g_2) info.b;
        ClipData clipData = new ClipData(g_2Var.getDescription(), new ClipData.Item(g_2Var.f()));
        P.d_2 builder;
        // API 31 and up use A2.d_2 for the payload builder, and older versions fill P.e_2's fields
        // directly. Both get the same clip and the value 2.
        if (i2 >= 31) {
            builder = new A2.d_2(clipData, 2);
        } else {
            P.e_2 legacyBuilder = new P.e_2();
            builder = legacyBuilder;
            legacyBuilder.b = clipData;
            legacyBuilder.c = 2;
        }
        builder.c(g_2Var.i());
        builder.setExtras(bundle);
        P.g_2 payload = builder.a();
        // True is returned only when V_2.l gives back null for the payload.
        if (V_2.l((o.r_2) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                // The target must be an int array for this kind.
                BugReporting.d((int[]) this.target);
                return;
            default: {
                WelcomeMessage$State welcomeMessage$State = (WelcomeMessage$State) this.target;
                // A null state is only reported, and nothing is scheduled.
                if (welcomeMessage$State == null) {
                    ka.c_2.O("IBG-Core", "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
                } else {
                    com.instabug.library.util.threading.c_2.l(new U4.r_2(21, welcomeMessage$State));
                }
                return;
            }
        }
    }

    public void subscribe(ObservableEmitter observableEmitter) {
        switch (this.kind) {
            default: {
                // The layout keeps one refresh listener, so this replaces any earlier one. Each
                // refresh then goes through the ResultCallback built around this emitter.
                ResultCallback listener = new ResultCallback(observableEmitter, 5);
                ((SwipeRefreshLayout) this.target).setOnRefreshListener(listener);
                return;
            }
        }
    }
}
