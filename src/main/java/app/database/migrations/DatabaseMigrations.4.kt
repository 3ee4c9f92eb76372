package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.core.bridge.SchemaUtils
import app.store.AppDataStore
import finalstep.SixthVersionStep
import functions.Action
import io.realm.L_2
import io.realm.a0_2
import io.realm.e_2
import io.realm.internal.z_2
import io.realm.k_2
import io.realm.v_2
import lambdas.BaseLambda
import lazyinit.LazyValue
import lazyinit.PublicationLazyValue
import lazyinit.UninitializedMarker
import lazyinit.UnsafeLazyValue
import logging.SdkLogger
import migration.Migration
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import rendering.StringRenderer
import synclazy.SynchronizedLazyValue
import throttle.ThrottleConfig
import versionsteps.FirstVersionStep
import versionsteps.FourthVersionStep
import versionsteps.SecondVersionStep
import versionsteps.ThirdVersionStep

object DatabaseMigrations {

    /**
     * Runs the ordered migration steps that belong to [oldVersion];
     * any other version goes to [fallbackDestructiveMigration].
     */
    @JvmStatic
    fun applyMigrationSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch runs the tail of one fixed step sequence, starting where that version left
        // off. 12 starts at ThirdVersionStep(7), 18 at FirstVersionStep(8), and 34 runs only
        // AppDataStore(10). Versions 13 and 16 have no branch and reach
        // fallbackDestructiveMigration here. The callers above still run their own later steps
        // after it returns.
        when (oldVersion) {
            12 -> migrateFrom12to35(db)
            14 -> migrateFrom14to35(db)
            15 -> migrateFrom15to35(db)
            17 -> migrateFrom17to35(db)
            18 -> migrateFrom18to35(db)
            19 -> migrateFrom19to35(db)
            20 -> migrateFrom20to35(db)
            21 -> migrateFrom21to35(db)
            22 -> migrateFrom22to35(db)
            23 -> migrateFrom23to35(db)
            24 -> migrateFrom24to35(db)
            25 -> migrateFrom25to35(db)
            26 -> migrateFrom26to35(db)
            27 -> migrateFrom27to35(db)
            28 -> migrateFrom28to35(db)
            29 -> migrateFrom29to35(db)
            30 -> migrateFrom30to35(db)
            31 -> migrateFrom31to35(db)
            32 -> migrateFrom32to35(db)
            33 -> migrateFrom33to35(db)
            34 -> migrateFrom34to35(db)
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Function is responsible for migrating the database from version 12 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom12to35(db: SQLiteDatabase) {

        // This is the full sequence, and every later list must stay an exact suffix of it in the
        // same order. A new step therefore has to be added to each list that should run it. From
        // 12 that is 21 steps, and then migrateUpToVersion35 adds SixthVersionStep(10).
        val migrations = arrayOf<Migration>(

            ThirdVersionStep(7), FourthVersionStep(7),
            AppDataStore(7), SixthVersionStep(7),

            FirstVersionStep(8), SecondVersionStep(8),
            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        // The literal list above is never empty, so the steps always run in array order. a0_2.B
        // runs only for an empty list.
        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 14 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom14to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FourthVersionStep(7),
            AppDataStore(7), SixthVersionStep(7),

            FirstVersionStep(8), SecondVersionStep(8),
            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 15 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom15to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            AppDataStore(7), SixthVersionStep(7),

            FirstVersionStep(8), SecondVersionStep(8),
            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 17 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom17to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SixthVersionStep(7),

            FirstVersionStep(8), SecondVersionStep(8),
            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 18 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom18to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FirstVersionStep(8), SecondVersionStep(8),
            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 19 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom19to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SecondVersionStep(8), ThirdVersionStep(8),
            FourthVersionStep(8), AppDataStore(8),
            SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 20 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom20to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            ThirdVersionStep(8), FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 21 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom21to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FourthVersionStep(8),
            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 22 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom22to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            AppDataStore(8), SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 23 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom23to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SixthVersionStep(8),

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 24 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom24to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FirstVersionStep(9), SecondVersionStep(9),
            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 25 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom25to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SecondVersionStep(9), ThirdVersionStep(9),
            FourthVersionStep(9), AppDataStore(9),
            SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 26 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom26to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            ThirdVersionStep(9), FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 27 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom27to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FourthVersionStep(9),
            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 28 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom28to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            AppDataStore(9), SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 29 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom29to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SixthVersionStep(9),

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 30 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom30to35(db: SQLiteDatabase) {

        // From 30, the five version 10 steps run here, then SixthVersionStep(10) runs in
        // migrateUpToVersion35, six steps in all.
        val migrations = arrayOf<Migration>(

            FirstVersionStep(10), SecondVersionStep(10),
            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 31 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom31to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            SecondVersionStep(10), ThirdVersionStep(10),
            FourthVersionStep(10), AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 32 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom32to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            ThirdVersionStep(10), FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 33 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom33to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            FourthVersionStep(10),
            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Function is responsible for migrating the database from version 34 to version 35
     * @param db the database
     */
    @Suppress("LongMethod")
    private fun migrateFrom34to35(db: SQLiteDatabase) {

        val migrations = arrayOf<Migration>(

            AppDataStore(10)
        )

        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else
            migrations.forEach { migration -> migration.migrate(db) }
    }

    /**
     * Tells whether the flag read from the table behind [model]'s schema is set.
     * A typed realm looks the schema up by class, any other realm by the row's table name.
     */
    @JvmStatic
    fun isObjectTableFlagged(realm: e_2, model: L_2): Boolean {
        if (realm is v_2) {
            return realm.u.d(model.javaClass).b.r()
        }
        // model must be a k_2 whose a.d is an e_2 and whose a.c is a z_2, otherwise these casts
        // throw ClassCastException.
        val state = (model as k_2).a
        (state.d as e_2).d()
        val className = (state.c as z_2).table.f()
        return realm.m().e(className).b.r()
    }

    /**
     * MIGRATIONS TO MAIN VERSIONS
     */

    /**
     * Runs [applyMigrationSteps] for versions 12 to 34 followed by the last version 10 step;
     * version 35 only needs that last step.
     * @param db the database
     * @param oldVersion the version from which the database should be migrate from
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun migrateUpToVersion35(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each level follows the same shape. The range below its own version first replays every
        // earlier level, then adds its own change. Its exact version applies only its own change.
        // Anything else, including versions below 12, goes to fallbackDestructiveMigration.
        when (oldVersion) {

            in 12..34 -> {
                applyMigrationSteps(db, oldVersion, newVersion)
                // SixthVersionStep(10) runs after every step list, which is why no list ends with
                // it.
                SixthVersionStep(10).migrate(db)
            }
            // A version 35 database already has every earlier step and needs only the last one.
            35 -> SixthVersionStep(10).migrate(
                db
            )
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Function responsible for adding a nullable column "level" to the crashes_table in the database
     * @param db the database
     * @param oldVersion the version from which the database should be migrate from
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun migrateUpToVersion36(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {

            in 12..35 -> {
                // Earlier levels must finish first so crashes_table has its version 35 shape
                // before the column check.
                migrateUpToVersion35(db, oldVersion, newVersion)

                // With the column check, a database that already has level skips both the ALTER
                // and the backfill. Rows written after the column existed are never overwritten
                // with 2.
                if (!SchemaUtils.hasColumn(db, "crashes_table", "level")) {
                    db.execSQL(
                        "ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL"
                    )

                    // update existing rows to handled level
                    val cv = ContentValues()
                    // Only rows with handled = 1 get level 2, and all other existing rows keep
                    // NULL.
                    cv.put("level", 2)
                    db.update(
                        "crashes_table",
                        cv,
                        "handled = ?",
                        arrayOf("1")
                    ) // handled crashes only
                }
            }
            // This is the same block as the range above, so both copies must change together.
            36 -> {
                if (!SchemaUtils.hasColumn(db, "crashes_table", "level")) {
                    db.execSQL(
                        "ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL"
                    )

                    // update existing rows to handled level
                    val cv = ContentValues()
                    cv.put("level", 2)
                    db.update(
                        "crashes_table",
                        cv,
                        "handled = ?",
                        arrayOf("1")
                    ) // handled crashes only
                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Function responsible for adding a nullable "uuid" columns to all the crashes tables in the database,
     * and the core_session_version column to the apm_session_table
     * @param db the database
     * @param oldVersion the current version of the database
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun addUuidColumns(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..36 -> {
                // db!! throws NullPointerException for a null db in this range. The 37 branch
                // below skips a null db instead, and the else branch passes null on to
                // fallbackDestructiveMigration.
                migrateUpToVersion36(db!!, oldVersion, newVersion)
                // This formats to "ALTER TABLE anrs_table ADD COLUMN uuid TEXT DEFAULT NULL".
                // Unlike level and user_modified, these ALTERs have no column check, and SQLite
                // rejects adding a column that already exists. This branch must therefore run only
                // once per database.
                db.execSQL(
                    String.format(
                        "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                        "anrs_table",
                        "uuid",
                        " TEXT"
                    )
                )
                db.execSQL(
                    String.format(
                        "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                        "crashes_table",
                        "uuid",
                        " TEXT"
                    )
                )
                db.execSQL(
                    String.format(
                        "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                        "ndk_crashes_table",
                        "uuid",
                        " TEXT"
                    )
                )
                // Existing apm_session_table rows read 'V2' for core_session_version, while the
                // three uuid columns stay NULL on existing rows.
                db.execSQL("ALTER TABLE apm_session_table ADD COLUMN core_session_version  TEXT DEFAULT 'V2'")
            }

            37 -> {
                // A null db skips all four statements in this branch.
                if (db != null) {
                    db.execSQL(
                        String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            "anrs_table",
                            "uuid",
                            " TEXT"
                        )
                    )
                    db.execSQL(
                        String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            "crashes_table",
                            "uuid",
                            " TEXT"
                        )
                    )
                    db.execSQL(
                        String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT NULL",
                            "ndk_crashes_table",
                            "uuid",
                            " TEXT"
                        )
                    )
                    db.execSQL("ALTER TABLE apm_session_table ADD COLUMN core_session_version  TEXT DEFAULT 'V2'")
                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Wraps [initializer] in a synchronized lazy value.
     */
    @JvmStatic
    fun synchronizedLazy(initializer: Action): SynchronizedLazyValue {
        return SynchronizedLazyValue(initializer)
    }

    /**
     * Creates the lazy value implementation that matches [mode].
     */
    @JvmStatic
    fun lazyWithMode(mode: LazyThreadSafetyMode, initializer: Action): LazyValue {
        // The when covers all three LazyThreadSafetyMode constants, so it needs no else branch.
        return when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyValue(initializer)
            LazyThreadSafetyMode.PUBLICATION -> {
                val lazy = PublicationLazyValue()
                // PUBLICATION and NONE need the Action to be a BaseLambda and throw
                // ClassCastException otherwise. SYNCHRONIZED accepts any Action.
                lazy.initializer = initializer as BaseLambda
                lazy.value = UninitializedMarker.INSTANCE
                lazy
            }
            LazyThreadSafetyMode.NONE -> {
                val lazy = UnsafeLazyValue()
                lazy.initializer = initializer as BaseLambda
                lazy.value = UninitializedMarker.INSTANCE
                lazy
            }
        }
    }

    /**
     * Function responsible for adding a user_modified column to the network_logs table in the database
     * @param db the database
     * @param oldVersion the version from which the database should be migrate from
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun addUserModifiedColumn(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..37 -> {
                addUuidColumns(db, oldVersion, newVersion)
                // The check means a database that already has user_modified skips the ALTER.
                if (!SchemaUtils.hasColumn(
                        db,
                        "network_logs",
                        "user_modified"
                    )
                ) {
                    // Existing network_logs rows read 0 for user_modified.
                    db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
                }
            }

            38 -> {
                if (!SchemaUtils.hasColumn(
                        db,
                        "network_logs",
                        "user_modified"
                    )
                ) {
                    db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Reads the throttle settings from [json]; missing keys and unparsable input keep the defaults.
     */
    @JvmStatic
    fun parseThrottleConfig(json: String?): ThrottleConfig {
        // The defaults are 720, 10, 2 and 3. The fourth value is always 3 and is never read from
        // json.
        var config = ThrottleConfig(720, 10, 2, 3)
        try {
            // A null, empty or malformed string throws here. The outer catch logs it and the
            // defaults above are returned.
            val jsonObject = JSONObject(json)
            val fallback = ThrottleConfig(720, 10, 2, 3)
            try {
                // optInt returns the default for a missing key or a non-numeric value and converts
                // numeric strings. So {"interval":"60"} yields ThrottleConfig(60, 10, 2, 3).
                val interval = jsonObject.optInt("interval", 720)
                val maxNumber = jsonObject.optInt("max_number", 10)
                val mode = jsonObject.optInt("mode", 2)
                config = ThrottleConfig(interval, maxNumber, mode, 3)
            } catch (e: Exception) {
                SdkLogger.logException("IBG-Core", e.javaClass.simpleName, e)
                // fallback holds the same values as the initial config, so a failure in this block
                // also returns the defaults.
                config = fallback
            }
        } catch (e: Exception) {
            SdkLogger.logException("IBG-Core", e.javaClass.simpleName, e)
        }
        return config
    }

    /**
     * This always passes false to render and returns a null result as is.
     */
    @JvmStatic
    fun renderText(renderer: StringRenderer): String? {
        return renderer.render(false)
    }

    /**
     * Function is responsible for adding fragmentSpans tables and their counters in apm_session_meta_data
     * @param db the database
     * @param oldVersion the version from which the database should be migrate from
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun addFragmentSpanTables(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            in 12..38 -> {
                // db!! throws NullPointerException for a null db in this range, unlike the 39
                // branch below.
                addUserModifiedColumn(db!!, oldVersion, newVersion)
                // IF NOT EXISTS lets both CREATEs repeat without error, but the two counter ALTERs
                // below have no such guard. ON DELETE CASCADE removes a session's fragment spans
                // only when foreign key enforcement is on for the connection, since SQLite leaves
                // it off by default.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
                // Events reference apm_fragment_spans(id), so deleting a span removes its events
                // under the same condition.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )")
                // This formats to "ALTER TABLE apm_session_meta_data ADD COLUMN
                // fragment_spans_total_count INTEGER DEFAULT 0". Existing metadata rows start with
                // both counters at 0.
                db.execSQL(
                    String.format(
                        "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                        "apm_session_meta_data",
                        "fragment_spans_total_count",
                        " INTEGER"
                    )
                )
                db.execSQL(
                    String.format(
                        "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                        "apm_session_meta_data",
                        "fragment_spans_dropped_count",
                        " INTEGER"
                    )
                )
            }
            39 -> {
                // A null db skips all four statements in this branch.
                if (db != null) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
                    db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )")
                    db.execSQL(
                        String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                            "apm_session_meta_data",
                            "fragment_spans_total_count",
                            " INTEGER"
                        )
                    )
                    db.execSQL(
                        String.format(
                            "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                            "apm_session_meta_data",
                            "fragment_spans_dropped_count",
                            " INTEGER"
                        )
                    )
                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Adds the fragment span tables where needed, then runs [FirstVersionStep] for version 7
     * @param db the database
     * @param oldVersion the version from which the database should be migrate from
     * @param newVersion the version to which the database should be migrated to
     */
    @JvmStatic
    fun migrateToVersion40(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {

            in 12..39 -> {
                addFragmentSpanTables(db, oldVersion, newVersion)
                // FirstVersionStep(7) appears in none of the step lists, so it runs here for every
                // version from 12 to 40, after all earlier levels.
                FirstVersionStep(7).migrate(db)
            }
            // Version 40 applies only FirstVersionStep(7).
            40 -> {
                FirstVersionStep(7).migrate(db)
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

}
