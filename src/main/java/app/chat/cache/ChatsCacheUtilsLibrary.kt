/*
 * Library members of app.chat.cache.ChatsCacheUtils (an R8-merged object), moved here unchanged. Out of the
 * build: the real libraries are built. Instabug chats cache, controller, manager, sync and intents, APM
 * configuration, in-app messaging, user attributes, rotation methods, TTL; OkHttp URL helpers; Kotlin range
 * checks.
 */
package app.chat.cache

import app.search.ActionDispatcher
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.AnnotationResolver
import apm.ApmConfigHolder
import apm.ApmConfiguration
import appstate.AppStateDispatcher
import buildinfo.BuildHolder
import caches.BoundedCache
import caching.AttachmentStore
import caching.InfiniteAdapter
import chatmodel.Chat
import chatmodel.ChatMessage
import chatmodel.ChatMessageTimeComparator
import com.instabug.chat.model.b
import com.instabug.chat.model.d
import com.instabug.chat.ui.ChatActivity
import com.instabug.featuresrequest.ui.custom.o_2
import com.instabug.library.Feature
import com.instabug.library.model.AssetEntity
import com.ixnolor.android.core.platform.data.entities.generated.unit.TerseUnitJson
import app.content.ContentSyncFacade
import controller.ChatsController
import app.core.CoreUtils
import app.quiz.CourseEmitter
import dependencies.FeatureDependencies
import app.courselist.DispatchAction
import app.dispatch.MultiDispatcher
import app.model.AccessActive
import app.model.AccessStatus
import app.model.GradingRules
import app.model.NamedEntity
import app.model.ReferenceItem
import drafts.DraftDatabase
import executors.OrderedExecutor
import facade.ChatFacade
import facade.ChatFacadeFactory
import app.di3.FeaturesRegistry
import flow.CacheSet
import flow.ChatSyncManager
import flow.StorageFactory
import io.reactivex.rxjava3.internal.operators.observable.G_2
import loaders.ChatsCacheLoader
import app.startup.StorageLock
import logging.InstabugLog
import media.MediaFiles
import naming.ClassNameResolver
import owners.AnnotationOwner
import app.util.AppUtils
import preferences.PrefsEditor
import preferences.SharedPrefs
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import report.ConsoleLogParser
import report.SessionExtras
import session.model.StateSnapshot
import requests.SyncRequest
import scrolling.TopSmoothScroller
import sdk.SdkInfo
import session.readiness.SessionReadinessChecker
import sessioninfo.BaseSessionInfo
import steps.FirstVersionStep
import steps.FourthVersionStep
import steps.SecondVersionStep
import steps.ThirdVersionStep
import storage.PrefsContainer
import tracking.ListHelper
import app.wire.WireDecoder
import values.ValueProvider
import wrappers.PrefsAdapter
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.URL
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

/**
 * Builds and caches the objects a chat cache feature needs, and answers queries over that cache.
 * The APM configuration holder, the chat facade and its factory, the chat sync manager, the app
 * flow executor and the feature dependencies are each created lazily with double-checked locking
 * on CoreUtils' class monitor. The configuration holder and the dependencies are kept strongly;
 * the rest are kept through WeakReference fields, so they are built again after collection. The
 * build order is fixed: the facade needs the configuration, the sync manager and the controller
 * need the facade, and the sync manager also needs the app flow executor. Every chat query loads
 * the cache through getChatsCache and filters chats by chat state or message sync state, and
 * changes are written back with persistChatsToDisk on the same named executor.
 */
class ChatsCacheUtilsLibrary {

    /**
     * Throws only when index is greater than length, so an index equal to length passes, as an
     * exclusive end bound does: index 5 with length 5 returns, and index 6 with length 5 throws.
     * Negative indexes are not checked.
     */
    fun checkIndexBounds(index: Int, length: Int) {
        if (index > length) {
            throw IndexOutOfBoundsException("toIndex ($index) is greater than size ($length).")
        }
    }

    fun getAppFlowExecutor(): ExecutorService {
        // The executor is held only weakly in from, so once it has been collected the next call
        // creates a new OrderedExecutor.
        var memoized = from?.get()
        if (memoized == null) {
            synchronized(CoreUtils::class.java) {
                // The field is read again under the lock, so two threads that both pass the first
                // check still build only one executor.
                memoized = from?.get()
                if (memoized == null) {
                    val executor = OrderedExecutor(
                        com.instabug.library.util.threading.c_2.b().d, "app_flow_executor"
                    )
                    // The local strong reference keeps the new executor alive until it is
                    // returned, even if the WeakReference is cleared at once.
                    memoized = executor
                    from = WeakReference(executor)
                }
            }
        }
        return memoized as ExecutorService
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun setInstabugRotationMethods() {
        // The lookup runs only while any of the three handles is null; once all three are set,
        // later calls return straight away.
        if (travel == null || destination == null || mode2 == null) {
            // A missing class or member throws out of this method, and fields assigned before the
            // failure keep their new values.
            val field = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
            this.travel = field.getConstructor()
            // Float::class.java is the primitive float type, which is needed to match a
            // setRotationDegrees(float) signature.
            this.destination = field.getMethod("setRotationDegrees", Float::class.java)
            this.mode2 = field.getMethod("build")
        }
    }

    fun appendPathToUrl(url: URL, cleanUrl: String): URL? {
        val file = url.file
        // When the base path ends in a slash, one leading slash is dropped from the appended part
        // so the join has only one. Base path "/api/" with "/v1" gives "/api/v1". Base "/api" with
        // "v1" gives "/apiv1", because no slash is ever inserted.
        val trimmedUrl = if (file.endsWith("/"))
            cleanUrl.removePrefix("/")
        else
            cleanUrl
        var result: URL? = null
        try {
            // url.file is the path plus any query, so the text is appended after a query when
            // there is one. The fragment of the base URL is not carried over.
            result = URL(url.protocol, url.host, url.port, url.file + trimmedUrl)
        } catch (e: Throwable) {
            // An invalid URL yields null
        }
        return result
    }

    fun attachDataToReport(report: StateSnapshot?, reportCallback: SessionExtras) {
        // With a null report nothing is attached, and the callback's data is ignored.
        if (report == null) return

        // Logs
        val logs = reportCallback.logs
        // The callback's logs go into the shared ListHelper list, not into the report, and they
        // are dropped when that list is null.
        if (ListHelper.getInstance().items != null) {
            ListHelper.getInstance().items?.addAll(logs)
        }

        // Sdk version
        SdkInfo.getInstance()
        report.sdkVersion = SdkInfo.getSdkVersion()

        // User console logs
        val consoleLogs = reportCallback.consoleLogs
        // The console logs already stored in the report are parsed first. A null result starts an
        // empty list, so the report ends with a non-null list.
        var userConsoleLogs = ConsoleLogParser.parse(report.consoleLogsData)
        if (userConsoleLogs == null) {
            userConsoleLogs = LinkedList()
        }
        for (entry in consoleLogs) {
            // No entry can be added; each attempt fails and the failure is logged
            try {
                if (entry != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            } catch (e: Throwable) {
                InstabugLog.logErrorWithThrowable("IBG-Core", "couldn't add user console logs", e)
            }
        }
        report.userConsoleLogs = userConsoleLogs

        // Attachments
        val attachments = reportCallback.attachments
        // Each attachment is added in its own StorageLock.runLocked call under the
        // "Instabug.addFileAttachment" label, one call per map entry.
        for ((key, value) in attachments) {
            StorageLock.runLocked(
                "Instabug.addFileAttachment",
                MultiDispatcher(key, 17, value)
            )
        }

        // Custom attributes
        val feature = Feature.State.ENABLED
        // User attributes and Instabug logs are copied only when their feature state is exactly
        // ENABLED. Any other state leaves those report fields as they were.
        if (CoreUtils.getFeatureState("USER_DATA") == feature) {
            report.userAttributes = addUserAttributes(reportCallback.mapOfStringString)
        }

        // Instabug logs
        if (CoreUtils.getFeatureState("INSTABUG_LOGS") == feature) {
            report.instabugLogs = BuildHolder.getInstabugLogs()
        }
    }

    fun findChatById(chatId: String?): Chat? {
        // A null id returns null without the warning that a miss logs.
        if (chatId == null) return null
        val chats = getChatsCache()
        if (chats != null) {
            // The chats are scanned in order over every cached chat, and if two chats share an id
            // the first one wins.
            for (chat in chats.getValues() as ArrayList<Chat>) {
                val id = chat.chatId
                if (id != null && id == chatId) {
                    return chat
                }
            }
        }
        // This is also reached when the cache itself is null.
        InstabugLog.logWarn(
            "IBG-BR", "No chat with id: $chatId found, returning null"
        )
        return null
    }

    fun getChatsWithMessages(): ArrayList<Chat> {
        val chatsWithMessages: ArrayList<Chat> = ArrayList()
        val chatList = getChatsCache()
        if (chatList != null) {
            for (chat in chatList.getValues() as ArrayList<Chat>) {
                // Chats with no messages are left out, and a null cache gives an empty list, never
                // null.
                if (chat.messages.size > 0) {
                    chatsWithMessages.add(chat)
                }
            }
        }
        return chatsWithMessages
    }

    fun createChatsManager(): ChatFacade? {
        // Without an APM configuration no facade is built, and the method returns null.
        val config = getApmConfiguration()
        var chatFacade: ChatFacade? = null
        if (config != null) {
            // The ChatFacadeFactory is cached weakly in cachedRequestMaker, apart from the facade,
            // so a new facade can reuse a factory that is still alive.
            var memoized = cachedRequestMaker?.get()
            if (memoized == null) {
                synchronized(CoreUtils::class.java) {
                    memoized = cachedRequestMaker?.get()
                    if (memoized == null) {
                        val dbManager = CoreUtils.getDbManagerRef()
                        // With no database manager there is no factory and no facade. Nothing is
                        // cached, so the next call tries again.
                        val factory = if (dbManager != null) {
                            ChatFacadeFactory(
                                dbManager,
                                CoreUtils.createTaskRunner(),
                                BoundedCache(9),
                                BoundedCache(8),
                                FirstVersionStep(2)
                            )
                        } else {
                            null
                        }
                        if (factory != null) {
                            cachedRequestMaker = WeakReference(factory)
                        }
                        memoized = factory
                    }
                }
            }
            val chatFacadeFactory = memoized as ChatFacadeFactory?
            if (chatFacadeFactory != null) {
                val requestQueue = CoreUtils.getRequestQueue()
                // Every call that gets this far builds a new ChatFacade, even when the factory is
                // reused. One shared instance comes only through getChatsManager.
                if (requestQueue != null) {
                    val syncManager = CoreUtils.getSyncManagerInstance()
                    val taskRunner = CoreUtils.createTaskRunner()
                    chatFacade = ChatFacade(chatFacadeFactory, requestQueue, syncManager, config, taskRunner)
                }
            }
        }
        return chatFacade
    }

    fun createChatsController(): ChatsController? {
        // The memoized facade is used rather than createChatsManager, so the controller shares its
        // facade with getChatSyncManager.
        val chatFacade = getChatsManager()
        if (chatFacade != null) {
            val config = getApmConfiguration()
            if (config != null) {
                val syncManager = getChatSyncManager()
                // The readiness checker follows the same double-checked pattern through
                // CoreUtils.sessionReadinessRef: it reads the field, reads it again under the
                // lock, and only then creates and stores a new checker.
                val checker = (CoreUtils.getReferent(CoreUtils.sessionReadinessRef) as SessionReadinessChecker?)
                    ?: synchronized(CoreUtils::class.java) {
                        (CoreUtils.getReferent(CoreUtils.sessionReadinessRef) as SessionReadinessChecker?)
                            ?: SessionReadinessChecker().also {
                                CoreUtils.sessionReadinessRef = WeakReference(it)
                            }
                    }
                // A new controller is built on each call; only its parts are memoized. A null sync
                // manager is passed on as it is.
                return ChatsController(chatFacade, config, syncManager, checker)
            }
        }
        return null
    }

    fun isInAppMessagingEnabled(): Boolean {
        // Both feature flags must be active. The second flag is not checked when the first is off.
        return CoreUtils.isFeatureActive("IN_APP_MESSAGING") && CoreUtils.isFeatureActive(
            "REPLIES"
        )
    }

    fun getDependencies(): FeatureDependencies? {
        // The dependencies are kept strongly, so once built they last as long as this object. A
        // null result is not stored, so the next call tries again.
        var memoized = dependencies
        if (memoized == null) {
            synchronized(CoreUtils::class.java) {
                memoized = dependencies
                if (memoized == null) {
                    val created = createChatsDependencies()
                    if (created != null) {
                        dependencies = created
                    }
                    memoized = created
                }
            }
        }
        return memoized
    }

    fun getApmConfiguration(): ApmConfiguration? {
        var holder = apmConfigHolder
        if (holder == null) {
            synchronized(CoreUtils::class.java) {
                holder = apmConfigHolder
                if (holder == null) {
                    val preferences = CoreUtils.getSharedPreferences()
                    var created: ApmConfigHolder? = null
                    // Without shared preferences there is no holder, and the method returns null.
                    // With preferences present, the holder combines the configuration provider,
                    // the feature switching handler and the preference adapter.
                    val prefsAdapter = if (preferences != null) PrefsAdapter(5, preferences) else null
                    if (prefsAdapter != null) {
                        val provider = CoreUtils.getApmConfigurationProvider()
                        val handler = FeaturesRegistry.getSwitchingHandler()
                        created = ApmConfigHolder(provider, handler, prefsAdapter)
                    }
                    if (created != null) {
                        apmConfigHolder = created
                    }
                    holder = created
                }
            }
        }
        return holder
    }

    fun getChatsManager(): ChatFacade? {
        // The facade is held weakly in chatsManager. createChatsManager runs while this thread
        // holds the CoreUtils lock and takes the same lock again for its factory, which works
        // because JVM monitors are reentrant.
        var memoized = chatsManager?.get()
        if (memoized == null) {
            synchronized(CoreUtils::class.java) {
                memoized = chatsManager?.get()
                if (memoized == null) {
                    val created = createChatsManager()
                    if (created != null) {
                        chatsManager = WeakReference(created)
                    }
                    memoized = created
                }
            }
        }
        return memoized as ChatFacade?
    }

    fun getChatSyncManager(): ChatSyncManager? {
        // The ChatSyncManager is held weakly in cachedChatsController. It is built only when a
        // facade exists, and it is paired with the shared app flow executor.
        var memoized = cachedChatsController?.get()
        if (memoized == null) {
            synchronized(CoreUtils::class.java) {
                memoized = cachedChatsController?.get()
                if (memoized == null) {
                    val chatFacade = getChatsManager()
                    val syncManager = if (chatFacade != null) {
                        ChatSyncManager(getAppFlowExecutor(), chatFacade)
                    } else {
                        null
                    }
                    if (syncManager != null) {
                        cachedChatsController = WeakReference(syncManager)
                    }
                    memoized = syncManager
                }
            }
        }
        return memoized as ChatSyncManager?
    }

    fun toUrlOrNull(string: String): URL? {
        var url: URL? = null
        try {
            // A string with no protocol, such as "example.com", makes the constructor throw, so it
            // yields null.
            url = URL(string)
        } catch (e: Throwable) {
            // An invalid URL yields null
        }
        return url
    }

    fun getNewChatIntent(context: Context): Intent {
        val intent = Intent(context, ChatActivity::class.java)
        // The "chat_process" value is what sets this intent apart from getChatIntent's, which puts
        // 161 and a chat number.
        intent.putExtra("chat_process", 160)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // NEW_TASK lets the activity be started from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun getChatIntent(context: Context, chatNumber: String?): Intent {
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("chat_process", 161)
        // A null chat number is still put, so the receiving activity reads a null extra.
        intent.putExtra("chat_number", chatNumber)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun removeAnyEmptyChats() {
        InstabugLog.logVerbose("IBG-BR", "cleanupChats")
        val chats = getChatsCache()
        if (chats != null) {
            val waitingChatMessages = chats.getValues() as ArrayList<Chat>
            val waitingAttachmentChats: MutableList<Chat> = ArrayList()
            for (chat in waitingChatMessages) {
                // Only chats in the WAITING_ATTACHMENT_MESSAGE state are removed. Matches are
                // collected first and removed afterwards, so the cache's values are not changed
                // while they are being iterated.
                if (chat.state === b.a.WAITING_ATTACHMENT_MESSAGE) {
                    waitingAttachmentChats.add(chat)
                }
            }
            for (waitingAttachmentChat in waitingAttachmentChats) {
                chats.remove(waitingAttachmentChat.chatId)
            }
        }
        // The cache is persisted even when it is null or nothing was removed.
        persistChatsToDisk()
    }

    fun setEmptyFxDispatcher(time: Long) {
        // The time is stored under "ibc_last_chat_time" with apply, so the write is asynchronous.
        // When preferences are missing nothing is stored.
        val shared = PrefsContainer.newInstance().prefs as SharedPrefs?
        if (shared != null) {
            (shared.edit() as PrefsEditor).putLong("ibc_last_chat_time", time).apply()
        }
    }

    fun getTtl(): Long {
        // Falls back to 60 both when no TTL was saved and when preferences are unavailable.
        val shared = PrefsContainer.newInstance().prefs as SharedPrefs?
        return if (shared != null) shared.getLong("ibc_ttl", 60L) else 60L
    }

    fun createCaches(): CacheSet {
        val first = BoundedCache(10)
        val second = synchronized(CoreUtils::class.java) {
            BoundedCache(6)
        }
        return CacheSet(first, second)
    }

    @Synchronized
    fun getChatsCache(): InfiniteAdapter? {
        // Synchronized on this object. Each call hands a new ChatsCacheLoader to the
        // "chats-cache-executor" and returns its result cast to InfiniteAdapter, which may be
        // null.
        return com.instabug.library.util.threading.c_2.g("chats-cache-executor")
            .a(ChatsCacheLoader(1)) as InfiniteAdapter?
    }

    @Throws(IOException::class)
    fun updateLocalMessagesAfterSync(context: Context, msg: ChatMessage) {
        InstabugLog.logVerbose("IBG-BR", "Updating local messages after sync")
        // Nothing happens when the cache, the message's chat id or the cached chat is missing.
        val chatList = getChatsCache()
        if (chatList != null) {
            val chatId = msg.chatId
            if (chatId != null) {
                val chat = chatList.get(chatId) as Chat?
                if (chat != null) {
                    for (i in chat.messages.indices) {
                        // A cached message is replaced only when its id matches, it is
                        // READY_TO_BE_SYNCED, and it has as many assets as the synced message, so
                        // the assets can be paired by index.
                        if (chat.messages.get(i).id == msg.id && chat.messages.get(i)
                                .syncState == d.c.READY_TO_BE_SYNCED && chat.messages.get(i)
                                .assets.size == msg.assets.size
                        ) {
                            for (j in 0 until chat.messages.get(i).assets.size) {
                                // Asset j of the synced message gives the name used to find the
                                // attachment. Asset j of the local message gives the file to copy.
                                val chatAssets = msg.assets[j]
                                if (chatAssets != null && chatAssets.type != null && chatAssets.name != null) {
                                    val assetType = AssetEntity.AssetType.IMAGE
                                    val attachment =
                                        AttachmentStore.find(context, chatAssets.name)
                                    val path = chat.messages.get(i).assets.get(j).path
                                    if (path != null) {
                                        val file = File(path)
                                        // The local file is copied to the attachment's localUri,
                                        // the attachment is cached under its key, and then the
                                        // local file is deleted. If the copy throws, the caching
                                        // and the delete are skipped and the exception propagates.
                                        MediaFiles.copyFile(
                                            context,
                                            Uri.fromFile(file),
                                            attachment.localUri
                                        )
                                        val store = AttachmentStore.getCache()
                                        store?.put(attachment.key, attachment)
                                        file.delete()
                                    }
                                }
                            }
                            // Only the first matching message is replaced. The chat is put back so
                            // the cache holds the change, and the method returns at once.
                            chat.messages.set(i, msg)
                            chatList.put(chat.chatId, chat)
                            return
                        }
                    }
                }
            }
        }
    }

    fun getSentMessages(): ArrayList<ChatMessage> {
        val newMessages = ArrayList<ChatMessage>()
        val chats = getChatsCache()
        if (chats != null) {
            val chatsToSync = chats.getValues() as ArrayList<Chat>
            for (chat in chatsToSync) {
                val state = chat.state
                // Only chats in the SENT state are looked at. From each of them, messages that are
                // READY_TO_BE_SENT or SENT are collected in cache order.
                if (state != null && state == b.a.SENT) {
                    for (message in chat.messages) {
                        if (message.syncState == d.c.READY_TO_BE_SENT || message.syncState == d.c.SENT) {
                            newMessages.add(message)
                        }
                    }
                }
            }
        }
        return newMessages
    }

    fun hasForegroundMediaPermission(context: Context): Boolean {
        // On API 34 and above, any nonzero result from g_2.a makes this log a warning and return
        // false. Below 34 it always returns true.
        if (Build.VERSION.SDK_INT >= 34 && androidx.security.crypto.g_2.a(context) != 0) {
            InstabugLog.logWarn(
                "IBG-Core", "Can't found FOREGROUND_SERVICE_MEDIA_PROJECTION permission!"
            )
            return false
        }
        return true
    }

    fun persistChatsToDisk() {
        InstabugLog.logDebug("IBG-BR", "Persisting chats to disk")
        // The write runs as a BackgroundTask on the same "chats-cache-executor" that getChatsCache
        // uses.
        com.instabug.library.util.threading.c_2.g("chats-cache-executor")
            .execute(BackgroundTask(2))
    }

    fun getLastSyncedMessageTime(): Long {
        // Messages are gathered from every chat, but only those in the SYNCED state.
        val syncedMessagesList: MutableList<ChatMessage> = ArrayList()

        val chats = getChatsCache()
        if (chats != null) {
            val chatsToSync = chats.getValues() as ArrayList<Chat>
            for (chat in chatsToSync) {
                for (message in chat.messages) {
                    if (message.syncState == d.c.SYNCED) syncedMessagesList.add(message)
                }
            }
        }

        Collections.sort(syncedMessagesList, ChatMessageTimeComparator())

        // The list is walked from its end, so the result is the timestamp of the last message in
        // comparator order whose id is not "0". With sorted ids "0", "a", "0" it returns the
        // timestamp of "a"; with no synced messages, or only id "0", it returns 0.
        var i = syncedMessagesList.size - 1
        while (i >= 0) {
            val message = syncedMessagesList[i]
            if (message.id != "0") {
                return message.timestamp
            }
            i--
        }
        return 0
    }

    fun createChatsDependencies(): FeatureDependencies? {
        // Without an APM configuration nothing is built, and getDependencies caches nothing.
        val config = getApmConfiguration() ?: return null
        val fourthStep = FourthVersionStep(0)
        val secondStep = SecondVersionStep(0)
        val thirdStep = ThirdVersionStep(0)
        val firstStep = FirstVersionStep(0)
        val sdkInfo = SdkInfo(29)
        val storageFactory = StorageFactory(ValueProvider(29), ChatsCacheLoader(29))
        val draftDatabase = DraftDatabase(29)
        val appStateDispatcher = CoreUtils.getAppStateDispatcher()
        val valueProvider = ValueProvider(29)
        val cacheLoader = ChatsCacheLoader(28)
        val stateCache = CoreUtils.getStateCacheInstance()
        return FeatureDependencies(
            fourthStep,
            secondStep,
            thirdStep,
            firstStep,
            sdkInfo,
            config,
            storageFactory,
            draftDatabase,
            appStateDispatcher,
            cacheLoader,
            stateCache,
            valueProvider
        )
    }

    fun getEmojiConsistency(): Set<*> {
        try {
            // The platform method is looked up by reflection, so where it does not exist the
            // exception is caught and an empty set is returned.
            val result = Class.forName("android.text.EmojiConsistency")
                .getMethod("getEmojiConsistencySet")
                .invoke(null) ?: return Collections.emptySet<Any>()
            // A result that is not a Set throws ClassCastException, which the catch also turns
            // into an empty set.
            val set = result as Set<*>
            // Only a set made entirely of code point arrays is accepted
            for (item in set) {
                if (item !is IntArray) {
                    return Collections.emptySet<Any>()
                }
            }
            return set
        } catch (t: Throwable) {
            return Collections.emptySet<Any>()
        }
    }

    fun addUserAttributes(userAttributes: HashMap<*, *>): String {
        for ((key, value) in userAttributes) {
            // Each key and value is cast to a nullable String, so an entry that is not a String
            // throws ClassCastException out of this method. The returned string is read only after
            // all pairs have been tracked.
            WireDecoder.trackUserAction(key as String?, value as String?)
        }
        return BaseSessionInfo.get()
    }

    fun isLegacyIntentSet(): Boolean {
        // True only when an intent is stored and the device is below API 34.
        return mediaProjectionIntent != null && Build.VERSION.SDK_INT < 34
    }

    fun resolveAnnotations(dispatcher: AppStateDispatcher, annotationsOwner: AnnotationOwner): AnnotationResolver {
        return AnnotationResolver(dispatcher, annotationsOwner, false)
    }

    var isFlagAvailable: Boolean = false

    /**
     * travel, destination and mode2 hold the builder constructor and the setRotationDegrees and
     * build methods, all set by setInstabugRotationMethods.
     */
    var travel: Constructor<*>? = null

    var destination: Method? = null

    var mode2: Method? = null

    var originator: o_2? = null

    var mediaProjectionIntent: Intent? = null

    var isAnalyticsV2TopicOnBoardingAllPostAsInEnabled: Int = 0

    /**
     * Volatile, so the first read without the lock in getApmConfiguration sees a fully built
     * holder; the same holds for dependencies.
     */
    @Volatile
    var apmConfigHolder: ApmConfigHolder? = null

    @Volatile
    var dependencies: FeatureDependencies? = null

    /**
     * from, cachedRequestMaker, chatsManager and cachedChatsController weakly hold the executor,
     * the facade factory, the facade and the sync manager. Each is written only under the
     * CoreUtils class lock.
     */
    var from: WeakReference<*>? = null

    var cachedRequestMaker: WeakReference<*>? = null

    var chatsManager: WeakReference<*>? = null

    var interceptStrategy: WeakReference<*>? = null

    var interceptRef: WeakReference<*>? = null

    @Volatile
    var push: WeakReference<*>? = null

    var webTracking: WeakReference<*>? = null

    var usageInterceptor: WeakReference<*>? = null

    var cachedChatsController: WeakReference<*>? = null

    var isAutomationEnabled: Boolean? = null

    /**
     * Synchronized getter that returns chats in the READY_TO_BE_SENT or LOGS_READY_TO_BE_UPLOADED
     * state that have at least one message; chats with a null state are skipped.
     */
    @get:Synchronized
    val sentChatMessages: ArrayList<Chat>
        get() {
            val sentChatMessages = ArrayList<Chat>()
            val chatsToBeSent = getChatsCache()
            if (chatsToBeSent != null) {
                for (chat in chatsToBeSent.getValues() as ArrayList<Chat>) {
                    val state = chat.state
                    if (state != null) {
                        if ((state == b.a.READY_TO_BE_SENT || chat.state == b.a.LOGS_READY_TO_BE_UPLOADED) &&
                            chat.messages.size > 0
                        ) {
                            sentChatMessages.add(chat)
                        }
                    }
                }
            }
            return sentChatMessages
        }

    val chatsCacheSize: Int
        get() {
            var chatSize = 0
            val chats = getChatsCache()
            if (chats != null) {
                for (chat in chats.getValues() as ArrayList<Chat>) {
                    // Adds up each chat's getCount rather than counting chats, and a null cache
                    // gives 0.
                    chatSize += chat.getCount()
                }
            }
            return chatSize
        }
}
