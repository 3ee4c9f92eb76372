/*
 * Library branches of app.dispatch.TaggedDispatcher (an R8-merged class), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug NetworkManager singleton, request callbacks, logger session
 * (accept tag 1), screen-recording overlay (accept tag 19), caches, lifecycle hooks, executor pool; Timber's
 * Forest (the per-thread tag ThreadLocal constructor and the log methods; app.core.LogAdapter is to call
 * Timber); Retrofit Optional converter; kotlin-reflect annotation visitor and class finder.
 */
package app.dispatch

import activities.ActivityTracker
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Size
import androidutil.AndroidUtil
import androidx.lifecycle.Lifecycle
import annotations.AnnotationCollector
import app.unit.AssignmentUnitFragment
import app.attachments.AndroidUtilImpl
import cache.CachedEntry
import caches.CacheHolder
import cachetargets.CacheTarget
import callables.TaggedCallable
import callbacks.Callback
import changes.ConfigChange
import colors.ColorStateLists
import com.instabug.library.invocation.util.InstabugFloatingButtonEdge
import com.instabug.library.model.session.SessionState
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.ixnolor.android.core.domain.entities.unit.InitiateTestError
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionsResponseJson
import common.Clock
import common.Outcome
import connection.ExecutorQueue
import connection.Request
import connection.TaskQueueConfig
import conversion.Converter
import app.core.CoreUtils
import app.courselist.CatalogFunctions
import courselist.CourseListViewModel
import app.sync.tasks.CourseRepository
import defaults.DefaultValue
import discussion.Discussion
import app.quiz.DiscussionRepository
import evaluators.Evaluator
import app.util3.AppUtils
import factories.ClassSourceFactory
import featureevents.FeatureEventType
import floatingbutton.FloatingButtonHolder
import floatingbutton.FloatingButtonManager
import functions.Dependencies
import functions.Handler
import io.reactivex.rxjava3.functions.Function
import session.model.CourseHolder
import hosts.FragmentHost
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.o_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import lifecyclehooks.Checkable
import lifecyclehooks.LifecycleHook
import listeners.Listener
import logging.Loggers
import app.login.LoginFragment
import lookups.KotlinClassResult
import app.messages.MessageAdapter
import app.messages.MessageItem
import messages.BaseMessageFolderFragment
import metadata.MetadataVersion
import app.welneria.AbsoluteCornerSize
import app.welneria.CornerSize
import welneria.IconDefaults
import welneria.WelneriaButton
import welneria.WelneriaCallback
import observers.Observer
import options.TaskOptions
import org.json.JSONException
import org.json.JSONObject
import outlines.LogFormat
import pools.ExecutorPool
import app.tasks2.RecordingOverlay
import reflection.ClassSource
import schedulers.AppSchedulers
import sdklog.SdkLogger
import sessions.LoggerConfig
import app.instabug.PrefsStore
import settings.SettingsManager
import sources.TaggedSource
import app.store.AppDataStore
import io.reactivex.rxjava3.subjects.PublishSubject
import subscriptions.ActiveSubscription
import support.ActionDispatcher
import support.TaggedFunction
import app.sync.Dispatcher
import sync.FloatingButtonSettings
import app.sync.KoinLazy
import app.sync.SessionManager
import app.sync.UnitSyncManager
import taskrunners.TaskRunner
import tasks.TaggedTask
import testresults.TestResult
import tokens.TokenStore
import unitevents.InvalidPasswordEvent
import unitevents.UnitEvent
import unitevents.UnitEventUnknown
import unitplayer.Controller
import values.StoredValue
import visitors.DiscussionVisitor

/**
 * tag picks the branch in onResponse, onError and accept. Every other member casts target straight
 * to the type it needs, so target must match what its callers invoke. Tags without a branch fall
 * to the else branches of onResponse and onError and are ignored by accept.
 */
class TaggedDispatcherLibrary( @JvmField val tag: Int, @JvmField var target: Any? ) : io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * Tag 29 with the Dispatcher as target; the ActionDispatcher argument isn't stored.
     */
    constructor(actionDispatcher: ActionDispatcher, dispatcher: Dispatcher) : this(29, dispatcher)

    /**
     * Tag 13 with a new ExecutorPool as target. The pool is built with the fixed 5 and 5 minutes
     * and with a TaskQueueConfig holding the four limits in order, a 0, the two flags and the
     * options.
     */
    constructor(
        firstLimit: Int,
        secondLimit: Int,
        thirdLimit: Int,
        fourthLimit: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        taskOptions: TaskOptions
    ) : this(
        13,
        ExecutorPool(
            TaskRunner.DEFAULT,
            5,
            5L,
            TimeUnit.MINUTES,
            ExecutorQueue.DEFAULT,
            TaskQueueConfig(
                TaskRunner.DEFAULT,
                firstLimit,
                secondLimit,
                thirdLimit,
                fourthLimit,
                0,
                firstFlag,
                secondFlag,
                taskOptions
            )
        )
    )

    /**
     * Tag 15 gets a concurrent set backed by ConcurrentHashMap; any other tag gets an empty
     * ThreadLocal as target.
     */
    constructor(tag: Int) : this(tag, null) {
        when (tag) {
            15 -> target = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
            else -> target = ThreadLocal<Any?>()
        }
    }

    private fun onPause() {}

    private fun onResume() {}

    private fun onDestroy() {}

    private fun onSyncFailure(exception: IOException?) {}

    private fun onFetchFailure(exception: IOException?) {}

    private fun onUploadFailure(exception: IOException?) {}

    /**
     * Fans the throwable out to every logger in Loggers.loggers in list order; the other log
     * methods below do the same and spread their varargs unchanged.
     */
    fun logFatal(th: Throwable) {
        Loggers.loggers.forEach { l -> l.logFatal(th) }
    }

    /**
     * Returns a kind-2 AnnotationCollector only when name.b() equals "b"; any other name yields
     * null.
     */
    override fun C(name: h_2): p_2? {
        if ("b" == name.b()) {
            return AnnotationCollector(this, 2)
        }
        return null
    }

    @Throws(JSONException::class)
    override fun onResponse(obj: Any?) {
        when (tag) {
            8 -> {
                val response = obj as RequestResponse
                SdkLogger.logDebug(
                    "IBG-BR",
                    LogFormat.logResponseCode(
                        response,
                        StringBuilder("syncMessages request Succeeded, Response code: "),
                        "IBG-BR",
                        "syncMessages request Succeeded, Response body: "
                    ).append(response.responseBody).toString()
                )
                (target as com.instabug.featuresrequest.ui.custom.o_2).I(response)
                return
            }
            11 -> {
                val response = obj as RequestResponse?
                if (response != null && response.responseBody != null) {
                    // The body's string form is parsed as JSON; a malformed body throws
                    // JSONException out of this method, as declared.
                    val tokenJson = JSONObject(response.responseBody.toString())
                    // org.json's isNull is true for a missing key as well as an explicit null, so
                    // {} and {"token": null} both clear the token, while {"token": "x"} stores
                    // "x".
                    if (tokenJson.isNull("token")) {
                        (target as TokenStore).setToken(null)
                        return
                    }
                    (target as TokenStore).setToken(tokenJson.optString("token"))
                    return
                }
                // A null response or body leaves the stored token untouched.
                return
            }
            else -> {
                val container: RequestResponse? = obj as RequestResponse?
                if (container != null) {
                    val responseCode: Int = container.getResponseCode()
                    var responseBody: String? = null
                    // Only a 200 sets responseBody, so only a 200 with a non-null body reaches
                    // Dispatcher.onResponse below; 304 and other codes just log.
                    when (responseCode) {
                        200 -> {
                            responseBody = container.getResponseBody() as String?
                            try {
                                // Defaults apply when the body is null or lacks a key: {"ttl": 60}
                                // caches ttl 60 with is_active true.
                                var ttl = 0L
                                var isActive = true
                                if (responseBody != null) {
                                    val json = JSONObject(responseBody)
                                    ttl = json.optLong("ttl", 0L)
                                    isActive = json.optBoolean("is_active", true)
                                }
                                // The If-Match header value is stored as "hash" only when present.
                                val hash = container.getHeaders().get("If-Match") as String?
                                SettingsManager.getInstance()
                                // The cache is written only when PrefsStore has an instance with
                                // non-null prefs; apply() saves asynchronously and replaces any
                                // earlier value under the same key.
                                if (PrefsStore.getInstance() != null) {
                                    val sharedPreferences: SharedPreferences? = PrefsStore.getInstance()!!.prefs
                                    if (sharedPreferences != null) {
                                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                                        val cacheJson = JSONObject()
                                        cacheJson.put("ttl", ttl)
                                        cacheJson.put("is_active", isActive)
                                        cacheJson.put("sdk_version", "14.0.0")
                                        if (hash != null) {
                                            cacheJson.put("hash", hash)
                                        }
                                        editor.putString("ib_features_cache", cacheJson.toString()).apply()
                                    }
                                }
                            } catch (e: JSONException) {
                                // A JSON failure only skips caching; the body is still passed on
                                // below.
                                SdkLogger.logError("IBG-Core", "Failed to cache features settings due to: " + e.message)
                            }
                        }
                        304 -> {
                            SdkLogger.logInfo("IBG-Core", "Features list did not get modified. Moving on...")
                            AppUtils.reportEvent(FeatureEventType.NOT_MODIFIED)
                        }
                        else -> SdkLogger.logInfo("IBG-Core", "Caught unhandled case with code (${responseCode})")
                    }
                    if (responseBody != null) {
                        SdkLogger.logInfo("IBG-Core", "getAppFeatures request completed")
                        SdkLogger.logDebug("IBG-Core", "Features response: $container")
                        (target as Dispatcher).onResponse(responseBody)
                        return
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * Wraps the converter's result in Optional, so a null conversion becomes Optional.empty(); obj
     * must be a Request.
     */
    override fun convert(obj: Any?): Any? {
        return Optional.ofNullable((target as Converter).convert(obj as Request))
    }

    fun logDebug(str: String?, vararg objArr: Any?) {
        Loggers.loggers.forEach { l -> l.logDebug(str, *objArr) }
    }

    /**
     * Calls each hook in order with the same host and state and adds LifecycleHook.RESULT per
     * hook, so the list has one entry per hook and is empty when there are none. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so hooks added during the loop aren't called this
     * round.
     */
    fun dispatchState(host: FragmentHost?, state: Lifecycle.State?): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (hook in (target as CopyOnWriteArrayList<LifecycleHook>)) {
            hook.onState(host, state)
            arrayList.add(LifecycleHook.RESULT)
        }
        return arrayList
    }

    fun logInfo(str: String?, vararg objArr: Any?) {
        Loggers.loggers.forEach { l -> l.logInfo(str, *objArr) }
    }

    /**
     * Mirrors the tags of onResponse. Tag 8 forwards the error to the o_2 target, and tag 11 only
     * logs a non-null error. Any other tag logs the error twice and passes it to
     * Dispatcher.onError, so there obj must be a non-null Throwable.
     */
    override fun onError(obj: Any?) {
        when (tag) {
            8 -> {
                val error = obj as Throwable
                SdkLogger.logDebug("IBG-BR", "syncMessages request got error: " + error.message)
                (target as com.instabug.featuresrequest.ui.custom.o_2).f0(error)
                return
            }
            11 -> {
                val error = obj as Throwable?
                if (error != null) {
                    SdkLogger.logThrowable("IBG-Core", "Error while fetching mapped token", error)
                }
                return
            }
            else -> {
                val error = obj as Throwable
                SdkLogger.logError("IBG-Core", "getAppFeatures request got error: " + error.message)
                LogFormat.logErrorMessage(error, StringBuilder("Failed to cache features settings due to: "), error, 0)
                (target as Dispatcher).onError(error)
                return
            }
        }
    }

    fun logException(th: Throwable) {
        Loggers.loggers.forEach { l -> l.logException(th) }
    }

    /**
     * Builds a binary class name and looks it up in the target ClassLoader. Dots in
     * classId.h().b() become '$', and unless classId.g().d() is true the result is prefixed with
     * classId.g() and a dot. For example, Outer.Inner with g() printing as a.b gives
     * a.b.Outer$Inner. Null comes back when the class or its ClassSource isn't found.
     */
    fun findKotlinClass(
        classId: kotlin.reflect.jvm.internal.impl.name.b_2,
        jvmMetadataVersion: MetadataVersion
    ): KotlinClassResult? {
        val substring = classId.h().b().replace('.', '$')
        val name = if (classId.g().d()) substring else "${classId.g()}.${substring}"
        val findClass: Class<*>? = SdkLogger.findClass(target as ClassLoader, name)
        if (findClass != null) {
            val classSource: ClassSource? = ClassSourceFactory.create(findClass)
            if (classSource != null) {
                return KotlinClassResult(5, classSource)
            }
        }
        return null
    }

    /**
     * Deletes issues.cache and conversations.cache under the app cache directory when they exist,
     * then tells the emitter; with a null context nothing is deleted and neither onCleared nor
     * complete runs.
     */
    override fun clearCaches(emitter: CacheTarget) {
        val cacheHolder: CacheHolder = target as CacheHolder
        if (cacheHolder.context as Context? != null) {
            val file = File((cacheHolder.context as Context).getCacheDir().toString() + "/issues.cache")
            val file2 = File((cacheHolder.context as Context)
                .getCacheDir()
                .toString() + "/conversations.cache")
            if (file.exists()) {
                file.delete()
            }
            if (file2.exists()) {
                file2.delete()
            }
            emitter.onCleared(cacheHolder)
            emitter.complete()
        }
    }

    fun logWarning(str: String?, vararg objArr: Any?) {
        Loggers.loggers.forEach { l -> l.logWarning(str, *objArr) }
    }

    override fun k() {}

    override fun l(name: h_2?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {}

    override fun onStart() {
        val currentTag = tag
    }

    override fun onException(exception: IOException?) {
        val currentTag = tag
    }

    /**
     * Returns early when AppDataStore reports disabled. The edge is stored in the floating button
     * settings only when com.instabug.library.f_2.s() is true. The holder is reset only when the
     * foreground isn't busy, so a busy foreground keeps the stored edge without a reset.
     */
    override fun run() {
        AppDataStore.getInstance()
        if (!AppDataStore.isEnabled()) {
            return
        }
        val edge = target as InstabugFloatingButtonEdge
        SdkLogger.logInfo("IBG-BR", "Setting FloatingButtonEdge to: $edge")
        val holder = FloatingButtonManager.getInstance().holder as FloatingButtonHolder
        if (com.instabug.library.f_2.s()) {
            (holder.settings as FloatingButtonSettings).edge = edge
            if (!CoreUtils.isForegroundBusy()) {
                FloatingButtonHolder.reset()
            }
        }
    }

    override fun s(name: h_2?, value: Any?) {}

    override fun u(classId: kotlin.reflect.jvm.internal.impl.name.b_2, name: h_2?): o_2? {
        return null
    }

    override fun x(name: h_2?, classId: kotlin.reflect.jvm.internal.impl.name.b_2, entryName: h_2?) {}

    fun logVerbose(str: String?, vararg objArr: Any?) {
        Loggers.loggers.forEach { l -> l.logVerbose(str, *objArr) }
    }

    /**
     * getInstance creates the shared TaggedDispatcher lazily under the companion's lock and gives
     * it a new NetworkManager as target; instance is a public field, so code can also replace it
     * outside that lock.
     */
    companion object {
        @JvmField
        var instance: TaggedDispatcher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TaggedDispatcher {
            if (instance == null) {
                val dispatcher = TaggedDispatcher(0, false)
                dispatcher.target = NetworkManager()
                instance = dispatcher
            }
            return instance!!
        }

        @JvmStatic
        fun checkEach(file: List<Checkable>) {
            file.forEach { file2 -> file2.javaClass }
        }
    }

    /**
     * Tag 1 starts logging on SessionState.START and disposes the logger's subscription, if any,
     * on FINISH; other states and null are ignored. Tag 19 rebuilds the recording overlay after a
     * configuration change. Any other tag does nothing.
     */
    override fun accept(obj: Any) {
        when (tag) {
            1 -> {
                val state = obj as SessionState?
                val loggerConfig = target as LoggerConfig
                if (state == SessionState.START) {
                    loggerConfig.startLogging()
                    return
                } else if (state == SessionState.FINISH) {
                    (loggerConfig.disposable as ActiveSubscription?)?.dispose()
                    return
                } else {
                    return
                }
            }
            19 -> {
                val configuration: Configuration? = (obj as ConfigChange).configuration
                // A change without a Configuration, or with no current activity, is dropped.
                if (configuration != null) {
                    val recordingOverlay = target as RecordingOverlay
                    ActivityTracker.tracker.currentActivity()?.let {
                        // The overlay is reset and its cached activity cleared before the new size
                        // is applied and it is shown on the current activity.
                        recordingOverlay.reset()
                        recordingOverlay.cachedActivity = null
                        // Sizes are the new dp sizes times display density, truncated by toInt:
                        // 411 dp at density 2.625 gives 1078 px, not 1079.
                        recordingOverlay.width =
                            (configuration.screenWidthDp * it.applicationContext.resources.displayMetrics.density).toInt()
                        recordingOverlay.height =
                            (configuration.screenHeightDp * it.applicationContext.resources.displayMetrics.density).toInt()
                        recordingOverlay.show(
                            it,
                            recordingOverlay.width,
                            recordingOverlay.height
                        )
                    }
                    return
                }
                return
            }
        }
    }
}
