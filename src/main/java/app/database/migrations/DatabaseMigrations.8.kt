package app.database.migrations

import app.core.User
import android.database.sqlite.SQLiteDatabase
import app.core2.CoreUtils
import app.store.AppDataStore
import app.support2.SupportLog
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmSchema
import io.realm.a0_2
import io.realm.internal.RealmProxyMediator
import io.realm.internal.Util
import java.util.Collections
import app.steps.FirstVersionStep
import app.steps.FourthVersionStep
import app.steps.SecondVersionStep
import app.steps.ThirdVersionStep
import app.upgrade.SixthVersionStep
import app.logging.CoreLog
import app.util.ObjectUtils
import app.bugreporting.BugReportManager
import app.database.DatabaseProvider
import app.migration.Migration

/**
 * Each migrate method handles one schema step. An old version inside its range first runs the
 * previous step's method, so changes apply oldest first. The exact previous version runs only this
 * step's statements. Any other version goes to fallbackDestructiveMigration. The chain is
 * migrateW3cTraceId, migrateApmFlow, migrateAnrVersion, migrateSessionSentFlag,
 * migrateWebViewTraces, then dropLogTables.
 */
object DatabaseMigrations {

    @JvmStatic
    fun migrateApmFlow(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Example: oldVersion 47 calls migrateAnrVersion, whose range branch calls
        // migrateSessionSentFlag's 47 branch (v2_session_sent only). It then adds the ANR columns,
        // then the apm_flow tables here.
        when (oldVersion) {
            in 12..48 -> {
                // This must run before this step's statements so older tables and columns exist
                // first. ALTER TABLE ADD COLUMN fails on a column that already exists, so no step
                // may run twice in one upgrade.
                migrateAnrVersion(database, oldVersion, newVersion)
                // apm_flow_attribute rows are deleted with their apm_flow row through ON DELETE
                // CASCADE when SQLite foreign key enforcement is on.
                val apmFlowAttributeTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_flow_attribute " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "flow_id INTEGER," +
                        "key TEXT," +
                        "value TEXT, " +
                        "CONSTRAINT flow_id FOREIGN KEY (flow_id) REFERENCES apm_flow(id)  ON DELETE CASCADE  )"
                // apm_flow rows cascade away with their apm_session_table row. end_reason and
                // is_ended start at 0.
                val apmFlowTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_flow " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "name TEXT," +
                        "start_time_stamp_mu INTEGER," +
                        "start_time_mu INTEGER," +
                        "end_time_mu INTEGER," +
                        "end_reason INTEGER DEFAULT  0 ," +
                        "first_core_session_id TEXT," +
                        "apm_session_id INTEGER," +
                        "app_launch_id INTEGER," +
                        "is_background BOOLEAN," +
                        "is_ended BOOLEAN DEFAULT  0 " +
                        ", " +
                        "CONSTRAINT apm_session_id " +
                        "FOREIGN KEY (apm_session_id) " +
                        "REFERENCES apm_session_table(session_id)" +
                        "  ON DELETE CASCADE  )"
                // A null database skips these statements without error.
                if (database != null) {
                    // The CREATE TABLE statements use IF NOT EXISTS and can be repeated; the ALTER
                    // TABLE statements cannot.
                    a0_2.C(
                        database,
                        apmFlowTable,
                        apmFlowAttributeTable,
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_total_count  INTEGER  DEFAULT  0",
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_dropped_count  INTEGER  DEFAULT  0"
                    )
                }
            }

            // Version 49 already has the earlier steps' schema, so only this step's statements
            // run. Keep this SQL identical to the range branch above.
            49 -> {
                val apmFlowAttributeTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_flow_attribute " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "flow_id INTEGER," +
                        "key TEXT," +
                        "value TEXT, " +
                        "CONSTRAINT flow_id FOREIGN KEY (flow_id) REFERENCES apm_flow(id)  ON DELETE CASCADE  )"
                val apmFlowTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_flow " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "name TEXT," +
                        "start_time_stamp_mu INTEGER," +
                        "start_time_mu INTEGER," +
                        "end_time_mu INTEGER," +
                        "end_reason INTEGER DEFAULT  0 ," +
                        "first_core_session_id TEXT," +
                        "apm_session_id INTEGER," +
                        "app_launch_id INTEGER," +
                        "is_background BOOLEAN," +
                        "is_ended BOOLEAN DEFAULT  0 " +
                        ", " +
                        "CONSTRAINT apm_session_id " +
                        "FOREIGN KEY (apm_session_id) " +
                        "REFERENCES apm_session_table(session_id)" +
                        "  ON DELETE CASCADE  )"
                if (database != null) {
                    a0_2.C(
                        database,
                        apmFlowTable,
                        apmFlowAttributeTable,
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_total_count  INTEGER  DEFAULT  0",
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_dropped_count  INTEGER  DEFAULT  0"
                    )
                }
            }

            else -> fallbackDestructiveMigration(
                database,
                oldVersion,
                newVersion
            )
        }
    }

    @JvmStatic
    fun migrateWebViewTraces(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..45 -> {
                // The older steps from dropLogTables run before this step's own statements.
                dropLogTables(
                    database,
                    oldVersion,
                    newVersion
                )

                val apmWebViewTraceTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_web_view_trace " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "url TEXT," +
                        "start_timestamp_micro INTEGER," +
                        "duration_micro INTEGER," +
                        "vitals_json TEXT DEFAULT  NULL ," +
                        "is_full_screen BOOLEAN," +
                        "ui_trace_id INTEGER, " +
                        "CONSTRAINT ui_trace_id, " +
                        "FOREIGN KEY  ( ui_trace_id ) " +
                        "REFERENCES " +
                        "apm_ui_traces ( id ) " +
                        "ON DELETE CASCADE " +
                        ");"
                // Existing apm_session_meta_data rows read 0 for both new counters.
                val totalCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_total_count  INTEGER  DEFAULT  0"
                val droppedCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_dropped_count  INTEGER  DEFAULT  0"
                if (database != null) {
                    database.execSQL(apmWebViewTraceTable)
                    database.execSQL(totalCountColumn)
                    database.execSQL(droppedCountColumn)
                }
            }

            // 46 is the version just before this step, so only its own statements run. Keep this
            // SQL identical to the range branch above.
            46 -> {
                val apmWebViewTraceTable = "CREATE TABLE IF NOT EXISTS " +
                        "apm_web_view_trace " +
                        "( id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
                        "url TEXT," +
                        "start_timestamp_micro INTEGER," +
                        "duration_micro INTEGER," +
                        "vitals_json TEXT DEFAULT  NULL ," +
                        "is_full_screen BOOLEAN," +
                        "ui_trace_id INTEGER, " +
                        "CONSTRAINT ui_trace_id, " +
                        "FOREIGN KEY  ( ui_trace_id ) " +
                        "REFERENCES " +
                        "apm_ui_traces ( id ) " +
                        "ON DELETE CASCADE " +
                        ");"
                val totalCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_total_count  INTEGER  DEFAULT  0"
                val droppedCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_dropped_count  INTEGER  DEFAULT  0"
                if (database != null) {
                    database.execSQL(apmWebViewTraceTable)
                    database.execSQL(totalCountColumn)
                    database.execSQL(droppedCountColumn)
                }
            }

            else -> fallbackDestructiveMigration(
                database,
                oldVersion,
                newVersion
            )
        }
    }

    @JvmStatic
    fun migrateW3cTraceId(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..49 -> {
                // This brings the schema to the version-50 layout first. Its own 49 branch handles
                // an oldVersion of 49.
                migrateApmFlow(database, oldVersion, newVersion)
                if (database != null) {
                    // apm_network_log and dangling_apm_network_log get the same five columns, and
                    // the two lists must stay in step. All default to NULL, so rows written before
                    // the upgrade carry no W3C trace data.
                    a0_2.C(
                        database,
                        "ALTER TABLE apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                    a0_2.C(
                        database,
                        "ALTER TABLE apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL"
                    )
                    database.execSQL(
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                    database.execSQL(
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                }
            }

            50 -> {
                if (database != null) {
                    a0_2.C(
                        database,
                        "ALTER TABLE apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL",
                        "ALTER TABLE apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                    a0_2.C(
                        database,
                        "ALTER TABLE apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL",
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL"
                    )
                    database.execSQL(
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                    database.execSQL(
                        "ALTER TABLE dangling_apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL"
                    )
                }
            }

            else -> fallbackDestructiveMigration(
                database,
                oldVersion,
                newVersion
            )
        }
    }

    @JvmStatic
    fun migrateSessionSentFlag(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..46 -> {
                // The web view trace changes must exist before session_table is altered here.
                migrateWebViewTraces(
                    database,
                    oldVersion,
                    newVersion
                )
                // Existing session_table rows get v2_session_sent = 1.
                database?.execSQL(
                    "ALTER TABLE session_table ADD COLUMN v2_session_sent  BOOLEAN  DEFAULT  1"
                )
            }

            47 -> {
                database?.execSQL(
                    "ALTER TABLE session_table ADD COLUMN v2_session_sent  BOOLEAN  DEFAULT  1"
                )
            }

            else -> fallbackDestructiveMigration(
                database,
                oldVersion,
                newVersion
            )
        }
    }

    @JvmStatic
    fun migrateAnrVersion(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..47 -> {
                migrateSessionSentFlag(database, oldVersion, newVersion)
                // Existing ANR rows get anr_version "v1" and early_anr 0.
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN anr_version  TEXT  DEFAULT  \"v1\""
                )
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN early_anr  BOOLEAN  DEFAULT  0"
                )
            }

            // 48 is the version just before this step, so only the two ANR columns are added.
            48 -> {
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN anr_version  TEXT  DEFAULT  \"v1\""
                )
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN early_anr  BOOLEAN  DEFAULT  0"
                )
            }

            else -> fallbackDestructiveMigration(
                database,
                oldVersion,
                newVersion
            )
        }
    }

    @JvmStatic
    fun applyVersionMigrations(
        database: SQLiteDatabase?, oldVersion: Int, newVersion: Int
    ) {
        // Only the listed versions are handled. Versions below 12, 13, 16 and above 28 go to
        // fallbackDestructiveMigration.
        when (oldVersion) {
            // Each branch lists the remaining steps up to AppDataStore(9) in execution order, and
            // each list is a tail of the one for 12. Example: oldVersion 20 skips the first six
            // entries of the 12 list and runs nine steps, ThirdVersionStep(8) through
            // AppDataStore(9).
            12 -> {
                val migrations = arrayOf<Migration>(
                    ThirdVersionStep(7),
                    FourthVersionStep(7),
                    AppDataStore(7),
                    SixthVersionStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    // Steps run one at a time in array order, each on the schema the previous one
                    // left. A step that throws stops the rest.
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            14 -> {
                val migrations = arrayOf<Migration>(
                    FourthVersionStep(7),
                    AppDataStore(7),
                    SixthVersionStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            15 -> {
                val migrations = arrayOf<Migration>(
                    AppDataStore(7),
                    SixthVersionStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            17 -> {
                val migrations = arrayOf<Migration>(
                    SixthVersionStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            18 -> {
                val migrations = arrayOf<Migration>(
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            19 -> {
                val migrations = arrayOf<Migration>(
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            20 -> {
                val migrations = arrayOf<Migration>(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            21 -> {
                val migrations = arrayOf<Migration>(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            22 -> {
                val migrations = arrayOf<Migration>(
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            23 -> {
                val migrations = arrayOf<Migration>(
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            24 -> {
                val migrations = arrayOf<Migration>(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            25 -> {
                val migrations = arrayOf<Migration>(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            26 -> {
                val migrations = arrayOf<Migration>(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            27 -> {
                val migrations = arrayOf<Migration>(
                    FourthVersionStep(9),
                    AppDataStore(9)
                )
                if (migrations.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (migration in migrations) {
                        migration.migrate(database)
                    }
                }
            }

            // Version 28 needs only the isDismissible column, and existing surveys get 1. The
            // database must be non-null here, because !! throws NullPointerException otherwise.
            28 -> {
                database!!.execSQL(
                    "ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1"
                )
            }

            else -> {
                fallbackDestructiveMigration(
                    database,
                    oldVersion,
                    newVersion
                )
            }
        }
    }

    @JvmStatic
    fun copyObjectToRealm(realm: Realm, obj: RealmModel, key: Long) {
        val realmProxyMediator: RealmProxyMediator = realm.c.f

        val realmClass = Util.a(obj::class.java)
        val realmSchema: RealmSchema = realm.u
        val realmObjectSchema = realmSchema.f(realmClass)
        val row = realmObjectSchema.o(key)
        val columnInfo = realmSchema.c(realmClass)

        val managedObject: RealmModel =
            realmProxyMediator.n(realmClass, realm, row, columnInfo, true, Collections.emptyList())
        realmProxyMediator.p(realm, obj, managedObject, hashMapOf(), emptySet())
    }

    /**
     * Retrieves a user from core database by UUID.
     *
     * @param uuid The UUID of the user to retrieve.
     * @return The user with the given UUID, or null if the user does not exist (nullable).
     */
    @JvmStatic
    fun getUserByUuid(uuid: String): User? {
        CoreLog.log("IBG-Core", "retrieving user by uuid")
        val dbManager = DatabaseProvider.getInstance().getDatabaseManager()
        // uuid is bound as a selection argument, so its text is never parsed as SQL.
        val cursor = dbManager.query(
            "user",
            null,
            "uuid =?",
            arrayOf(uuid),
            null
        ) ?: run {
            // A null cursor closes the database before returning null.
            dbManager.closeDatabase()
            // no need to return empty user
            return null
        }

        return cursor.let { c ->
            try {
                try {
                    // Only the first matching row is read; further rows with the same uuid are
                    // ignored.
                    val user = if (c.moveToFirst()) {
                        // getColumnIndex gives -1 for a missing column. Reading that index throws,
                        // and the catch below turns the failure into null.
                        val sessionCountIndex = c.getColumnIndex("session_count")
                        val lastSeenIndex = c.getColumnIndex("last_seen")
                        User(uuid, c.getInt(sessionCountIndex), c.getLong(lastSeenIndex))
                    } else {
                        null
                    }
                    user
                } catch (e: Exception) {
                    // Any Exception is logged and treated as no user, so callers get null rather
                    // than the error.
                    SupportLog.e("Error while retrieving user", "IBG-Core", e)
                    null
                }
            } catch (e: Throwable) {
                // This is reached only by a Throwable that is not an Exception, or by one thrown
                // while logging. Cursor and database are both closed before rethrowing.
                c.close()
                dbManager.closeDatabase()
                throw e
            }.let { user ->
                if (user == null) {
                    // With no user, both the cursor and the database are closed.
                    c.close()
                    dbManager.closeDatabase()
                    return null
                }
                // A found user closes only the cursor; the database stays open.
                c.close()
                synchronized(dbManager) {
                    // don't close dbManager here
                }
                user
            }
        }
    }

    // region Helpers
    @JvmStatic
    @JvmOverloads
    fun logWithDefaultTag(value: Any?, message: String, tag: String = "IBG-Core") {
        logResult(value, message, false, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun logAndSelect(
        value: Any?,
        alternative: Any?,
        message: String,
        tag: String = "IBG-Core"
    ): Any? {
        logResult(value, message, false, tag)
        // value is logged in every case. alternative is returned only when
        // ObjectUtils.exceptionOrNull finds an exception in value; otherwise value itself is
        // returned, even when null.
        return if (ObjectUtils.exceptionOrNull(value) != null) alternative else value
    }

    @JvmStatic
    fun getOrderedExecutorName(): String {
        // Example: on a thread named "main" this gives "ordered executor(main)".
        return "ordered executor(${Thread.currentThread().name})"
    }

    @JvmStatic
    fun showBugReport(type : Int) {
        CoreLog.log(
            "IBG-BR", "[BugReportingWrapper#show], type: $type"
        )
        // Each gate is logged before its early return, so the log shows which check stopped the
        // report.
        val isForegroundBusy = CoreUtils.isForegroundBusy()
        CoreLog.log(
            "IBG-BR",
            "[BugReportingWrapper#show] isForegroundBusy: $isForegroundBusy"
        )
        if (isForegroundBusy) {
            return
        }
        val isFeatureEnabled = CoreUtils.isFeatureActive("BUG_REPORTING")
        CoreLog.log(
            "IBG-BR", "[BugReportingWrapper#show] isFeatureEnabled: $isFeatureEnabled"
        )
        if (!isFeatureEnabled) {
            return
        }

        // Types 0, 1 and 2 map to show(1), show(2) and show(3). Any other type shows nothing.
        when (type) {
            0 -> BugReportManager.getInstance().show(1)
            1 -> BugReportManager.getInstance().show(2)
            2 -> BugReportManager.getInstance().show(3)
        }
    }

    // endregion
}
