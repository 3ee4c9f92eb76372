/*
 * Prepares stored non-fatal errors for a sync request and returns the JSON payload with a flag
 * that says whether nothing was prepared. It reads every entry from the store and drops those on
 * the ignore list. For each remaining entry it loads every occurrence's saved state from its state
 * file, and deletes from the database any occurrence whose state cannot be loaded. Entries left
 * with attached occurrences are serialised with device, user and error details plus an occurrences
 * array. No work is done when the sync context is missing or sync settings are absent or disabled.
 */
package nonfatal;

import android.net.Uri;

import com.instabug.library.r_2;

import app.instabug.SdkConfig;
import core.SettingsManager;

import database.StateFileFilter;

import app.util.common.IgnoreListChecker;

import holders.SettingsHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import lf.l_2;

import locator.CoreSession2;

import logging.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.SyncPayload;

import records.NonFatalEntry;
import records.NonFatalOccurrence;

import session.model.StateSnapshot;

import storage.DatabaseManager;

import store.NonFatalStore;

import syncconfig.SyncSettings;

import synccontext.SyncContext;

import syncing.SyncDataProvider;

import user.UserManager;

public final class NonFatalsSyncer implements SyncDataProvider {
    @Override
    public final Pair collectNonFatals() throws JSONException {
        SyncContext syncContext = CoreSession2.getSyncContext();
        SyncSettings syncSettings = SettingsHolder.getInstance().getSyncSettings();
        boolean noData = true;
        JSONArray jsonArray = null;
        // Missing or disabled settings clear the context, which skips all collection and yields an
        // empty payload with true.
        if (syncSettings == null || !syncSettings.enabled) {
            syncContext = null;
        }
        if (syncContext != null) {
            NonFatalStore nonFatalStore = syncContext.store;
            // The fetched list is trimmed in place. Ignored entries are removed through the
            // iterator, so the later filtering never sees them.
            ArrayList nonFatals = nonFatalStore.nonFatalsDao.getAll();
            // An exception anywhere in this loop stops preparation of the remaining entries. The
            // entries processed before it can still be sent.
            try {
                Iterator iterator = nonFatals.iterator();
                while (iterator.hasNext()) {
                    NonFatalEntry nonFatalEntry = (NonFatalEntry) iterator.next();
                    if (IgnoreListChecker.isIgnored(nonFatalEntry, syncContext.config.ignoreList)) {
                        SdkLogger.logWarning("IBG-Core", "NonFatal " + nonFatalEntry.exceptionType + " - " + nonFatalEntry.methodName + " won't be synced, as it is present in ignore list");
                        iterator.remove();
                        continue;
                    }
                    Iterator occurrences = nonFatalStore.getOccurrences(nonFatalEntry.id).iterator();
                    while (occurrences.hasNext()) {
                        NonFatalOccurrence nonFatalOccurrence = (NonFatalOccurrence) occurrences.next();
                        StateSnapshot loadedState = null;
                        try {
                            // Without a context or a state file, loadedState stays null.
                            if (CoreSession2.getContext() != null) {
                                String stateFile = nonFatalOccurrence.stateFile;
                                if (stateFile != null) {
                                    StateSnapshot stateSnapshot = new StateSnapshot();
                                    // The String result built from the state-file Uri is parsed
                                    // into a fresh snapshot, which is stored on the occurrence.
                                    stateSnapshot.fromJson((String) new r_2(14, Uri.parse(stateFile)).n(null));
                                    nonFatalOccurrence.state = stateSnapshot;
                                    loadedState = stateSnapshot;
                                }
                            }
                        } catch (Exception e) {
                            // Read and parse failures are logged and then treated like a missing
                            // state.
                            SdkLogger.logError("IBG-Core", "Something went wrong while loading state for non fatal", e);
                        }
                        if (loadedState != null) {
                            // Each loaded occurrence is attached to its entry, and the entry state
                            // is overwritten each time. The entry therefore ends up with the state
                            // of the last loaded occurrence.
                            nonFatalEntry.occurrences.add(nonFatalOccurrence);
                            nonFatalEntry.state = loadedState;
                            continue;
                        }
                        // An occurrence whose state could not be loaded is removed from the database
                        String stateFile = nonFatalOccurrence.stateFile;
                        if (stateFile != null) {
                            // Deletion needs the occurrence DAO's database and matches rows on
                            // state_file. A failure is logged and the loop goes on with the next
                            // occurrence.
                            DatabaseManager database = nonFatalStore.occurrencesDao.database;
                            if (database != null) {
                                try {
                                    ArrayList selectionArgs = new ArrayList();
                                    selectionArgs.add(new StateFileFilter(stateFile, true));
                                    database.delete("non_fatal_occurrence", "state_file = ?", selectionArgs);
                                } catch (Exception e) {
                                    SdkLogger.logError("IBG-Core", "Something went wrong while deleting non-fatals", e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                SdkLogger.logError("IBG-Core", "error while preparing non-fatals for sync", e);
            }
            Iterable nonFatalsCopy = l_2.L0(nonFatals);
            // Only entries with at least one attached occurrence are kept. An entry whose state
            // loads all failed is dropped.
            ArrayList withOccurrences = new ArrayList();
            for (Object nonFatal : nonFatalsCopy) {
                ArrayList entryOccurrences = ((NonFatalEntry) nonFatal).occurrences;
                if (!entryOccurrences.isEmpty()) {
                    withOccurrences.add(nonFatal);
                }
            }
            // An empty result becomes null, so no array is built and the returned flag stays true.
            if (withOccurrences.isEmpty()) {
                withOccurrences = null;
            }
            if (withOccurrences != null) {
                // A NonFatalMapper is taken from the CoreSession2 cache, or created and cached
                // there as a WeakReference, while holding the class lock.
                synchronized (CoreSession2.class) {
                    Object cached = CoreSession2.getCached("NonFatalMapper");
                    if (cached == null) {
                        cached = new NonFatalMapper();
                        CoreSession2.cache.put("NonFatalMapper", new WeakReference<>(cached));
                    }
                    NonFatalMapper nonFatalMapper = (NonFatalMapper) cached;
                }
                jsonArray = new JSONArray();
                for (Object item : withOccurrences) {
                    NonFatalEntry nonFatalEntry = (NonFatalEntry) item;
                    JSONObject nonFatalJson = new JSONObject();
                    if (nonFatalEntry != null) {
                        StateSnapshot entryState = nonFatalEntry.state;
                        // An entry without a state yields an empty JSON object, which the length
                        // check below skips.
                        if (entryState != null) {
                            nonFatalJson.put("sdk_version", entryState.sdkVersion);
                            nonFatalJson.put("bundle_id", nonFatalEntry.state.bundleId);
                            nonFatalJson.put("carrier", nonFatalEntry.state.carrier);
                            nonFatalJson.put("density", nonFatalEntry.state.density);
                            nonFatalJson.put("device", nonFatalEntry.state.device);
                            nonFatalJson.put("screen_size", nonFatalEntry.state.screenSize);
                            nonFatalJson.put("locale", nonFatalEntry.state.locale);
                            nonFatalJson.put("os", nonFatalEntry.state.os);
                            int performanceClass = nonFatalEntry.state.devicePerformanceClass;
                            // Negative classes such as -1 are left out of the JSON.
                            if (performanceClass > -1) {
                                nonFatalJson.put("dv_performance_class", performanceClass);
                            }
                            JSONObject userAttributes = new JSONObject();
                            String declaringClass = nonFatalEntry.declaringClass;
                            String moduleAffected = "";
                            // For a class under com.instabug., the module is the next package
                            // segment. The 13-character prefix is cut, then the text up to the
                            // first '.' (46) is taken, so com.instabug.bug.Foo gives bug. Any
                            // other class gives the empty string.
                            if (declaringClass != null && !declaringClass.isEmpty() && declaringClass.startsWith("com.instabug.")) {
                                String withoutPrefix = declaringClass.substring(13);
                                moduleAffected = withoutPrefix.substring(0, withoutPrefix.indexOf(46));
                            }
                            userAttributes.put("module_affected", moduleAffected);
                            userAttributes.put("app_version", nonFatalEntry.state.appVersion);
                            userAttributes.put("user_uuid", UserManager.getUserUuid());
                            SettingsManager.getInstance();
                            userAttributes.put("application_token", SdkConfig.getInstance().applicationToken);
                            nonFatalJson.put("user_attributes", userAttributes);
                            JSONObject errorDetails = new JSONObject();
                            JSONObject error = new JSONObject();
                            error.put("name", nonFatalEntry.exceptionType);
                            // exception joins type and message with a colon, and location joins
                            // the declaring class and line number the same way, for example
                            // Foo:42.
                            error.put("exception", nonFatalEntry.exceptionType + ":" + nonFatalEntry.message);
                            error.put("message", nonFatalEntry.message);
                            error.put("location", nonFatalEntry.declaringClass + ":" + nonFatalEntry.lineNumber);
                            error.put("stackTrace", nonFatalEntry.stackTrace);
                            errorDetails.put("error", error);
                            nonFatalJson.put("error_details", errorDetails);
                            SettingsManager.getInstance();
                            nonFatalJson.put("uuid", SettingsManager.getUuid());
                            JSONArray occurrencesJson = new JSONArray();
                            // One JSON object per attached occurrence, in attachment order. State
                            // fields are written only when the occurrence carries a state.
                            for (int index = 0; index < nonFatalEntry.occurrences.size(); index++) {
                                JSONObject occurrenceJson = new JSONObject();
                                NonFatalOccurrence nonFatalOccurrence = (NonFatalOccurrence) nonFatalEntry.occurrences.get(index);
                                occurrenceJson.put("reported_at", nonFatalOccurrence.reportedAt);
                                StateSnapshot occurrenceState = nonFatalOccurrence.state;
                                if (occurrenceState != null) {
                                    occurrenceJson.put("wifi_state", occurrenceState.wifiState);
                                    occurrenceJson.put("app_status", nonFatalOccurrence.state.appStatus);
                                    occurrenceJson.put("battery_level", nonFatalOccurrence.state.batteryLevel);
                                    occurrenceJson.put("battery_state", nonFatalOccurrence.state.batteryState);
                                    occurrenceJson.put("current_view", nonFatalOccurrence.state.currentView);
                                    occurrenceJson.put("duration", nonFatalOccurrence.state.duration);
                                    occurrenceJson.put("memory_total", nonFatalOccurrence.state.memoryTotal);
                                    occurrenceJson.put("memory_used", nonFatalOccurrence.state.memoryUsed);
                                    occurrenceJson.put("orientation", nonFatalOccurrence.state.orientation);
                                    occurrenceJson.put("storage_total", nonFatalOccurrence.state.storageTotal);
                                    occurrenceJson.put("storage_used", nonFatalOccurrence.state.storageUsed);
                                }
                                occurrencesJson.put(occurrenceJson);
                            }
                            nonFatalJson.put("occurrences", occurrencesJson);
                        }
                    }
                    // Empty objects, from null entries or entries without a state, are not added
                    // to the array.
                    if (nonFatalJson.length() != 0) {
                        jsonArray.put(nonFatalJson);
                    }
                }
            }
        }
        // A null array is replaced with an empty one, so the payload never holds null.
        SyncPayload payload = new SyncPayload(jsonArray == null ? new JSONArray() : jsonArray, "non_fatals");
        // noData never changes, so the flag is false once an array exists, even if every entry was
        // skipped and the array is empty.
        Boolean isEmpty = jsonArray != null ? false : noData;
        return new Pair(payload, isEmpty);
    }
}
