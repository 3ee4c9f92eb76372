package app.database.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import extra.ExtraMigrationStep
import io.realm.a0_2
import steps.FirstVersionStep
import steps.FourthVersionStep
import steps.SecondVersionStep
import steps.ThirdVersionStep
import app.store.AppDataStore

/**
 * Both entry points pick a list of steps by oldVersion from one shared chain. They differ in the
 * final step and in how versions 32 and 33 are handled.
 */
object DatabaseMigrations {

    /**
     * Runs the migration steps for the given [oldVersion], ending with the version 10 third step.
     * Version 32 adds the client side error code and gRPC method name columns to the APM network logs.
     * Other versions are handed to [fallbackDestructiveMigration].
     */
    fun runMigration(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every numbered branch runs its chain to the same fixed end, ThirdVersionStep(10),
        // whatever newVersion is. newVersion is only passed on to fallbackDestructiveMigration.
        // Old versions below 12 or above 32, and also 13 and 16, have no branch and take the
        // fallback.
        when (oldVersion) {
            12 -> {
                // Each list is a tail of one ordered chain. For versions 7 to 10 the steps go
                // FirstVersionStep, SecondVersionStep, ThirdVersionStep, FourthVersionStep,
                // AppDataStore, ExtraMigrationStep, and version 10 stops after ThirdVersionStep.
                // Version 12 enters at ThirdVersionStep(7) and runs all 19 remaining steps.
                val migrations = listOf(
                    ThirdVersionStep(7),
                    FourthVersionStep(7),
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                // Steps run in list order. A step that throws ends the loop, and the later steps
                // in the list do not run.
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // With no branch for 13, version 14 starts one step later than 12, at
            // FourthVersionStep(7), and runs 18 steps.
            14 -> {
                val migrations = listOf(
                    FourthVersionStep(7),
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // Version 16 has no branch either. Version 15 starts at AppDataStore(7) and runs 17
            // steps, and 17 starts at ExtraMigrationStep(7).
            15 -> {
                val migrations = listOf(
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            17 -> {
                val migrations = listOf(
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            18 -> {
                val migrations = listOf(
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            19 -> {
                val migrations = listOf(
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            20 -> {
                val migrations = listOf(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            21 -> {
                val migrations = listOf(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            22 -> {
                val migrations = listOf(
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            23 -> {
                val migrations = listOf(
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // From 17 on, each version starts exactly one step after the previous one. Version 24
            // begins at FirstVersionStep(9), the first step of the 9 group, and runs 9 steps.
            24 -> {
                val migrations = listOf(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            25 -> {
                val migrations = listOf(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            26 -> {
                val migrations = listOf(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            27 -> {
                val migrations = listOf(
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            28 -> {
                val migrations = listOf(
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            29 -> {
                val migrations = listOf(
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            30 -> {
                val migrations = listOf(
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // Version 31 runs only the last two steps, SecondVersionStep(10) and
            // ThirdVersionStep(10).
            31 -> {
                val migrations = listOf(
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // In this function 32 does not use the step chain. It adds the same two columns to
            // both apm_network_log and dangling_apm_network_log, so the two tables gain matching
            // columns.
            32 -> {
                // DEFAULT 0 gives existing rows 0 in client_side_error_code, while
                // grpc_method_name is NULL for them. SQLite rejects ADD COLUMN for a name the
                // table already has, so these statements fail if the columns are already present.
                a0_2.C(database,
                    "ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0",
                    "ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT",
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0",
                    "ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT")
            }
            else -> { fallbackDestructiveMigration(database, oldVersion, newVersion) }
        }
    }

    /**
     * Runs the migration steps for the given [oldVersion], ending with the version 10 fourth step.
     * Version 33 drops bugs_table when it is empty or cannot be read.
     * Other versions are handed to [fallbackDestructiveMigration].
     */
    fun migrateGuarded(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The chains here match runMigration, each extended by FourthVersionStep(10). Version 12
        // runs 20 steps here against 19 there, and 30 runs all four version 10 steps here against
        // three there. Version 33 is handled only in this function; in runMigration it goes to the
        // fallback.
        when (oldVersion) {
            12 -> {
                val migrations = listOf(
                    ThirdVersionStep(7),
                    FourthVersionStep(7),
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            14 -> {
                val migrations = listOf(
                    FourthVersionStep(7),
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            15 -> {
                val migrations = listOf(
                    AppDataStore(7),
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            17 -> {
                val migrations = listOf(
                    ExtraMigrationStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            18 -> {
                val migrations = listOf(
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            19 -> {
                val migrations = listOf(
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            20 -> {
                val migrations = listOf(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            21 -> {
                val migrations = listOf(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            22 -> {
                val migrations = listOf(
                    AppDataStore(8),
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            23 -> {
                val migrations = listOf(
                    ExtraMigrationStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            24 -> {
                val migrations = listOf(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            25 -> {
                val migrations = listOf(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            26 -> {
                val migrations = listOf(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            27 -> {
                val migrations = listOf(
                    FourthVersionStep(9),
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            28 -> {
                val migrations = listOf(
                    AppDataStore(9),
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            29 -> {
                val migrations = listOf(
                    ExtraMigrationStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            30 -> {
                val migrations = listOf(
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            31 -> {
                val migrations = listOf(
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // Unlike runMigration, version 32 here runs the chain tail, ThirdVersionStep(10) then
            // FourthVersionStep(10), and adds no APM columns.
            32 -> {
                val migrations = listOf(
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // Version 33 keeps bugs_table only when a query over it succeeds and returns at least
            // one row. An empty table or a null cursor leads to the drop. So does any exception
            // from the query, such as the table not existing.
            33 -> {
                if (database != null) {
                    try {
                        // Null columns and a null selection read every column of every row. Only
                        // the row count is used afterwards.
                        val cursor: Cursor? = database.query("bugs_table", null, null, null, null, null, null)
                        // use closes the cursor when the block ends or throws, so the cursor is
                        // already closed before the catch runs.
                        cursor.use {
                            // count makes the query run to find the number of rows. A table
                            // holding any row is left in place with its data.
                            if (cursor == null || cursor.count <= 0) {
                                database.execSQL("DROP TABLE IF EXISTS bugs_table")
                            }
                        }
                    } catch (e: Exception) {
                        // IF EXISTS keeps this from failing when the query threw because
                        // bugs_table is absent. It also runs when the drop inside the try threw,
                        // making a second attempt. This statement is outside the try, so an
                        // exception it raises reaches the caller.
                        database.execSQL("DROP TABLE IF EXISTS bugs_table")
                    }
                }
            }
            else -> { fallbackDestructiveMigration(database, oldVersion, newVersion) }
        }
    }

}
