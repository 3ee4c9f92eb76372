/*
 * Library branches of app.feedback.SwitchingHandler (an R8-merged class), moved here unchanged. Out of the build:
 * the real libraries are built. Instabug announcements GET, chat sync and id updates, user steps and interceptor
 * chain, locale change, network manager, APM session, SDK state, MIME table; Play Core component provider;
 * RxJava zip function (apply kind 4), BiFunction adapter and Callable wrapper; ViewPager2 page helper; AppBarLayout window-insets listener; and their
 * constructors.
 */
package app.feedback;

import access.ViewCommand;
import announcements.AnnouncementsCallback;
import apmsession.ApmSessionHandler;
import app.attachments.DeviceConfig;
import app.core.bridge.ComponentHolder;
import config.AppConfig;
import bus.ChatEventBus;
import cache.MemoryCache;
import callbacks.CallListener;
import calls.CallHandle;
import calls.CallWrapper;
import calls.PendingCall;
import chatcache.ChatsCacheManager;
import chats.Chat;
import chats.ChatMessage;
import chatsync.ChatIdUpdate;
import chatui.ChatPresenter;
import chatupload.ChatSyncer;
import collections.CollectionUtils;
import common.CommonHelpers;
import config.ConfigSource;
import crypto.CipherEngine;
import crypto.CipherFactory;
import app.discussion.DiscussionSingleFragment;
import discussion.DiscussionSingleFragmentCompanion;
import events.EventPublisher;
import fileviewer.FileViewerArgs;
import functions.BiCallable;
import app.helpers.AppHelpers;
import inject.InstanceFactory;
import lang.Comparisons;
import locator.StepsLocator;
import app.core.LogAdapter;
import app.login.LoginFragment;
import app.login.LoginFragmentCompanion;
import app.main.MainTabsFragment;
import app.model.KeyValueEntry;
import app.model.OrderedItemSet;
import app.model.UnitDownloadState;
import navigation.NavigationRequest;
import network.ConnectionStatus;
import network.Unavailable;
import order.OrderHelper;
import pipeline.InterceptorChain;
import pipeline.StepInterceptor;
import profile.ProfileCallback;
import reflect.TypeHolder;
import reporting.ErrorReporter;
import requests.Request;
import requests.RequestBuilder;
import requests.RequestCallbacks;
import requests.RequestParameter;
import results.ErrorState;
import results.StateEvent;
import app.callback.Router;
import rx.BiMapper;
import rx.Condition;
import io.reactivex.rxjava3.functions.Function;
import rx.ValueConsumer;
import app.providers.ScreenProvider;
import sdkbus.SdkEventBus;
import sdkevents.SdkEvent;
import sdklog.InstabugLog;
import settings.LocaleSettings;
import settings.SettingsStore;
import state.StateHolder;
import stepstasks.UserStepTask;
import stepstore.StepStore;
import stepstore.StoreInterceptor;
import app.util.common.EditorProvider;
import streams.ZipObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import sync.ItemOrderComparator;
import app.sync.UnitSyncManager;
import tabs.TabScreen;
import time.Clock;
import toggles.ToggleState;
import transfer.IoCallback;
import unitview.UnitContentViewModel;
import view.InsetsListener;
import view.ViewAttributes;
import view.WindowInsetsInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.chat.model.b$a;
import com.instabug.library.InstabugState;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.ixnolor.android.core.application.ui.NavigationScreens.Ids;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import j$.util.Objects;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import javax.crypto.NoSuchPaddingException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares one object among handlers of unrelated callbacks: the type chosen at construction decides
 * what target holds, and each callback casts target to the class its branch expects, so an
 * instance must be built with the type whose target matches the callbacks it will receive. The
 * accept and apply(Object) branches switch on kind instead of type.
 */
final class SwitchingHandlerLibrary {

    /**
     * Types 22 and 28 get an empty LinkedHashMap and a new NetworkManager. Every other value,
     * including the 0 used by getInstance, builds an interceptor chain from the located steps
     * objects.
     */
    public SwitchingHandler(int i) {
        this.type = i;
        switch (i) {
            case 22:
                this.target = new LinkedHashMap();
                return;
            case 28:
                this.target = new NetworkManager();
                return;
            default:
                EditorProvider editorProvider = StepsLocator.editorProvider;
                // getValue on each lazy forces its value, so the screen interceptor and the store
                // are created here on first use if they were not yet built.
                StepInterceptor[] screenInterceptors = {(ScreenStepInterceptor) StepsLocator.screenInterceptorLazy.getValue()};
                ProfileCallback profileCallback = new ProfileCallback(2);
                StepStore store = (StepStore) StepsLocator.storeLazy.getValue();
                // The store interceptor is added before the screen interceptors, so the chain's
                // array holds the store interceptor first and the screen interceptor after it.
                profileCallback.add2(new StoreInterceptor(store));
                profileCallback.addAll(screenInterceptors);
                // The interceptors collected in the callback's list are copied into an array of
                // exactly that size, so the chain gets no trailing null slots.
                ArrayList arrayList = (ArrayList) profileCallback.target;
                StepInterceptor[] interceptors = (StepInterceptor[]) arrayList.toArray(new StepInterceptor[arrayList.size()]);
                this.target = new InterceptorChain(interceptors);
                return;
        }
    }

    /**
     * Fixes the type at 14 and keeps a GestureDetector for the given listener as the target.
     */
    public SwitchingHandler(Context context, GestureDetector.OnGestureListener listener) {
        this.type = 14;
        this.target = new GestureDetector(context, listener, null);
    }

    /**
     * The method is synchronized, so calls that race on first use still create a single instance.
     * That instance is built with type 0 and so holds the interceptor chain.
     */
    public static synchronized SwitchingHandler getInstance() {
        if (instance == null) {
            instance = new SwitchingHandler(0);
        }
        return instance;
    }

    // Falls back to a fixed extension table when the platform cannot guess the type.
    public static String getMimeType(String fileName) {
        // The platform guess from the file name comes first, and the table below is used only when
        // it returns null.
        String mimeType = URLConnection.guessContentTypeFromName(fileName);
        if (mimeType == null) {
            // The extension is the text after the last dot, so "backup.tar.gz" gives "gz" and maps
            // to application/gzip. A name with no dot skips the table and ends as text/plain.
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex != -1) {
                // Matching is done in lower case, so "PHOTO.JPG" and "photo.jpg" both give
                // image/jpeg. A name ending in a dot gives an empty extension, which falls to the
                // default case.
                switch (fileName.substring(dotIndex + 1).toLowerCase()) {
                    case "gz":
                    case "tgz":
                        mimeType = "application/gzip";
                        break;
                    case "js":
                    case "mjs":
                        mimeType = "text/javascript";
                        break;
                    case "bmp":
                        mimeType = "image/bmp";
                        break;
                    case "css":
                        mimeType = "text/css";
                        break;
                    case "gif":
                        mimeType = "image/gif";
                        break;
                    case "htm":
                    case "html":
                    case "shtm":
                    case "ehtml":
                    case "shtml":
                        mimeType = "text/html";
                        break;
                    case "ico":
                        mimeType = "image/x-icon";
                        break;
                    case "jpg":
                    case "pjp":
                    case "jfif":
                    case "jpeg":
                    case "pjpeg":
                        mimeType = "image/jpeg";
                        break;
                    case "m4a":
                        mimeType = "audio/x-m4a";
                        break;
                    case "m4v":
                    case "mp4":
                        mimeType = "video/mp4";
                        break;
                    case "mht":
                    case "mhtml":
                        mimeType = "multipart/related";
                        break;
                    case "mp3":
                        mimeType = "audio/mpeg";
                        break;
                    case "mpg":
                    case "mpeg":
                        mimeType = "video/mpeg";
                        break;
                    case "oga":
                    case "ogg":
                    case "opus":
                        mimeType = "audio/ogg";
                        break;
                    case "ogm":
                    case "ogv":
                        mimeType = "video/ogg";
                        break;
                    case "pdf":
                        mimeType = "application/pdf";
                        break;
                    case "png":
                        mimeType = "image/png";
                        break;
                    case "svg":
                    case "svgz":
                        mimeType = "image/svg+xml";
                        break;
                    case "tif":
                    case "tiff":
                        mimeType = "image/tiff";
                        break;
                    case "wav":
                        mimeType = "audio/wav";
                        break;
                    case "xht":
                    case "xhtm":
                    case "xhtml":
                        mimeType = "application/xhtml+xml";
                        break;
                    case "xml":
                        mimeType = "text/xml";
                        break;
                    case "zip":
                        mimeType = "application/zip";
                        break;
                    case "apng":
                        mimeType = "image/apng";
                        break;
                    case "flac":
                        mimeType = "audio/flac";
                        break;
                    case "json":
                        mimeType = "application/json";
                        break;
                    case "wasm":
                        mimeType = "application/wasm";
                        break;
                    case "webm":
                        mimeType = "video/webm";
                        break;
                    case "webp":
                        mimeType = "image/webp";
                        break;
                    case "woff":
                        mimeType = "application/font-woff";
                        break;
                    // An extension missing from the table leaves the result null, so it becomes
                    // the text/plain fallback below.
                    default:
                        mimeType = null;
                        break;
                }
            }
        }
        // Callers never get null back. Any name neither the platform nor the table recognizes,
        // such as "notes.xyz", comes back as text/plain.
        return mimeType == null ? "text/plain" : mimeType;
    }

    private final void reset() {
    }

    private final void stop() {
    }

    private final void logFailure(IOException iOException) {
    }

    private final void logWarning(IOException iOException) {
    }

    /**
     * The type picks the meaning of the response. For type 7 it is the server id of the offline
     * chat held in target. For every other type it is the HTTP response of a features-request
     * fetch, reported to the session handler in target.
     */
    @Override
    public void onResponse(Object obj) {
        switch (this.type) {
            case 7:
                // A null id leaves the chat, the cache and the disk untouched.
                if (((String) obj) != null) {
                    Chat chat = (Chat) this.target;
                    String str = chat.id;
                    String str2 = (String) obj;
                    // The shared chat bus is created on first use, so the id update below always
                    // has a publisher to go to.
                    if (ChatEventBus.instance == null) {
                        ChatEventBus.instance = new ChatEventBus(4);
                    }
                    EventPublisher publisher = ChatEventBus.instance;
                    ChatIdUpdate idUpdate = new ChatIdUpdate();
                    idUpdate.oldId = str;
                    idUpdate.newId = str2;
                    // The update carries both ids and is posted before the chat is renamed, so
                    // listeners such as accept's kind 13 branch can still match screens that show
                    // the old id. For example, a local chat "local-1" synced as "42" posts local-1
                    // to 42.
                    publisher.post(idUpdate);
                    InstabugLog.verbose("IBG-BR", "Updating local chat with id: " + str + ", with synced chat with id: " + str2);
                    chat.id = str2;
                    // Each message is re-pointed at the new id, so no message keeps the local id
                    // once the chat is renamed.
                    for (int i = 0; i < chat.messages.size(); i++) {
                        ((ChatMessage) chat.messages.get(i)).chatId = chat.id;
                    }
                    chat.chatState = b$a.LOGS_READY_TO_BE_UPLOADED;
                    MemoryCache chatsCache = ChatsCacheManager.getChatsCache();
                    // The cache entry is removed under the old id and stored under the new one, so
                    // the chat is not cached under both ids. With no cache, the disk write and the
                    // sync below still run.
                    if (chatsCache != null) {
                        chatsCache.delete(str);
                        chatsCache.put(chat.id, chat);
                    }
                    // Persisting runs after the cache is re-keyed, so the disk copy holds the chat
                    // under its synced id before it is synced.
                    ChatsCacheManager.persistChatsToDisk();
                    ChatSyncer.sync(chat);
                }
                return;
            default:
                RequestResponse requestResponse = (RequestResponse) obj;
                InstabugLog.verbose("IBG-FR", CommonHelpers.logResponseCode(requestResponse, new StringBuilder("FeaturesRequests request succeeded, Response code: "), "IBG-FR", "FeaturesRequests request succeeded,Response body: ").append(requestResponse.getResponseBody()).toString());
                int responseCode = requestResponse.getResponseCode();
                SessionHandler sessionHandler = (SessionHandler) this.target;
                // Only code 200 counts as success. Any other code, for example 404, goes to
                // onFailed with a message that ends in that code.
                if (responseCode == 200) {
                    try {
                        if (requestResponse.getResponseBody() != null) {
                            // The body is cast to a String and parsed. Malformed JSON throws
                            // JSONException, which is reported, logged and passed to onFailed.
                            sessionHandler.onSucceeded(new JSONObject((String) requestResponse.getResponseBody()));
                            return;
                        } else {
                            // A 200 response with no body is only logged: the handler gets neither
                            // onSucceeded nor onFailed.
                            InstabugLog.error("IBG-FR", "Request response is null");
                            return;
                        }
                    } catch (JSONException e) {
                        ErrorReporter.report("FeaturesRequests request got error: " + e.getMessage(), 0, e);
                        InstabugLog.errorWithCause("IBG-FR", "FeaturesRequests request got JSONException: " + e.getMessage(), e);
                        sessionHandler.onFailed(e);
                        return;
                    }
                } else {
                    sessionHandler.onFailed(new Throwable("Fetching FeaturesRequests request got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
        }
    }

    /**
     * Wraps the pending call in a handle and enqueues it with a listener tied to that handle. The
     * handle is returned at once, without waiting for the call to finish.
     */
    @Override
    public Object suspendCancellable(PendingCall frame) {
        CallHandle callHandle = new CallHandle(frame);
        frame.enqueue(new CallListener(4, callHandle));
        return callHandle;
    }

    /**
     * Passes the pair straight to the BiCallable in target and returns its result unchanged.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        return ((BiCallable) this.target).invoke(obj, obj2);
    }

    /**
     * A null from the factory turns into a NullPointerException, so callers get either a component
     * holder or an exception, never null.
     */
    @Override
    public Object get() {
        ComponentHolder componentHolder = (ComponentHolder) ((InstanceFactory) this.target).get();
        if (componentHolder != null) {
            return componentHolder;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the index one before the current page, so page 3 gives 2 and page 0 gives -1. That
     * index is passed, with true, to the pager kept in target only while its B flag is set. The
     * method returns true in every case.
     */
    @Override
    public boolean previousPage(View view) {
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((com.instabug.featuresrequest.ui.custom.o_2) this.target).e;
        if (viewPager2.B) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    /**
     * Valid only for an instance whose target was set to a Type.
     */
    @Override
    public Type getType() {
        return (Type) this.target;
    }

    /**
     * Note the argument order: the task gets str2 before str. It is submitted under the key
     * "user_steps", and its FutureTask is returned so the caller can wait for it.
     */
    public FutureTask recordUserSteps(String str, String str2) {
        UserStepTask userStepTask = new UserStepTask(this, str2, str, 1);
        return com.instabug.library.util.threading.c_2.b().d.c("user_steps", userStepTask);
    }

    /**
     * For type 7 the failure is only logged with the chat's id, and the chat keeps its local id.
     * For every other type the throwable is logged and passed to onFailed, just as a non-200
     * response is.
     */
    @Override
    public void onFailure(Object obj) {
        int i = this.type;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 7:
                InstabugLog.errorWithCause("IBG-BR", "Something went wrong while triggering offline chat with id: " + ((Chat) this.target).id, th);
                return;
            default:
                InstabugLog.errorWithCause("IBG-FR", "FeaturesRequests request got error: ", th);
                ((SessionHandler) this.target).onFailed(th);
                return;
        }
    }

    /**
     * Builds a GET to /announcements/v2 that carries the locale as a parameter, plus the Accept
     * and version headers. It sends the request through the NetworkManager in target, so it works
     * only on an instance built with type 28.
     */
    public void fetchAnnouncements(String str, com.instabug.library.j_2 callback) {
        InstabugLog.debug("IBG-Surveys", "fetching announcements");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.endpoint = "/announcements/v2";
        requestBuilder.method = "GET";
        // RequestParameter takes the value first and the name second, as the Accept header below
        // also shows.
        requestBuilder.addParameter(new RequestParameter(str, "locale"));
        requestBuilder.addHeader(new RequestParameter("application/vnd.instabug.v2", "Accept"));
        requestBuilder.addHeader(new RequestParameter("2", "version"));
        Request request = requestBuilder.build();
        AnnouncementsCallback announcementsCallback = new AnnouncementsCallback(0, callback);
        ((NetworkManager) this.target).doRequest("ANNOUNCEMENTS", 1, request, announcementsCallback);
    }

    /**
     * Asks the CipherEngine in target for the named transformation with null as the second
     * argument. Its exceptions reach the caller unchanged.
     */
    @Override
    public Object createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherEngine) this.target).getInstance(str, null);
    }

    /**
     * Unlike recordUserSteps, nothing is returned to wait on. The arguments reach the recorder
     * reordered as str3, str, str2.
     */
    public void scheduleUserSteps(String str, String str2, String str3) {
        com.instabug.library.util.threading.c_2.n("user_steps", new UserStepsRecorder(this, str3, str, str2, 0));
    }

    /**
     * Multiplies by the stored scale and casts to long, which drops the fraction. For example, 300
     * at 0.5 gives 150, 100 at 0.333 gives 33, and a scale of 0 gives 0.
     */
    public long scaleDuration(long duration) {
        return (long) (SettingsStore.getInstance().durationScale * duration);
    }

    @Override
    public void onComplete() {
        int i = this.type;
    }

    @Override
    public void onIoFailure(IOException iOException) {
        int i = this.type;
    }

    /**
     * Applies the Locale held in target. Nothing happens when the SDK core object is missing or
     * when the locale already matches the one read from the SDK's context.
     */
    @Override
    public void run() {
        if (com.instabug.library.f_2.d() != null) {
            com.instabug.library.w_2 sdkStateManager = (com.instabug.library.w_2) com.instabug.library.f_2.d().b_3;
            Locale locale = (Locale) this.target;
            LocaleSettings localeSettings = LocaleSettings.getInstance();
            Context context = sdkStateManager.m();
            Locale currentLocale = LocaleSettings.getLocale(context);
            // With a current locale of en and a target of fr, the settings become fr and each
            // plugin receives (en, fr). A target of en changes nothing.
            if (!currentLocale.equals(locale)) {
                CommonHelpers.getSettings().locale = locale;
                // The plugins are notified inside a synchronized block, and only when the guard
                // call, passed this method's name, returns true. Each plugin gets the old locale
                // first and the new one second.
                synchronized (com.instabug.library.core.plugin.f_2.a) {
                    if (com.instabug.library.core.plugin.f_2.c("notifyPluginsLocaleChanged()")) {
                        for (com.instabug.library.core.plugin.a_2 plugin : (ArrayList<com.instabug.library.core.plugin.a_2>) com.instabug.library.core.plugin.f_2.b) {
                            plugin.onLocaleChanged(currentLocale, locale);
                        }
                    }
                }
            }
        }
    }

    /**
     * Branches on kind rather than type. Kind 13 applies chat id updates to a presenter, and kind
     * 25 reacts to SDK state changes.
     */
    public void accept(Object obj) {
        switch (this.kind) {
            case 13:
                ChatIdUpdate idUpdate = (ChatIdUpdate) obj;
                ChatPresenter presenter = (ChatPresenter) obj2;
                // Only a presenter whose chat still has the old id is renamed. For example, a
                // presenter on "local-1" becomes "42" after the update local-1 to 42, while a
                // presenter showing another chat ignores it.
                if (presenter.chat.id.equals(idUpdate.oldId)) {
                    Chat chat = presenter.chat;
                    chat.id = idUpdate.newId;
                    while (i < chat.messages.size()) {
                        ((ChatMessage) chat.messages.get(i)).chatId = chat.id;
                        i++;
                    }
                    return;
                }
                return;
            case 24:
                if (obj == null) {
                    ApmSessionHandler apmSessionHandler = ((APMPlugin) this.target).sessionHandler;
                    throw null;
                }
                throw new ClassCastException();
            case 25:
                // Only DISABLED has an effect. The bug plugin is set to state 0 when it is
                // registered, the SDK event is posted, and then K is called on the activity held
                // in target. Any other state is ignored.
                if ((InstabugState) obj == InstabugState.DISABLED) {
                    com.instabug.library.core.plugin.a_2 bugPlugin = (BugPlugin) com.instabug.library.core.plugin.f_2.a(BugPlugin.class);
                    if (bugPlugin != null) {
                        bugPlugin.setState(0);
                    }
                    SdkEventBus.getInstance().post(new SdkEvent(3, null));
                    ((ReportingContainerActivity) this.target).K();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 4 wraps the single value in a one-element array, since the zipper takes an array of
     * values. A value v reaches it as new Object[]{v}.
     */
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return ((Function) ((ZipObserver) obj2).zipper).apply(new Object[]{obj});
        }
    }

    /**
     * The insets are kept only when the app bar fits system windows. Otherwise null is compared
     * and stored, so a layout that ignores system windows keeps no insets. The incoming insets are
     * returned as they arrived.
     */
    @Override
    public WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo windowInsets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap registry = ViewAttributes.registry;
        WindowInsetsInfo appliedInsets;
        if (appBarLayout.getFitsSystemWindows()) {
            appliedInsets = windowInsets;
        } else {
            appliedInsets = null;
        }
        // Objects.equals treats two nulls as equal, so an unchanged value, including null followed
        // by null, skips the redraw flag and the layout request.
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets;
            boolean shouldDraw = true;
            // Drawing is turned on only when A is non-null and getTopInset() is above zero. A top
            // inset of 0 keeps the bar from drawing.
            if (appBarLayout.A == null || appBarLayout.getTopInset() <= 0) {
                shouldDraw = false;
            }
            appBarLayout.setWillNotDraw(!shouldDraw);
            appBarLayout.requestLayout();
        }
        return windowInsets;
    }
}
