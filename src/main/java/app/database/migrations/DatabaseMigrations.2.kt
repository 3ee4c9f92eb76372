package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import android.view.View
import app.database.migrations.moresteps.SixthVersionStep
import app.database.migrations.steps.FirstVersionStep
import app.database.migrations.steps.FourthVersionStep
import app.database.migrations.steps.SecondVersionStep
import app.database.migrations.steps.ThirdVersionStep
import app.parsing.JsonParsable
import app.parsing.Parsable
import app.store.AppDataStore
import app.ui.fileviewer.FileViewerRequest
import app.ui.fragment.FragmentHost
import app.ui.fragment.findFragment
import app.util.CoreLog
import app.util.isPercentEncoded
import app.util.lastIndexOfSlash
import io.realm.execStatements
import io.realm.onNoMigrationSteps
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder

/**
 * Database migrations logic.
 *
 * Runs the migration steps in order according to the old database version.
 */
object DatabaseMigrations {

    // Runs the migration steps for the given old database version.
    @JvmStatic
    fun migrateFrom(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Each branch runs the steps still needed from that old version, in chain order. The chain
        // is FirstVersionStep, SecondVersionStep, ThirdVersionStep, FourthVersionStep,
        // AppDataStore and SixthVersionStep for 7, then for 8 and for 9, then
        // FirstVersionStep(10). Each higher old version starts one step further along the same
        // chain. Versions with no branch here go to fallbackDestructiveMigration instead of being
        // migrated: below 12, above 30, and 13 and 16. A new step has to be appended to every list
        // so that all starting points end on the same schema.
        when (oldVersion) {
            12 -> {
                // Order matters here because a step may rely on tables or columns made by the
                // steps before it.
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                // The empty case hands the database to onNoMigrationSteps rather than doing
                // nothing.
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    // Steps run one after another on the same db. If one throws, the later ones
                    // don't run and the exception leaves migrateFrom.
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // Same chain as 12 without ThirdVersionStep(7). There is no branch for 13, so a
            // version 13 database falls through to fallbackDestructiveMigration.
            14 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // Same chain as 14 without FourthVersionStep(7).
            15 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // Starts at SixthVersionStep(7). There is no branch for 16, so that version is rebuilt
            // by fallbackDestructiveMigration.
            17 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // First branch that begins at the start of the 8 group, with nothing left from 7.
            18 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            19 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            20 -> {
                val migrationSteps = arrayOf(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            21 -> {
                val migrationSteps = arrayOf(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            22 -> {
                val migrationSteps = arrayOf(
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            23 -> {
                val migrationSteps = arrayOf(
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // First branch that begins at the start of the 9 group.
            24 -> {
                val migrationSteps = arrayOf(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            25 -> {
                val migrationSteps = arrayOf(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            26 -> {
                val migrationSteps = arrayOf(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            27 -> {
                val migrationSteps = arrayOf(
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            28 -> {
                val migrationSteps = arrayOf(
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            29 -> {
                val migrationSteps = arrayOf(
                    SixthVersionStep(9),
                    FirstVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // Here 30 changes the schema with raw SQL instead of step objects. In
            // migrateFromLatest the same old version runs FirstVersionStep(10) and
            // SecondVersionStep(10).
            30 -> {
                // apm_ui_loading must be created before apm_ui_loading_stages, because the stages
                // foreign key references it. UNIQUE on ui_trace_id allows at most one loading row
                // per trace. ON DELETE CASCADE removes loading rows together with their trace, and
                // stage rows together with their loading row, while SQLite foreign keys are
                // enabled on the connection.
                db.execStatements(
                    "ALTER TABLE session_table ADD COLUMN stitched_session_lead BOOLEAN DEFAULT 0",
                    "CREATE TABLE IF NOT EXISTS apm_ui_loading ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "ui_trace_id INTEGER UNIQUE ,duration_micro INTEGER," +
                            "start_timestamp INTEGER,type TEXT, FOREIGN KEY (ui_trace_id) REFERENCES" +
                            " apm_ui_traces(id) ON DELETE CASCADE )",
                    "CREATE TABLE IF NOT EXISTS apm_ui_loading_stages ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "ui_loading_metric_id INTEGER,stage TEXT,duration INTEGER, FOREIGN KEY " +
                            "(ui_loading_metric_id) REFERENCES apm_ui_loading(id) ON DELETE CASCADE )",
                    "ALTER TABLE apm_network_log ADD COLUMN graph_ql_query_name TEXT"
                )
                // SQLite ADD COLUMN fails when the column already exists, so running this branch
                // twice on one database throws. The GraphQL name and server error columns go into
                // both apm_network_log and dangling_apm_network_log so the two tables keep
                // matching columns.
                db.execSQL("ALTER TABLE apm_network_log ADD COLUMN server_side_error_message TEXT")
                db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN graph_ql_query_name TEXT")
                db.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN server_side_error_message TEXT")
            }

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // Runs the migration steps for the given old database version, up to SecondVersionStep(10).
    @JvmStatic
    fun migrateFromLatest(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Same chains as migrateFrom with SecondVersionStep(10) appended to each list. It also
        // accepts old version 31, which needs only that last step.
        when (oldVersion) {
            12 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                // The empty case goes to onNoMigrationSteps rather than doing nothing.
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    // A step that throws stops the rest of the list and the exception leaves
                    // migrateFromLatest.
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            14 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            15 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            17 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            18 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            19 -> {
                val migrationSteps = arrayOf(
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
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            20 -> {
                val migrationSteps = arrayOf(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            21 -> {
                val migrationSteps = arrayOf(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            22 -> {
                val migrationSteps = arrayOf(
                    AppDataStore(8),
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            23 -> {
                val migrationSteps = arrayOf(
                    SixthVersionStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            24 -> {
                val migrationSteps = arrayOf(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            25 -> {
                val migrationSteps = arrayOf(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            26 -> {
                val migrationSteps = arrayOf(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            27 -> {
                val migrationSteps = arrayOf(
                    FourthVersionStep(9),
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            28 -> {
                val migrationSteps = arrayOf(
                    AppDataStore(9),
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            29 -> {
                val migrationSteps = arrayOf(
                    SixthVersionStep(9),
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // Unlike migrateFrom, version 30 goes through step objects here and ends on
            // SecondVersionStep(10).
            30 -> {
                val migrationSteps = arrayOf(
                    FirstVersionStep(10),
                    SecondVersionStep(10)
                )
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
                    for (it in migrationSteps) {
                        it.migrate(db)
                    }
                }
            }

            // A single step, so no list or loop is built.
            31 -> SecondVersionStep(10).migrate(db)

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }
}

/**
 * Flattens an array of {"key": ..., "value": ...} objects into one object that maps each key to
 * its value.
 */
@Throws(JSONException::class)
fun featureFlagsToJson(ffArray: JSONArray): JSONObject {
    val result = JSONObject()

    // Both fields are read with optString, so a missing field becomes an empty string and
    // non-string values are stored as text. Because put replaces an existing key, a later entry
    // wins. For example, [{"key":"a","value":1},{"key":"a","value":true}] gives {"a":"true"}.
    for (i in 0 until ffArray.length()) {
        ffArray.optJSONObject(i).let {
            result.put(it.optString("key"), it.optString("value"))
        }
    }
    return result
}

/**
 * Throws IllegalStateException, naming the view, when findFragment returns null.
 */
fun View.requireFragment(): FragmentHost =
    findFragment() ?: error("View $this does not have a Fragment set")

/**
 * Returns null when either argument is null. Otherwise the returned request keeps baseURL as given
 * and holds a path with any query part removed.
 */
fun parseRequest(baseURL: String?, path: String?): FileViewerRequest? {
    if (baseURL == null) return null
    if (path == null) return null
    var requestPath: String = path
    // When isPercentEncoded reports true, the request path is rebuilt from the decoded baseURL and
    // keeps only its last segment. URLDecoder also turns '+' into a space and throws
    // IllegalArgumentException on a malformed escape.
    if (isPercentEncoded(requestPath)) {
        requestPath =
            URLDecoder.decode(baseURL, "UTF-8")
        // Keep only the part after the last '/'
        for (i in lastIndexOfSlash(requestPath) downTo 0) {
            if (requestPath[i] == '/') {
                requestPath = requestPath.substring(i + 1)
                break
            }
        }
    }
    // Drop any query part
    for (i in 0 until requestPath.length) if (requestPath[i] == '?') {
        requestPath = requestPath.substring(0, i)
        break
    }
    // The undecoded baseURL is stored, not the decoded form used above.
    return FileViewerRequest(baseURL, requestPath)
}

/**
 * A null json returns null at once, with nothing logged.
 */
fun parseFromJson(json: String?): Parsable? = json?.let {
    try {
        // The instance comes from JsonParsable's public no-arg constructor through reflection.
        // Each reflective failure below is logged and turned into a null result instead of being
        // thrown.
        val obj = JsonParsable::class.java.getConstructor().newInstance()
        obj.parseJson(it)
        obj
    } catch (e: JSONException) {
        // A JSONException that has no message gives null without any log entry.
        if (e.message != null) {
            CoreLog.logError("IBG-Core", "Error while parsing json", e)
        }
        null
    } catch (e: NoSuchMethodException) {
        CoreLog.logError("IBG-Core", "The object must have a public default constructor", e)
        null
    } catch (e: IllegalAccessException) {
        CoreLog.logError("IBG-Core", "The object must have a public default constructor", e)
        null
    } catch (e: InstantiationException) {
        CoreLog.logError("IBG-Core", "The object must have a public default constructor", e)
        null
    } catch (e: InvocationTargetException) {
        CoreLog.logError("IBG-Core", "The object must have a public default constructor", e)
        null
    }
}
