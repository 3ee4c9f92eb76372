/*
 * Library statics that R8 merged into DatabaseMigrations (see DatabaseMigrations.kt), moved here
 * unchanged from the pieces DatabaseMigrations.2.kt ... .9.kt. This file stays out of the build
 * (compile-excludes.txt): the real libraries are built. It holds the Instabug SDK's SQLite
 * migrations to DB versions 17-51 with their helpers and Instabug statics, Realm CollectionUtils,
 * Kotlin LazyKt, emoji2 DefaultEmojiCompatConfig, OkHttp Headers.of, Media3 TsUtil, kotlinx.coroutines
 * and androidx.fragment helpers. The step helper of .7 is named runMigrationSteps, apart from the
 * DB-version-26 runMigrations of .9.
 */
package app.database.migrations

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Log
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import compat.SignatureReader
import discussion.DiscussionReply
import emoji.EmojiCompatConfig
import emoji.FontRequestLoader
import emoji.SignatureReaderApi28
import fonts.FontProviderRequest
import io.realm.L_2
import io.realm.M_2
import io.realm.`RealmAny$Type`
import io.realm.a0_2
import io.realm.e_2
import io.realm.internal.OsObjectStore
import io.realm.internal.Util
import io.realm.internal.x_2
import io.realm.internal.z_2
import io.realm.k_2
import io.realm.q_2
import io.realm.v_2
import io.realm.w_2
import preconditions.Checks
import steps.Migration
import app.store.AppDataStore
import upgrade.UpgradeStep
import util.ColumnUtils
import versions.FirstVersionStep
import versions.FourthVersionStep
import versions.SecondVersionStep
import versions.ThirdVersionStep
import java.util.Collections
import android.view.View
import app.database.migrations.moresteps.SixthVersionStep
import app.database.migrations.steps.FirstVersionStep
import app.database.migrations.steps.FourthVersionStep
import app.database.migrations.steps.SecondVersionStep
import app.database.migrations.steps.ThirdVersionStep
import app.parsing.JsonParsable
import app.parsing.Parsable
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
import android.database.Cursor
import extra.ExtraMigrationStep
import steps.FirstVersionStep
import steps.FourthVersionStep
import steps.SecondVersionStep
import steps.ThirdVersionStep
import android.content.ContentValues
import app.core.bridge.SchemaUtils
import finalstep.SixthVersionStep
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import lazyinit.LazyValue
import lazyinit.PublicationLazyValue
import lazyinit.UninitializedMarker
import lazyinit.UnsafeLazyValue
import logging.SdkLogger
import migration.Migration
import kotlin.LazyThreadSafetyMode
import rendering.StringRenderer
import synclazy.SynchronizedLazyValue
import throttle.ThrottleConfig
import versionsteps.FirstVersionStep
import versionsteps.FourthVersionStep
import versionsteps.SecondVersionStep
import versionsteps.ThirdVersionStep
import Cg.o_2
import Lg.u_2
import Q9.h_2
import upgrades.MigrationStepJ9
import android.graphics.drawable.Drawable
import android.support.v4.media.session.b_2
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.SheetAnimation
import colors.ContextColors
import com.instabug.library.f_2
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout
import com.ixnolor.android.core.application.util.impl.SheetNestedScrollView
import drawables.DrawableLoader
import app.util3.AppUtils
import functions.SuspendBlock
import jobs.CompletionStates
import jobs.FailedResult
import layout.SheetLayoutParams
import logging.InstabugLog
import media.PacketBuffer
import app.attachments.SheetConfigAction
import presentation.SheetPresenter
import scopes.ChannelScope
import sheet.SheetHeader
import sheet.SheetIcon
import sheet.SheetState
import sheet.SheetView
import steps.MigrationStep
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import com.ixnolor.android.core.platform.data.entities.generated.unit.InteractionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ObjectivesJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScoreJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ScormExtraJson
import app.model.QuestionGroup
import schema.Migration
import upgrade.MigrationStepJ9
import app.core.User
import app.core.CoreUtils
import app.support2.SupportLog
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmSchema
import io.realm.internal.RealmProxyMediator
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
import android.annotation.SuppressLint
import app.course.progress.CourseProgressData
import app.database.migrations.steps.SixthVersionStep
import app.database.migrations.versions.FirstVersionStep
import app.database.migrations.versions.FourthVersionStep
import app.database.migrations.versions.SecondVersionStep
import app.database.migrations.versions.ThirdVersionStep
import app.report.ReportDispatcher
import app.support2.SupportLogger
import app.util.helpers.ListHelper
import app.util.log.ExceptionLogger
import app.util.log.InstabugLog
import app.util.log.InternalLog
import app.util.prefs.PreferencesProvider
import com.instabug.bug.userConsent.UserConsent
import com.ixnolor.android.core.domain.entities.course.CourseProgressKeys
import locator.ServiceLocator
import monitor.ExecutorMonitor
import storage.Logger2
import java.util.concurrent.ExecutionException



/**
 * Database migrations logic.
 *
 * Runs the migration steps in order according to the old database version.
 */




// Upgrades the local database from older schema versions by running the matching
// migration steps or adding the newer tables and columns; also builds headers
// from alternating names and values.


object DatabaseMigrationsLibrary {

    /**
     * Returns false when [obj] is already managed by [realm], true when it still has to be copied.
     * Throws when the object belongs to another Realm instance or thread.
     */
    @JvmStatic
    fun needsCopy(realm: e_2, obj: L_2?): Boolean {
        // Only x_2 objects are examined. Anything else, null included, falls through to true. For
        // a k_2 the answer depends on the realm held in obj.a.d. If that is this same instance,
        // the method returns false. If it is a different instance with an equal b, it throws
        // IllegalArgumentException. Any other b gets the IllegalStateException whose message names
        // another thread.
        if (obj is x_2) {
            if (obj is k_2) {
                val objectRealm = obj.a.d as e_2
                if (objectRealm === realm) {
                    // Before it answers false, d() is called on the object's realm and f() on its
                    // row's table. Their results are dropped, so only their effects or exceptions
                    // count here.
                    val proxyState = obj.a
                    (proxyState.d as e_2).d()
                    (proxyState.c as z_2).getTable().f()
                    return false
                }
                if (realm.b == objectRealm.b) {
                    throw IllegalArgumentException("Cannot pass DynamicRealmObject between Realm instances.")
                }
                throw IllegalStateException("Cannot pass an object to a Realm instance created in another thread.")
            }
            // An x_2 that is not a k_2 counts as already managed when s3().c is set and its
            // realm's c.c equals this realm's c.c. Then the same instance gives false and a
            // different one throws. With no c, or a different c.c, the method returns true.
            if ((obj.s3().c as z_2?) != null && (obj.s3().d as e_2).c.c == realm.c.c) {
                if (realm !== (obj.s3().d as e_2)) {
                    throw IllegalArgumentException("Cannot pass an object from another Realm instance.")
                }
                return false
            }
        }
        return true
    }

    /** Copies [obj] into [realm], updating the existing row when the class has a primary key. */
    @JvmStatic
    fun copyToRealm(realm: e_2, obj: L_2): L_2? {
        // The realm must be a v_2; any other e_2 fails this cast with ClassCastException before
        // anything is read.
        val typedRealm = realm as v_2
        val mediator = typedRealm.c.f
        val clazz = obj.javaClass
        val tableName = mediator.i(Util.a(clazz))
        // The choice turns only on whether OsObjectStore.b returns non-null for the table named
        // through the mediator for obj's runtime class. Non-null goes to E, null goes to D, and
        // obj's field values play no part in it.
        if (OsObjectStore.b(typedRealm.e, tableName) != null) {
            return typedRealm.E(obj)
        }
        return typedRealm.D(obj)
    }

    @JvmStatic
    fun copyRealmAnyToRealm(realm: e_2, value: w_2): w_2 {
        var result = value
        val operator = value.a
        // Only a value whose operator type is OBJECT is examined. Every other RealmAny type comes
        // back as the very value passed in.
        if (operator.b == `RealmAny$Type`.OBJECT) {
            val clazz = operator.c()
            val obj = value.a.d(clazz) as L_2
            // These checks follow needsCopy with copy-worded messages. An object already managed
            // by this realm returns the original value rather than a new wrapper.
            if (obj is x_2) {
                if (obj is k_2) {
                    val objectRealm = obj.a.d as e_2
                    if (objectRealm === realm) {
                        return value
                    }
                    if (realm.b == objectRealm.b) {
                        throw IllegalArgumentException("Cannot copy DynamicRealmObject between Realm instances.")
                    }
                    throw IllegalStateException("Cannot copy an object to a Realm instance created in another thread.")
                }
                // The embedded test is reached only by x_2 objects that are not k_2, since the k_2
                // branch above always returns or throws. It throws before any copy is attempted.
                if (realm.m().d(clazz).b.r()) {
                    throw IllegalArgumentException("Embedded objects are not supported by RealmAny.")
                }
                if ((obj.s3().c as z_2?) != null && (obj.s3().d as e_2).c.c == realm.c.c) {
                    if (realm !== (obj.s3().d as e_2)) {
                        throw IllegalArgumentException("Cannot copy an object from another Realm instance.")
                    }
                    return value
                }
            }
            // Non-x_2 objects, and x_2 objects with no c or another c.c, are copied through
            // copyToRealm. A null result is wrapped in q_2 and a copy in M_2, both inside a fresh
            // w_2, so the caller gets a new value, not the one passed in.
            val copied = copyToRealm(realm, obj)
            result = w_2(if (copied == null) q_2() else M_2(copied))
        }
        return result
    }

    /** Builds the emoji config from the first system app that provides the emoji font, or null if none does. */
    @JvmStatic
    fun createEmojiConfig(context: Context): EmojiCompatConfig? {
        // API 28 and above reads package signatures through SignatureReaderApi28, older releases
        // through SignatureReader; both get the same argument 15.
        val signatureReader: SignatureReader =
            if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(15) else SignatureReader(15)
        val packageManager = context.packageManager
        // A null package manager fails here with this message, before any provider query is made.
        Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Providers answering the emoji-font action are checked in the order the package manager
        // returns them. The first whose application has FLAG_SYSTEM set is taken; entries without
        // providerInfo, and providers from non-system apps, are passed over. If none qualifies,
        // providerInfo stays null and the method ends with null.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }
        val fontRequest: FontProviderRequest? = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                // Each signature of the chosen package becomes its byte array, and the list is
                // wrapped in a one-element list, so the request carries a single certificate set
                // holding all of the package's signatures.
                val signatures = signatureReader.getSignatures(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                FontProviderRequest(
                    authority,
                    packageName,
                    "emojicompat-emoji-font",
                    Collections.singletonList(certificates)
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that disappears between the query and the signature read is logged
                // through Log.wtf, and the request, and with it the config, becomes null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        // A config is built only around a font request; without a system provider whose signatures
        // could be read there is no config at all.
        return if (fontRequest != null) EmojiCompatConfig(FontRequestLoader(context, fontRequest)) else null
    }

    @JvmStatic
    fun migrate(database: SQLiteDatabase?, from: Int, to: Int) {

        // from picks where a fixed sequence starts: ThirdVersionStep(7), FourthVersionStep(7),
        // AppDataStore(7), UpgradeStep(7), then First through UpgradeStep for 8 and 9. A higher
        // from runs a shorter tail; from 17 up a branch runs 30 − from steps. to is only handed on
        // to the fallback, which also takes 13, 16 and anything below 12 or above 29.
        when (from) {
            // From 12 the run starts at ThirdVersionStep(7), sixteen steps in all. They run one
            // after another in array order, and a step that throws stops the loop with the later
            // steps unrun.
            12 -> {
                val steps = arrayOf<Migration>(
                    ThirdVersionStep(7),
                    FourthVersionStep(7),
                    AppDataStore(7),
                    UpgradeStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }

            // From 14 the run starts one step later, at FourthVersionStep(7): fifteen steps.
            14 -> {
                val steps = arrayOf<Migration>(
                    FourthVersionStep(7),
                    AppDataStore(7),
                    UpgradeStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 15 the run starts at AppDataStore(7): fourteen steps.
            15 -> {
                val steps = arrayOf<Migration>(
                    AppDataStore(7),
                    UpgradeStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 17 it starts at UpgradeStep(7), thirteen steps, which is 30 − 17. From here
            // each higher version drops exactly the first step of the version below.
            17 -> {
                val steps = arrayOf<Migration>(
                    UpgradeStep(7),
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 18 each DB version v starts in the group for 8 + (v − 18) / 6, at position (v −
            // 18) mod 6 of First, Second, Third, Fourth, AppDataStore and the sixth step. For 25,
            // 7 gives group 9 and the second position, SecondVersionStep(9), as that branch shows.
            18 -> {
                val steps = arrayOf<Migration>(
                    FirstVersionStep(8),
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            19 -> {
                val steps = arrayOf<Migration>(
                    SecondVersionStep(8),
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 20 the run starts at ThirdVersionStep(8): ten steps.
            20 -> {
                val steps = arrayOf<Migration>(
                    ThirdVersionStep(8),
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            21 -> {
                val steps = arrayOf<Migration>(
                    FourthVersionStep(8),
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 22 it starts at AppDataStore(8), the fifth step of group 8: eight steps.
            22 -> {
                val steps = arrayOf<Migration>(
                    AppDataStore(8),
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            23 -> {
                val steps = arrayOf<Migration>(
                    UpgradeStep(8),
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 24 only group 9 is left, FirstVersionStep(9) through UpgradeStep(9): six steps.
            24 -> {
                val steps = arrayOf<Migration>(
                    FirstVersionStep(9),
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            25 -> {
                val steps = arrayOf<Migration>(
                    SecondVersionStep(9),
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            26 -> {
                val steps = arrayOf<Migration>(
                    ThirdVersionStep(9),
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            27 -> {
                val steps = arrayOf<Migration>(
                    FourthVersionStep(9),
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // From 28 only AppDataStore(9) and UpgradeStep(9) remain.
            28 -> {
                val steps = arrayOf<Migration>(
                    AppDataStore(9),
                    UpgradeStep(9)
                )
                if (steps.isEmpty()) {
                    a0_2.B(database)
                } else {
                    for (step in steps) {
                        step.migrate(database)
                    }
                }
            }
            // Version 29 runs no steps. It drops crashes_table, anrs_table, bugs_table and
            // ndk_crashes_table and creates them again, so every row they held is gone. The drops
            // run first, so CREATE TABLE IF NOT EXISTS always builds the new column layout and
            // never keeps an older table.
            29 -> {

                // Dropping previous tables from previous versions
                a0_2.C(
                    database,
                    "DROP TABLE IF EXISTS crashes_table",
                    "DROP TABLE IF EXISTS anrs_table",
                    "DROP TABLE IF EXISTS bugs_table",
                    "DROP TABLE IF EXISTS ndk_crashes_table"
                )

                // Creating the new tables
                a0_2.C(
                    database,
                    "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
                    "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)",
                    "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)",
                    "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)"
                )

                ColumnUtils.dropColumn("crash_state")
            }
            else -> {
                fallbackDestructiveMigration(database, from, to)
            }
        }
    }

    // Runs the migration steps for the given old database version.
    @JvmStatic
    fun migrateFrom(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Same sequence as migrate, but SixthVersionStep fills each group's sixth slot and
        // FirstVersionStep(10) ends every list. From 17 up a branch runs 31 − oldVersion steps, so
        // 29 runs SixthVersionStep(9) and FirstVersionStep(10). Version 30 alone is plain SQL; 13,
        // 16 and versions outside 12..30 fall back.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): seventeen steps, the last being
            // FirstVersionStep(10).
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

            // From 17 the run starts at SixthVersionStep(7): fourteen steps, 31 − 17.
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

            // From 24 the run covers all of group 9 and then FirstVersionStep(10): seven steps.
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

            // From 29 only SixthVersionStep(9) and FirstVersionStep(10) are left.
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

            // Version 30 changes the schema directly. session_table gains stitched_session_lead, 0
            // for existing rows. apm_ui_loading rows point at apm_ui_traces, and
            // apm_ui_loading_stages rows point at apm_ui_loading, each deleted with its parent
            // while SQLite foreign keys are on. SQLite rejects adding a column that already
            // exists, so every ALTER here needs a table that lacks it.
            30 -> {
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
                // The batch gave only apm_network_log graph_ql_query_name. These three statements
                // add server_side_error_message to it and both columns to
                // dangling_apm_network_log, so the two log tables end with the same pair.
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
        // Ends every list at SecondVersionStep(10). From 17 up a branch runs 32 − oldVersion
        // steps, so 30 runs FirstVersionStep(10) and SecondVersionStep(10). There is no SQL
        // branch; 13, 16 and versions outside 12..31 fall back.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): eighteen steps across groups 7 to 10.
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
                if (migrationSteps.isEmpty()) {
                    db.onNoMigrationSteps()
                } else {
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

            // From 18 the run starts at the head of group 8: fourteen steps, 32 − 18.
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

            // From 30 only group 10's first two steps run.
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

            // Version 31 already has FirstVersionStep(10), so only SecondVersionStep(10) runs,
            // called directly without an array.
            31 -> SecondVersionStep(10).migrate(db)

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    /**
     * Runs the migration steps for the given [oldVersion], ending with the version 10 third step.
     * Version 32 adds the client side error code and gRPC method name columns to the APM network logs.
     * Other versions are handed to [fallbackDestructiveMigration].
     */
    fun runMigration(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // ExtraMigrationStep fills each group's sixth slot here, and every list ends at
        // ThirdVersionStep(10). From 17 up a branch runs 33 − oldVersion steps, so 31 runs
        // SecondVersionStep(10) and ThirdVersionStep(10). The lists are built with listOf and run
        // with forEach in order.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): nineteen steps.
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
            // From 18 the run starts at FirstVersionStep(8): fifteen steps, 33 − 18.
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
            // From 30 the run covers group 10 up to its third step.
            30 -> {
                val migrations = listOf(
                    FirstVersionStep(10),
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            31 -> {
                val migrations = listOf(
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            // Version 32 runs no steps. Existing network log rows read client_side_error_code as 0
            // and grpc_method_name as null, since SQLite fills an added column with its default.
            // Each statement fails if its column is already there.
            32 -> {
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
        // Every list ends at FourthVersionStep(10). From 17 up a branch runs 34 − oldVersion
        // steps, so 32 runs ThirdVersionStep(10) and FourthVersionStep(10). 33 is the only SQL
        // branch; 13, 16 and versions outside 12..33 fall back.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): twenty steps.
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
            // From 18 the run starts at FirstVersionStep(8): sixteen steps, 34 − 18.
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
            // From 31 the run covers SecondVersionStep(10) to FourthVersionStep(10).
            31 -> {
                val migrations = listOf(
                    SecondVersionStep(10),
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            32 -> {
                val migrations = listOf(
                    ThirdVersionStep(10),
                    FourthVersionStep(10),
                )
                if (migrations.isEmpty()) a0_2.B(database) else migrations.forEach { it.migrate(database) }
            }
            33 -> {
                // A null database makes version 33 do nothing at all.
                if (database != null) {
                    try {
                        // Every row and column is read only to get a count. A null cursor or zero
                        // rows drops bugs_table, while a table with at least one row stays as it
                        // is. cursor.use closes the cursor even when the drop throws.
                        val cursor: Cursor? = database.query("bugs_table", null, null, null, null, null, null)
                        cursor.use {
                            if (cursor == null || cursor.count <= 0) {
                                database.execSQL("DROP TABLE IF EXISTS bugs_table")
                            }
                        }
                    } catch (e: Exception) {
                        // Any query error, such as SQLite's error for a missing table, also ends
                        // in the drop. IF EXISTS keeps that drop from failing when the table is
                        // absent.
                        database.execSQL("DROP TABLE IF EXISTS bugs_table")
                    }
                }
            }
            else -> { fallbackDestructiveMigration(database, oldVersion, newVersion) }
        }
    }

    /**
     * Runs the ordered migration steps that belong to [oldVersion];
     * any other version goes to [fallbackDestructiveMigration].
     */
    @JvmStatic
    fun applyMigrationSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Hands each supported old version to the private function that runs its steps up to
        // AppDataStore(10). 13 and 16 have no function and fall back, as do versions outside
        // 12..34. migrateUpToVersion35 calls this and then runs SixthVersionStep(10).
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

        // Twenty-one steps, from ThirdVersionStep(7) through groups 8 and 9 to the first five of
        // group 10, ending at AppDataStore(10). SixthVersionStep(10) is not in any of these lists.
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

        // Starts one step later than 12, at FourthVersionStep(7): twenty steps.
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

        // Starts at AppDataStore(7): nineteen steps.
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

        // Starts at SixthVersionStep(7): eighteen steps. From this version on, an old version v
        // runs 35 − v steps.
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

        // Starts at the head of group 8: seventeen steps.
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

        // Starts at SecondVersionStep(8): sixteen steps.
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

        // Starts at FourthVersionStep(8): fourteen steps.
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

        // Starts at SixthVersionStep(8), the last of group 8: twelve steps.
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

        // Starts at the head of group 9: eleven steps.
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

        // Starts at ThirdVersionStep(9): nine steps.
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

        // Starts at AppDataStore(9): seven steps.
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

        // Only group 10 is left: five steps, 35 − 30.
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

        // Three steps: ThirdVersionStep(10), FourthVersionStep(10) and AppDataStore(10).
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

        // Version 34 needs only AppDataStore(10) here. migrateUpToVersion35 then adds
        // SixthVersionStep(10), so 34 runs two steps in all.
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
        // A v_2 realm never touches the model's proxy state, so any model works there. Every other
        // realm reads the model's row through the k_2 cast below.
        if (realm is v_2) {
            return realm.u.d(model.javaClass).b.r()
        }
        // Outside a v_2 the model must be a k_2, or this cast throws ClassCastException. d() is
        // called on its realm before the table name is read, and its result is dropped.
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
        // This is the base of a chain. Each function above it handles its own version, and for
        // every older version first calls the function for the version below. The result is that
        // changes land oldest first. Versions 12..34 run their step list through
        // applyMigrationSteps, then SixthVersionStep(10). For 13 or 16, applyMigrationSteps falls
        // back, and SixthVersionStep(10) still runs afterwards.
        when (oldVersion) {

            in 12..34 -> {
                applyMigrationSteps(db, oldVersion, newVersion)
                SixthVersionStep(10).migrate(db)
            }
            // Version 35 has every earlier step and needs only the last one.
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
        // Versions 12..35 bring the database to 35 first and then add level; 36 only adds level.
        // Other versions fall back.
        when (oldVersion) {

            in 12..35 -> {
                migrateUpToVersion35(db, oldVersion, newVersion)

                // The hasColumn check lets a crashes_table that already has level pass untouched,
                // its rows included, so the update below runs only together with the ALTER.
                if (!SchemaUtils.hasColumn(db, "crashes_table", "level")) {
                    db.execSQL(
                        "ALTER TABLE crashes_table ADD COLUMN level INTEGER DEFAULT NULL"
                    )

                    // update existing rows to handled level
                    val cv = ContentValues()
                    // Rows whose handled value is 1 get level 2; every other row keeps NULL. A
                    // table with three crashes, two of them handled, ends with two rows at level 2
                    // and one at NULL.
                    cv.put("level", 2)
                    db.update(
                        "crashes_table",
                        cv,
                        "handled = ?",
                        arrayOf("1")
                    ) // handled crashes only
                }
            }
            36 -> {
                // Version 36 runs the same guarded change without the chain below.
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
        // Versions 12..36 go through migrateUpToVersion36 first. There db!! throws
        // NullPointerException for a null database, while version 37 skips its statements on null.
        // No column is checked first, so each of the three crash tables must lack uuid here, since
        // SQLite rejects adding a column that exists.
        when (oldVersion) {
            in 12..36 -> {
                migrateUpToVersion36(db!!, oldVersion, newVersion)
                // String.format yields "ALTER TABLE anrs_table ADD COLUMN uuid TEXT DEFAULT NULL".
                // The leading space in " TEXT" is what separates the column name from its type.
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
                // core_session_version defaults to 'V2', so every session row stored before this
                // step reads V2.
                db.execSQL("ALTER TABLE apm_session_table ADD COLUMN core_session_version  TEXT DEFAULT 'V2'")
            }

            // Version 37 adds the same four columns without the chain below.
            37 -> {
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
    fun synchronizedLazy(initializer: Function0<Any?>): SynchronizedLazyValue {
        // The initializer is handed over as is; when and how it runs is up to
        // SynchronizedLazyValue.
        return SynchronizedLazyValue(initializer)
    }

    /**
     * Creates the lazy value implementation that matches [mode].
     */
    @JvmStatic
    fun lazyWithMode(mode: LazyThreadSafetyMode, initializer: Function0<Any?>): LazyValue {
        // The when covers all three LazyThreadSafetyMode values, so every mode yields a value.
        // SYNCHRONIZED takes the initializer through its constructor. PUBLICATION and NONE are
        // filled field by field, and their initializer must be a Kotlin Lambda, or the cast throws
        // ClassCastException.
        return when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyValue(initializer)
            LazyThreadSafetyMode.PUBLICATION -> {
                val lazy = PublicationLazyValue()
                lazy.initializer = initializer as Lambda
                // value starts at UninitializedMarker.INSTANCE, not null, so a null produced by
                // the initializer can be told apart from a value not yet computed.
                lazy.value = UninitializedMarker.INSTANCE
                lazy
            }
            LazyThreadSafetyMode.NONE -> {
                val lazy = UnsafeLazyValue()
                lazy.initializer = initializer as Lambda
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
        // Versions 12..37 run addUuidColumns first; 38 only adds user_modified. Other versions
        // fall back.
        when (oldVersion) {
            in 12..37 -> {
                addUuidColumns(db, oldVersion, newVersion)
                // The hasColumn guard makes this change safe to repeat: a network_logs table that
                // already has user_modified is left alone. BOOLEAN DEFAULT 0 gives existing rows
                // 0.
                if (!SchemaUtils.hasColumn(
                        db,
                        "network_logs",
                        "user_modified"
                    )
                ) {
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
        // Defaults are 720, 10, 2 and 3. A null or malformed string makes the JSONObject
        // constructor throw, and the outer catch logs it and keeps the defaults. The fourth value
        // is always 3, since no key is read for it.
        var config = ThrottleConfig(720, 10, 2, 3)
        try {
            val jsonObject = JSONObject(json)
            val fallback = ThrottleConfig(720, 10, 2, 3)
            try {
                // optInt falls back key by key, so {"interval":60} gives ThrottleConfig(60, 10, 2,
                // 3). A number sent as text, such as "max_number":"5", is coerced to 5 by
                // org.json.
                val interval = jsonObject.optInt("interval", 720)
                val maxNumber = jsonObject.optInt("max_number", 10)
                val mode = jsonObject.optInt("mode", 2)
                config = ThrottleConfig(interval, maxNumber, mode, 3)
            } catch (e: Exception) {
                SdkLogger.logException("IBG-Core", e.javaClass.simpleName, e)
                config = fallback
            }
        } catch (e: Exception) {
            SdkLogger.logException("IBG-Core", e.javaClass.simpleName, e)
        }
        return config
    }

    @JvmStatic
    fun renderText(renderer: StringRenderer): String? {
        // render is always asked with false, and its result, null included, is passed straight
        // back.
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
        // Versions 12..38 run addUserModifiedColumn first, with db!! throwing NullPointerException
        // for a null database. Version 39 adds the same tables and counters only when db is
        // non-null.
        when (oldVersion) {
            in 12..38 -> {
                addUserModifiedColumn(db!!, oldVersion, newVersion)
                // Fragment spans belong to an APM session and span events to a fragment span, so
                // deleting a session cascades through both while SQLite foreign keys are on. The
                // spans table is created before the events table that refers to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )")
                // Both counters default to 0, so existing session metadata starts with no fragment
                // spans counted, total or dropped.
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
        // FirstVersionStep(7) is the version 40 change. Older versions run it after the whole
        // chain up to 39; 40 runs it alone.
        when (oldVersion) {

            in 12..39 -> {
                addFragmentSpanTables(db, oldVersion, newVersion)
                FirstVersionStep(7).migrate(db)
            }
            40 -> {
                FirstVersionStep(7).migrate(db)
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // Runs the given steps in order; with no steps the database goes to a0_2.B.
    private inline fun SQLiteDatabase.execSQLs(vararg steps: Migration) {
        if (steps.isEmpty()) a0_2.B(this) else steps.forEach { it.migrate(this) }
    }

    @JvmStatic
    fun migrateVersions12To17(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Each branch runs the tail of ThirdVersionStep(7), FourthVersionStep(7), AppDataStore(7),
        // MigrationStepJ9(7) from that version's starting point. 12 runs all four, 15 runs two,
        // and 17 runs MigrationStepJ9(7) alone, called directly. 13, 16 and every other version
        // fall back.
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

    @JvmStatic
    fun migrateEarlyVersions(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Only 12 and 14 run steps, both ending at AppDataStore(7). 15 matches neither branch and
        // is excluded from the fallback, so it changes nothing. Every other version, 13 and 16
        // included, falls back.
        when (fromVersion) {
            12 -> database.execSQLs(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7)
            )

            14 -> database.execSQLs(FourthVersionStep(7), AppDataStore(7))
            else -> {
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
        // 12..41 run migrateNetworkLatencySpans first and then the compose changes. 42 runs the
        // compose changes alone, and anything else falls back. A null database skips the compose
        // statements but still goes down the chain below, where it reaches no statement either.
        if (fromVersion in 12..41) {
            migrateNetworkLatencySpans(database, fromVersion, toVersion)
            if (database != null) {
                // Compose span rows point at apm_session_table and go with their session on delete
                // while foreign keys are on. The two ALTERs that follow start both counters at 0
                // for existing metadata rows.
                val createTableAPMComposeSpansAndMetaData = (
                        "CREATE TABLE IF NOT EXISTS apm_compose_spans ( " +
                                "span_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "composable_name TEXT," +
                                "spans TEXT," +
                                "session_id INTEGER, " +
                                "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )"
                        )
                database.execSQL(createTableAPMComposeSpansAndMetaData)

                val alterTableSessionMetaDataTotalComposeSpansCount = (
                        "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0")
                database.execSQL(alterTableSessionMetaDataTotalComposeSpansCount)

                val alterTableSessionMetaDataDroppedComposeSpansCount = (
                        "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0")
                database.execSQL(alterTableSessionMetaDataDroppedComposeSpansCount)
            }
        } else if (fromVersion == 42) {
            // Version 42 runs the same three statements, each skipped through ?. when the database
            // is null.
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
        // MigrationStepJ9 fills each group's sixth slot here, and every list ends at
        // ThirdVersionStep(9). From 17 up a branch runs 27 − fromVersion steps, so 25 runs
        // SecondVersionStep(9) and ThirdVersionStep(9). 13, 16 and versions outside 12..26 fall
        // back.
        when (fromVersion) {
            // From 12 the run starts at ThirdVersionStep(7): thirteen steps.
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
            // Version 26 adds threads_details to crashes_table with no default, so existing
            // crashes read it as null.
            26 -> database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT")
            else -> fallbackDestructiveMigration(database, fromVersion, toVersion)
        }
    }

    // Builds headers from alternating names and values, trimming each entry and validating every pair.
    @JvmStatic
    fun headersOf(vararg namesAndValues: String): u_2 {
        // Works on copies, so the caller's array is never changed. An odd count fails require with
        // IllegalArgumentException: headersOf("Accept") throws, while headersOf("Accept", "json")
        // passes this check.
        val inputNamesAndValues = namesAndValues.copyOf()
        require(inputNamesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
        val trimmedNamesAndValues = inputNamesAndValues.copyOf()
        for (i in trimmedNamesAndValues.indices) {
            // The null check reads the copy. It can only fire for Java callers, since Kotlin
            // callers cannot put null into a non-null String vararg.
            require(trimmedNamesAndValues[i] != null) { "Headers cannot be null" }
            // Each processed entry is built from the untouched input entry, so every entry is
            // processed exactly once.
            trimmedNamesAndValues[i] = o_2.z0(inputNamesAndValues[i]).toString()
        }
        // Pairs are read at even indices: 0 and 1 are the first name and value, 2 and 3 the
        // second. Each name goes to h_2.F, and each value goes with its name to h_2.G, before the
        // result is built, so a rejected pair throws before any headers exist.
        for (i in trimmedNamesAndValues.indices step 2) {
            val name = trimmedNamesAndValues[i]
            val value = trimmedNamesAndValues[i + 1]
            h_2.F(name)
            h_2.G(value, name)
        }
        // The result wraps the processed copy, not the input.
        return u_2(trimmedNamesAndValues)
    }

    @JvmStatic
    fun migrateUpTo27(database: SQLiteDatabase, fromVersion: Int, toVersion: Int) {
        // Every list ends at FourthVersionStep(9). From 17 up a branch runs 28 − fromVersion
        // steps, so 26 runs ThirdVersionStep(9) and FourthVersionStep(9). 13, 16 and versions
        // outside 12..27 fall back.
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
            // Version 27 adds an attribute table for each network log table. Each attribute row
            // holds a key and value for a trace_id that refers to log_id in its own log table, and
            // it is deleted with that log row while foreign keys are on.
            27 -> {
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
        // 12..40 go through migrateToVersion40 only when the database is non-null, then add
        // network_latency_spans to both log tables. 41 adds the columns alone. A null database
        // therefore changes nothing in either case, and other versions fall back.
        if (fromVersion in 12..40) {
            database?.let { migrateToVersion40(it, fromVersion, toVersion) }
            if (database != null) {
                val addColumnNetworkLatencySpansToDanglingNetworkLogsTable = (
                        "ALTER TABLE dangling_apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                // The dangling table is altered before apm_network_log. An existing column makes
                // the ALTER throw, and nothing after it runs.
                database.execSQL(addColumnNetworkLatencySpansToDanglingNetworkLogsTable)

                val addColumnNetworkLatencySpansToNetworkLogsTable = (
                        "ALTER TABLE apm_network_log " +
                                "ADD COLUMN network_latency_spans  TEXT")
                database.execSQL(addColumnNetworkLatencySpansToNetworkLogsTable)
            }
        } else if (fromVersion == 41) {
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

    @JvmStatic
    fun migrateExternalTraceIds(database: SQLiteDatabase?, fromVersion: Int, toVersion: Int) {
        // 12..42 run migrateComposeSpans first; 43 adds the columns alone. Both log tables gain
        // external_trace_id and external_trace_start_time_millis, null until a row sets them.
        if (fromVersion in 12..42) {
            migrateComposeSpans(database, fromVersion, toVersion)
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
                // The four statements go through a0_2.C in one call, apm_network_log's two first
                // and the dangling table's two after.
                a0_2.C(
                    database,
                    addExternalTraceIdColumnToApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToApmNetworkLogsTable,
                    addExternalTraceIdColumnToDanglingApmNetworkLogsTable,
                    addExternalTraceStartTimeMillisColumnToDanglingApmNetworkLogsTable
                )
            }
        } else if (fromVersion == 43) {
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

    // ── Survey schema upgrade ─────────────

    fun runSurveyUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Each outer branch repeats its number in an inner when, so only the inner branch with the
        // same number runs. 12..21 run a tail ending at AppDataStore(8), 23 − oldVersion steps
        // from 17 up. 22 rebuilds surveys_table, and 13, 16 and other versions fall back.
        when(oldVersion)
        {
            12-> {
                when (oldVersion) {

                    // From 12 the run starts at ThirdVersionStep(7): nine steps.
                    12->
                        runMigrationSteps(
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
                    runMigrationSteps(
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
                        runMigrationSteps(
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
                    runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
                            db,
                            ThirdVersionStep(8),
                            FourthVersionStep(8),
                            AppDataStore(8)
                        )

                }
            }
            21 -> {
                when (oldVersion) {

                    // From 21 only FourthVersionStep(8) and AppDataStore(8) remain.
                    21 ->   runMigrationSteps(db, FourthVersionStep(8), AppDataStore(8))

                }
            }
            22 -> {
                when (oldVersion) {

                    22 -> {
                        val createSurveysTableTempQuery =
                            "CREATE TABLE IF NOT EXISTS surveys_table_temp ( " +
                                    "survey_id INTEGER PRIMARY KEY," + "survey_type INTEGER," +
                                    "in_app_rating INTEGER DEFAULT 0 ," + "survey_title TEXT," + "survey_token TEXT," +
                                    "conditions_operator TEXT," + "answered INTEGER," + "dismissed_at INTEGER," + "shown_at INTEGER,"
                                    + "isCancelled INTEGER," + "attemptCount INTEGER," + "eventIndex INTEGER," + "shouldShowAgain INTEGER,"
                                    + "paused INTEGER," + "sessionCounter INTEGER," + "questions TEXT," + "thanks_list TEXT," + "targetAudiences TEXT,"
                                    + "customAttributes TEXT," + "userEvents TEXT," + "surveyState TEXT," + "surveyTargeting TEXT,"
                                    + "surveyTriggerEvent TEXT," + "isLocalized BOOLEAN," + "currentLocale TEXT," + "supportedLocales TEXT)"
                        // The copy names its columns on both sides in the same order, so each
                        // value lands in its own column. in_app_rating is not in the list, so
                        // every copied survey gets its default 0.
                        val copySurveysQuery =
                            "INSERT INTO surveys_table_temp(survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter," +
                                    "questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale)" +
                                    " SELECT survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale " +
                                    "FROM surveys_table"

                        // The order is create, copy, drop, rename. The copy reads surveys_table
                        // before it is dropped, and the rename finds the name free once the drop
                        // has run.
                        a0_2.C(db, createSurveysTableTempQuery, copySurveysQuery, "DROP TABLE IF EXISTS surveys_table", "ALTER TABLE surveys_table_temp RENAME TO surveys_table")
                    }

                }
            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // ── Log tables drop ─────────────────────────────

    fun dropLogTables(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // 12..44 run migrateSurveysSessionId first; 45 only drops the two tables. IF EXISTS keeps
        // an absent table from failing, and a null database skips both drops.
        when (oldVersion) {
            in 12..44 -> {
                migrateSurveysSessionId(db, oldVersion, newVersion)
                db?.execSQL("DROP TABLE IF EXISTS network_logs")
                db?.execSQL("DROP TABLE IF EXISTS instabug_logs")
            }
            45 -> {
                db?.execSQL("DROP TABLE IF EXISTS network_logs")
                db?.execSQL("DROP TABLE IF EXISTS instabug_logs")

            }
            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // ── Experiment schema upgrade ─────────

    fun runExperimentUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        // Each outer branch again wraps a single matching inner branch. Lists end at
        // MigrationStepJ9(8), 24 − oldVersion steps from 17 up, so 22 runs AppDataStore(8) and
        // MigrationStepJ9(8). 23 creates the experiments table; other versions fall back.
        when(oldVersion)
        {
            12-> {
                when (oldVersion) {

                    // From 12 the run starts at ThirdVersionStep(7): ten steps.
                    12->  runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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
                        runMigrationSteps(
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

                    21 -> runMigrationSteps(db, FourthVersionStep(8), AppDataStore(8), MigrationStepJ9(8))

                }
            }
            22 -> {
                when (oldVersion) {

                    22 -> runMigrationSteps(db, AppDataStore(8), MigrationStepJ9(8))

                }
            }


            23 -> {
                when (oldVersion) {

                    23 -> {
                        // experiments_table stores each experiment as text under its own
                        // autoincrement id. IF NOT EXISTS leaves an existing table and its rows as
                        // they are.
                        val createExperimentTable =
                            "CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "experiment TEXT)"
                        db.execSQL(createExperimentTable)
                    }

                }
            }

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }

    }


    // ── ANR schema upgrade ───────────────

    fun runAnrUpgradeSteps(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Lists end at FirstVersionStep(9), 25 − oldVersion steps from 17 up, so 23 runs
        // MigrationStepJ9(8) and FirstVersionStep(9). 24 rebuilds anrs_table; 13, 16 and other
        // versions fall back.
        when (oldVersion) {


            12 -> {
                when (oldVersion) {

                    // From 12 the run starts at ThirdVersionStep(7): eleven steps.
                    12 -> runMigrationSteps(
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

                    14 -> runMigrationSteps(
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

                    15 -> runMigrationSteps(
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

                    17 -> runMigrationSteps(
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

                    18 -> runMigrationSteps(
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

                    19 -> runMigrationSteps(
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

                    20 -> runMigrationSteps(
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

                    21 -> runMigrationSteps(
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

                    22 -> runMigrationSteps(db, AppDataStore(8), MigrationStepJ9(8), FirstVersionStep(9))


                }
            }

            23 -> {
                when (oldVersion) {

                    23 -> runMigrationSteps(db, MigrationStepJ9(8), FirstVersionStep(9))


                }
            }



            24 -> {
                when (oldVersion) {

                    24 -> {

                        val addColumnSessionQuery =
                            "Alter TABLE session_table ADD COLUMN production_usage TEXT"

                        // The temp table keeps seven columns and six are copied, so every ANR row
                        // comes back with long_message at its default, and any column outside the
                        // seven is lost.
                        val createAnrTableTempQuery = "CREATE TABLE IF NOT EXISTS anrs_table_temp ( " +
                                "anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\"" +
                                ")"

                        val copyAnrQuery =
                            "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state)" +
                                    " SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state " +
                                    "FROM anrs_table"

                        // session_table gains production_usage first, then the ANR rebuild runs:
                        // create, copy, drop. The copy is read before anrs_table goes.
                        a0_2.C(
                            db,
                            addColumnSessionQuery,
                            createAnrTableTempQuery,
                            copyAnrQuery,
                            "DROP TABLE IF EXISTS anrs_table"
                        )

                        // The rename runs as its own statement after the batch, once the drop has
                        // freed the name anrs_table.
                        db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table")

                    }


                }

            }

            else -> fallbackDestructiveMigration(db, oldVersion, newVersion)
        }
    }

    // Applies the given steps in order; with no steps the database goes to a0_2.B instead.
    private inline fun runMigrationSteps(db: SQLiteDatabase, vararg migrations: Migration) {
        if (migrations.isEmpty()) {
            a0_2.B(db)
        } else {
            for (migration in migrations) {
                migration.migrate(db)
            }
        }
    }

    @JvmStatic
    fun migrateApmFlow(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // 12..48 run migrateAnrVersion first; 49 runs the flow changes alone. apm_flow rows belong
        // to an APM session and apm_flow_attribute rows to a flow, each deleted with its parent
        // while foreign keys are on.
        when (oldVersion) {
            in 12..48 -> {
                migrateAnrVersion(database, oldVersion, newVersion)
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
                    // apm_flow is created before apm_flow_attribute, though the strings are
                    // declared the other way round. Total and dropped flow counters start at 0. A
                    // null database skips all four statements, but not the chain below.
                    a0_2.C(
                        database,
                        apmFlowTable,
                        apmFlowAttributeTable,
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_total_count  INTEGER  DEFAULT  0",
                        "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_dropped_count  INTEGER  DEFAULT  0"
                    )
                }
            }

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
        // 12..45 run dropLogTables first; 46 runs the web view changes alone. Web view traces
        // point at apm_ui_traces, and the session metadata gains total and dropped counters
        // starting at 0.
        when (oldVersion) {
            in 12..45 -> {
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
                val totalCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_total_count  INTEGER  DEFAULT  0"
                val droppedCountColumn =
                    "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_dropped_count  INTEGER  DEFAULT  0"
                // A null database skips all three statements; the chain below has already run or
                // been skipped the same way.
                if (database != null) {
                    database.execSQL(apmWebViewTraceTable)
                    database.execSQL(totalCountColumn)
                    database.execSQL(droppedCountColumn)
                }
            }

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
        // Top of the chain. A call with 45 walks down through migrateApmFlow, migrateAnrVersion,
        // migrateSessionSentFlag and migrateWebViewTraces to dropLogTables, which takes its 45
        // branch. The changes then land on the way back up: web view traces, v2_session_sent, the
        // ANR columns, flows, and last these W3C columns.
        when (oldVersion) {
            in 12..49 -> {
                migrateApmFlow(database, oldVersion, newVersion)
                if (database != null) {
                    // Each log table gets five W3C columns, all null by default. The ten ALTERs
                    // run as two a0_2.C batches of four, then two single statements, and
                    // apm_network_log's five come first.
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
                    // Version 50 adds only the ten W3C columns.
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
        // 12..46 run migrateWebViewTraces first; 47 adds the column alone.
        when (oldVersion) {
            in 12..46 -> {
                migrateWebViewTraces(
                    database,
                    oldVersion,
                    newVersion
                )
                // v2_session_sent defaults to 1, so every session already stored reads as sent.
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
        // 12..47 run migrateSessionSentFlag first; 48 adds the two ANR columns alone.
        when (oldVersion) {
            in 12..47 -> {
                migrateSessionSentFlag(database, oldVersion, newVersion)
                // Existing ANRs read anr_version v1 and early_anr 0 from the column defaults.
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN anr_version  TEXT  DEFAULT  \"v1\""
                )
                database?.execSQL(
                    "ALTER TABLE anrs_table ADD COLUMN early_anr  BOOLEAN  DEFAULT  0"
                )
            }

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
        // SixthVersionStep fills each group's sixth slot, and lists end at AppDataStore(9). From
        // 17 up a branch runs 29 − oldVersion steps, so 27 runs FourthVersionStep(9) and
        // AppDataStore(9). 13, 16 and versions outside 12..28 fall back.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): fifteen steps.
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

            28 -> {
                // Version 28 adds isDismissible, 1 for every existing survey. database!! throws
                // NullPointerException here for a null database, whereas the step branches pass
                // null on to each step.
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
        // The row at key in obj's table, together with the class's column info, goes to the
        // mediator's n, which yields the managed object. p then receives obj and that object with
        // an empty map and set.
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
        // Each call logs first, then asks DatabaseProvider for the manager, so every lookup opens
        // its own query against the user table.
        CoreLog.log("IBG-Core", "retrieving user by uuid")
        val dbManager = DatabaseProvider.getInstance().getDatabaseManager()
        val cursor = dbManager.query(
            "user",
            null,
            "uuid =?",
            arrayOf(uuid),
            null
        ) ?: run {
            // A null cursor closes the database right away, and nothing else is read.
            dbManager.closeDatabase()
            // no need to return empty user
            return null
        }

        return cursor.let { c ->
            try {
                try {
                    // Only the first matching row is read. getColumnIndex gives −1 for a missing
                    // column, and reading −1 throws. The inner catch logs that, like any other
                    // Exception, and turns it into null.
                    val user = if (c.moveToFirst()) {
                        val sessionCountIndex = c.getColumnIndex("session_count")
                        val lastSeenIndex = c.getColumnIndex("last_seen")
                        User(uuid, c.getInt(sessionCountIndex), c.getLong(lastSeenIndex))
                    } else {
                        null
                    }
                    user
                } catch (e: Exception) {
                    SupportLog.e("Error while retrieving user", "IBG-Core", e)
                    null
                }
            } catch (e: Throwable) {
                // Only Throwables that are not Exceptions, such as Errors, reach this catch. The
                // cursor and the database are both closed, and the Throwable is rethrown.
                c.close()
                dbManager.closeDatabase()
                throw e
            }.let { user ->
                if (user == null) {
                    c.close()
                    dbManager.closeDatabase()
                    return null
                }
                // A found user closes the cursor but leaves the database open, unlike the null
                // paths, which close both before returning.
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
        // @JvmOverloads gives Java a two-argument form with the IBG-Core tag. This helper always
        // passes false, so Logger2 never gets the throwable from here.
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
        // A value that ObjectUtils.exceptionOrNull reports as a failure is logged and replaced by
        // alternative; any other value comes back unchanged. A failed result with alternative 0
        // returns 0.
        return if (ObjectUtils.exceptionOrNull(value) != null) alternative else value
    }

    @JvmStatic
    fun getOrderedExecutorName(): String {
        // On a thread named worker-1 this gives "ordered executor(worker-1)", so each error line
        // in reportError names the thread that hit it.
        return "ordered executor(${Thread.currentThread().name})"
    }

    @JvmStatic
    fun showBugReport(type : Int) {
        CoreLog.log(
            "IBG-BR", "[BugReportingWrapper#show], type: $type"
        )
        val isForegroundBusy = CoreUtils.isForegroundBusy()
        CoreLog.log(
            "IBG-BR",
            "[BugReportingWrapper#show] isForegroundBusy: $isForegroundBusy"
        )
        // Nothing is shown while the foreground is busy or BUG_REPORTING is inactive. Each check
        // is logged before it decides, so the log shows which one stopped the call.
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

        // Types 0, 1 and 2 reach BugReportManager as 1, 2 and 3. Any other type passes both checks
        // and is then ignored.
        when (type) {
            0 -> BugReportManager.getInstance().show(1)
            1 -> BugReportManager.getInstance().show(2)
            2 -> BugReportManager.getInstance().show(3)
        }
    }

    // endregion

    const val USER_TABLE_NAME = "user"
    /**
     * SQL_BUG, SQL_FEEDBACK and SQL_QUESTION are the AppDataStore keys written by setReportTypes
     * and addReportTypeTags. SQL_FRUSTRATING_EXPERIENCE is written only by addReportTypeTags.
     */
    const val SQL_BUG = "bug"
    const val SQL_FEEDBACK = "feedback"
    const val SQL_QUESTION = "ask a question"
    const val SQL_FRUSTRATING_EXPERIENCE = "Frustrating experience"
    /**
     * These are the step arguments 7, 8 and 9 that runMigrations passes.
     * fallbackDestructiveMigration also uses 7.
     */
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
        // @Synchronized on the object makes concurrent updateUser calls run one at a time. A uuid
        // with no row changes nothing, and no row is inserted.
        InstabugLog.d("IBG-Core", "updating user in DB")
        val database = DatabaseProvider.getInstance().writableDatabase
        val selection = "uuid = ?"
        val selectionArgs = arrayOf(user.uuid)
        // The transaction is marked successful only when the update does not throw, so
        // endTransaction commits a completed update and rolls back a failed one. Errors are
        // logged, not rethrown, and the database is closed either way.
        database.beginTransaction()
        try {
            val values = ContentValues().apply {
                put("session_count", user.sessionCount)
                put("last_seen", user.lastSeen)
            }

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
        // Every flag starts false and only its own code sets it. setReportTypes(0, 2) stores bug
        // and question as shown and feedback as hidden, while repeated or unknown codes change
        // nothing. All three flags are written on every call, then ReportDispatcher syncs.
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
        ReportDispatcher.getInstance().sync()
    }

    @JvmStatic
    fun addReportTypeTags(cachedFlag: Int, vararg reportTypes: Int) {
        // Each known type writes cachedFlag under its key, and 3 writes it under
        // SQL_FRUSTRATING_EXPERIENCE. Unknown types are skipped. Keys for types not passed keep
        // what they held, unlike setReportTypes, which rewrites all three.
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
        // Options apply in array order, so a later one wins where two touch the same fields: [2,
        // 4] leaves the email field visible and optional. 8 and 16 set one field each. Unknown
        // values are logged and skipped, and nothing changes while getBugReportingConfig() returns
        // null.
        for (option in options) {
            InstabugLog.d("IBG-BR", "setOptions: $option")
            when (option) {
                2 -> {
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
        // The preference check and the store update both run under the consent store's lock, so
        // two adds cannot interleave.
        synchronized(consentStore) {
            val preferences = PreferencesProvider.getPreferences()
            // A missing preferences object counts as consent enabled, as does an unset
            // user_consent, which defaults to true.
            if (preferences == null || preferences.getBoolean("user_consent", true)) {
                // The operation holder gets the new consent along with the keys already stored,
                // and only a non-null result is kept. The previous state is then cleared with
                // value, and the consent is stored under its a, replacing any consent already
                // under that key. A null a stores nothing.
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
        // ExecutorMonitor counts every failure before the type is examined. An
        // InterruptedException is logged as info only; execution errors, OutOfMemoryError and
        // everything else go to both ExceptionLogger and InternalLog with the throwable.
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
        result: Any?,
        message: String,
        includeStackTrace: Boolean,
        tag: String
    ) {
        // The two messages are joined with no separator: "Upload failed: " and "timeout" give
        // "Upload failed: timeout", and a null exception message adds nothing. A result that is
        // not a failure logs nothing at all.
        ObjectUtils.exceptionOrNull(result)?.let {
            InternalLog.e(
                message + it.message.orEmpty(), throwable = it
            )
        }
        ObjectUtils.exceptionOrNull(result)?.let {
            // Logger2 gets the throwable only when includeStackTrace is set; InternalLog always
            // gets it.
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
        // The when yields the step array, which apply and forEach then run. The 25 and fallback
        // branches return from the whole function and never reach the loop. From 17 up a branch
        // runs 26 − oldVersion steps, ending at SecondVersionStep(9). 13 and 16 fall back.
        when (oldVersion) {
            // From 12 the run starts at ThirdVersionStep(7): twelve steps.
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

            // From 24 only the first two steps of group 9 are left.
            24 -> arrayOf(
                FirstVersionStep(SECOND_DB_VERSION), SecondVersionStep(SECOND_DB_VERSION)
            )

            // create ndk_crashes_table if not exists
            25 -> return db.execSQL(
                "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)"
            )

            else -> {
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
        // Logs both versions as a warning, then runs SecondVersionStep(7) on the database. It does
        // not throw for an unknown version, so every caller's else branch ends here rather than
        // failing.
        InstabugLog.w(
            "IBG-Core",
            "Did not migrate from v$oldVersion to v$newVersion. Falling back to destructive migration"
        )
        SecondVersionStep(DEFAULT_FROM_VERSION).migrate(db)
    }
}

@Throws(JSONException::class)
fun featureFlagsToJson(ffArray: JSONArray): JSONObject {
    // Flattens an array of key and value objects into one object.
    // [{"key":"a","value":"1"},{"key":"a","value":"2"}] gives {"a":"2"}, since put replaces an
    // earlier value under the same key. optString turns a numeric value 3 into "3", so every value
    // comes out as a string.
    val result = JSONObject()

    for (i in 0 until ffArray.length()) {
        ffArray.optJSONObject(i).let {
            result.put(it.optString("key"), it.optString("value"))
        }
    }
    return result
}

/**
 * error() throws IllegalStateException naming the view when findFragment returns null.
 */
fun View.requireFragment(): FragmentHost =
    findFragment() ?: error("View $this does not have a Fragment set")

/**
 * A null json gives null without any logging. The object is built by reflection through
 * JsonParsable's public no-argument constructor and filled by parseJson. A JSONException is logged
 * only when it carries a message, and every reflection failure is logged with the same constructor
 * message. All of these end in null, and any other exception from parseJson is not caught.
 */
fun parseFromJson(json: String?): Parsable? = json?.let {
    try {
        val obj = JsonParsable::class.java.getConstructor().newInstance()
        obj.parseJson(it)
        obj
    } catch (e: JSONException) {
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


/**
 * These four statements rebuild session_table with the eighteen listed columns. The fill uses
 * INSERT without a column list, so the temp table's column order must match the SELECT, which it
 * does. Any column outside the list is lost.
 */
private const val sessionTableTempCreateQuery =
    "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )"

private const val sessionTableFillTempTable =
    "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table"

private const val dropSessionTableStatement = "DROP TABLE IF EXISTS session_table"

private const val sessionTableTempRenameQuery = "ALTER TABLE session_table_temp RENAME TO session_table"

// Returned when the packet carries no timestamp
private const val UNSET_TIMESTAMP = -9223372036854775807L

// Hands a non-null database to the library fallback; a null database is left as it is.
private fun fallbackDestructiveMigration(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    if (db != null) DatabaseMigrationsLibrary.fallbackDestructiveMigration(db, oldVersion, newVersion)
}

fun runLegacySessionMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    // Lists end at FirstVersionStep(8), with MigrationStep in the sixth slot. From 17 up a branch
    // runs 19 − oldVersion steps, so 17 runs MigrationStep(7) and FirstVersionStep(8). 13, 16 and
    // versions outside 12..18 fall back.
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        // The order is create, fill, drop, rename. The copy is read before the old table goes, and
        // the rename only succeeds once the old name is free.
        18 -> a0_2.C(
            database,
            sessionTableTempCreateQuery,
            sessionTableFillTempTable,
            dropSessionTableStatement,
            sessionTableTempRenameQuery
        )

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

/**
 * Reads the 33-bit timestamp from the adaptation field of the packet that starts at
 * [position], if the packet belongs to [pid] and carries one.
 */
fun readPacketTimestamp(packet: PacketBuffer, position: Int, pid: Int): Long {
    // Seeks to the packet start. Fewer than 5 bytes cannot hold the 4-byte header and the
    // adaptation length byte, so no timestamp is read.
    packet.setPosition(position)
    if (packet.bytesLeft() < 5) {
        return UNSET_TIMESTAMP
    }
    val header = packet.readInt()
    // A packet whose 0x800000 header bit is set is rejected before its pid is looked at.
    if ((0x800000 and header) != 0) {
        return UNSET_TIMESTAMP
    }
    // Bits 8 to 20 of the header hold the pid. A header of 0x47010030 gives 0x010000 shr 8 =
    // 0x100, pid 256.
    if (((0x1fff00 and header) shr 8) != pid) {
        return UNSET_TIMESTAMP
    }
    // Each test runs only if the one before it passed, since && stops at the first false. The
    // header's 0x20 bit must be set, the next byte must be at least 7, at least 7 bytes must
    // remain, and the byte after that must have its 0x10 bit. A failure after a read leaves the
    // position moved.
    if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
        (packet.readUnsignedByte() and 0x10) == 16
    ) {
        val bytes = ByteArray(6)
        packet.readBytes(bytes, 0, 6)
        // The 33-bit value comes from the first four bytes and the top bit of the fifth. Bytes 00
        // 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
        return ((bytes[0].toLong() and 0xffL) shl 25) or
            ((bytes[1].toLong() and 0xffL) shl 17) or
            ((bytes[2].toLong() and 0xffL) shl 9) or
            ((bytes[3].toLong() and 0xffL) shl 1) or
            ((bytes[4].toLong() and 0xffL) shr 7)
    }
    return UNSET_TIMESTAMP
}

fun runSessionMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    // Lists end at SecondVersionStep(8). From 17 up a branch runs 20 − oldVersion steps, so 18
    // runs FirstVersionStep(8) and SecondVersionStep(8). 19 runs the same session_table rebuild
    // that runLegacySessionMigrations runs at 18.
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> a0_2.C(
            database,
            sessionTableTempCreateQuery,
            sessionTableFillTempTable,
            dropSessionTableStatement,
            sessionTableTempRenameQuery
        )

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

fun migrateSurveysSessionId(
    database: SQLiteDatabase?,
    oldVersion: Int,
    newVersion: Int
) {
    // 12..43 run migrateExternalTraceIds first; 44 adds the column alone. Surveys gain a nullable
    // session_id, and a null database skips the ALTER.
    when (oldVersion) {
        in 12..43 -> {
            migrateExternalTraceIds(database, oldVersion, newVersion)
            database?.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ")
        }

        44 -> database?.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ")
        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

fun migrateAndClearCrashes(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    // Lists end at ThirdVersionStep(8). From 17 up a branch runs 21 − oldVersion steps, so 19 runs
    // SecondVersionStep(8) and ThirdVersionStep(8). 20 clears stored crashes and bugs, and other
    // versions fall back.
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> {
            val migrations = arrayOf<Migration>(
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        20 -> {
            InstabugLog.log("IBG-Core", "migration 20_21")
            // When f_2.l() returns null the branch stops after its first log line, before any row
            // or file is removed.
            if (f_2.l() == null) return
            database?.apply {
                InstabugLog.log("IBG-Core", "clearBugsAndCrashesTables")
                // Every crash row and bug row is deleted before the directory is looked up. A null
                // database skips the deletes but still reaches the directory step.
                execSQL("DELETE FROM crashes_table")
                execSQL("DELETE FROM bugs_table")
            }
            val context = f_2.l()
            InstabugLog.log("IBG-Core", "clearInstabugAttachmentDirectory started")
            // A null storage directory ends the branch after the rows are already gone; otherwise
            // the whole directory is deleted.
            val storageDirectory = AppUtils.getInstabugStorageDir(context) ?: return
            AppUtils.deleteDirectory(storageDirectory)
            InstabugLog.log("IBG-Core", "clearInstabugAttachmentDirectory finished")
        }

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

fun runAnrMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    // Lists end at FourthVersionStep(8). From 17 up a branch runs 22 − oldVersion steps, so 20
    // runs ThirdVersionStep(8) and FourthVersionStep(8). 13, 16 and versions outside 12..21 fall
    // back.
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> {
            val migrations = arrayOf<Migration>(
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        20 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        // Version 21 creates anrs_table with its full column set only when it is missing, so an
        // existing table keeps its own columns. database!! throws NullPointerException for a null
        // database.
        21 -> database!!.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)")
        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

/**
 * Runs [block] with [receiver] in the current thread and completes [coroutine] with its
 * result, unless the block suspended or the coroutine still waits for its children.
 */
@Throws(Throwable::class)
fun invokeSuspended(
    coroutine: ChannelScope<*>,
    receiver: ChannelScope<*>,
    block: SuspendBlock
): Any? {
    // Any Throwable from the block is caught and turned into a FailedResult, so it reaches the
    // coroutine as a completion value rather than escaping from here.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (t: Throwable) {
        FailedResult(t, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = coroutine.tryComplete(result)
        if (state !== CompletionStates.pendingMarker) {
            // A FailedResult state has its error rethrown to the caller here. Any other finished
            // state is unboxed and returned as the result.
            if (state is FailedResult) {
                throw state.error
            }
            outcome = CompletionStates.unboxState(state)
        }
    }
    return outcome
}
