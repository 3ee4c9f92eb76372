package app.database.migrations

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.core.User
import app.course.progress.CourseProgressData
import app.database.DatabaseProvider
import app.database.migrations.steps.SixthVersionStep
import app.database.migrations.versions.FirstVersionStep
import app.database.migrations.versions.FourthVersionStep
import app.database.migrations.versions.SecondVersionStep
import app.database.migrations.versions.ThirdVersionStep
import app.report.ReportDispatcher
import app.store.AppDataStore
import app.support2.SupportLogger
import app.util.helpers.ListHelper
import app.util.log.ExceptionLogger
import app.util.log.InstabugLog
import app.util.log.InternalLog
import app.util.prefs.PreferencesProvider
import com.instabug.bug.userConsent.UserConsent
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import io.realm.a0_2
import locator.ServiceLocator
import monitor.ExecutorMonitor
import storage.Logger2
import java.util.concurrent.ExecutionException

object DatabaseMigrations {

    const val USER_TABLE_NAME = "user"
    const val SQL_BUG = "bug"
    const val SQL_FEEDBACK = "feedback"
    const val SQL_QUESTION = "ask a question"
    const val SQL_FRUSTRATING_EXPERIENCE = "Frustrating experience"
    private const val DEFAULT_FROM_VERSION = 7
    private const val FIRST_DB_VERSION = 8
    private const val SECOND_DB_VERSION = 9

    /**
     * Updates the session count and last seen time of the provided user in the database.
     *
     * @param user The object sent to be used to update the session count of a specific user.
     */
    @SuppressLint("Recycle")
    @Synchronized
    @JvmStatic
    fun updateUser(user: User) {
        InstabugLog.d("IBG-Core", "updating user in DB")
        // The same writable database is closed in the finally block after every call, even when
        // the update fails.
        val database = DatabaseProvider.getInstance().writableDatabase
        val selection = "uuid = ?"
        val selectionArgs = arrayOf(user.uuid)
        // If update throws, setTransactionSuccessful is skipped and endTransaction rolls back. The
        // error is only logged, never rethrown.
        database.beginTransaction()
        try {
            val values = ContentValues().apply {
                put("session_count", user.sessionCount)
                put("last_seen", user.lastSeen)
            }

            // A uuid with no matching row updates nothing and inserts nothing.
            database.update(USER_TABLE_NAME, values, selection, selectionArgs)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            SupportLogger.error("Error while updating user", "IBG-Core", e)
        } finally {
            database.endTransaction()
            database.close()
        }
    }

    /**
     * Sets what kind of reports will be shown to the users while sending a new report:
     * 0 for bugs, 1 for feedback and 2 for questions. Types that are not passed are hidden.
     *
     * @param reportTypes The report types to show.
     */
    @JvmStatic
    fun setReportTypes(vararg reportTypes: Int) {
        // All three flags start false on every call, so types left out are hidden. An empty call
        // hides all three, and unknown values or duplicates change nothing.
        var isBugShown = false
        var isFeedbackShown = false
        var isQuestionShown = false
        for (reportType in reportTypes) {
            InstabugLog.d("IBG-BR", "setReportTypes: $reportType")
            when (reportType) {
                0 -> isBugShown = true
                1 -> isFeedbackShown = true
                2 -> isQuestionShown = true
            }
        }
        AppDataStore.getInstance().putCachedBool(SQL_BUG, isBugShown)
        AppDataStore.getInstance().putCachedBool(SQL_FEEDBACK, isFeedbackShown)
        AppDataStore.getInstance().putCachedBool(SQL_QUESTION, isQuestionShown)
        // Sync runs after all three flags are stored.
        ReportDispatcher.getInstance().sync()
    }

    @JvmStatic
    fun addReportTypeTags(cachedFlag: Int, vararg reportTypes: Int) {
        // Types other than 0..3 are skipped. Type 3 is accepted here but not by setReportTypes.
        for (reportType in reportTypes) {
            when (reportType) {
                0 -> AppDataStore.getInstance()
                    .putCachedInt(cachedFlag, SQL_BUG)

                1 -> AppDataStore.getInstance()
                    .putCachedInt(cachedFlag, SQL_FEEDBACK)

                2 -> AppDataStore.getInstance()
                    .putCachedInt(cachedFlag, SQL_QUESTION)

                3 -> AppDataStore.getInstance()
                    .putCachedInt(cachedFlag, SQL_FRUSTRATING_EXPERIENCE)
            }
        }
    }

    @JvmStatic
    fun setOptions(options: IntArray) {
        // Values are matched exactly, so a combined value such as 6 matches no branch. Options run
        // in array order, so 2 followed by 4 leaves the email field visible.
        for (option in options) {
            InstabugLog.d("IBG-BR", "setOptions: $option")
            when (option) {
                2 -> {
                    // A null config makes the assignment do nothing, with no error.
                    ListHelper.getBugReportingConfig()?.isEmailFieldVisible = false
                    ListHelper.getBugReportingConfig()?.isEmailFieldRequired = false
                }

                4 -> {
                    ListHelper.getBugReportingConfig()?.isEmailFieldVisible = true
                    ListHelper.getBugReportingConfig()?.isEmailFieldRequired = false
                }

                8 -> ListHelper.getBugReportingConfig()?.isCommentFieldRequired = true

                16 -> ListHelper.getBugReportingConfig()?.isPostSendingDialogEnabled = false
            }
        }
    }

    /**
     * Adds a new user consent to the consents repository, or replaces the one stored under the same id.
     * Nothing is added while user consent is turned off in the preferences.
     *
     * @param id        Consent identifier. Used to update and identify user consents.
     * @param text      Consent text.
     * @param mandatory Whether the consent is mandatory.
     * @param checked   Whether the consent is checked by default.
     * @param value     Passed to the consent and used to clear the previous consent state.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun addUserConsent(
        id: String?,
        text: String?,
        mandatory: Boolean,
        checked: Boolean,
        value: String?,
    ) {
        val consentStore = ServiceLocator.getConsentStore()
        // The whole check, add and store runs under the consent store's lock, so two calls cannot
        // both see the old keys.
        synchronized(consentStore) {
            val preferences = PreferencesProvider.getPreferences()
            // A missing preferences object or a missing key both count as enabled; only an
            // explicit false blocks the consent.
            if (preferences == null || preferences.getBoolean("user_consent", true)) {
                consentStore.operationHolder.addUserConsent(
                    UserConsent(id, text, mandatory, checked, value),
                    consentStore.repository.consents.keys
                )?.let { userConsent ->
                    consentStore.clearConsent(value)
                    userConsent.a?.let {
                        consentStore.repository.consents[it] = userConsent
                    }
                }
            } else {
                InstabugLog.w(
                    "IBG-BR",
                    "{BugReporting.addUserConsent} User consent wasn’t " +
                            "added as the feature seems to be disabled for your Instabug company " +
                            "account. Please contact support for more information."
                )
            }
        }
    }

    @JvmStatic
    fun reportError(e: Throwable) {
        // Every failure is counted, whatever its type.
        ExecutorMonitor.onTaskFailed()
        when (e) {
            is InterruptedException -> ExceptionLogger.info("${getOrderedExecutorName()} has been interrupted")
            is ExecutionException -> {
                val errorMessage =
                    "${getOrderedExecutorName()} encountered execution error: ${e.message}"
                ExceptionLogger.error(errorMessage, e)
                InternalLog.e(errorMessage, throwable = e)
            }

            is OutOfMemoryError -> {
                val errorMessage =
                    "${getOrderedExecutorName()} encountered an OOM error"
                ExceptionLogger.error(errorMessage, e)
                InternalLog.e(errorMessage, throwable = e)
            }

            else -> {
                val errorMessage =
                    "${getOrderedExecutorName()} encountered an error ${e.message}"
                ExceptionLogger.error(errorMessage, e)
                InternalLog.e(errorMessage, throwable = e)
            }
        }
    }

    @JvmStatic
    fun logResult(
        result: Result<Any?>,
        message: String,
        includeStackTrace: Boolean,
        tag: String
    ) {
        // A successful result logs nothing. InternalLog always gets the throwable, while Logger2
        // gets it only when includeStackTrace is true.
        result.exceptionOrNull()?.let {
            InternalLog.e(
                message + it.message.orEmpty(), throwable = it
            )
        }
        result.exceptionOrNull()?.let {
            Logger2.d(
                message + it.message.orEmpty(),
                tag,
                if (includeStackTrace) it else null
            )
        }
    }

    @JvmStatic
    fun runMigrations(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Each listed old version runs its steps in array order. Each list is the next listed
        // version's list with one more step in front, so a new step has to be appended to every
        // list. Versions 13 and 16, below 12 or above 25 take the fallback.
        when (oldVersion) {
            12 -> arrayOf(
                ThirdVersionStep(DEFAULT_FROM_VERSION),
                FourthVersionStep(DEFAULT_FROM_VERSION),
                AppDataStore(DEFAULT_FROM_VERSION),
                SixthVersionStep(DEFAULT_FROM_VERSION),
                FirstVersionStep(FIRST_DB_VERSION),
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            14 -> arrayOf(
                FourthVersionStep(DEFAULT_FROM_VERSION),
                AppDataStore(DEFAULT_FROM_VERSION),
                SixthVersionStep(DEFAULT_FROM_VERSION),
                FirstVersionStep(FIRST_DB_VERSION),
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            15 -> arrayOf(
                AppDataStore(DEFAULT_FROM_VERSION),
                SixthVersionStep(DEFAULT_FROM_VERSION),
                FirstVersionStep(FIRST_DB_VERSION),
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            17 -> arrayOf(
                SixthVersionStep(DEFAULT_FROM_VERSION),
                FirstVersionStep(FIRST_DB_VERSION),
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            18 -> arrayOf(
                FirstVersionStep(FIRST_DB_VERSION),
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            19 -> arrayOf(
                SecondVersionStep(FIRST_DB_VERSION),
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            20 -> arrayOf(
                ThirdVersionStep(FIRST_DB_VERSION),
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            21 -> arrayOf(
                FourthVersionStep(FIRST_DB_VERSION),
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            22 -> arrayOf(
                AppDataStore(FIRST_DB_VERSION),
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            23 -> arrayOf(
                SixthVersionStep(FIRST_DB_VERSION),
                FirstVersionStep(SECOND_DB_VERSION),
                SecondVersionStep(SECOND_DB_VERSION)
            )

            24 -> arrayOf(
                FirstVersionStep(SECOND_DB_VERSION), SecondVersionStep(SECOND_DB_VERSION)
            )

            // create ndk_crashes_table if not exists
            25 -> return db.execSQL(
                "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)"
            )

            else -> {
                // newVersion is only used here, in the log message.
                return fallbackDestructiveMigration(db, oldVersion, newVersion)
            }
        }
            .apply {
                if (isEmpty()) a0_2.B(db)
            }
            .forEach {
                it.migrate(db)
            }
    }

    @JvmStatic
    fun fallbackDestructiveMigration(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        InstabugLog.w(
            "IBG-Core",
            "Did not migrate from v$oldVersion to v$newVersion. Falling back to destructive migration"
        )
        // Only this one step runs, whatever the old and new versions are.
        SecondVersionStep(DEFAULT_FROM_VERSION).migrate(db)
    }

    @JvmStatic
    fun CourseProgressData.toProgressPercentages(): Map<CourseProgressKeys, Int> {
        val counts = mapOf(
            CourseProgressKeys.COMPLETED to (completedCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.NOT_STARTED to (notStartedCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.IN_PROGRESS to (inProgressCount ?: 0).coerceAtLeast(0),
            CourseProgressKeys.FAILED to (failedCount ?: 0).coerceAtLeast(0)
        )
        val total = counts.values.reduceOrNull { sum, count -> sum + count } ?: 0
        // With nothing counted the zero counts are returned as they are, so every value is 0 and
        // the sum is 0, not 100.
        if (total <= 0) {
            return counts
        }
        val percentages = counts.toMutableMap()
        val remainders = LinkedHashMap<CourseProgressKeys, Double>()
        for ((key, count) in percentages) {
            // Each share is floored, so the four floors sum to 97..100 and at most 3 points are
            // missing. For counts 1, 1, 1, 0: 33.33, 33.33, 33.33 and 0 floor to 33, 33, 33, 0,
            // summing to 99.
            val exact = (count * 100).toDouble() / total
            val floor = Math.floor(exact)
            percentages[key] = floor.toInt()
            remainders[key] = exact - floor
        }
        // Hands out the points lost to rounding, one per key, until the total reaches 100.
        val ordered = remainders.toSortedMap(Comparator<CourseProgressKeys> { first, second -> first.compareTo(second) })
        for ((key, _) in ordered) {
            val sum = percentages.values.reduceOrNull { sum, percentage -> sum + percentage }
            // The sum is checked before each increment, so it stops at exactly 100. At most 3
            // points are missing and there are 4 keys, so one pass always reaches 100.
            if ((sum ?: 0) == 100) {
                break
            }
            percentages[key] = percentages[key]?.plus(1) ?: 1
        }
        return percentages
    }
}
