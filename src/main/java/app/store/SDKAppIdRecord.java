/*
 * Gathers several helpers in one class. Static accessors read and write the BugReportingConfig
 * singleton and fall back to defaults when getInstance yields null. Two methods read and delete
 * rows of apm_fragment_spans through the CoreUtils database manager; they catch any throwable and
 * log it instead of throwing. The instance methods serve three interfaces: create builds and
 * starts a MediaCodec, migrate runs the schema step chosen by the constructor's version, and run
 * loads surveys whose state is READY_TO_SEND. getSyncedValue reads the attachment uploader under
 * the CoreUtils class lock.
 */
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Trace;

import com.instabug.bug.extendedbugreport.a$a;
import com.instabug.library.Feature$State;
import com.instabug.survey.common.models.f_2;

import io.realm.a0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.apm.model.FragmentSpan;
import app.attachments.AttachmentUploader;
import app.core.CoreUtils;
import app.db.FragmentBindingDelegate;
import app.db.migration.Migration;
import app.db.provider.DatabaseProvider;
import app.errors.ListHelper;
import app.executor.DatabaseCallback;
import kotlin.jvm.internal.Intrinsics;
import app.lang.collections.ListUtils;
import kotlin.Result;
import kotlin.Unit;
import app.core.bridge.InstabugUtils;
import app.logging.SupportLogger;
import app.media.ResourceHolder;
import app.media.codec.CodecAdapter;
import app.media.codec.CodecConfig;
import app.media.codec.MediaCodecFactory;
import app.prefs.codec.ValueEncoder;
import app.prefs.codec.ValueSerializer;
import app.settings.PreferenceProperty;
import app.survey.InstabugLog;

public final class SDKAppIdRecord implements DatabaseCallback, Migration, MediaCodecFactory {
    public static SDKAppIdRecord instance;
    /**
     * Selects the migrate branch: 7 does nothing, 8 rebuilds surveys_table and 9 adds a column.
     * Any other value, including the 0 used by getInstance, takes the APM branch.
     */
    public final int version;

    public SDKAppIdRecord(int i) {
        this.version = i;
    }

    /**
     * Values implementing ValueEncoder get ValueSerializer(0); every other value, such as a plain
     * String or Integer default, gets ValueSerializer(3). The key str is passed as the property's
     * first argument.
     */
    public static PreferenceProperty wrap(Object obj, String str) {
        return obj instanceof ValueEncoder ? new PreferenceProperty(str, obj, new ValueSerializer(0)) : new PreferenceProperty(str, obj, new ValueSerializer(3));
    }

    /**
     * Returns the config's own Attributes object, so changes the caller makes apply to the shared
     * config. The new Attributes is used only for a null config.
     */
    public static Attributes getAttributes() {
        BugReportingConfig bugReportingConfig = BugReportingConfig.getInstance();
        return bugReportingConfig == null ? new Attributes() : bugReportingConfig.attributes;
    }

    /**
     * Maps each row whose session_id matches into FragmentSpan(id, session_id, fragment_name).
     * With no database the list stays empty, and after an error the rows read so far are still
     * returned.
     */
    public static List getFragmentSpans(String sessionID) {
        Object obj;
        Intrinsics.checkNotNullParameter(sessionID, "sessionID");
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            FragmentBindingDelegate database = getDatabase();
            if (database != null) {
                cursor = database.query("apm_fragment_spans", null, "session_id = ?", new String[]{sessionID}, null);
            }
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                String string = cursor.getString(cursor.getColumnIndexOrThrow("fragment_name"));
                // A null fragment_name makes this check throw, which ends the loop through the
                // catch below.
                Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndex\u2026agmentEntry.COLUMN_NAME))");
                long sessionId = cursor.getLong(cursor.getColumnIndexOrThrow("session_id"));
                arrayList.add(new FragmentSpan(id, sessionId, string));
            }
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = InstabugUtils.toFailure(th);
        }
        if (cursor != null) {
            cursor.close();
        }
        Throwable exceptionOrNull = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull != null) {
            CoreUtils.getTaskRunner().log("Error while getting apm fragments from db db due to " + exceptionOrNull.getMessage());
            ListHelper.logException(exceptionOrNull, new StringBuilder("Error while getting apm fragments from db db due to "), exceptionOrNull, 0);
        }
        return ListUtils.toImmutableList(arrayList);
    }

    public static void deleteFragmentSpans() {
        Object obj;
        try {
            FragmentBindingDelegate database = getDatabase();
            // A null where clause deletes every row. With no database, obj stays null, which is
            // not treated as an error.
            obj = database != null ? database.delete("apm_fragment_spans", null, null) : null;
        } catch (Throwable th) {
            obj = InstabugUtils.toFailure(th);
        }
        Throwable exceptionOrNull = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (exceptionOrNull != null) {
            CoreUtils.getTaskRunner().log("Error while deleting apm fragments due to " + exceptionOrNull.getMessage());
            ListHelper.logException(exceptionOrNull, new StringBuilder("Error while deleting apm fragments due to "), exceptionOrNull, 0);
        }
    }

    /**
     * Stores i, boxed as an Integer, under key str in the config cache; a repeated key overwrites
     * the earlier value.
     */
    public static void putCachedInt(int i, String str) {
        BugReportingConfig bugReportingConfig = BugReportingConfig.getInstance();
        if (bugReportingConfig != null) {
            bugReportingConfig.cache.put(str, Integer.valueOf(i));
        }
    }

    /**
     * Writes into the shared SettingsHolder map, not the cache. For example, putCachedBool("bug",
     * false) replaces the true that the holder starts with.
     */
    public static void putCachedBool(String str, boolean z) {
        if (BugReportingConfig.getInstance() != null) {
            ((HashMap) BugReportingConfig.getInstance().defaultSettings.values).put(str, Boolean.valueOf(z));
        }
    }

    private void onCreateTables(SQLiteDatabase sQLiteDatabase) {
    }

    public static FragmentBindingDelegate getDatabase() {
        DatabaseProvider provider = CoreUtils.getDbManagerRef();
        return provider != null ? provider.open() : null;
    }

    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {
        String name = codecConfig.codecName.name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return mediaCodec;
    }

    /**
     * Returns DISABLED both when there is no config and when no mode has been set, so callers
     * never receive null.
     */
    public static a$a getExtendedReportMode() {
        BugReportingConfig bugReportingConfig = BugReportingConfig.getInstance();
        if (bugReportingConfig == null) {
            return a$a.DISABLED;
        }
        a$a extendedReportMode = bugReportingConfig.extendedReportMode;
        return extendedReportMode == null ? a$a.DISABLED : extendedReportMode;
    }

    /**
     * Returns the config's live attachment list. The fresh list used when there is no config is
     * not stored, so additions to it are lost.
     */
    public static ArrayList getCachedList() {
        return BugReportingConfig.getInstance() == null ? new ArrayList() : BugReportingConfig.getInstance().attachments;
    }

    public static SDKAppIdRecord getInstance() {
        if (instance == null) {
            instance = new SDKAppIdRecord(0);
        }
        return instance;
    }

    /**
     * Maps state 0 to 0, 1 to 1, and any other value, such as 5 or -1, to 2.
     */
    public static int getVariant() {
        int i = BugReportingConfig.getInstance().state;
        if (i == 0) {
            return 0;
        }
        return i != 1 ? 2 : 1;
    }

    public static boolean isEnabled() {
        return BugReportingConfig.getInstance() != null && BugReportingConfig.getInstance().featureState == Feature$State.ENABLED;
    }

    /**
     * Runs create, configure and start in that order, each in its own trace section, and wraps the
     * started codec in a ResourceHolder. On IOException or RuntimeException, a codec that was
     * already created is released before the exception is rethrown.
     */
    @Override // app.media.codec.MediaCodecFactory
    public CodecAdapter create(CodecConfig codecConfig) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            // Flag 0 configures the codec as a decoder, not an encoder.
            mediaCodec.configure(codecConfig.format, codecConfig.surface, codecConfig.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new ResourceHolder(mediaCodec);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override // app.db.migration.Migration
    public void migrate(SQLiteDatabase sQLiteDatabase) {
        switch (this.version) {
            case 7:
                return;
            // The four statements given to a0_2.C create surveys_table_temp with the full column
            // list, copy the shared columns from surveys_table, drop the old table and rename the
            // copy. in_app_rating is left out of the copy, so copied rows get its default of 0.
            case 8:
                a0_2.C(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)", "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale) SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale FROM surveys_table", "DROP TABLE IF EXISTS surveys_table", "ALTER TABLE surveys_table_temp RENAME TO surveys_table");
                return;
            case 9:
                // Rows already present take the column default, so existing rows get isDismissible
                // = 1.
                sQLiteDatabase.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
                return;
            default:
                // Only this branch guards against a null database. Its statements create
                // apm_experiment with a unique session_id whose rows are deleted along with their
                // apm_session_table session, add experiments_total_count defaulting to 0, and drop
                // sdk_api and sdk_event.
                if (sQLiteDatabase != null) {
                    a0_2.C(sQLiteDatabase, "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "ALTER TABLE apm_session_meta_data ADD COLUMN experiments_total_count  INTEGER DEFAULT 0", "DROP TABLE IF EXISTS sdk_api", "DROP TABLE IF EXISTS sdk_event");
                }
                return;
        }
    }

    /**
     * Holding the CoreUtils class lock serialises this read with any code synchronized on
     * CoreUtils.class, including its static synchronized methods.
     */
    public Object getSyncedValue() {
        AttachmentUploader attachmentUploader;
        synchronized (CoreUtils.class) {
            attachmentUploader = CoreUtils.getAttachmentUploader();
        }
        return attachmentUploader;
    }

    /**
     * Returns surveys whose surveyState equals READY_TO_SEND.toString(), each built by
     * InstabugLog.fromCursor. A null cursor, no matching rows or any Exception gives an empty
     * list, and the database is closed on every path.
     */
    @Override // app.executor.DatabaseCallback
    public Object run() {
        FragmentBindingDelegate database = DatabaseProvider.getInstance().open();
        Cursor cursor = null;
        ArrayList arrayList;
        try {
            try {
                cursor = database.query("surveys_table", null, "surveyState=? ", new String[]{f_2.READY_TO_SEND.toString()}, null);
                if (cursor == null) {
                    arrayList = new ArrayList();
                    // this path closes the database before returning
                    synchronized (database) {
                        database.close();
                        return arrayList;
                    }
                }
                // When moveToFirst finds no row, the cursor is closed and the list stays empty.
                // Otherwise moveToFirst has already placed the cursor on the first row for the
                // do-while.
                if (!cursor.moveToFirst() && !cursor.isClosed()) {
                    cursor.close();
                    arrayList = new ArrayList();
                } else {
                    arrayList = new ArrayList();
                    do {
                        arrayList.add(InstabugLog.fromCursor(cursor));
                    } while (cursor.moveToNext());
                    InstabugLog.log("IBG-Surveys", arrayList.size() + " surveys are ready to be sent");
                }
            } catch (Exception e) {
                // An Exception from the query or from parsing a row discards surveys already read
                // and returns an empty list.
                SupportLogger.logError(" retrieve ready to be send surveys failed: " + e.getMessage(), "IBG-Surveys", e);
                arrayList = new ArrayList();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        database.close();
        return arrayList;
    }
}
