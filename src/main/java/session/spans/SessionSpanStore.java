/*
 * Reads and deletes rows of the apm_compose_spans table and resets the span counters in
 * apm_session_meta_data. The database provider and the cursor parser both come from the
 * TaskDispatcher passed in. Database errors are captured as Kotlin Result failures and logged to
 * two loggers, so loadSpans returns an empty list and clearSpans continues instead of throwing.
 * The counter reset uses a separate provider and runs under the MetaStore lock.
 */
package session.spans;

import app.core.CoreUtils;

import android.content.ContentValues;
import android.database.Cursor;

import binding.FragmentBindingDelegate;

import java.util.List;

import kotlin.Result;

import app.support.TaskDispatcher;

import kotlin.collections.EmptyList;

import parser.SpanParser;

import meta.MetaStore;

import kotlin.jvm.internal.Intrinsics;

import database.DatabaseProvider;

import config.SessionConfig;

import logging.ErrorLogger;

import debug.DebugLogger;
import kotlin.ResultKt;

/** Stores to the in-DB apm_compose_spans table. */
public final class SessionSpanStore {

    /**
     * Its primary must be a DatabaseProvider and its secondary a SpanParser; the casts below fail
     * otherwise.
     */
    public final TaskDispatcher dbHolder;
    public final MetaStore metaStore;

    public SessionSpanStore(TaskDispatcher dbHolder, MetaStore metaStore, SessionConfig config, ErrorLogger logger){
        this.dbHolder = dbHolder;
        this.metaStore = metaStore;
    }

    /** Read the spans */
    public final List loadSpans(String sessionId){
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Object result;
        try {
            TaskDispatcher taskDispatcher = dbHolder;
            DatabaseProvider dbManager = (DatabaseProvider) taskDispatcher.primary;
            FragmentBindingDelegate db;
            db = dbManager.openDatabase();
            Intrinsics.checkNotNullExpressionValue(db, "databaseManager.openDatabase()");
            // The session id is passed as a bound argument, not concatenated into the selection.
            Cursor cursor = db.query("apm_compose_spans", null, "session_id = ?",
                    new String[] { sessionId }, null);
            try {
                SpanParser parser = (SpanParser) taskDispatcher.secondary;
                result = parser.parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception != null) {
            ErrorLogger.logError("ComposeSpans Database error", exception);
            DebugLogger.logError("ComposeSpans Database error", 0, exception);
        }
        // A failure or a null parse result both yield the empty list, so callers never receive
        // null.
        List list = (List) ((result instanceof Result.Failure) ? null : result);
        return list == null ? EmptyList.INSTANCE : list;
    }

    /** Deletes all rows and resets the matching meta-data counters. */
    public final void clearSpans(){
        Object result;
        try {
            TaskDispatcher taskDispatcher = dbHolder;
            DatabaseProvider dbManager = (DatabaseProvider) taskDispatcher.primary;
            FragmentBindingDelegate db = dbManager.openDatabase();
            Intrinsics.checkNotNullExpressionValue(db, "databaseManager.openDatabase()");
            // With no selection every row is deleted; the returned row count is kept only to tell
            // success from failure.
            result = db.delete("apm_compose_spans", null, null);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception != null) {
            ErrorLogger.logError("ComposeSpans Database error", exception);
            DebugLogger.logError("ComposeSpans Database error", 0, exception);
        }

        // Clear Span meta-data
        MetaStore store = metaStore;
        // Uses the core database provider, not the one in dbHolder; when it is null the counters
        // are left unchanged.
        DatabaseProvider provider = CoreUtils.getDatabaseManager();
        // The reset runs even when the delete above failed, and it is not wrapped, so an error
        // here propagates to the caller.
        if (provider != null) {
            synchronized (store.lock) {
                FragmentBindingDelegate metaDb = provider.openDatabase();
                ContentValues values = new ContentValues();
                values.put("compose_spans_total_count", Integer.valueOf(0));
                values.put("compose_spans_dropped_count", Integer.valueOf(0));
                // A null selection zeroes both counters on every meta-data row.
                metaDb.update("apm_session_meta_data", values, null, null);
            }
        }
    }
}
