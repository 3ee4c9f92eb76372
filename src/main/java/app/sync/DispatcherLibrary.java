/*
 * Library branches of app.sync.Dispatcher (an R8-merged class), moved here unchanged. Out of the build:
 * the real libraries are built. Instabug SDK callbacks (survey/first-seen/feature-flag/ANR-log requests,
 * non-fatal DB insert, ask-a-question invocation, session row, ANR state file), kotlin-reflect
 * ClassicTypeSystemContext (kind 20), Retrofit OkHttpCall callback, Material BottomSheetBehavior insets,
 * AppCompat AlertController scroll indicators, GMS Objects.ToStringHelper (kind 7), AndroidX
 * GradientColorInflaterCompat.ColorStops (kind 2) and their constructors.
 */
package app.sync;

import http.ErrorUtils;
import descriptors.TypeParameter;
import view.InsetsCompat;
import view.ViewAttributes;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import app.anr.AnrReport;
import app.anr.SwitchTask;
import app.content.UserSessionManager;
import app.core.CoreUtils;
import app.di3.DatabaseProvider;
import app.di3.FeaturesRegistry;
import app.dispatch.TaskDispatcher;
import app.dispatch5.FragmentBindingDelegate;
import app.instabug2.Instabug;
import app.instabug.PrefsStore;
import app.login.LoginStepFunction;
import app.messages.DomainManager;
import app.model.AccessActive;
import app.model.AccessDeniedPrerequisitesRule;
import app.model.AccessStatus;
import app.model.CourseCompletionSettings;
import app.model.UnitEntity;
import app.model.UnitMetrics;
import app.network.NetworkErrorMapper;
import app.quiz.MessageRepository;
import app.quiz.QuizRepository;
import app.startup.CourseResumeState;
import app.startup.StorageLock;
import app.store.AppDataStore;
import app.store.BugPrefs;
import app.sync.tasks.ProgressRepository;
import app.tasks.SharedTaskHandler;
import app.unit.viewmodel.CourseTimerViewModel;
import app.units.Course;
import app.units.CourseViewModel;
import app.util.AnrStateFiles;
import app.util.ListHelper;
import app.util.StringExtensions;
import app.util.StringUtils;
import app.util.BaseUtils;
import app.util3.AppUtils;
import app.util.ViewUtilsBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.networkv2.RequestResponse;
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson;
import config.LoggerConfig;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.reflect.jvm.internal.impl.types.O_2;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import logging.InstabugLog;
import markers.ArgumentList;
import markers.CapturedTypeMarker;
import markers.KotlinTypeMarker;
import markers.SimpleTypeMarker;
import markers.TypeArgumentListMarker;
import markers.TypeConstructorMarker;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import keyvalue.KeyValueStore;

/**
 * One object whose behaviour is picked by kind: the constructors set kind and give payload and
 * owner a different meaning for each kind, and the callback methods switch on kind to read them.
 * Kinds 8, 9 and 14 have their own branches in the response and error callbacks, and any other
 * kind takes the default branch there. The long run of one-letter methods forwards type checks to
 * static helpers.
 */
final class DispatcherLibrary {

    private final void onCompleteIgnored() {}

    private final void onIoErrorIgnored(IOException e) {}

    private final void onIoErrorSkipped(IOException e) {}

    private final void onIoErrorUnused(IOException e) {}

    private final void onCompleteSkipped() {}

    private final void onCompleteUnused() {}

    /**
     * Forwards both markers unchanged to a static helper and reads neither payload nor owner, like
     * most of the one-letter type methods below.
     */
    @Override
    public boolean A(SimpleTypeMarker left, SimpleTypeMarker right) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.w(left, right);
    }

    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView, int offset) {
        // The two views are read from payload and owner in that order, and offset is not passed
        // on.
        dialog.ScrollIndicators.update(nestedScrollView, (View) this.payload, (View) this.owner);
    }

    @Override
    public void onFailure(Throwable th) {
        // A failed delete is only logged under the IBG-CR tag with its cause; nothing is rethrown.
        InstabugLog.errorWithCause("IBG-CR", "Error while deleting ANR state file", th);
    }

    @Override
    public void onResult(Comparable comparable) {
        Boolean bool = (Boolean) comparable;
        AnrReport report = (AnrReport) this.payload;
        Context context = (Context) this.owner;
        // The boolean result is not read: whatever it is, the report is saved with the owner
        // context and only then released.
        AnrStateFiles.save(report, context);
        AnrStateFiles.release(report);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.K E(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.W(type);
    }

    public void postResult(requests.RequestResult res) {
        int responseResult = res.status;
        Handler uiHandler = (Handler) this.owner;
        SharedTaskHandler task = (SharedTaskHandler) this.payload;
        // Status 0 posts a SwitchTask of kind 19 that carries the result value; any other status
        // posts a ResultTask with that status. Both go through Handler.post, so they run on the
        // handler's thread and not the caller's.
        if (responseResult == 0) {
            uiHandler.post(new SwitchTask(task, 19, res.value));
        } else {
            uiHandler.post(new callbacks.ResultTask(task, responseResult, 1));
        }
    }

    /**
     * A two-step lookup: if the first helper returns null, or the second returns null for that
     * result, the answer is false.
     */
    @Override
    public boolean F(KotlinTypeMarker typeConstructor) {
        Intrinsics.checkNotNullParameter(typeConstructor, "<this>");
        kotlin.reflect.jvm.internal.impl.types.A_2 asSimpleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(typeConstructor);
        if ((asSimpleType != null ? kotlin.reflect.jvm.internal.impl.types.checker.g_2.f(asSimpleType) : null) != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean G(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.z(constructor);
    }

    @Override
    public O_2 H(KotlinTypeMarker type, int index) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.p(type, index);
    }

    /**
     * Kind 8 handles a bug-report answer, 9 a first-seen answer, 14 a features string, and every
     * other kind an ANR-log upload answer.
     */
    @Override
    public void onResponse(Object obj) throws JSONException {
        switch (this.kind) {
            case 8: {
                RequestResponse returnServedSurveys = (RequestResponse) obj;
                LoggerConfig loggerConfig = (LoggerConfig) this.payload;
                // The response code and body are logged before anything is parsed, so even a body
                // that fails to parse appears in the verbose log.
                InstabugLog.verbose("IBG-BR", ListHelper.appendResponseCode(returnServedSurveys, new StringBuilder("ReportingBugRequest succeeded, Response code: "), "IBG-BR", "Response body: ").append(returnServedSurveys.getResponseBody()).toString());
                try {
                    // A missing body skips the id step. A body that isn't JSON, or has no string
                    // "id", lands in the catch, where it is reported with 0, logged and sent to
                    // loggerConfig.onError.
                    if (returnServedSurveys.getResponseBody() != null) {
                        loggerConfig.onResponse(new JSONObject((String) returnServedSurveys.getResponseBody()).getString("id"));
                    }
                } catch (JSONException e) {
                    monitoring.Diagnostics.reportError("Reporting bug got an error: " + e.getMessage(), 0, e);
                    InstabugLog.errorWithCause("IBG-BR", "reportingBugRequest got error: " + e.getMessage(), e);
                    loggerConfig.onError(e);
                }
                // This runs whatever the parse gave, so with code 200 and a bad body, loggerConfig
                // gets onError and the contact time is still stored.
                if (returnServedSurveys.getResponseCode() == 200) {
                    // A single Calendar is read three times, so last_bug_time, last_contacted_at
                    // and the broadcast extra all carry the same millisecond value.
                    Calendar instance = Calendar.getInstance(Locale.ENGLISH);
                    InstabugLog.verbose("IBG-BR", "Updating last_contacted_at to " + instance.getTime());
                    AppDataStore appDataStore = AppDataStore.getInstance();
                    long lastBugTime = instance.getTime().getTime();
                    // getClass() is called only for its NullPointerException when getInstance()
                    // returns null; its value is not used.
                    appDataStore.getClass();
                    BugPrefs bugPrefs = BugPrefs.getInstance();
                    // When BugPrefs or its editor is missing, the write is skipped without any
                    // log.
                    if (bugPrefs != null) {
                        SharedPreferences.Editor editor = bugPrefs.editor;
                        if (editor != null) {
                            editor.putLong("last_bug_time", lastBugTime);
                            editor.apply();
                        }
                    }
                    long time = instance.getTime().getTime();
                    // last_contacted_at is written only once an app context is known and the
                    // PrefsStore preferences exist.
                    if (ListHelper.getAppContext() != null) {
                        SharedPreferences preferences = PrefsStore.getInstance().prefs;
                        if (preferences != null) {
                            preferences.edit().putLong("last_contacted_at", time).apply();
                        }
                    }
                    // A local broadcast with the new time lets listeners in the same process see
                    // the update without reading preferences.
                    Intent intent = new Intent();
                    intent.setAction("User last contact at changed");
                    intent.putExtra("last_contacted_at", instance.getTime().getTime());
                    broadcast.LocalBroadcasts.getInstance((Context) this.owner).send(intent);
                }
                return;
            }
            case 9: {
                JSONObject jSONObject = (JSONObject) obj;
                firstseen.FirstSeenService firstSeenService = (firstseen.FirstSeenService) this.owner;
                // A null answer clears inProgress so that a later fetch is not blocked, then
                // stops.
                if (jSONObject == null) {
                    firstSeenService.inProgress = false;
                    InstabugLog.error("IBG-Core", "first_seen response is null");
                    return;
                }
                if (jSONObject.has("first_seen")) {
                    try {
                        long firstSeen = jSONObject.getLong("first_seen");
                        // A value of -1 stores nothing but still takes the return below.
                        if (firstSeen != -1L) {
                            Instabug.getInstance().getClass();
                            if (PrefsStore.getInstance() != null) {
                                SharedPreferences.Editor editor = PrefsStore.getInstance().editor;
                                if (editor != null) {
                                    // The first-seen time is stored first, then the current app
                                    // version from the payload context, each through its own
                                    // editor lookup; a missing store or editor skips that write.
                                    editor.putLong("instabug_app_version_first_seen", firstSeen);
                                    editor.apply();
                                }
                            }
                            Instabug settings = Instabug.getInstance();
                            String appVersion = CourseResumeState.getAppVersion((Context) this.payload);
                            settings.getClass();
                            if (PrefsStore.getInstance() != null) {
                                SharedPreferences.Editor editor = PrefsStore.getInstance().editor;
                                if (editor != null) {
                                    editor.putString("instabug_last_app_version", appVersion);
                                    editor.apply();
                                }
                            }
                        }
                        return;
                    } catch (Exception unused) {
                        InstabugLog.error("IBG-Core", "Something went wrong while parsing first_seen response");
                        return;
                    }
                }
                // An answer without the first_seen key clears inProgress, just like the null case.
                firstSeenService.inProgress = false;
                InstabugLog.verbose("IBG-Core", "first_seen response doesn't has a key first_seen");
                return;
            }
            case 14: {
                String str = (String) obj;
                com.instabug.library.x_2 featureRegistry = (com.instabug.library.x_2) this.owner;
                try {
                    if (str == null) {
                        InstabugLog.error("IBG-Core", "Features response is null");
                        return;
                    }
                    // The fetch time is written before the string reaches the registry, so it is
                    // stored even when a later step throws JSONException.
                    long currentTimeMillis = System.currentTimeMillis();
                    Context context = (Context) this.payload;
                    featureRegistry.getClass();
                    storage.SharedPrefs preferences = FeaturesRegistry.getPreferences(context, "instabug");
                    if (preferences != null) {
                        storage.PrefsEditor edit = (storage.PrefsEditor) preferences.edit();
                        edit.putLong("LAST_FETCHED_AT", currentTimeMillis);
                        edit.apply();
                    }
                    InstabugLog.debug("IBG-Core", "Features fetched successfully");
                    featureRegistry.m(str);
                    // Two events go out: one that carries the raw string, and a bare change
                    // signal.
                    AppUtils.post(new events.FeaturesFetched(str));
                    AppUtils.post(events.FeaturesChanged.INSTANCE);
                    features.FeatureState featureState = com.instabug.library.x_2.j();
                    // Diagnostics.refresh runs only when the registry's static state exists and is
                    // not enabled; a null state skips it.
                    if (featureState != null && !featureState.enabled) {
                        monitoring.Diagnostics.refresh();
                    }
                } catch (JSONException e2) {
                    InstabugLog.errorWithCause("IBG-Core", "Something went wrong while parsing fetching features request's response", e2);
                }
                return;
            }
            default: {
                RequestResponse response = (RequestResponse) obj;
                InstabugLog.verbose("IBG-CR", ListHelper.appendResponseCode(response, new StringBuilder("Uploading ANR logs succeeded, Response code: "), "IBG-CR", "Uploading ANR logs succeeded,, Response body: ").append(response.getResponseBody()).toString());
                Boolean uploaded = Boolean.TRUE;
                ((com.instabug.bug.view.reporting.r_2) this.payload).I(uploaded);
                return;
            }
        }
    }

    @Override
    public a0_2 J(O_2 projection) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.r(projection);
    }

    @Override
    public void K(SimpleTypeMarker type) {
        kotlin.reflect.jvm.internal.impl.types.checker.g_2.L(type);
    }

    @Override
    public boolean L(KotlinTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        return $receiver instanceof rawtypes.RawType;
    }

    @Override
    public Collection M(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.V(constructor);
    }

    @Override
    public a0_2 N(SimpleTypeMarker left, SimpleTypeMarker right) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.m(this, left, right);
    }

    @Override
    public boolean O(O_2 projection) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.K(projection);
    }

    /**
     * Takes the bound that N gives for a flexible type, or else the result of h.
     * Intrinsics.checkNotNull throws when neither yields a type. n below is the same except that
     * it uses Y.
     */
    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 P(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        kotlin.reflect.jvm.internal.impl.types.r_2 flexibleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(type);
        kotlin.reflect.jvm.internal.impl.types.A_2 bound = flexibleType != null ? kotlin.reflect.jvm.internal.impl.types.checker.g_2.N(flexibleType) : null;
        if (bound != null) {
            return bound;
        }
        bound = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(type);
        Intrinsics.checkNotNull(bound);
        return bound;
    }

    @Override
    public boolean Q(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.A(constructor);
    }

    /**
     * owner holds the view's padding as captured before any insets; payload holds the sheet
     * behaviour and a gesture-inset flag.
     */
    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        widget.RelativePadding relativePadding = (widget.RelativePadding) this.owner;
        int start = relativePadding.start;
        shared.Holder holder = (shared.Holder) this.payload;
        int topInset = insets.getTop();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder.value;
        // The top inset is stored on every pass, whatever the flags are.
        bottomSheetBehavior.s = topInset;
        WeakHashMap viewMap = ViewAttributes.viewMap;
        // Layout direction 1 decides which stored side, start or end, turns into left or right
        // padding.
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomSystemWindowInsets = bottomSheetBehavior.n;
        if (paddingBottomSystemWindowInsets) {
            // Bottom padding is the bottom inset plus the original bottom, and the inset is also
            // kept in r. For example, an original 16 and an inset of 48 give 64.
            paddingBottom = (bottomSheetBehavior.r = insets.getBottom()) + relativePadding.bottom;
        }
        int end = relativePadding.end;
        if (bottomSheetBehavior.o) {
            // The left padding takes start in left-to-right and end in right-to-left, plus the
            // left inset; with start 8, end 12, right-to-left and a left inset of 0 it becomes 12.
            paddingLeft = (isRtl ? end : start) + insets.getLeft();
        }
        if (bottomSheetBehavior.p) {
            int rightStart = isRtl ? start : end;
            paddingRight = insets.getRight() + rightStart;
        }
        // Top padding is kept as it is; only left, right and bottom may change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = holder.flag;
        if (useGestureInsets) {
            bottomSheetBehavior.l = insets.impl.getGestureInsets().bottom;
        }
        // K is called only when a bottom-related value was set in this pass.
        if (paddingBottomSystemWindowInsets || useGestureInsets) {
            bottomSheetBehavior.K();
        }
        // Returns the same insets object it was given.
        return insets;
    }

    /**
     * Equals v0 applied to E of the type, since E is the W lookup and v0 applies y to a
     * constructor.
     */
    @Override
    public boolean S(SimpleTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.y(kotlin.reflect.jvm.internal.impl.types.checker.g_2.W($receiver));
    }

    @Override
    public boolean T(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.B(type);
    }

    /**
     * Like N, W and f, this passes this object to the helper as well as the type.
     */
    @Override
    public Set U(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.S(this, type);
    }

    @Override
    public boolean V(CapturedTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        return $receiver instanceof captured.CapturedType;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.checker.a_2 W(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.U(this, type);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 X(SimpleTypeMarker type, CaptureStatus captureStatus) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.j(type, captureStatus);
    }

    @Override
    public boolean Y(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.E(constructor);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 Z(kotlin.reflect.jvm.internal.impl.types.r_2 flexibleType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.Y(flexibleType);
    }

    @Override
    public int a(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.R(constructor);
    }

    /**
     * Maps the parameter's variance through Variances.toTypeVariance; a null variance fails the
     * Intrinsics check first.
     */
    @Override
    public TypeVariance a0(TypeParameter $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Variance variance = $receiver.getVariance();
        Intrinsics.checkNotNullExpressionValue(variance, "this.variance");
        return typesystem.Variances.toTypeVariance(variance);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.checker.j_2 b(CapturedTypeMarker capturedType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.X(capturedType);
    }

    @Override
    public void onHttpResponse(connection.Call call, httpclient.Response response) {
        http.ApiCallback callback = (http.ApiCallback) this.payload;
        http.ApiCall apiCall = (http.ApiCall) this.owner;
        http.ApiResponse apiResponse;
        try {
            // A parse failure goes to callback.onFailure, and onResponse is never called for that
            // response.
            apiResponse = apiCall.parseResponse(response);
        } catch (Throwable th) {
            // Each catch first hands the throwable to ErrorUtils.throwIfFatal. Apart from what
            // that call throws, an exception from the callback is only printed and never reaches
            // the caller.
            ErrorUtils.throwIfFatal(th);
            try {
                callback.onFailure(apiCall, th);
            } catch (Throwable th2) {
                ErrorUtils.throwIfFatal(th2);
                th2.printStackTrace();
            }
            return;
        }
        try {
            callback.onResponse(apiCall, apiResponse);
        } catch (Throwable th3) {
            ErrorUtils.throwIfFatal(th3);
            th3.printStackTrace();
        }
    }

    /**
     * Same as d0 on u0 of the type, with the added need that H fails for the type itself.
     */
    @Override
    public boolean c(SimpleTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.G(u0(type)) && !kotlin.reflect.jvm.internal.impl.types.checker.g_2.H(type);
    }

    @Override
    public boolean c0(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.x(constructor);
    }

    @Override
    public void d(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(type);
    }

    @Override
    public boolean d0(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.G(constructor);
    }

    @Override
    public a0_2 e(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.P(type);
    }

    @Override
    public boolean e0(CapturedTypeMarker capturedType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.J(capturedType);
    }

    @Override
    public KotlinTypeMarker f(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.a0(this, type);
    }

    /**
     * Errors take the same kind-based split as onResponse.
     */
    @Override
    public void onError(Object obj) {
        switch (this.kind) {
            case 8: {
                Throwable th = (Throwable) obj;
                // A RequestException is neither reported nor logged, but loggerConfig.onError is
                // still told of it.
                boolean ignored = th instanceof network.RequestException;
                LoggerConfig loggerConfig = (LoggerConfig) this.payload;
                if (!ignored) {
                    monitoring.Diagnostics.reportError("Reporting bug got an error: " + th.getMessage(), 0, th);
                    InstabugLog.errorWithCause("IBG-BR", "reportingBugRequest got error: " + th.getMessage(), th);
                }
                loggerConfig.onError(th);
                return;
            }
            case 9: {
                Throwable th2 = (Throwable) obj;
                ((firstseen.FirstSeenService) this.owner).inProgress = false;
                InstabugLog.error("IBG-Core", "Fetching first seen response ");
                return;
            }
            case 14:
                InstabugLog.errorWithCause("IBG-Core", "Something went wrong while do fetching features request", (Throwable) obj);
                return;
            default: {
                Throwable th = (Throwable) obj;
                ListHelper.logError("IBG-CR", new StringBuilder("Uploading ANR logs got error: "), th);
                ((com.instabug.bug.view.reporting.r_2) this.payload).f0((AnrReport) this.owner);
                return;
            }
        }
    }

    @Override
    public O_2 g(captured.CapturedTypeConstructor constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.T(constructor);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 g0(kotlin.reflect.jvm.internal.impl.types.r_2 flexibleType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.N(flexibleType);
    }

    @Override
    public boolean h(TypeParameter t, TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.v(t, constructor);
    }

    /**
     * Rewrites the uuid column of the session_table rows whose uuid equals owner, setting it to
     * payload. A match of zero rows still completes.
     */
    @Override
    public void deleteSessionRow(emitters.CompletionEmitter callback) {
        FragmentBindingDelegate sessionDb = DatabaseProvider.getInstance().openDatabase();

        String Okhttp_uuid = (String) this.payload;
        String originalUUID = (String) this.owner;

        ContentValues values = new ContentValues();
        values.put("uuid", Okhttp_uuid);
        String[] args = {originalUUID};

        try {
            sessionDb.beginTransaction();
            sessionDb.update("session_table", values, "uuid = ? ", args);
            sessionDb.setTransactionSuccessful();
        } catch (Throwable th) {
            sessionDb.endTransaction();
            sessionDb.close();
            throw th;
        }
        // On success the transaction ends after being marked successful; the database is left open
        // and the callback completes.
        sessionDb.endTransaction();
        synchronized (sessionDb) {}

        callback.onComplete();
    }

    /**
     * Same two-step pattern as F, but the second step is the e lookup that also gets this object,
     * as in w0.
     */
    @Override
    public boolean i(SimpleTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        kotlin.reflect.jvm.internal.impl.types.A_2 simpleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h($receiver);
        if ((simpleType != null ? kotlin.reflect.jvm.internal.impl.types.checker.g_2.e(this, simpleType) : null) != null)
            return true;
        return false;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.r_2 i0(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(type);
    }

    @Override
    public void j(SimpleTypeMarker type) {
        kotlin.reflect.jvm.internal.impl.types.checker.g_2.M(type);
    }

    @Override
    public TypeVariance j0(O_2 projection) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.t(projection);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 k(kotlin.reflect.jvm.internal.impl.types.n_2 definitelyNotNullType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.Q(definitelyNotNullType);
    }

    @Override
    public a0_2 k0(CapturedTypeMarker capturedType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.O(capturedType);
    }

    @Override
    public boolean l(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.F(type);
    }

    /**
     * Takes Q of the f lookup when both steps give a value; otherwise the receiver comes back
     * unchanged, so a non-null input never yields null.
     */
    @Override
    public SimpleTypeMarker l0(SimpleTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        kotlin.reflect.jvm.internal.impl.types.n_2 definitelyNotNullType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.f($receiver);
        kotlin.reflect.jvm.internal.impl.types.A_2 original = definitelyNotNullType != null ? kotlin.reflect.jvm.internal.impl.types.checker.g_2.Q(definitelyNotNullType) : null;
        return original != null ? original : $receiver;
    }

    @Override
    public int m(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.c(type);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 m0(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(type);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 n(KotlinTypeMarker type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        kotlin.reflect.jvm.internal.impl.types.r_2 flexibleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.g(type);
        kotlin.reflect.jvm.internal.impl.types.A_2 bound = flexibleType != null ? kotlin.reflect.jvm.internal.impl.types.checker.g_2.Y(flexibleType) : null;
        if (bound != null) {
            return bound;
        }
        bound = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h(type);
        Intrinsics.checkNotNull(bound);
        return bound;
    }

    /**
     * A SimpleTypeMarker is indexed through p, and an ArgumentList is read directly and its
     * element must be non-null. Any other list type throws, naming the value and its Kotlin class.
     * No range check is made here, unlike t0.
     */
    @Override
    public O_2 n0(TypeArgumentListMarker $receiver, int i) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        if ($receiver instanceof SimpleTypeMarker)
            return kotlin.reflect.jvm.internal.impl.types.checker.g_2.p((KotlinTypeMarker) $receiver, i);
        if ($receiver instanceof ArgumentList) {
            Object obj = ((ArgumentList) $receiver).get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(index)");
            return (O_2) obj;
        }
        throw new IllegalStateException(("unknown type argument list type: " + $receiver + ", " + Reflection.FACTORY.getKotlinClass($receiver.getClass())).toString());
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.A_2 o(SimpleTypeMarker type, boolean nullable) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.Z(type, nullable);
    }

    @Override
    public void o0(SimpleTypeMarker type, TypeConstructorMarker constructor) {
    }

    /**
     * Combines a list of types into one: an empty list throws, and a single-element list returns
     * that element through CollectionsKt.single.
     */
    @Override
    public a0_2 p(ArrayList arrayList) {
        int size = arrayList.size();
        a0_2 result;

        if (size == 0) {
            throw new IllegalStateException("Expected some types");
        }

        if (size != 1) {
            ArrayList lowerBounds = new ArrayList(collections.CollectionUtils.sizeOrDefault(arrayList));
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;

            // Each element must be an A_2, which is used as is, or an r_2, whose field b is used
            // and which sets hasFlexibleType; any other type throws IllegalCategory(12) before the
            // error check below runs.
            for (Object item : arrayList) {
                a0_2 type = (a0_2) item;
                hasErrorType = hasErrorType || kotlin.reflect.jvm.internal.impl.types.c_2.j(type);

                kotlin.reflect.jvm.internal.impl.types.A_2 simpleType;
                if (type instanceof kotlin.reflect.jvm.internal.impl.types.A_2) {
                    simpleType = (kotlin.reflect.jvm.internal.impl.types.A_2) type;
                } else if (type instanceof kotlin.reflect.jvm.internal.impl.types.r_2) {
                    Intrinsics.checkNotNullParameter(type, "<this>");
                    simpleType = ((kotlin.reflect.jvm.internal.impl.types.r_2) type).b;

                    hasFlexibleType = true;
                } else {
                    throw new exceptions.IllegalCategory(12);
                }

                lowerBounds.add(simpleType);
            }

            // If c_2.j holds for any element, the result is an error type of kind
            // INTERSECTION_OF_ERROR_TYPES whose text is the whole list.
            if (hasErrorType) {
                result = typeerrors.ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, arrayList.toString());
            } else {
                kotlin.reflect.jvm.internal.impl.types.checker.p_2 intersector = kotlin.reflect.jvm.internal.impl.types.checker.p_2.a;

                // With no r_2 in the list, only lowerBounds is passed to the intersector.
                if (!hasFlexibleType) {
                    result = intersector.b(lowerBounds);
                } else {
                    // With an r_2, a second list is built from c_2.z of every element. For
                    // example, [x, y] with y an r_2 gives lowerBounds [x, y.b] and upperBounds
                    // [z(x), z(y)], and e_2.j joins the two intersector results.
                    ArrayList upperBounds = new ArrayList(collections.CollectionUtils.sizeOrDefault(arrayList));
                    Iterator it = arrayList.iterator();

                    while (it.hasNext()) {
                        upperBounds.add(kotlin.reflect.jvm.internal.impl.types.c_2.z((a0_2) it.next()));
                    }

                    result = kotlin.reflect.jvm.internal.impl.types.e_2.j(intersector.b(lowerBounds), intersector.b(upperBounds));
                }
            }
        } else {
            result = (a0_2) CollectionsKt.single(arrayList);
        }

        return result;
    }

    @Override
    public void handleAskQuestionInvocation(Uri uri, String... strArr) {
        // getClass() on the owner is only its null check.
        invocation.PromptHandler promptHandler = (invocation.PromptHandler) this.owner;
        Context context = (Context) this.payload;
        promptHandler.getClass();
        CoreUtils.prepare();
        InstabugLog.verbose("IBG-BR", "Handle invocation ask a question ");
        // The calls to e_2.k with the uri and to e_2.l bracket the update of the n_2 state.
        com.google.common.reflect.e_2.k(uri);

        // When a_3 exists, its v list is replaced by a new empty one, then "Ask a Question" and
        // each of strArr in order are passed to c.
        if (com.instabug.bug.n_2.e().a_3 != null) {
            com.instabug.bug.n_2.e().a_3.v = new ArrayList<>();
            com.instabug.bug.n_2.e().a_3.c("Ask a Question");
            for (String s : strArr) {
                com.instabug.bug.n_2.e().a_3.c(s);
            }
        }

        com.google.common.reflect.e_2.l();

        // The dialog activity is started before the reporting container, each from the payload
        // context.
        context.startActivity(InstabugDialogActivity.K(context, null, null, null, true));
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 163);
        intent.setFlags(268435456);
        intent.addFlags(65536);
        context.startActivity(intent);
    }

    /**
     * Only kind 8 forwards completion to its LoggerConfig; every other kind drops it.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 8:
                ((LoggerConfig) this.payload).onComplete();
                return;
            default:
                return;
        }
    }

    @Override
    public TypeArgumentListMarker q0(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.d(type);
    }

    /**
     * As with onComplete, only kind 8 forwards the IOException.
     */
    @Override
    public void onIoError(IOException iOException) {
        switch (this.kind) {
            case 8:
                ((LoggerConfig) this.payload).onIoError(iOException);
                return;
            default:
                return;
        }
    }

    /**
     * Both constructors must be K, or IllegalArgumentException is thrown. The pair is equal when
     * the helper b or the axioms in owner say so.
     */
    @Override
    public boolean r0(TypeConstructorMarker c1, TypeConstructorMarker c2) {
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        if (!(c1 instanceof kotlin.reflect.jvm.internal.impl.types.K)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!(c2 instanceof kotlin.reflect.jvm.internal.impl.types.K)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (kotlin.reflect.jvm.internal.impl.types.checker.g_2.b(c1, c2) || ((kotlin.reflect.jvm.internal.impl.types.checker.c_2) this.owner).a((kotlin.reflect.jvm.internal.impl.types.K) c1, (kotlin.reflect.jvm.internal.impl.types.K) c2)) {
            return true;
        } else {
            // Otherwise the payload map may link them in either direction: with {X→Y}, both r0(X,
            // Y) and r0(Y, X) are true. A null map gives false.
            HashMap hashmap = (HashMap) this.payload;

            if (hashmap != null) {

                kotlin.reflect.jvm.internal.impl.types.K k1 = (kotlin.reflect.jvm.internal.impl.types.K) hashmap.get(c1);
                kotlin.reflect.jvm.internal.impl.types.K k2 = (kotlin.reflect.jvm.internal.impl.types.K) hashmap.get(c2);

                if ((k1 != null && k1.equals(c2)) || (k2 != null && k2.equals(c1))) {
                    return true;
                }

            }
            return false;
        }
    }

    /**
     * Opens the owner database and inserts the payload's content values into non_fatal_occurrence.
     */
    @Override
    public Object execute() {
        database.DatabaseManager databaseManager = (database.DatabaseManager) this.owner;
        databaseManager.open();

        // Stays -1 when the database is not open or the insert throws, so callers get -1 in those
        // cases.
        long j = -1;

        try {
            if (databaseManager.isOpen()) {
                j = ((SQLiteDatabase) databaseManager.database).insertWithOnConflict("non_fatal_occurrence", null, ((shared.Holder) this.payload).toContentValues(), 4);
            } else {
                databaseManager.logError("DB insertion with on conflict failed database is not initialized");
            }
        } catch (Exception e) {
            databaseManager.logError(io.realm.a0_2.u(e, new StringBuilder("DB insertion with on conflict failed: "), e, 0, "DB insertion with on conflict failed due to: ").append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
        } catch (OutOfMemoryError e2) {
            databaseManager.logError(io.realm.a0_2.v(e2, new StringBuilder("DB insertion with on conflict failed: "), e2, 0, "DB insertion with on conflict failed due to: ").append(e2.getMessage()).append(Arrays.toString(e2.getStackTrace())).toString());
        }
        return Long.valueOf(j);
    }

    /**
     * Counterpart of n0 for the size, with the same two accepted list types and the same error for
     * any other.
     */
    @Override
    public int s(TypeArgumentListMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        if ($receiver instanceof SimpleTypeMarker)
            return kotlin.reflect.jvm.internal.impl.types.checker.g_2.c((KotlinTypeMarker) $receiver);
        if ($receiver instanceof ArgumentList)
            return ((ArgumentList) $receiver).size();
        throw new IllegalStateException(("unknown type argument list type: " + $receiver + ", " + Reflection.FACTORY.getKotlinClass($receiver.getClass())).toString());
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.F_2 s0(KotlinTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.i(type);
    }

    @Override
    public boolean t(SimpleTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.D(kotlin.reflect.jvm.internal.impl.types.checker.g_2.W($receiver));
    }

    @Override
    public O_2 t0(SimpleTypeMarker type, int i) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        // Out-of-range indexes give null instead of throwing: with two arguments, index 2 or -1
        // returns null.
        if (i >= 0 && i < kotlin.reflect.jvm.internal.impl.types.checker.g_2.c(type)) {
            return kotlin.reflect.jvm.internal.impl.types.checker.g_2.p(type, i);
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 7 prints the owner's simple class name and the payload strings, e.g. {id=3,
            // name=x}; the 100 is only the initial capacity.
            case 7: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(((debug.Describable) this.owner).getClass().getSimpleName()).append('{');
                ArrayList arrayList = (ArrayList) this.payload;
                for (int i = 0, size = arrayList.size(); i < size; i++) {
                    builder.append((String) arrayList.get(i));
                    // Puts a separator between entries only, so one entry prints {id=3} and an
                    // empty list prints {}.
                    if (i < size - 1) builder.append(", ");
                }
                builder.append('}');
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public CaptureStatus u(CapturedTypeMarker capturedType) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.k(capturedType);
    }

    /**
     * Uses the result of h, or falls back to P, which throws when it too finds nothing; W is then
     * applied to that type.
     */
    @Override
    public kotlin.reflect.jvm.internal.impl.types.K u0(KotlinTypeMarker $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        kotlin.reflect.jvm.internal.impl.types.A_2 simpleType = kotlin.reflect.jvm.internal.impl.types.checker.g_2.h($receiver);
        if (simpleType == null)
            simpleType = P($receiver);
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.W(simpleType);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.types.n_2 v(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.f(type);
    }

    @Override
    public boolean v0(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.y(constructor);
    }

    /**
     * P and n both fall back to h when g gives null, so for such a type the two sides match and
     * the result is false.
     */
    @Override
    public boolean w(a0_2 $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.F(P($receiver)) != kotlin.reflect.jvm.internal.impl.types.checker.g_2.F(n($receiver));
    }

    /**
     * The same e lookup that i checks for null.
     */
    @Override
    public CapturedTypeMarker w0(SimpleTypeMarker type) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.e(this, type);
    }

    /**
     * A transport failure goes straight to onFailure; a throwable from the callback is checked by
     * ErrorUtils.throwIfFatal and otherwise printed.
     */
    @Override
    public void onHttpFailure(connection.Call call, IOException iOException) {
        try {
            ((http.ApiCallback) this.payload).onFailure((http.ApiCall) this.owner, iOException);
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * The value comes first and the key second, and the stored text is key=value: appendParam(5,
     * "count") adds "count=5" for toString of kind 7.
     */
    public void appendParam(Object obj, String str) {
        String Ok_http_string = io.realm.StringOutlines.concat(str, "=", String.valueOf(obj));
        ((ArrayList) this.payload).add(Ok_http_string);
    }

    @Override
    public boolean y(TypeConstructorMarker constructor) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.D(constructor);
    }

    @Override
    public TypeParameter z(TypeConstructorMarker constructor, int i) {
        return kotlin.reflect.jvm.internal.impl.types.checker.g_2.q(constructor, i);
    }

    /**
     * Kind 3 keeps the tracking client in payload and the map in owner.
     */
    public Dispatcher(tracking.TrackingClient trackingClient, tracking.TrackingConfig trackingConfig, KeyValueStore keyValueStore, storage.PreferencesStore prefsStore, HashMap hashMap) {
        this.kind = 3;
        this.payload = trackingClient;
        this.owner = hashMap;
    }

    /**
     * Kind 12: the provider is checked for null, and owner starts as an empty LinkedHashMap, which
     * keeps insertion order.
     */
    public Dispatcher(config.ConfigsProvider configsProvider) {
        this.kind = 12;
        Intrinsics.checkNotNullParameter(configsProvider, "configsProvider");
        this.payload = configsProvider;
        this.owner = new LinkedHashMap<>();
    }

    /**
     * Kind 7: the list that appendParam fills and toString prints.
     */
    public Dispatcher(debug.Describable describable) {
        this.kind = 7;
        this.owner = describable;
        this.payload = new ArrayList<>();
    }

    /**
     * Kind 5: owner is an empty list and payload stays null.
     */
    public Dispatcher() {
        this.kind = 5;
        this.owner = new ArrayList<>();
    }

    /**
     * Kind 20, used by r0: the axioms must be non-null, but the map may be null.
     */
    public Dispatcher(HashMap hashMap, kotlin.reflect.jvm.internal.impl.types.checker.c_2 equalityAxioms) {
        this.kind = 20;
        Intrinsics.checkNotNullParameter(equalityAxioms, "equalityAxioms");
        this.payload = hashMap;
        this.owner = equalityAxioms;
    }

    /**
     * Kind 22 records the thread that runs the constructor.
     */
    public Dispatcher(Object obj) {
        this.kind = 22;
        this.payload = obj;
        this.owner = Thread.currentThread();
    }

    /**
     * Kind 2 builds parallel arrays of colours and offsets sized by the first list; a shorter
     * second list throws IndexOutOfBoundsException.
     */
    public Dispatcher(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 2;
        int size = arrayList.size();
        this.payload = new int[size];
        this.owner = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.payload)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.owner)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Two colours at offsets 0 and 1.
     */
    public Dispatcher(int i, int i2) {
        this.kind = 2;
        this.payload = new int[]{i, i2};
        this.owner = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colours at offsets 0, 0.5 and 1, so the middle one sits halfway.
     */
    public Dispatcher(int i, int i2, int i3) {
        this.kind = 2;
        this.payload = new int[]{i, i2, i3};
        this.owner = new float[]{0.0f, 0.5f, 1.0f};
    }
}
