/*
 * Library members of app.util.AppUtils (R8-merged static helpers), moved here unchanged. Out of the build: the
 * real libraries are built. Instabug crash/ANR/attachment/cache deletion, non-fatal and report building, APM UI
 * traces, encrypted-prefs key; OkHttp Response helpers; Kotlin trimIndent/trimMargin/appendElement;
 * kotlin-reflect annotation and Java class lookups, descriptor value check; AndroidX TypefaceCompatUtil file
 * helpers; AndroidVimeoExtractor's Vimeo URL parser (parseVimeoVideo).
 */
package app.util;

import ilt.unit.CompletedState;
import ilt.unit.EmptyState;
import ilt.unit.ErrorState;
import ilt.unit.FailedState;
import ilt.unit.LoadingState;
import ilt.unit.UnitScreenState;
import ilt.unit.ViewConfig;
import http.Response;
import http.ResponseBody;
import http.ResponseBuilder;
import http.internal.ContentBody;
import descriptors.ClassDescriptorFactory;
import descriptors.JavaClassDescriptor;
import descriptors.JavaClassKey;
import descriptors.RealmObjectHelper;
import annotations.AnnotationDescriptor;
import annotations.AnnotationSet;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import androidx.security.crypto.f_2;
import anr.AnrRecord;
import ui.trace.UiTraceEndParams;
import app.core.bridge.InstabugUtils;
import app.core.CoreUtils;
import app.dispatch.StateHolder;
import app.dispatch.TaggedDispatcher;
import app.instabug.PrefsStore;
import app.model.IltSchedule;
import app.model.IltSession;
import app.model.IltSessionDetails;
import app.model.UnitCompletion;
import app.model.UnitPresentation;
import app.session.SessionTypeResolver;
import app.support2.ErrorLogger;
import app.sync.Dispatcher;
import app.ui.FeatureFlags;
import app.ui.UnitViewMapper;
import app.util.common.IgnoreListChecker;
import appinfo.AppInfo;
import attachments.AttachmentsTable;
import attributes.AttributesStore;
import kotlin.jvm.internal.Intrinsics;
import cleanup.StateDeleteCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import comparators.SessionComparator;
import crash.CrashRecord;
import crashdb.PrerequisiteMapper;
import database.DatabaseManager;
import app.wiring.DatabaseProvider;
import errors.ErrorConsumer;
import events.UserEventsCache;
import fields.FieldEntry;
import files.FileUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.ResultCallback;
import helpers.ListHelper;
import json.JsonMapHolder;
import keys.KeyProvider;
import locators.FileLocator;
import logging.InstabugLog;
import nonfatal.NonFatalEntry;
import prefs.EncryptedPrefsHolder;
import records.Attachment;
import records.AttributesPayload;
import session.model.StateSnapshot;
import report.ReportInfo;
import kotlin.Result;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Observable;
import state.StateFileRemover;
import tasks.TickRunnable;
import text.Strings;
import timing.TraceTimings;
import tracing.UiTraceState;
import transforms.MapTransform;
import uitrace.AutoUiTrace;
import vimeo.SecondVersionStep;
import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.survey.c_2;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.q_2;
import io.reactivex.rxjava3.internal.operators.single.a_2;
import io.realm.L_2;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers with no fields. Most methods stand alone. The delete helpers call each other:
 * deleteCrash removes the attachments and then calls deleteCrashState. deleteCrashState, like
 * deleteAnr, either hands a recorded state file to StateFileRemover or deletes the record's files
 * through deleteFileFor together with its database entry.
 */
final class AppUtilsLibrary {

    /**
     * Maps/transfers a content URI using memory-mapped file 
     * Reads the content from a given URI into memory for manipulation or processing
     *
     * @param ctx      Android's context used to access content resolver
     * @param uri      The URI of the content to be mapped
     * @return         A MappedByteBuffer representing the content of the URI, or null if an error occurs
     */
    public static java.nio.MappedByteBuffer mapUriToBuffer(android.content.Context ctx, android.net.Uri uri) {
        // Maps the whole file read-only, from offset 0 to its current size. Returns null when the
        // resolver gives no descriptor, or when opening, sizing or mapping throws IOException.
        MappedByteBuffer buf = null;
        ContentResolver cr = ctx.getContentResolver();
        // try-with-resources closes the stream and the descriptor before returning. A
        // MappedByteBuffer stays valid after its channel is closed.
        try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) return null;
            try (FileInputStream f = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel fc = f.getChannel();
                long size = fc.size();
                buf = fc.map(FileChannel.MapMode.READ_ONLY, 0, size);
            } catch (IOException e) {
                buf = null;
            }
        } catch (IOException e) {
            return null;
        }
        return buf;
    }

    /**
     * Returns the current value of the feature flag.
     */
    public static boolean isEnabled() {
        return FeatureFlags.enabled;
    }

    /**
     * Takes only the content type and length from the old body; this method does not read the
     * body. The response must have a body, because body is used without a null check.
     */
    public static final Response withEmptyBody(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        ResponseBuilder builder = response.newBuilder();
        ResponseBody body = response.body;
        builder.body = new ContentBody(body.contentType(), body.contentLength());
        return builder.build();
    }

    /**
     * Looks the key up in a prebuilt map first. ClassDescriptorFactory builds a descriptor only
     * when the map has no entry for the key.
     */
    public static final JavaClassDescriptor resolveJavaClass(JavaClassKey key) {
        Intrinsics.checkNotNullParameter(key, "<this>");
        JavaClassDescriptor result = (JavaClassDescriptor) kotlin.reflect.jvm.internal.impl.load.java.n_2.d.get(key);
        return result == null ? ClassDescriptorFactory.fromKey(key) : result;
    }

    /**
     * Trims leading and trailing empty lines and also removes common indent from all lines.
     */
    public static String trimIndent(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Example: "\n    a\n      b\n" gives the lines "", "    a", "      b", "". The non-blank
        // lines have indents 4 and 6, so 4 is passed to dropIndent, and the blank first and last
        // lines are left out.
        List<String> lines = StringExtensions.lines(text);
        ArrayList notBlank = new ArrayList();
        for (String line : lines) {
            if (!StringExtensions.isBlank(line)) {
                notBlank.add(line);
            }
        }

        Iterable notBlankLines = (Iterable) notBlank;
        Collection<Integer> indents = new ArrayList(CollectionsKt.collectionSizeOrDefault(notBlankLines, 10));
        for (Object item : notBlankLines) {
            String line = (String) item;
            // Counts leading whitespace. A line that is all whitespace would get -1 and then its
            // full length, but blank lines were already filtered out, so each value here is a real
            // indent.
            int it = 0;
            int length = line.length();

            while (true) {
                if (it >= length) {
                    it = -1;
                    break;
                }

                if (!IgnoreListChecker.isWhitespace(line.charAt(it))) {
                    break;
                }

                ++it;
            }

            if (it == -1) {
                it = line.length();
            }

            indents.add(it);
        }

        // Takes the smallest indent. When every line is blank the list is empty, the minimum stays
        // null, and indentSize becomes 0.
        Iterator iterator1 = ((Iterable) indents).iterator();
        Comparable comparable;

        if (!iterator1.hasNext()) {
            comparable = null;
        } else {
            comparable = (Comparable) iterator1.next();

            while (iterator1.hasNext()) {
                Comparable comparable2 = (Comparable) iterator1.next();

                if (comparable.compareTo(comparable2) > 0) {
                    comparable = comparable2;
                }
            }
        }

        Integer minCommonIndent = (Integer) comparable;
        int indentSize = minCommonIndent != null ? minCommonIndent.intValue() : 0;
        int length = text.length();
        lines.size();
        ArrayList results = new ArrayList();
        int index = 0;
        int lastIndex = CollectionsKt.getLastIndex(lines);

        Iterator lineIterator = ((Iterable) lines).iterator();
        String reindented;

        while (lineIterator.hasNext()) {
            Object item = lineIterator.next();
            int lineIndex = index++;

            // index goes negative only after overflowing past Integer.MAX_VALUE lines, which
            // throwIndexOverflow then reports.
            if (lineIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String line = (String) item;
            // Blank lines are dropped only when they are first or last; blank inner lines are kept
            // after dropIndent. A null from dropIndent also drops the line.
            if ((lineIndex != 0 && lineIndex != lastIndex || !StringExtensions.isBlank(line)) && (reindented = StringExtensions.dropIndent(indentSize, line)) != null) {
                results.add(reindented);
            }
        }

        // Joins the kept lines with "\n". The input length is only a capacity hint for the
        // builder.
        StringBuilder builder = new StringBuilder(length);
        CollectionsKt.joinTo((Iterable) results, builder, "\n", null, null, null, 124);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Trims leading and trailing empty lines and removes leading whitespace followed by "|" from every line.
     */
    public static String trimMargin(String text) {

        Intrinsics.checkNotNullParameter(text, "<this>");
        if (StringExtensions.isBlank("|")) {
            throw new IllegalArgumentException("marginPrefix must be non-blank string.");
        } else {
            List<String> linesSequence = StringExtensions.lines(text);
            int length = text.length();
            linesSequence.size();
            int max = CollectionsKt.getLastIndex(linesSequence);
            ArrayList results = new ArrayList();

            int index = 0;

            Iterator iterator = ((Iterable) linesSequence).iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                int lineIndex = index++;
                if (lineIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                String line = (String) item;
                // A blank first or last line becomes null and is left out. Any other line is
                // checked for a margin.
                if ((lineIndex == 0 || lineIndex == max) && StringExtensions.isBlank(line)) {
                    line = null;
                } else {
                    int index2 = 0;

                    int length2 = line.length();

                    // Example: in "   |abc" the first non-whitespace character is at 3, so the "|"
                    // is found there and "abc" is kept. "  abc" has no "|" and keeps its indent.
                    // An all-whitespace inner line gets -1 and is kept unchanged.
                    while (true) {
                        if (index2 >= length2) {
                            index2 = -1;
                            break;
                        }

                        if (!IgnoreListChecker.isWhitespace(line.charAt(index2))) {
                            break;
                        }

                        ++index2;
                    }

                    String element = line;
                    String it = null;
                    if (index2 != -1 && StringUtils.startsWith(line, index2, "|", false)) {
                        it = line.substring("|".length() + index2);
                        Intrinsics.checkNotNullExpressionValue(it, "substring(...)");
                    }
                    line = it == null ? element : it;
                }

                if (line != null) {
                    results.add(line);
                }
            }

            StringBuilder builder = new StringBuilder(length);
            CollectionsKt.joinTo((Iterable) results, builder, "\n", null, null, null, 124);
            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }
    }

    /**
     * Overwrites the file with one serialized object. Any Throwable, including failing to open the
     * file, is passed to toFailure and not rethrown, so the caller is not told whether the write
     * succeeded.
     */
    public static final void writeObjectToFile(File file, java.io.Serializable savable) {
        Intrinsics.checkNotNullParameter(savable, "savable");

        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            Throwable failure = null;
            try {
                objectOutputStream.writeObject(savable);
            } catch (Throwable error) {
                // The write failure is stored before rethrowing, so closeWithSuppressed closes the
                // stream in every case and knows whether the write failed.
                failure = error;
                throw error;
            } finally {
                CoreUtils.closeWithSuppressed(objectOutputStream, failure);
            }
        } catch (Throwable th) {
            InstabugUtils.toFailure(th);
        }
    }

    /**
     * Fills the entry inside one try. If any step throws an Exception, the error is logged and the
     * partly filled entry is still returned. For example, a null errorFor throws at the first step
     * and yields an empty entry, not null.
     */
    public static NonFatalEntry createNonFatal(int state, java.lang.StackTraceElement el, String message, java.lang.Throwable errorFor) {
        NonFatalEntry nonfatal = new NonFatalEntry();
        try {
            nonfatal.exceptionName = errorFor.getClass().getName();
            nonfatal.message = message;
            java.lang.StackTraceElement[] stackTrace = errorFor.getStackTrace();
            String canonicalName = errorFor.getClass().getCanonicalName();

            // The stack text starts with the canonical class name, when the class has one
            // (anonymous classes do not). Then comes one "\t at " line per frame.
            StringBuilder stackBuilder = new StringBuilder();
            if (canonicalName != null) {
                stackBuilder.append(canonicalName).append("\n");
            }

            for (java.lang.StackTraceElement traceElement : stackTrace) {
                stackBuilder
                        .append("\t at ")
                        .append(traceElement.toString())
                        .append("\n");
            }

            nonfatal.stackTrace = stackBuilder.toString();

            nonfatal.level = state;

            // el supplies the origin. Without el, the origin class, file, method and line number
            // are left unset and only a debug line is logged.
            if (el != null) {
                if (el.getClassName() != null) {
                    nonfatal.originClass = el.getClassName();
                }
                if (el.getFileName() != null) {
                    nonfatal.fileName = el.getFileName();
                }
                if (el.getMethodName() != null) {
                    nonfatal.methodName = el.getMethodName();
                }
                nonfatal.lineNumber = el.getLineNumber();
            } else {
                InstabugLog.logDebug("IBG-Core", "Incomplete non-fatal stacktrace");
            }
        } catch (Exception e) {
            InstabugLog.logError("IBG-Core", "Something went wrong while creating non-fatal", e);
        }

        return nonfatal;
    }

    /**
     * Builds a report from app name, version and package, the users-page flag, user events as
     * JSON, and user attributes. Events that fail to convert fall back to "[]", and missing
     * attributes fall back to "{}".
     */
    public static ReportInfo buildReportInfo(SessionTypeResolver resolver) {
        String appName = AppInfo.getAppName();
        String appVersion = AppInfo.getAppVersion();
        String appPackageName = AppInfo.getPackageName();

        boolean usersPageEnabled;
        // The flag is read only when ListHelper has an instance and the prefs exist; otherwise it
        // is false.
        if (ListHelper.getInstance() != null) {
            SharedPreferences prefs = PrefsStore.getInstance().prefs;
            usersPageEnabled = prefs == null ? false : prefs.getBoolean("ib_is_users_page_enabled", false);
        } else {
            usersPageEnabled = false;
        }

        // Fetching user events
        CopyOnWriteArrayList userEvents = UserEventsCache.getInstance().userEvents;
        Intrinsics.checkNotNullExpressionValue(userEvents, "getInstance()\n            .userEvents");
        List userEventsList = CollectionsKt.toList(userEvents);
        Object eventsResult;
        try {
            // eventsResult holds either the JSON string or a Result.Failure. A failure is reported
            // and logged, then replaced by "[]".
            eventsResult = c_2.a(userEventsList).toString();
        } catch (Throwable failure) {
            eventsResult = InstabugUtils.toFailure(failure);
        }

        Throwable error = (eventsResult instanceof Result.Failure ? ((Result.Failure) eventsResult).exception : null);
        if (error != null) {
            String message = Strings.concat("parsing user events got error: ", error);
            UnitViewMapper.reportError(message, 0, error);
            InstabugLog.logError("IBG-Core", message, error);
        }
        String userEventsJson = (String) ((eventsResult instanceof Result.Failure ? ((Result.Failure) eventsResult).exception : null) != null ? "[]" : eventsResult);

        JsonMapHolder atrs = JsonMapHolder.of(AttributesStore.getAttributes());
        // The transformed map is written back into the holder. An empty map becomes null, so no
        // payload is built and the attributes become "{}".
        HashMap map = (HashMap) (atrs.value = new MapTransform(12).apply(atrs.value));
        boolean empty = map.isEmpty();
        String temp = null;
        if (empty) {
            map = null;
        }

        AttributesPayload payload;
        if (map != null) {
            payload = new AttributesPayload();
            payload.attributes = map;
        } else {
            payload = null;
        }
        if (payload != null) {
            temp = payload.toString();
        }
        String userAttributes = temp == null ? "{}" : temp;

        return new ReportInfo(
                appName,
                appVersion,
                appPackageName,
                userAttributes,
                usersPageEnabled,
                userEventsJson
        );
    }

    /**
     * Creates the trace parameters from the activity's screen name, package name and display refresh rate.
     */
    public static final UiTraceEndParams createScreenInfo(Activity activity,
                                                UiTraceState state,
                                                long totalDuration) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String screenName = IgnoreListChecker.getScreenName(activity);

        String packageName = null;
        Class<? extends Activity> cls = activity.getClass();
        // A failure while reading the package is logged and leaves packageName null.
        try {
            packageName = cls.getPackage() != null ? cls.getPackage().getName() : null;
        } catch (Exception e) {
            ErrorLogger.logError("" + e.getMessage(), "IBG-APM", e);
        }

        // Display 0 is Display.DEFAULT_DISPLAY. 60 is used when no display is returned. A
        // fractional rate such as 59.94 is cast down to 59.
        int refreshRate = 60;
        Display display = ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(0);

        if (display != null) {
            refreshRate = (int) display.getRefreshRate();
        }

        return new UiTraceEndParams(
                refreshRate,
                totalDuration,
                screenName,
                packageName
        );

    }

    /**
     * Durations are read as microseconds. toSeconds truncates, so 2,500,000 µs logs as 2 seconds.
     * The hang time is freeze plus slow duration in ms, so 1,500 µs logs as 1 ms.
     */
    public static final void logAutoUiTraceEnd(AutoUiTrace trace, String name, TraceTimings model) {
        StringBuilder builder = ListHelper.builderOf("Ended Auto UI Trace for screen with name \"", name, "\".\nTotal duration: ");
        TimeUnit unit = TimeUnit.MICROSECONDS;
        trace.log(builder.append(unit.toSeconds(model.totalDuration)).append(" seconds\nTotal hang duration: ")
                .append(unit.toMillis(model.freezeDuration + model.slowDuration)).append(" ms").toString());
    }

    /**
     * Closes a writer without throwing.
     *
     * @param writer writer to be closed.
     */
    public static void closeWriterQuietly(OutputStreamWriter writer) {
        // Any Throwable from close, checked or not, is logged with the writer's simple class name
        // instead of being thrown.
        try {
            writer.close();
        } catch (Throwable error) {
            InstabugLog.logError("IBG-Core", "Failed to close " +
                    writer.getClass()
                            .getSimpleName(), error);
            return;
        }
    }

    /**
     * This function adds a key/value pair to the specified array if the key is valid and not empty.
     *
     * @param pair     The key/value pair to be added.
     * @param elements The `ArrayList` to which the key/value pair should be added.
     */
    public static void normalizeAndAdd(FieldEntry pair, ArrayList elements) {
        // Skips a null or empty key and the keys "{}" and "[]". For other keys the entry is
        // changed in place before it is added: "in_progress" becomes "IN PROGRESS", using the
        // default locale. The value must not be null.
        if (pair.key != null && !pair.key.isEmpty() && !pair.key.equals("{}") && !pair.key.equals("[]")) {
            pair.value = pair.value
                    .toUpperCase()
                    .replace('_', ' ');
            elements.add(pair);
        }
    }

    /**
     * Appends a value to the builder, using the transform when one is given.
     */
    public static void appendValue(StringBuilder builder, Object activeChip, Function1 transform) throws IOException {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // The checks run in order. A transform is used first. Otherwise null or a CharSequence is
        // appended directly, and StringBuilder appends null as "null". A Character is appended as
        // a char, and anything else goes through String.valueOf.
        if (transform != null) {
            ((java.lang.Appendable) builder).append((CharSequence) transform.invoke(activeChip));
        } else if (activeChip == null ? true : activeChip instanceof CharSequence) {
            ((java.lang.Appendable) builder).append((CharSequence) activeChip);
        } else if (activeChip instanceof Character) {
            ((java.lang.Appendable) builder).append(((Character) activeChip).charValue());
        } else {
            ((java.lang.Appendable) builder).append((CharSequence) String.valueOf(activeChip));
        }
    }

    /**
     * Ensures the response has no network, cache or prior response.
     */
    public static final void checkNoResponses(String paramName, Response response) {
        // A null response passes. Otherwise the network, cache and prior responses are checked in
        // that order, and the message names the first one set. For example, paramName
        // "cacheResponse" with a network response gives "cacheResponse.networkResponse != null".
        if (response != null) {
            if (response.networkResponse != null) {
                throw new IllegalArgumentException(paramName.concat(".networkResponse != null").toString());
            }

            if (response.cacheResponse != null) {
                throw new IllegalArgumentException(paramName.concat(".cacheResponse != null").toString());
            }

            if (response.priorResponse != null) {
                throw new IllegalArgumentException(paramName.concat(".priorResponse != null").toString());
            }
        }
    }

    public static boolean copyRawResourceToFile(File resFile, Resources res, int id) {
        InputStream is = null;
        // The raw stream is closed in finally whether the copy succeeds or fails. copyStreamToFile
        // reports a failure by returning false.
        try {
            is = res.openRawResource(id);
            return copyStreamToFile(resFile, is);
        } finally {
            AppUtils.closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File outFile, InputStream inputStream) {
        FileOutputStream outputStream = null;
        // StrictMode allows disk writes on this thread only for the copy, and the earlier policy
        // is restored in finally.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // false opens the file for overwrite, not append.
            outputStream = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read returns -1. An IOException from open, read or
            // write is logged and returns false, and any part already written stays in the file.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            AppUtils.closeQuietly(outputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Deletes a specific AnrRecord from the database.
     *
     * @param record The AnrRecord object to be deleted.
     */
    public static final void deleteAnrRecord(AnrRecord record) {
        // Does nothing for a record without an id. The delete runs in a transaction. If it throws,
        // the transaction is ended and the database closed before the error is rethrown.
        String id = record.id;
        if (id != null) {
            DatabaseManager database = DatabaseProvider.getInstance().getDatabase();
            String[] args = new String[]{id};
            database.beginTransaction();
            try {
                database.delete("anrs_table", "anr_id=? ", args);
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                database.endTransaction();
                database.close();
                throw e;
            }
            database.endTransaction();
            synchronized (database) {
            }
        }
    }

    /**
     * Deletes the ANR's state file if it has one; otherwise deletes its files and its database record.
     */
    public static final void deleteAnr(Context context, AnrRecord anr) {
        // When a state file is recorded, deletion goes through StateFileRemover with a Dispatcher
        // callback built from the ANR and the context. Only when there is no state file are the
        // ANR's files and database record deleted directly here.
        Intrinsics.checkNotNullParameter(context, "context");
        if ((anr.stateSnapshot != null ? anr.stateSnapshot.stateFileUri : null) != null) {
            InstabugLog.logVerbose("IBG-CR", "attempting to delete state file for ANR with id: " + anr.id);
            new StateFileRemover(12, anr.stateSnapshot.stateFileUri)
                    .execute(
                            new Dispatcher(anr, 27, context)
                    );
        } else {
            InstabugLog.logDebug("IBG-CR", "No state file found. deleting ANR");
            deleteFileFor(anr, context);
            deleteAnrRecord(anr);
        }
    }

    /**
     * Deletes the attachment's file from disk and then its entry in the attachments table,
     * by id when it has one, otherwise by name and crash id.
     *
     * @param a attachment to be deleted.
     * @param crashId used when the attachment has no id.
     */
    public static final void deleteAttachment(Attachment a, String crashId) {

        Intrinsics.checkNotNullParameter(a, "attachment");
        String path = a.path;
        // Without a path nothing happens, and the table entry is not removed either.
        if (path != null) {
            // A failed file delete is only logged; the table entry is still removed afterwards.
            boolean delete = new File(path).delete();
            if (!delete) {
                InstabugLog.logWarning("IBG-CR", "Attachment: " + a + " is not removed");
            } else {
                InstabugLog.logInfo("IBG-CR", "Attachment: " + a + " is removed");
            }

            long id = a.id;
            // An id of -1 means the attachment has no id. The entry is then deleted by name only
            // when both the name and crashId are present.
            if (id != -1L) {
                AttachmentsTable.deleteById(id);
            } else if (a.name != null && crashId != null) {
                AttachmentsTable.deleteByName(a.name, crashId);
            }
        }
    }

    /**
     * Deletes the crash's attachments and then its state.
     */
    public static final void deleteCrash(Context context, CrashRecord crash) {
        Intrinsics.checkNotNullParameter(context, "context");
        String crashId = crash.crashId;

        Object result;
        try {
            // One try covers both steps. If an attachment throws, the loop stops and
            // deleteCrashState is skipped. Any error is logged with the crash id and not rethrown.
            for (Attachment attachment : (ArrayList<Attachment>) crash.details.attachments) {
                Intrinsics.checkNotNullExpressionValue(attachment, "it");
                deleteAttachment(attachment, crashId);
            }
            result = Unit.INSTANCE;
            deleteCrashState(context, crash);

        } catch (Throwable error) {
            result = InstabugUtils.toFailure(error);
        }

        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception != null) {
          InstabugLog.logError("IBG-CR", "couldn't delete crash " + crashId, exception);
        }
    }

    /**
     * Deletes the crash's state file if it has one; otherwise deletes the crash's files
     * and its database entry.
     */
    public static final void deleteCrashState(Context context, CrashRecord crash) {
        // Splits the work the same way as deleteAnr, but the callback is a StateDeleteCallback.
        // Without a state file, the entry is removed through PrerequisiteMapper, and only when the
        // crash has an id.
        Intrinsics.checkNotNullParameter(context, "context");
        String crashId = crash.crashId;
        if ((crash.stateSnapshot != null ? crash.stateSnapshot.stateFileUri : null) != null) {
            InstabugLog.logVerbose("IBG-CR", "attempting to delete state file for crash with id: " + crashId);
            StateSnapshot snapshot = crash.stateSnapshot;
            Intrinsics.checkNotNull(snapshot);
            Uri uri = snapshot.stateFileUri;
            new StateFileRemover(12, uri)
                    .execute(
                            new StateDeleteCallback(crash, 19, context)
                    );
        } else {
            InstabugLog.logVerbose("IBG-CR", "No state file found. deleting the crash");
            deleteFileFor(crash, context);
            if (crashId != null) {
                PrerequisiteMapper.delete(crashId);
            }

        }
    }

    /**
     * Deletes the cache directory with its content if it exists.
     *
     * @param cacheDirectory cache directory to be deleted
     */
    public static void deleteCacheDirectory(FileCacheDirectory cacheDirectory) {
        // A null directory, or one that does not exist, is skipped.
        File cacheDir = cacheDirectory.getFileDirectory();
        if (cacheDir != null) {
            if (!cacheDir.exists()) {
                cacheDir = null;
            }

            if (cacheDir != null) {
                FileUtils.deleteRecursively(cacheDir);
            }
        }
    }

    /**
     * The locator decides which file or directory belongs to the record. It is deleted recursively
     * only if it exists.
     */
    public static final void deleteFileFor(FileLocator locator, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        File state = locator.locate(ctx);
        if (state.exists()) {
            FileUtils.deleteRecursively(state);
        }
    }

    /**
     * Linear search that returns the first annotation whose fqName is equal, or null when none
     * matches.
     */
    public static AnnotationDescriptor findByFqName(AnnotationSet annotations, kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterator iterator = annotations.iterator();
        Object element;

        while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
            AnnotationDescriptor it = (AnnotationDescriptor) element;
            if (Intrinsics.areEqual(it.getFqName(), fqName)) {
                break;
            }
        }

        return (AnnotationDescriptor) element;
    }

    /**
     * Creates a new empty font file in the cache directory, or returns null if none could be created.
     */
    public static File createTempFontFile(android.content.Context context) {
        // Returns null when there is no cache directory. The name prefix joins the process id and
        // thread id, and suffixes 0 to 99 are tried in turn. createNewFile succeeds only for a
        // name that did not exist yet, and an IOException just moves on to the next suffix.
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) return null;

        String prefix = ".font" + android.os.Process.myPid() + "-"
                + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Picks the key in this order: the key stored in the snapshot; the settings' key when a
     * snapshot has none; KeyProvider's key when there is no snapshot at all.
     */
    public static final void initEncryptedPrefs(EncryptedPrefsHolder holder, StateSnapshot state) {
        String key;

        if (state != null && state.encryptionKey != null) {
            key = state.encryptionKey;
        } else if (state != null && state.encryptionKey == null) {
            key = ListHelper.getSettings().key;
        } else {
            key = KeyProvider.INSTANCE.getKey();
        }

        holder.encryptedPrefs = new f_2(key, 2);
    }

    /**
     * True when the set's own findAnnotation returns a match, unlike findByFqName, which scans
     * every entry.
     */
    public static boolean containsFqName(AnnotationSet annotations, kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return annotations.findAnnotation(fqName) != null;
    }

    /**
     * Checks whether the value is null.
     */
    public static final boolean isEmptyValue(RealmObjectHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "<this>");
        return helper.getValue() == null;
    }

    /* Vimeo Parser */
    public static void parseVimeoVideo(String videoURL, String videoTitle, ResultCallback callback) {
        // Results reach the callback only. Errors come as its second argument, and a successful
        // request goes through the observer subscribed below. An empty URL is rejected before
        // splitting.
        Intrinsics.checkNotNullParameter(videoURL, "videoURL");

        if (videoURL.length() == 0) {
            callback.onResult(null, new IllegalArgumentException("Video URL cannot be empty"));
            return;
        }
        List urlComponents = StringExtensions.split(
                videoURL,
                new String[]{"/"}, false, 0);

        String videoId = (String) CollectionsKt.lastOrNull(urlComponents);
        String unlistedHash = "";
        if (videoId == null) {
            videoId = "";
        }

        int charIndex = 0;
        int idLength = videoId.length();

        while (charIndex < idLength) {
            if (Character.isDigit(videoId.charAt(charIndex))) {
                charIndex++;
                continue;
            }

            // A non-numeric last part is the hash; the part before it is the id
            String previous = null;
            try {
                previous = (String) urlComponents.get(urlComponents.size() - 2);
            } catch (Throwable e) {
            }
            if (previous != null) {
                unlistedHash = previous;
            }
            String swapped = unlistedHash;
            unlistedHash = videoId;
            videoId = swapped;
            break;
        }

        int i = 0;
        int length = videoId.length();

        // The id must be non-empty and all digits. A non-digit breaks the loop, and an empty id
        // also reaches the "Vimeo URL is not valid" error.
        while (true) {
            if (i >= length) {
                if (videoId.length() != 0) {
                    if (videoId.length() == 0) {
                        callback.onResult(
                                null,
                                new IllegalArgumentException("Video identifier cannot be empty")
                        );
                    } else {
                        SecondVersionStep apiHelper = new SecondVersionStep(2);

                        try {
                            // keeps the IOException handler valid for the compiler
                            if (false) {
                                throw (IOException) null;
                            }
                            SecondVersionStep.request(
                                    videoId,
                                    unlistedHash,
                                    videoTitle
                            ).subscribe(new a_2(
                                    callback,
                                    apiHelper
                            ));
                        } catch (IOException ioException) {
                            callback.onResult(null, ioException);
                            ioException.printStackTrace();
                        }
                    }
                    // Returns after starting the request, so the invalid-URL error below is not
                    // sent as well.
                    return;
                }
                break;
            }

            if (!Character.isDigit(videoId.charAt(i))) {
                break;
            }

            i++;
        }

        callback.onResult(null, new IllegalArgumentException("Vimeo URL is not valid"));
    }

}
