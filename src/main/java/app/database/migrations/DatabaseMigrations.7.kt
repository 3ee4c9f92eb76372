package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import com.ixnolor.android.core.platform.data.entities.generated.unit.InteractionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ObjectivesJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScoreJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson

import io.realm.a0_2

import app.model.QuestionGroup
import schema.Migration
import steps.FirstVersionStep
import steps.FourthVersionStep
import steps.SecondVersionStep
import steps.ThirdVersionStep
import app.store.AppDataStore
import upgrade.MigrationStepJ9

object DatabaseMigrations {

    // ── Survey schema upgrade ─────────────

    fun runSurveyUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Each branch runs the chain of steps still missing for that stored version. The list for
        // a later version is the tail of the list for the version before it, so every path ends at
        // the same step. A version with no branch, such as 13 or 16, goes to the destructive
        // fallback instead of being upgraded.
        when(oldVersion)
        {
            // Version 12 starts furthest back and runs every step in the chain.
            12-> {
                // This inner when tests the same value as the outer one, so its single branch
                // always runs.
                when (oldVersion) {

                    12->
                        runMigrations(
                            db,
                            ThirdVersionStep(7),
                            FourthVersionStep(7),
                            AppDataStore(7),
                            MigrationStepJ9(7),
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }
            14-> {
                when (oldVersion) {

                14 ->
                    runMigrations(
                        db,
                        FourthVersionStep(7),
                        AppDataStore(7),
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8)
                    )

                }
            }
            15-> {
                when (oldVersion) {

                    15 ->
                        runMigrations(
                            db,
                            AppDataStore(7),
                            MigrationStepJ9(7),
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }
            17-> {
                when (oldVersion) {

                17 ->
                    runMigrations(
                        db,
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8)
                    )

                }
            }
            18 -> {
                when (oldVersion) {

                    18 ->
                        runMigrations(
                            db,
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }

            19 -> {
                when (oldVersion) {

                    19 ->
                        runMigrations(
                            db,
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }
            20 -> {
                when (oldVersion) {

                    20 ->
                        runMigrations(
                            db,
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }
            21 -> {
                when (oldVersion) {

                    // Only the final two steps are left from this version.
                    21 ->   runMigrations(db, FourthVersionStep(8), AppDataStore(8))

                }
            }
            // From this version the survey table is rebuilt directly instead of going through step
            // objects.
            22 -> {
                when (oldVersion) {

                    22 -> {
                        // IF NOT EXISTS lets this statement run again without error if a previous
                        // attempt left surveys_table_temp behind.
                        val createSurveysTableTempQuery =
                            "CREATE TABLE IF NOT EXISTS surveys_table_temp ( " +
                                    "survey_id INTEGER PRIMARY KEY," + "survey_type INTEGER," +
                                    "in_app_rating INTEGER DEFAULT 0 ," + "survey_title TEXT," + "survey_token TEXT," +
                                    "conditions_operator TEXT," + "answered INTEGER," + "dismissed_at INTEGER," + "shown_at INTEGER,"
                                    + "isCancelled INTEGER," + "attemptCount INTEGER," + "eventIndex INTEGER," + "shouldShowAgain INTEGER,"
                                    + "paused INTEGER," + "sessionCounter INTEGER," + "questions TEXT," + "thanks_list TEXT," + "targetAudiences TEXT,"
                                    + "customAttributes TEXT," + "userEvents TEXT," + "surveyState TEXT," + "surveyTargeting TEXT,"
                                    + "surveyTriggerEvent TEXT," + "isLocalized BOOLEAN," + "currentLocale TEXT," + "supportedLocales TEXT)"
                        // The INSERT and SELECT lists match by position, not by name, so both must
                        // keep the same order. isLocalized, supportedLocales and currentLocale
                        // follow the same order in both lists. in_app_rating is not copied, so
                        // every copied row takes its default of 0.
                        val copySurveysQuery =
                            "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter," +
                                    "questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale)" +
                                    " SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale " +
                                    "FROM surveys_table"

                        // The rebuild strings are passed in create, copy, drop, rename order.
                        // Dropping before the copy would lose the rows, and renaming before the
                        // drop would hit the existing surveys_table name.
                        a0_2.C(db, createSurveysTableTempQuery, copySurveysQuery, "DROP TABLE IF EXISTS surveys_table", "ALTER TABLE surveys_table_temp RENAME TO surveys_table")
                    }

                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // ── Log tables drop ─────────────────────────────

    fun dropLogTables(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Versions 12 to 44 move the survey session id before the log tables are dropped. Version
        // 45 only drops them. Any other version takes the destructive fallback.
        when (oldVersion) {
            in 12..44 -> {
                migrateSurveysSessionId(db, oldVersion, newVersion)
                // db is nullable here, so with a null db both drops are skipped, but the calls
                // before and after still receive the null.
                db?.execSQL("DROP TABLE IF EXISTS network_logs")
                db?.execSQL("DROP TABLE IF EXISTS instabug_logs")
            }
            // DROP TABLE IF EXISTS keeps this branch harmless when the log tables are already
            // gone.
            45 -> {
                db?.execSQL("DROP TABLE IF EXISTS network_logs")
                db?.execSQL("DROP TABLE IF EXISTS instabug_logs")

            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // ── Experiment schema upgrade ─────────

    fun runExperimentUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // This follows the same chain as the survey upgrade, with MigrationStepJ9(8) appended to
        // every list. Versions 22 and 23 also have branches here.
        when(oldVersion)
        {
            12-> {
                when (oldVersion) {

                    12->  runMigrations(
                        db,
                        ThirdVersionStep(7),
                        FourthVersionStep(7),
                        AppDataStore(7),
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8)
                    )

                }
            }
            14-> {
                when (oldVersion) {

                    14 ->
                        runMigrations(
                            db,
                            FourthVersionStep(7),
                            AppDataStore(7),
                            MigrationStepJ9(7),
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }
            15-> {
                when (oldVersion) {

                    15 ->
                        runMigrations(
                            db,
                            AppDataStore(7),
                            MigrationStepJ9(7),
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }
            17-> {
                when (oldVersion) {

                    17 ->
                        runMigrations(
                            db,
                            MigrationStepJ9(7),
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }
            18 -> {
                when (oldVersion) {

                    18 ->
                        runMigrations(
                            db,
                            FirstVersionStep(8),
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }

            19 -> {
                when (oldVersion) {

                    19 ->
                        runMigrations(
                            db,
                            SecondVersionStep(8),
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }
            20 -> {
                when (oldVersion) {

                    20 ->
                        runMigrations(
                            db,
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8),
                            MigrationStepJ9(8)
                        )

                }
            }
            21 -> {
                when (oldVersion) {

                    21 -> runMigrations(db, FourthVersionStep(8), AppDataStore(8), MigrationStepJ9(8))

                }
            }
            22 -> {
                when (oldVersion) {

                    // Version 22 needs only the last two steps, unlike the survey path, which
                    // rebuilds its table at 22.
                    22 -> runMigrations(db, AppDataStore(8), MigrationStepJ9(8))

                }
            }


            23 -> {
                when (oldVersion) {

                    23 -> {
                        val createExperimentTable =
                            "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "experiment TEXT)"
                        // AUTOINCREMENT keeps ids from being reused after rows are deleted. IF NOT
                        // EXISTS makes this a no-op when the table is already present.
                        db.execSQL(createExperimentTable)
                    }

                }
            }

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }

    }

    /**
     * Builds a ScormExtraJson from a QuestionGroup. answers become objectives and options become
     * interactions.
     */
    fun toScormExtraJson(questionGroup: QuestionGroup): ScormExtraJson {
        val scormExtraJson = ScormExtraJson()
        with(scormExtraJson) {
            description = questionGroup.description
            label = questionGroup.label
            key = questionGroup.key
            groupType = questionGroup.groupType
            position = questionGroup.position

            // If answers is null, objectives ends up null rather than an empty list. Each null
            // statistics value maps to null statistics.
            val planetInfos = questionGroup.answers?.map {
                ObjectivesJson().apply {
                    id = it.id
                    iconName = it.iconName
                    statistics = it.statistics?.let { score ->
                        ScoreJson().apply {
                            ratingCount = score.ratingCount
                            denominator = score.denominator
                            numerator = score.numerator
                        } as? ScoreJson

                    }

                } as ObjectivesJson?
            }?.toMutableList()

            // The existing list is emptied before the field is replaced by the freshly mapped
            // list.
            objectives?.clear()
            objectives = planetInfos?.map { it as ObjectivesJson }?.toMutableList()

            val stringInMotions = questionGroup.options?.map {
                InteractionsJson().apply {
                    id = it.id
                    mimeType = it.mimeType
                    url = it.url
                    subtitle = it.subtitle
                    title = it.title
                    type = it.type
                    href = it.href
                } as InteractionsJson?
            }?.toMutableList()

            // If options is null, interactions ends up null rather than an empty list.
            interactions?.clear()
            interactions = stringInMotions?.map { it as InteractionsJson }?.toMutableList()

        }
        return scormExtraJson
    }


    // ── ANR schema upgrade ───────────────

    fun runAnrUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // This repeats the experiment chain with FirstVersionStep(9) appended to every list.
        // Version 24 has its own branch.
        when (oldVersion) {


            12 -> {
                when (oldVersion) {

                    12 -> runMigrations(
                        db,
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
                        FirstVersionStep(9)
                    )


                }
            }
            14 -> {
                when (oldVersion) {

                    14 -> runMigrations(
                        db,
                        FourthVersionStep(7),
                        AppDataStore(7),
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            15 -> {
                when (oldVersion) {

                    15 -> runMigrations(
                        db,
                        AppDataStore(7),
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            17 -> {
                when (oldVersion) {

                    17 -> runMigrations(
                        db,
                        MigrationStepJ9(7),
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            18 -> {
                when (oldVersion) {

                    18 -> runMigrations(
                        db,
                        FirstVersionStep(8),
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }

            19 -> {
                when (oldVersion) {

                    19 -> runMigrations(
                        db,
                        SecondVersionStep(8),
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            20 -> {
                when (oldVersion) {

                    20 -> runMigrations(
                        db,
                        ThirdVersionStep(8),
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            21 -> {
                when (oldVersion) {

                    21 -> runMigrations(
                        db,
                        FourthVersionStep(8),
                        AppDataStore(8),
                        MigrationStepJ9(8),
                        FirstVersionStep(9)
                    )


                }
            }
            22 -> {
                when (oldVersion) {

                    22 -> runMigrations(db, AppDataStore(8), MigrationStepJ9(8), FirstVersionStep(9))


                }
            }

            23 -> {
                when (oldVersion) {

                    // From 23, only the last two steps remain.
                    23 -> runMigrations(db, MigrationStepJ9(8), FirstVersionStep(9))


                }
            }



            24 -> {
                when (oldVersion) {

                    24 -> {

                        // This adds production_usage to session_table in the same batch that
                        // rebuilds anrs_table.
                        val addColumnSessionQuery =
                            "Alter TABLE session_table ADD COLUMN production_usage TEXT"

                        // long_message exists only in the new table. The copy below leaves it out,
                        // so migrated rows take its declared default.
                        val createAnrTableTempQuery = "CREATE TABLE IF NOT EXISTS anrs_table_temp ( " +
                                "anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\"" +
                                ")"

                        // Both column lists name the same six columns in the same order, because
                        // values are matched by position.
                        val copyAnrQuery =
                            "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state)" +
                                    " SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state " +
                                    "FROM anrs_table"

                        // The session column change comes first, then create, copy and drop. The
                        // rename is not part of this batch.
                        a0_2.C(
                            db,
                            addColumnSessionQuery,
                            createAnrTableTempQuery,
                            copyAnrQuery,
                            "DROP TABLE IF EXISTS anrs_table"
                        )

                        // The rename runs only after the batch above has returned. If the batch
                        // throws, anrs_table_temp is never renamed.
                        db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table")

                    }


                }

            }

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // Applies the given steps in order; with no steps the database goes to a0_2.B instead.
    private inline fun runMigrations(db: SQLiteDatabase, vararg migrations: Migration) {
        // Every call in this file passes at least two steps, so the a0_2.B branch is not reached
        // from here.
        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else {
            // Steps run strictly in argument order, and each step sees the schema left by the one
            // before it.
            for (migration in migrations) {
                migration.migrate(db)
            }
        }
    }
}
