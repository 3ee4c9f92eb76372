/*
 * Library members of the companion of app.core.bridge.InstabugUtils (R8-merged static helpers), moved here
 * unchanged. Out of the build: the real libraries are built. Instabug hub events, placeholder texts, compose and
 * APM span stores, session components, coroutine context elements; SQLite hasColumn; Media3 cue-range emit;
 * kotlin-reflect ASCII-case helpers; Kotlin Result failure and range checks.
 */
package app.core.bridge

import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.widget.ImageView
import annotations.AnnotationSet
import app.core.CoreUtils
import bugconfig.BugReportingConfigurationsProvider
import bugsettings.BugPrefs
import bugsettings.BugSettings
import colors.ContextColors
import composeconfig.ComposeConfigProvider
import contexts.ContextChain
import contexts.ContextElement
import contexts.ContextKey
import contexts.EmptyContext
import core.contract.ReportDataSource
import converters.TypeConverter
import database.DatabaseManager
import descriptors.Container
import dispatch.NamedExecutor
import disposables.DisposableFactory
import encoding.FontDataEncoder
import app.data.realm.RealmIdentifiedItem
import features.BugReportingFeature
import featuresync.FeaturesStateNotifier
import filters.EventFilter
import flags.FeatureFlagsParser
import io.reactivex.rxjava3.functions.Consumer
import holders.ValueHolder
import javamodel.ParameterOwner
import localization.LocaleStrings
import locator.ServiceLocator
import logging.InstabugLog
import mapping.SpanEntityMapper
import app.model.NamedEntity
import app.model.ReferenceItem
import preferences.PreferencesEditorProvider
import prefs.BugReportingPrefs
import providers.DataProvider
import queues.BoundedQueue
import reporting.ErrorReporter
import reports.ReportCache
import reports.ReportLogger
import results.Failure
import scope.Components
import scope.Resolver
import scope.ScopedResolver
import settings.SettingsManager
import session.spans.SessionSpanStore
import app.startup.CourseResumeState
import app.startup.StorageLock
import state.BugReportingState
import app.support.TaskDispatcher
import app.core.bridge.OperationHolder
import app.sync.SessionException
import tasks.StoreTask
import timeline.RangeOptions
import timeline.TimedItems
import timeline.TimedSource
import events.CourseListViewModel
import events.DatabaseEncryptionEvent
import events.FeaturesEvent
import events.FeaturesFetchedEvent
import events.HubEvent
import events.ProgressViewHolder
import events.StateResetEvent
import com.instabug.featuresrequest.ui.custom.o_2
import com.instabug.library.InstabugCustomTextPlaceHolder.Key
import com.instabug.library.f_2
import com.instabug.library.j_2
import com.instabug.library.r_2
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicAudienceOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Static-style helpers. They lazily build and cache bug-reporting components (a compose config
 * provider, a session span store and an event dispatcher), handle core hub events, and offer small
 * string, index-range, SQLite and timed-range utilities.
 */
class InstabugUtilsLibrary {

        /**
         * Builds a SessionSpanStore only when the request queue, the database reference and the
         * config provider are all available. If any of them is null, it returns null and nothing
         * is stored.
         */
        fun createSessionComponent(): SessionSpanStore? {
            val queue = CoreUtils.getRequestQueue() ?: return null

            val db = CoreUtils.getDatabaseReference() ?: return null
            val dispatcher = TaskDispatcher(db, SpanEntityMapper(1), TypeConverter(2), CoreUtils.createTaskRunner())

            // This is null when shared preferences are unavailable. getOrCreateConfigProvider
            // locks on the same CoreUtils class as getSessionComponent, which is allowed because
            // Java monitors are reentrant.
            val taskDispatcher = getOrCreateConfigProvider() ?: return null

            val store =
                SessionSpanStore(dispatcher, queue, taskDispatcher, CoreUtils.createTaskRunner())
            // The store is held only weakly. Once it is garbage-collected, getSessionComponent
            // builds a new one.
            sessionRef = WeakReference(store)
            return store
        }

        /**
         * Singleton events are matched by equality and the two features events by type. An event
         * that matches none of them is only logged.
         */
        fun handleCoreEvent(context: Context?, coreEvent: HubEvent) {
            InstabugLog.verbose(
                "IBG-BR", "receive new IBG core event: $coreEvent"
            )
            if (coreEvent == StateResetEvent) {
                ReportCache.clear()
                ReportLogger.clear()
            } else if (coreEvent == ProgressViewHolder) {
                BugReportingState.getInstance().reset()
            } else if (coreEvent == CourseListViewModel) {
                BugSettings.getInstance()
                // last_bug_time is reset to 0 only when both the prefs and their editor exist. If
                // either is null, the reset is skipped without any message.
                val bugPrefs = BugPrefs.getInstance()
                if (bugPrefs != null) {
                    val editor = bugPrefs.editor
                    if (editor != null) {
                        editor.putLong("last_bug_time", 0L)
                        editor.apply()
                    }
                }
            } else if (coreEvent == DatabaseEncryptionEvent) {
                if (context != null) {
                    // The holder is created once and then reused. first holds the store from
                    // createStore, and second holds the shared DisposableFactory, which is created
                    // here if absent.
                    if (CourseResumeState.migrationHolder == null) {
                        val holder = ValueHolder(4)
                        holder.first = CourseResumeState.createStore()
                        if (CourseResumeState.disposableFactory == null) {
                            CourseResumeState.disposableFactory = DisposableFactory(8)
                        }
                        holder.second = CourseResumeState.disposableFactory
                        CourseResumeState.migrationHolder = holder
                    }
                    val migrationHolder = CourseResumeState.migrationHolder!!
                    // second is read as the source of cached reports, and first is used below as
                    // the per-report target.
                    val dataSource = migrationHolder.second as ReportDataSource
                    try {
                        if (ValueHolder.shouldMigrate()) {
                            val oldReports = dataSource.loadCachedReports(context)
                            if (oldReports.isNotEmpty()) {
                                InstabugLog.debug(
                                    "IBG-BR",
                                    "Migrating " + oldReports.size + " bugs to encrypted table"
                                )
                                for (cachedReport in oldReports) {
                                    // Reports with a null id are skipped. A JSONException for one
                                    // report is reported, the loop still passes that report's
                                    // token to setUserToken, and it carries on with the next
                                    // report.
                                    val token = cachedReport.id
                                    if (token != null) {
                                        try {
                                            val store = migrationHolder.first as ReportDataSource
                                            store.estimateReportSize(cachedReport)
                                        } catch (e: JSONException) {
                                            ErrorReporter.report(
                                                "Failed to migrate bug with id $token to encrypted DB, dropping it.",
                                                0,
                                                e
                                            )
                                        }
                                        dataSource.setUserToken(token)
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        if (CourseResumeState.disposableFactory == null) {
                            CourseResumeState.disposableFactory = DisposableFactory(8)
                        }
                        // Any other exception ends the migration and deletes every row of
                        // bugs_table in one transaction. endTransaction and close run in finally,
                        // even if the delete throws.
                        val db = DatabaseManager.getInstance().openDatabase()
                        db.beginTransaction()
                        try {
                            db.delete("bugs_table", null, null)
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                            db.close()
                        }
                        InstabugLog.error(
                            "IBG-BR",
                            "Failed to migrate bugs to encrypted DB, dropping them.",
                            e
                        )
                        ErrorReporter.report(
                            "Failed to migrate bugs to encrypted DB, dropping them.",
                            0,
                            SessionException(e.message)
                        )
                    } finally {
                        // The cache is cleared after a successful migration, after the drop, and
                        // when shouldMigrate returns false.
                        dataSource.clearCache()
                    }
                }
            } else if (coreEvent is FeaturesFetchedEvent) {
                val data = coreEvent.response
                if (data != null) {
                    try {
                        val obj = JSONObject(data)
                        val provider = BugReportingConfigurationsProvider.getConfigurationsProvider()

                        // A missing object or key gives false. For example,
                        // {"product_usage_exceeded":{}} gives false, and
                        // {"product_usage_exceeded":{"bug_reporting":true}} gives true.
                        val usageExceeded = obj.optJSONObject("product_usage_exceeded")
                            ?.optBoolean("bug_reporting") ?: false
                        provider.isUsageExceeded = usageExceeded
                        // The fetched flag is set even when usage is not exceeded, so false here
                        // is a known answer rather than an unfetched state.
                        provider.isUsageExceededFetched = true
                        BugReportingPrefs.getPreferences()?.edit()
                            ?.putBoolean("bug_reporting_usage_exceeded", usageExceeded)
                            ?.apply()
                        val bugs = obj.optJSONObject("bugs")
                        // RSA is changed only when the key exists. A value that cannot be read as
                        // a boolean falls back to true.
                        if (bugs?.has("rsa") == true) {
                            val enabled = bugs.optBoolean("rsa", true)
                            provider.isRsaEnabled = enabled
                        }
                        FeatureFlagsParser.updateFromResponse(obj)
                        FeatureFlagsParser.saveFromResponse(obj)
                    } catch (e: Exception) {
                        // A parse error skips the remaining updates. Registration and publishing
                        // below still run, even when the response is null.
                        ErrorReporter.report("couldn't parse bug reporting feature flags ", 0, e)
                    }
                }

                ServiceLocator.getConfigurationsRegistry()
                    .register(BugReportingConfigurationsProvider.getConfigurationsProvider())
                FeaturesStateNotifier.publish(BugReportingFeature)
            } else if (coreEvent is FeaturesEvent) {
                val value = coreEvent.values
                (value[1] as Int?)?.let { cat ->
                    val provider = BugReportingConfigurationsProvider.getConfigurationsProvider()
                    // The second value sets two flags. 0 or less disables both, 1 enables only the
                    // state, and 2 or more enables both. A null value leaves them unchanged.
                    provider.isFeatureStateEnabled = cat > 0
                    provider.isFeatureStateExtended = cat > 1
                }

                ServiceLocator.getConfigurationsRegistry()
                    .register(BugReportingConfigurationsProvider.getConfigurationsProvider())
                FeaturesStateNotifier.publish(BugReportingFeature)
            }
        }

        fun SQLiteDatabase.hasColumn(tableName: String, columnName: String): Boolean {
            return try {
                var exists = false
                val cursor = rawQuery("PRAGMA table_info('%s')".format(tableName), null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        do {
                            if (it.getString(it.getColumnIndexOrThrow("name")) == columnName) {
                                exists = true
                                break
                            }
                        } while (it.moveToNext())
                    }
                }
                exists
            } catch (e: Throwable) {
                false
            }
        }

        /**
         * Bounds are checked before order. (2, 5, 4) throws IndexOutOfBoundsException, (3, 2, 4)
         * throws IllegalArgumentException, and (0, 0, 0) passes.
         */
        fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun getMatchingElement(
            currentElement: ContextElement,
            key: ContextKey
        ): ContextElement? {
            // This covers a context made of a single element: the element is returned when its key
            // is equal to the one asked for.
            if (currentElement.key == key) return currentElement
            return null
        }

        fun removeMatchingElement(
            currentElement: ContextElement,
            key: ContextKey
        ): ContextChain {
            // Removing the only element leaves EmptyContext. With a different key, the element is
            // returned unchanged.
            return if (currentElement.key == key) EmptyContext else currentElement
        }

        fun isUpperCaseAt(index: Int, string: String): Boolean {
            val c = string[index]
            // '[' is the character after 'Z', so only A to Z count. An index outside the string
            // throws.
            return 'A' <= c && c < '['
        }

        /**
         * Uses double-checked locking on the volatile cache. A missing SharedPreferences returns
         * null from inside the lock without caching, so the next call tries again.
         */
        fun getOrCreateConfigProvider(): ComposeConfigProvider? {
            var provider = configurationCache
            if (provider == null) {
                synchronized(CoreUtils::class.java) {
                    provider = configurationCache
                    if (provider == null) {
                        val op = CoreUtils.getSharedPreferences() ?: return null
                        val accessor = PreferencesAccessor(5, op)
                        val purge = CoreUtils.getSharedPreferences() ?: return null
                        val editorProvider = PreferencesEditorProvider(6, purge)
                        provider = ComposeConfigProvider(
                            CoreUtils.getApmConfigurationProvider(),
                            ServiceLocator.getSharedHandler(),
                            accessor,
                            editorProvider
                        )
                        configurationCache = provider
                    }
                }
            }
            return provider
        }

        fun getSessionComponent(): SessionSpanStore? {
            // The fast path reads the volatile weak reference without locking. The second read
            // under the lock stops two threads from both building a store.
            var store = sessionRef?.get()
            if (store != null) return store

            return synchronized(CoreUtils::class.java) {
                store = sessionRef?.get()
                if (store == null) {
                    createSessionComponent()
                } else store
            }
        }

        fun createEventDispatcher(): FontDataEncoder? {
            // Returns null unless a session component and a config provider are available. A new
            // FontDataEncoder is built on every call and replaces eventDispatcherCache, which is
            // not read first.
            getSessionComponent() ?: return null

            CoreUtils.getInstabug()
            CoreUtils.createTaskRunner()
            val eventFilter = EventFilter(1)
            BoundedQueue(50)

            val instabugWrapper = j_2(1, eventFilter)

            val taskDispatcher = getOrCreateConfigProvider() ?: return null

            val sessionStore = getSessionComponent() ?: return null

            val apmConfigurationProvider = CoreUtils.getApmConfigurationProvider()

            val executor = com.instabug.library.util.threading.c_2.b().d

            // The shared executor is wrapped under the name ComposeEventDispatcher before it is
            // given to the encoder.
            val executor2 = NamedExecutor(executor, "ComposeEventDispatcher")

            val component = FontDataEncoder(
                apmConfigurationProvider,
                    executor2,
                    instabugWrapper,
                    taskDispatcher,
                    sessionStore
            )

            eventDispatcherCache = component
            return component
        }

        /**
         * Only A to Z are lowered, so "AbÇ" becomes "abÇ".
         */
        fun String.toAsciiLowerCase(): String {
            val sb = StringBuilder(length)
            for (i in 0 until length) {
                val c = get(i)
                val lower = if (isUpperCaseAt(i, this)) c.lowercaseChar() else c
                sb.append(lower)
            }
            return sb.toString()
        }

        fun String.capitalizeAscii(): String {
            if (isEmpty()) return this
            val first = this[0]
            // '{' follows 'z', so only an ASCII first letter changes: "abc" becomes "Abc", while
            // "éa" is returned as it is.
            if ('a' <= first && first < '{') {
                return first.uppercaseChar() + substring(1)
            }
            return this
        }

        fun getPlaceholderOrDefault(
            key: Key,
            defaultValue: String
        ): String {
            val record = SettingsManager.getInstance().placeholderSettings
            if (record == null) return defaultValue
            // With no settings, no entry for the key, or an entry that is blank after trimming
            // (such as "  "), the default is returned.
            val placeholder = ((record.placeholders as r_2).b as HashMap<*, *>)[key] as String?
            return if (placeholder != null && placeholder.trim() != "") placeholder else defaultValue
        }

        /**
         * Works like getPlaceholderOrDefault, but the fallback is the string resource resId,
         * localized with the context's locale. A null context gives an empty string.
         */
        fun getPlaceholderText(context: Context?, key: Key, resId: Int): String {
            val placeholders = SettingsManager.getInstance().placeholderSettings
            if (placeholders != null) {
                val placeholder = ((placeholders.placeholders as r_2).b as HashMap<*, *>)[key] as String?
                if (placeholder != null && placeholder.trim().isNotEmpty()) return placeholder
            }
            if (context == null) return ""
            val locale = CoreUtils.getLocale(context)
            return LocaleStrings.getLocalizedString(locale, resId, context, null)
        }

        fun tintImageView(imageView: ImageView, colorId: Int, context: Context) {
            val color = ContextColors.getColor(context, colorId)
            // ColorStateList.valueOf applies the same colour in every view state.
            StorageLock.setImageTint(
                imageView,
                ColorStateList.valueOf(color)
            )
        }

        /**
         * Pairs with throwIfFailure, which rethrows the wrapped exception.
         */
        fun toFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        fun emitSpanRanges(producer: TimedSource, span: RangeOptions, consumer: Consumer) {
            // Long.MIN_VALUE + 1 marks an unset start time
            var index: Int = if (span.startTime != -9223372036854775807L)
                producer.nextIndexOf(span.startTime)
            else 0

            // -1 means nothing follows, so the index moves past the end and the forward loop emits
            // nothing.
            if (index == -1) index = producer.getItemCount()
            // An item that starts exactly at startTime is emitted whole by the loop below. For
            // times 0, 10, 20 with startTime 10 and index 2, index drops to 1.
            if (index > 0 && producer.timeAt(index - 1) == span.startTime)
                index--

            var overlaps = false
            // If items are active at startTime and end later, only their tail from startTime to
            // the next item time is emitted. overlaps records this so the head can be emitted
            // separately.
            if (span.startTime != -9223372036854775807L && index < producer.getItemCount()) {
                val format = producer.itemsAt(span.startTime)
                val endMs = producer.timeAt(index)
                if (!format.isEmpty() && span.startTime < endMs) {
                    overlaps = true
                    consumer.accept(
                        TimedItems(
                            span.startTime,
                            endMs - span.startTime,
                            format
                        )
                    )
                }
            }

            for (i in index until producer.getItemCount()) {
                emitItemRange(producer, i, consumer)
            }

            // With earlier items included, index is stepped back past the overlapping item, ranges
            // before it are emitted whole, and then its head up to startTime is emitted. For times
            // 0, 10, 20, startTime 15, index 2 and an overlap, the output is [15,20), the ranges
            // from index 2 on, [0,10), then [10,15).
            if (span.includeEarlier) {
                if (overlaps) index--
                for (i in 0 until index) {
                    emitItemRange(producer, i, consumer)
                }
                if (overlaps) {
                    val format2 = producer.itemsAt(span.startTime)
                    consumer.accept(
                        TimedItems(
                            producer.timeAt(index),
                            span.startTime - producer.timeAt(index),
                            format2
                        )
                    )
                }
            }
        }

        fun emitItemRange(
            provider: TimedSource,
            position: Int,
            emitter: Consumer
        ) {
            val startMs = provider.timeAt(position)
            val formats = provider.itemsAt(startMs)
            // A position with no items emits nothing. A position with items at the last index
            // throws, because no next time exists to end its range.
            if (formats.isEmpty()) return
            if (position == provider.getItemCount() - 1) throw IllegalStateException()
            val durationMs = provider.timeAt(position + 1) - provider.timeAt(position)
            // A duration of zero or less, as for two items both at 10, is dropped.
            if (durationMs > 0) {
                emitter.accept(
                    TimedItems(
                        startMs,
                        durationMs,
                        formats
                    )
                )
            }
        }

        fun appendEscapedQuoted(value: String, builder: StringBuilder) {
            // Wraps the value in double quotes and percent-encodes line feed, carriage return and
            // the double quote. All other characters, including backslash, are kept. For example,
            // a"b becomes "a%22b".
            builder.append('"')
            for (char in value) {
                when {
                    char == '\n' -> builder.append("%0A")
                    char == '\r' -> builder.append("%0D")
                    char == '"' -> builder.append("%22")
                    else -> builder.append(char)
                }
            }
            builder.append('"')
        }

        fun FontDataEncoder.withDefaultContext(
            exceptionHandler: Container,
            parameterOwner: ParameterOwner? = null
        ): FontDataEncoder {
            // LazyThreadSafetyMode.NONE computes the qualifiers on first access without locking.
            // The resolver is scoped when a parameter owner is given; otherwise the receiver's own
            // resolver is reused.
            val qualifiers = lazy(LazyThreadSafetyMode.NONE, StoreTask(this, 11, exceptionHandler))
            val components = emitter as Components
            val resolver = if (parameterOwner != null) ScopedResolver(
                this,
                exceptionHandler,
                parameterOwner,
                0
            ) else logPriority as Resolver
            return FontDataEncoder(components, resolver, qualifiers)
        }

        fun FontDataEncoder.withAnnotations(
            additionalAnnotations: AnnotationSet
        ): FontDataEncoder {
            // An empty set returns the receiver itself. Otherwise a new encoder shares the
            // components and resolver and gets lazily built qualifiers.
            if (additionalAnnotations.isEmpty()) return this
            val qualifiers = lazy(LazyThreadSafetyMode.NONE, StoreTask(this, 12, additionalAnnotations))
            return FontDataEncoder(
                emitter as Components,
                logPriority as Resolver,
                qualifiers
            )
        }

        var eventSink: f_2? = null

        var operationHolder: OperationHolder? = null

        var dataProvider: DataProvider? = null

        /**
         * These fields are volatile so that the unlocked fast paths in the getters see a fully
         * built object written under the lock.
         */
        @Volatile
        var sessionRef: WeakReference<SessionSpanStore>? = null

        @Volatile
        var eventDispatcherCache: FontDataEncoder? = null

        @Volatile
        var configurationCache: ComposeConfigProvider? = null

    // The Instabug plugin base that R8 merged into InstabugUtils and Kotlin's Result check, moved
    // here unchanged from InstabugUtils:
    //
    // open fun shouldReport():Boolean = false
    // abstract fun onStart()
    // abstract fun onStop()
    // abstract fun onError(throwable: Throwable)
    // abstract fun onCustomViewEvent(event: o_2)
    // open fun onReset(){}

        fun throwIfFailure(result: Any?) {
            // Only a Failure is rethrown. Any other value, including null, passes through.
            if (result is Failure) {
                throw result.exception
            }
        }
}
