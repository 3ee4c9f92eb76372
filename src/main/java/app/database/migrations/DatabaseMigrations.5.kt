package app.database.migrations

import Cg.o_2
import Lg.u_2
import Q9.h_2
import android.database.sqlite.SQLiteDatabase
import io.realm.a0_2
import steps.Migration
import app.store.AppDataStore
import upgrades.MigrationStepJ9
import versionsteps.FirstVersionStep
import versionsteps.FourthVersionStep
import versionsteps.SecondVersionStep
import versionsteps.ThirdVersionStep

// Upgrades the local database from older schema versions by running the matching
// migration steps or adding the newer tables and columns; also builds headers
// from alternating names and values.
object DatabaseMigrations {

    // Runs the given steps in order; with no steps the database goes to a0_2.B.
    private inline fun SQLiteDatabase.execSQLs(vararg steps: Migration) {
        if (steps.isEmpty()) a0_2.B(this) else steps.forEach { it.migrate(this) }
    }

    @JvmStatic
    fun migrateVersions12To17(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Each source version runs a tail of the version-12 chain. 12 runs all four steps, 14
        // starts at FourthVersionStep(7), 15 at AppDataStore(7), and 17 runs only
        // MigrationStepJ9(7). Versions with no branch, such as 13 and 16, fall back. toVersion
        // only reaches the fallback.
        when (fromVersion) {
            12 -> database.execSQLs(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStepJ9(7)
            )

            14 -> database.execSQLs(FourthVersionStep(7), AppDataStore(7), MigrationStepJ9(7))
            15 -> database.execSQLs(AppDataStore(7), MigrationStepJ9(7))
            17 -> MigrationStepJ9(7).migrate(database)
            else -> fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    /**
     * Runs the version-7 chain up to AppDataStore(7) and stops there. 12 runs three steps and 14
     * runs two.
     */
    @JvmStatic
    fun migrateEarlyVersions(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        when (fromVersion) {
            12 -> database.execSQLs(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7)
            )

            14 -> database.execSQLs(FourthVersionStep(7), AppDataStore(7))
            else -> {
                // Version 15 needs nothing here and is left untouched. Version 13, 16 and every
                // unlisted version go to fallbackDestructiveMigration.
                if (fromVersion != 15) fallbackDestructiveMigration(
                    database,
                    fromVersion,
                    toVersion
                )
            }
        }
    }

    @JvmStatic
    fun migrateComposeSpans(database: SQLiteDatabase?, fromVersion: Int, toVersion: Int) {
        // Sources 12..41 first get every older change through migrateNetworkLatencySpans, then the
        // compose step; 42 gets only the compose step.
        if (fromVersion in 12..41) {
            migrateNetworkLatencySpans(database, fromVersion, toVersion)
            // The chained call above runs even with a null database; only the statements in this
            // block are skipped.
            if (database != null) {
                // Compose spans cascade away with their session in apm_session_table when foreign
                // keys are enforced.
                val createTableAPMComposeSpansAndMetaData = (
                        "CREATE TABLE IF NOT EXISTS apm_compose_spans ( " +
                                "span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "composable_name TEXT," +
                                "spans TEXT," +
                                "session_id INTEGER, " +
                                "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"
                        )
                database.execSQL(createTableAPMComposeSpansAndMetaData)

                // Not repeatable: a second ADD COLUMN on the same table fails. Existing session
                // rows start both counters at 0.
                val alterTableSessionMetaDataTotalComposeSpansCount = (
                        "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0")
                database.execSQL(alterTableSessionMetaDataTotalComposeSpansCount)

                val alterTableSessionMetaDataDroppedComposeSpansCount = (
                        "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0")
                database.execSQL(alterTableSessionMetaDataDroppedComposeSpansCount)
            }
        } else if (fromVersion == 42) {
            // Same three statements as the 12..41 branch; keep both copies in step. A null
            // database runs nothing here and takes no fallback.
            database?.execSQL(
                "CREATE TABLE IF NOT EXISTS apm_compose_spans ( " +
                        "span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "composable_name TEXT," +
                        "spans TEXT," +
                        "session_id INTEGER, " +
                        "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"
            )
            database?.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0")
            database?.execSQL("ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0")
        } else {
            fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    @JvmStatic
    fun migrateUpTo26(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Steps come in groups by constructor argument 7, 8, then 9. Each later source version
        // starts one step further into the same sequence: 18 starts at the (8) group and 24 at the
        // (9) group. 13 and 16 have no branch and fall back.
        when (fromVersion) {
            12 -> database.execSQLs(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            14 -> database.execSQLs(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            15 -> database.execSQLs(
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            17 -> database.execSQLs(
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            18 -> database.execSQLs(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            19 -> database.execSQLs(
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            20 -> database.execSQLs(
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            21 -> database.execSQLs(
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            22 -> database.execSQLs(
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            23 -> database.execSQLs(
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9)
            )

            24 -> database.execSQLs(FirstVersionStep(9), SecondVersionStep(9), ThirdVersionStep(9))
            25 -> database.execSQLs(SecondVersionStep(9), ThirdVersionStep(9))
            // 26 runs a single ALTER instead of a tail of the step chain. SQLite gives existing
            // crash rows NULL in threads_details.
            26 -> database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT")
            else -> fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    // Builds headers from alternating names and values, trimming each entry and validating every pair.
    @JvmStatic
    fun headersOf(vararg namesAndValues: String): u_2 {
        // Works on copies, so the caller's array is never rewritten by the conversion below.
        val inputNamesAndValues = namesAndValues.copyOf()
        // An odd count throws IllegalArgumentException with this message. An empty call passes and
        // builds empty headers.
        require(inputNamesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
        val trimmedNamesAndValues = inputNamesAndValues.copyOf()
        for (i in trimmedNamesAndValues.indices) {
            // The Kotlin type forbids null, but Java callers of this @JvmStatic method can still
            // pass one. The check runs before that entry is converted.
            require(trimmedNamesAndValues[i] != null) { "Headers cannot be null" }
            trimmedNamesAndValues[i] = o_2.z0(inputNamesAndValues[i]).toString()
        }
        // Pair checks run only after every entry has been converted, so they see the converted
        // text. The even length checked above keeps i + 1 in range. For ("A", "1", "B", "2") the
        // pairs are (A, 1) and (B, 2).
        for (i in trimmedNamesAndValues.indices step 2) {
            val name = trimmedNamesAndValues[i]
            val value = trimmedNamesAndValues[i + 1]
            h_2.F(name)
            h_2.G(value, name)
        }
        return u_2(trimmedNamesAndValues)
    }

    @JvmStatic
    fun migrateUpTo27(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Same sequence as migrateUpTo26 with FourthVersionStep(9) appended to every chain. Here
        // 26 runs ThirdVersionStep(9) and FourthVersionStep(9), not the threads_details ALTER used
        // by migrateUpTo26.
        when (fromVersion) {
            12 -> database.execSQLs(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            14 -> database.execSQLs(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            15 -> database.execSQLs(
                AppDataStore(7),
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            17 -> database.execSQLs(
                MigrationStepJ9(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            18 -> database.execSQLs(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            19 -> database.execSQLs(
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            20 -> database.execSQLs(
                ThirdVersionStep(8),
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            21 -> database.execSQLs(
                FourthVersionStep(8),
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            22 -> database.execSQLs(
                AppDataStore(8),
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            23 -> database.execSQLs(
                MigrationStepJ9(8),
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            24 -> database.execSQLs(
                FirstVersionStep(9),
                SecondVersionStep(9),
                ThirdVersionStep(9),
                FourthVersionStep(9)
            )

            25 -> database.execSQLs(SecondVersionStep(9), ThirdVersionStep(9), FourthVersionStep(9))
            26 -> database.execSQLs(ThirdVersionStep(9), FourthVersionStep(9))
            // 27 only adds the two attribute tables. Both use IF NOT EXISTS, so repeating this
            // branch leaves existing tables as they are.
            27 -> {
                // Attribute rows are deleted with their parent row in apm_network_log, and the
                // dangling copy with dangling_apm_network_log. This happens only when SQLite
                // foreign key enforcement is on for the connection.
                val createTableApmNetworkTraceAttributes = (
                        "CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( " +
                                "attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "trace_id INTEGER," +
                                "attribute_key TEXT," +
                                "attribute_value TEXT," +
                                "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )"
                        )
                database.execSQL(createTableApmNetworkTraceAttributes)

                val createTableDanglingApmNetworkTraceAttributes = (
                        "CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( " +
                                "attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "trace_id INTEGER," +
                                "attribute_key TEXT," +
                                "attribute_value TEXT," +
                                "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )"
                        )
                database.execSQL(createTableDanglingApmNetworkTraceAttributes)
            }

            else -> fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    @JvmStatic
    fun migrateNetworkLatencySpans(database: SQLiteDatabase?, fromVersion: Int, toVersion: Int) {
        // Sources 12..40 first go through migrateToVersion40, then the latency columns are added.
        // 41 gets only the columns.
        if (fromVersion in 12..40) {
            migrateToVersion40(database, fromVersion, toVersion)
            if (database != null) {
                val addColumnNetworkLatencySpansToDanglingNetworkLogsTable = (
                        "ALTER TABLE dangling_apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                // TEXT with no default, so existing log rows read NULL. A repeat ADD COLUMN on the
                // same table fails.
                database.execSQL(addColumnNetworkLatencySpansToDanglingNetworkLogsTable)

                val addColumnNetworkLatencySpansToNetworkLogsTable = (
                        "ALTER TABLE apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                database.execSQL(addColumnNetworkLatencySpansToNetworkLogsTable)
            }
        } else if (fromVersion == 41) {
            // Same two statements as the 12..40 branch; keep both copies in step.
            if (database != null) {
                val addColumnNetworkLatencySpansToDanglingNetworkLogsTable = (
                        "ALTER TABLE dangling_apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                database.execSQL(addColumnNetworkLatencySpansToDanglingNetworkLogsTable)

                val addColumnNetworkLatencySpansToNetworkLogsTable = (
                        "ALTER TABLE apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                database.execSQL(addColumnNetworkLatencySpansToNetworkLogsTable)
            }
        } else {
            fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    /**
     * Outermost link of a chain. Sources 12..42 first go through migrateComposeSpans, which goes
     * through migrateNetworkLatencySpans, so changes land oldest first. From 40, for example, the
     * latency columns are added first, then the compose table and counters, then the four external
     * trace columns. Only 43 skips the chain. Each level delegates exactly the range below its own
     * single-version branch, so the two inner methods never reach their fallback from here.
     */
    @JvmStatic
    fun migrateExternalTraceIds(database: SQLiteDatabase?, fromVersion: Int, toVersion: Int) {
        if (fromVersion in 12..42) {
            migrateComposeSpans(database, fromVersion, toVersion)
            // The chained call above runs even with a null database; only the statements in this
            // block are skipped.
            if (database != null) {
                // SQLite has no IF NOT EXISTS form of ADD COLUMN, so running these on a table that
                // already has the column fails. The version ranges must stay disjoint. Existing
                // rows read NULL in the new columns.
                val addExternalTraceIdColumnToApmNetworkLogsTable =
                    "ALTER TABLE apm_network_log ADD COLUMN " +
                            "external_trace_id  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceStartTimeMillisColumnToApmNetworkLogsTable =
                    "ALTER TABLE apm_network_log ADD COLUMN " +
                            "external_trace_start_time_millis  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceIdColumnToDanglingApmNetworkLogsTable =
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN " +
                            "external_trace_id  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceStartTimeMillisColumnToDanglingApmNetworkLogsTable =
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN " +
                            "external_trace_start_time_millis  INTEGER " +
                            "DEFAULT NULL "
                a0_2.C(
                    database,
                    addExternalTraceIdColumnToApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToApmNetworkLogsTable,
                    addExternalTraceIdColumnToDanglingApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToDanglingApmNetworkLogsTable
                )
            }
        } else if (fromVersion == 43) {
            // Same four statements as the 12..42 branch; keep both copies in step.
            if (database != null) {
                val addExternalTraceIdColumnToApmNetworkLogsTable =
                    "ALTER TABLE apm_network_log ADD COLUMN " +
                            "external_trace_id  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceStartTimeMillisColumnToApmNetworkLogsTable =
                    "ALTER TABLE apm_network_log ADD COLUMN " +
                            "external_trace_start_time_millis  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceIdColumnToDanglingApmNetworkLogsTable =
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN " +
                            "external_trace_id  INTEGER " +
                            "DEFAULT NULL "
                val addExternalTraceStartTimeMillisColumnToDanglingApmNetworkLogsTable =
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN " +
                            "external_trace_start_time_millis  INTEGER " +
                            "DEFAULT NULL "
                a0_2.C(
                    database,
                    addExternalTraceIdColumnToApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToApmNetworkLogsTable,
                    addExternalTraceIdColumnToDanglingApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToDanglingApmNetworkLogsTable
                )
            }
        } else {
            fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

}
