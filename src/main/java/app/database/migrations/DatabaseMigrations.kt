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

object DatabaseMigrations {

    /**
     * Returns false when [obj] is already managed by [realm], true when it still has to be copied.
     * Throws when the object belongs to another Realm instance or thread.
     */
    @JvmStatic
    fun needsCopy(realm: e_2, obj: L_2?): Boolean {
        if (obj is x_2) {
            if (obj is k_2) {
                val objectRealm = obj.a.d as e_2
                if (objectRealm === realm) {
                    val proxyState = obj.a
                    (proxyState.d as e_2).d()
                    (proxyState.c as z_2).getTable().f()
                    throw NullPointerException()
                }
                // A dynamic object from a different Realm instance is always rejected. The message
                // depends on whether the two realms' b values match.
                if (realm.b == objectRealm.b) {
                    throw IllegalArgumentException("Cannot pass DynamicRealmObject between Realm instances.")
                }
                throw IllegalStateException("Cannot pass an object to a Realm instance created in another thread.")
            }
            // A typed object counts as already managed only when its proxy state has a non-null c
            // and its realm's c.c matches the target's. An object failing either test falls
            // through and is reported as needing a copy.
            if ((obj.s3().c as z_2?) != null && (obj.s3().d as e_2).c.c == realm.c.c) {
                // A matching c.c with a different instance is an error here, not a reason to copy.
                if (realm !== (obj.s3().d as e_2)) {
                    throw IllegalArgumentException("Cannot pass an object from another Realm instance.")
                }
                return false
            }
        }
        // Objects that are not x_2 always need a copy.
        return true
    }

    /** Copies [obj] into [realm], updating the existing row when the class has a primary key. */
    @JvmStatic
    fun copyToRealm(realm: e_2, obj: L_2): L_2? {
        val typedRealm = realm as v_2
        val mediator = typedRealm.c.f
        val clazz = obj.javaClass
        val tableName = mediator.i(Util.a(clazz))
        // A non-null OsObjectStore.b result for the class's table selects E. A null result selects
        // D.
        if (OsObjectStore.b(typedRealm.e, tableName) != null) {
            return typedRealm.E(obj)
        }
        return typedRealm.D(obj)
    }

    /**
     * Returns [value] itself unless it holds an OBJECT that must be copied. Non-object values are
     * always returned unchanged. A copied object is returned in a new w_2.
     */
    @JvmStatic
    fun copyRealmAnyToRealm(realm: e_2, value: w_2): w_2 {
        var result = value
        val operator = value.a
        if (operator.b == `RealmAny$Type`.OBJECT) {
            val clazz = operator.c()
            val obj = value.a.d(clazz) as L_2
            if (obj is x_2) {
                if (obj is k_2) {
                    val objectRealm = obj.a.d as e_2
                    // When the object already belongs to [realm], the original value is returned
                    // rather than a new wrapper.
                    if (objectRealm === realm) {
                        return value
                    }
                    if (realm.b == objectRealm.b) {
                        throw IllegalArgumentException("Cannot copy DynamicRealmObject between Realm instances.")
                    }
                    throw IllegalStateException("Cannot copy an object to a Realm instance created in another thread.")
                }
                // This runs before the ownership check below, so an embedded object is rejected
                // even when [realm] already manages it. Objects that are not x_2 skip this check
                // and go straight to copying.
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
            val copied = copyToRealm(realm, obj)
            // A null result from copyToRealm is wrapped as q_2, so the returned w_2 is never built
            // from null.
            result = w_2(if (copied == null) q_2() else M_2(copied))
        }
        return result
    }

    /** Builds the emoji config from the first system app that provides the emoji font, or null if none does. */
    @JvmStatic
    fun createEmojiConfig(context: Context): EmojiCompatConfig? {
        // API 28 and later use SignatureReaderApi28. Both readers are given the same argument.
        val signatureReader: SignatureReader =
            if (Build.VERSION.SDK_INT >= 28) SignatureReaderApi28(15) else SignatureReader(15)
        val packageManager = context.packageManager
        // Fails fast when the context has no package manager, before any provider query.
        Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Only the first provider whose app carries FLAG_SYSTEM is used. Entries without
        // providerInfo are skipped, and so are non-system apps. With no match, the method returns
        // null.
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
                // The provider package's signatures become the certificates of the font request.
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
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (fontRequest != null) EmojiCompatConfig(FontRequestLoader(context, fontRequest)) else null
    }

    /**
     * Copies only discussionId, content, parentId and attachment. Any other fields of the JSON
     * keep their defaults.
     */
    @JvmStatic
    fun toDiscussionReplyToSendJson(from: DiscussionReply): DiscussionReplyToSendJson {
        val json = DiscussionReplyToSendJson()
        json.discussionId = from.discussionId
        json.content = from.content
        json.parentId = from.parentId
        json.attachment = from.attachment
        return json
    }

    /**
     * Runs the upgrade for [from]. The listed cases never read [to], and all of them end at
     * UpgradeStep(9). Each listed case is the next one's list with one step prepended, so the
     * steps form one chain. For each argument 7, 8 and 9 the order is First, Second, Third,
     * Fourth, AppDataStore, Upgrade. For example, from = 27 runs FourthVersionStep(9),
     * AppDataStore(9) and UpgradeStep(9).
     */
    @JvmStatic
    fun migrate(database: SQLiteDatabase?, from: Int, to: Int) {

        when (from) {
            12 -> {
                // Steps run in array order, and a step that throws stops the ones after it. Adding
                // a step means adding it at the same chain position in every case that reaches it.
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
            // Version 29 does not run the step chain. It drops the four tables and recreates them,
            // so any rows they held are lost. The drops must come first, because CREATE TABLE IF
            // NOT EXISTS would otherwise leave an existing table with its old columns.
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
                // Any other [from] goes to the fallback with both versions. That includes 13 and
                // 16, and anything below 12 or above 29.
                fallbackDestructiveMigration(database, from, to)
            }
        }
    }
}
