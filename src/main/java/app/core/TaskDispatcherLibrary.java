/*
 * Library branches of app.core.TaskDispatcher (an R8-merged class), moved here unchanged. Out of the build: the
 * real libraries are built. Media3 extractors factory, track selection (kind 1 and default of e), analytics
 * listener events and seek map; Instabug screenshots that hide ignored views, experiments query, session log
 * sender, settings/preferences tasks (run_2); and their constructor.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;
import android.view.PixelCopy;
import com.google.common.collect.C0_2;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import app.callbacks.EmitterCallback;
import app.chat.cache.ChatsCacheUtils;
import app.html.HtmlConstants;
import app.model.UnitDetails;
import app.welneria.MorphState;
import app.scorm.ScormUnitViewModel;
import app.scorm.UnitInfo;
import app.search.ActionDispatcher;
import common.SearchState;
import app.startup.CourseResumeState;
import app.sync.tasks.CourseRealmTransaction;
import app.sync.tasks.CourseRepository;
import app.sync.tasks.DownloadRepository;
import app.sync.tasks.RealmWriteTask;
import app.sync.tasks.LocalCourseRepository;
import app.tasks.RepositoryTask;
import app.util.BaseUtils;
import app.threading.MainThreadGuard;
import app.unit.ScoreSummary;
import app.util.common.Course;
import app.util.common.InstructorMapper;
import app.util.common.PrerequisiteMapper;
import app.webunit.WebUnitInfo;
import app.webunit.WebUnitState;
import app.webunit.WebUnitViewModel;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

final class TaskDispatcherLibrary {

    /**
     * Returns a one-element array built from the stored format. When the target's subtitle factory
     * accepts the format through e(format), the element pairs that factory's d(format) result with
     * the format; otherwise the element wraps the format alone. The uri and map arguments are not
     * read.
     */
    @Override
    public final I0.o_2[] a(Uri uri, Map map) {
        B0.r_2 mediaSourceFactory = (B0.r_2) this.target;
        u2.e_2 subtitleFactory = mediaSourceFactory.c;
        n0.p_2 format = (n0.p_2) this.payload;
        return new I0.o_2[]{subtitleFactory.e(format) ? new f1.h_2(mediaSourceFactory.c.d(format), format) : new B0.q_2(format)};
    }

    /**
     * Pairs the captured bitmap with the map that Q9.m_2.c builds from the activity and the
     * ignored view ids. The payload is expected to be an int array, and the input is expected to
     * be a Bitmap.
     */
    @Override
    public final Object apply(Object input) {
        Activity activity = (Activity) this.target;
        int[] ignoredViewIds = (int[]) this.payload;
        Bitmap bitmap = (Bitmap) input;
        Pair pair;
        try {
            HashMap map = Q9.m_2.c(activity, ignoredViewIds);
            pair = new Pair<>(bitmap, map);
        } catch (OutOfMemoryError | Exception e) {
            Throwable th = e;
            Vg.k_2.e(th.getMessage() != null ? "Something went wrong while hide Ignored Views " : "", 0, th);
            // On any Exception or OutOfMemoryError, the bitmap still goes on, paired with an empty
            // map instead of the error being rethrown. The caller therefore always receives a
            // Pair.
            pair = new Pair<>(bitmap, new HashMap<>());
        }
        return pair;
    }

    /**
     * Deletes the rows of apm_session_table whose core_session_id is one of the ids in the payload
     * list, then logs how many rows went. When G3.c_2.m() returns null, nothing is deleted or
     * logged.
     */
    public final void b() {
        List sessionIds = (List) this.payload;
        T3.a_2 logSender = (T3.a_2) ((v3.e_2) this.target).a;
        s8.a_2 databaseManager = G3.c_2.m();
        if (databaseManager != null) {
            h6.e_2 database = databaseManager.c();
            try {
                // The IN clause text comes from v3.e_2.c, given the id count, and the ids are
                // passed as selection arguments in list order. The clause and the array must
                // therefore stay the same length.
                int deletedRows = database.l("apm_session_table", "core_session_id IN " + v3.e_2.c(sessionIds.size()), (String[]) sessionIds.toArray(new String[0]));
                StringBuilder message = new StringBuilder("Deleted ").append(deletedRows).append(" row/s associated with session IDs: ");
                // Joins the ids with commas for the log line, with no trailing comma. For example,
                // ids s1, s2 and s3 give "s1,s2,s3", and an empty list gives an empty string.
                Iterator it = sessionIds.iterator();
                StringBuilder sb = new StringBuilder();
                if (it.hasNext()) {
                    sb.append((CharSequence) it.next());
                    while (it.hasNext()) {
                        sb.append((CharSequence) ",");
                        sb.append((CharSequence) it.next());
                    }
                }
                T3.a_2.h(message.append(sb.toString()).toString());
            } catch (Exception e) {
                logSender.b("Error while deleting sessions: " + e.getMessage(), e);
                Vg.k_2.e("Error while deleting sessions: " + e.getMessage(), 0, e);
            }
        }
    }

    /**
     * Forwards one event to a listener, choosing the listener method by kind. Every branch passes
     * the target as the first argument and the payload, cast to the type that method takes, as the
     * second. Kinds 19 and 27, and any other unlisted kind, reach n with the payload uncast.
     */
    @Override
    public final void c(Object obj) {
        int currentKind = this.kind;
        v0.c_2 listener = (v0.c_2) obj;
        switch (currentKind) {
            case 18:
                listener.r((v0.a_2) this.target, (n0.I_2) this.payload);
                return;
            case 20:
                listener.j((v0.a_2) this.target, (n0.e_2) this.payload);
                return;
            case 21:
                listener.b((v0.a_2) this.target, (n0.E_2) this.payload);
                return;
            case 22:
                listener.k((v0.a_2) this.target, (n0.Z_2) this.payload);
                return;
            case 23:
                listener.i((v0.a_2) this.target, (n0.H_2) this.payload);
                return;
            case 24:
                listener.I((v0.a_2) this.target, (u0.e_2) this.payload);
                return;
            case 25:
                listener.y((v0.a_2) this.target, (B0.z_2) this.payload);
                return;
            case 26: {
                v0.a_2 eventTime = (v0.a_2) this.target;
                n0.c0_2 value = (n0.c0_2) this.payload;
                listener.q(eventTime, value);
                int field = value.a;
                return;
            }
            default:
                listener.n((v0.a_2) this.target, this.payload);
                return;
        }
    }

    /**
     * Wraps the flags, together with the target's e field, in a v0.b_2. It then hands that object
     * and the payload to the listener's a method.
     */
    @Override
    public final void d(Object event, n0.n_2 flags) {
        v0.c_2 listener = (v0.c_2) event;
        v0.b_2 events = new v0.b_2(flags, ((v0.n_2) this.target).e);
        listener.a((n0.N_2) this.payload, events);
    }

    /**
     * Builds one track entry per format in the group, in group order. Kind 1 also flags each entry
     * as fitting the viewport. Every other kind passes the payload string to each entry instead.
     */
    @Override
    public final C0_2 e(int rendererIndex, n0.T_2 group, int[] supports) {
        switch (this.kind) {
            case 1: {
                int rendererSupport = ((int[]) this.payload)[rendererIndex];
                D0.j_2 parameters = (D0.j_2) this.target;
                int viewportWidth = parameters.e;
                int viewportHeight;
                int maxPixelCount;
                // If either viewport side is Integer.MAX_VALUE, no limit applies, and every track
                // in the group is flagged as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.f) != Integer.MAX_VALUE) {
                    maxPixelCount = Integer.MAX_VALUE;
                    for (int index = 0; index < group.a; index++) {
                        n0.p_2 format = group.d[index];
                        int width = format.s;
                        // Formats whose width or height is zero or negative have no usable size.
                        // They are skipped and cannot set the limit.
                        if (width > 0) {
                            int height = format.t;
                            if (height > 0) {
                                int targetHeight;
                                int targetWidth;
                                // The viewport may be rotated to match the format's orientation
                                if (parameters.g && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division,
                                // because width/height >= targetWidth/targetHeight exactly when
                                // width*targetHeight >= height*targetWidth.
                                int scaledWidth = width * targetHeight;
                                int scaledHeight = height * targetWidth;
                                Point point;
                                // A format relatively at least as wide as the target fills the
                                // target width, and its height comes from q0.r_2.f. A taller
                                // format instead fills the target height, and its width comes from
                                // that same call.
                                if (scaledWidth >= scaledHeight) {
                                    int fittedHeight = q0.r_2.f(scaledHeight, width);
                                    point = new Point(targetWidth, fittedHeight);
                                } else {
                                    int fittedWidth = q0.r_2.f(scaledWidth, height);
                                    point = new Point(fittedWidth, targetHeight);
                                }
                                int formatWidth = format.s;
                                int pixelCount = formatWidth * height;
                                // A format counts if both its sides reach 98% of the fitted box,
                                // truncated to int. For example, a 1920x1080 box needs at least
                                // 1881x1058. The smallest pixel count among the formats that count
                                // becomes the limit.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixelCount) {
                                    maxPixelCount = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixelCount = Integer.MAX_VALUE;
                }
                com.google.common.collect.E_2 builder = com.google.common.collect.H_2.s();
                for (int index = 0; index < group.a; index++) {
                    int pixelCount = group.d[index].b();
                    // A track whose pixel count is unknown (-1) fits only when there is no limit.
                    // Otherwise a track fits when its pixel count does not exceed the limit.
                    boolean withinViewport = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
                    int support = supports[index];
                    builder.a(new D0.p_2(rendererIndex, group, index, parameters, support, rendererSupport, withinViewport));
                }
                return builder.g();
            }
            default: {
                com.google.common.collect.E_2 builder = com.google.common.collect.H_2.s();
                for (int index = 0; index < group.a; index++) {
                    int support = supports[index];
                    D0.j_2 parameters = (D0.j_2) this.target;
                    String value = (String) this.payload;
                    builder.a(new D0.m_2(rendererIndex, group, index, parameters, support, value));
                }
                return builder.g();
            }
        }
    }

    /**
     * Asks PixelCopy to copy the activity's window into the bitmap from the target pair. The
     * d8.c_2 callback receives the activity, the bitmap, the emitter and the ignored-view map, and
     * the request runs on the handler held in d8.e_2.b.
     */
    @Override
    public final void i(Ue.a_2 emitter) {
        Activity activity = (Activity) this.payload;
        Pair pair = (Pair) this.target;
        Bitmap bitmap = (Bitmap) pair.first;
        HashMap ignoredViews = (HashMap) pair.second;
        try {
            PixelCopy.request(activity.getWindow(), bitmap, new d8.c_2(activity, bitmap, emitter, ignoredViews), (Handler) d8.e_2.b.getValue());
        } catch (OutOfMemoryError | Exception e) {
            Throwable th = e;
            Vg.k_2.e(th.getMessage() != null ? "Something went wrong while capturing " : "", 0, th);
            emitter.b(th);
        }
    }

    /**
     * Runs one of four small tasks chosen by kind. Kind 3 reads experiments for a session, kind 15
     * opens a preferences file, kind 16 removes a key, and every other kind checks whether a key
     * exists.
     */
    @Override
    public final Object run_2() {
        switch (this.kind) {
            case 3: {
                g3.b_2 owner = (g3.b_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String[] selectionArgs = new String[1];
                // The session id from the payload becomes the single selection argument for the
                // query. The check throws if that id is null.
                Intrinsics.checkNotNullParameter(selectionArgs[0] = (String) this.payload, "$sessionId");
                i0.d_2 handler = (i0.d_2) owner.b;
                Collection experiments = EmptyList.INSTANCE;
                try {
                    Cursor cursor = ((s8.a_2) handler.a).c()
                            .z("apm_experiment", new String[]{"experiment_array"}, "session_id = ?", selectionArgs, null);
                    if (cursor != null) {
                        Collection collection;
                        try {
                            // Only the first matching row is read, and its experiment_array blob
                            // is deserialized into a list. A missing row, or a null cursor, leaves
                            // the empty list in place.
                            if (cursor.moveToFirst()) {
                                byte[] blob = cursor.getBlob(cursor.getColumnIndex("experiment_array"));
                                s3.a_2 serializer = (s3.a_2) handler.c;
                                Intrinsics.checkNotNullExpressionValue(blob, "experimentsByteArray");
                                collection = (List) serializer.a(blob);
                            } else {
                                collection = experiments;
                            }
                        } finally {
                            // The cursor is closed even when deserialization throws. The exception
                            // then reaches the outer catch, which logs it.
                            cursor.close();
                        }
                        experiments = collection;
                    }
                } catch (Exception e) {
                    ((T3.a_2) handler.b).b("DB execution a sql failed", e);
                    Vg.k_2.e("DB execution a sql failed", 0, e);
                }
                // An empty result becomes null, so a caller sees the same value for no stored
                // experiments and for a failed query.
                return experiments.isEmpty() ? null : experiments;
            }
            case 15: {
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Opens the preferences file named by the payload in mode 0, which is private to
                // the app, and wraps it in a p8.j_2 if one is returned.
                SharedPreferences sharedPreferences = context.getSharedPreferences((String) this.payload, 0);
                return sharedPreferences != null ? new p8.j_2(sharedPreferences) : null;
            }
            case 16: {
                p8.g_2 editor = (p8.g_2) this.target;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                // Removes the key named by the payload through editor.a. It returns the same
                // editor object, so further calls can follow on it.
                editor.a.remove((String) this.payload);
                return editor;
            }
            default: {
                p8.j_2 preferences = (p8.j_2) this.target;
                Intrinsics.checkNotNullParameter(preferences, "this$0");
                // Returns a boxed Boolean that tells whether the preferences in preferences.a
                // contain the key named by the payload.
                return preferences.a.contains((String) this.payload);
            }
        }
    }

    /**
     * Fixes kind to 27, which no switch here names. An object built this way therefore takes the
     * default branch of c(), e() and run_2().
     */
    public TaskDispatcher(v0.a_2 target, Object payload, long value) {
        this.kind = 27;
        this.target = target;
        this.payload = payload;
    }
}
