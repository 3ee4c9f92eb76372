/*
 * Builds feature-level dependencies on demand. Each of the 23 shared CASE instances carries a kind
 * number, and invoke() switches on it to construct one object. Many cases assemble that object
 * from other dependencies read from FeaturesRegistry and StoreRegistry, so creating one object can
 * pull in others, such as the hub store, hub controller, feedback root or configuration. Every
 * call builds a fresh object except kind 20, which returns the shared IntSlotHolder.DEFAULT. Kind
 * 16 also differs: it returns a new captor, but that captor wraps a ReproStepsProvider created
 * once and reused.
 */
package app.di;

import app.anr.CourseListState;
import app.anr.InfiniteListAction;

import app.feedback.FeedbackRoot;
import app.feedback.RefreshParams;
import app.feedback.TabListenerRegistry;

import app.instabug.PrefsStore;

import app.util.common.EditorProvider;

import app.util.holder.IntSlotHolder;

import reprosteps.ReproStepsCaptor;
import reprosteps.ReproStepsComposite;
import reprosteps.ReproStepsProvider;
import reprosteps.ReproStepsRecorder;
import reprosteps.ReproStepsSource;
import reprosteps.ReproStepsStore;

import analytics.AnalyticsCounters;
import analytics.AnalyticsEventCollector;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigHolder;

import diagnostics.NetworkDiagnosticsConfig;

import events.EventDispatcher;
import events.EventQueue;
import events.EventStep;

import executors.MainExecutor;

import handlers.DefaultHandler;

import hubconfig.HubConfig;

import hubstate.HubState;

import networkdiagnostics.NetworkDiagnostics;

import profile.ProfileCallback;

import reproconfig.ReproConfigDefaults;
import reproconfig.ReproConfiguration;

import reprohandler.ReproStepsHandler;

import screenshot.ScreenshotHandler;

import stores.StoreRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import hub.HubController;
import hub.HubStore;
import hub.InfiniteAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Factory lambda: `kind` selects which dependency invoke() creates.
public final class ServiceFactory extends Lambda implements Function0 {
    /**
     * CASE_n carries kind n with arity 0. CASE_22 has no matching label, so invoke() falls to
     * default and builds a DefaultHandler, just as CASE_3 does.
     */
    public static final ServiceFactory CASE_0 = new ServiceFactory(0, 0);
    public static final ServiceFactory CASE_1 = new ServiceFactory(0, 1);
    public static final ServiceFactory CASE_2 = new ServiceFactory(0, 2);
    public static final ServiceFactory CASE_3 = new ServiceFactory(0, 3);
    public static final ServiceFactory CASE_4 = new ServiceFactory(0, 4);
    public static final ServiceFactory CASE_5 = new ServiceFactory(0, 5);
    public static final ServiceFactory CASE_6 = new ServiceFactory(0, 6);
    public static final ServiceFactory CASE_7 = new ServiceFactory(0, 7);
    public static final ServiceFactory CASE_8 = new ServiceFactory(0, 8);
    public static final ServiceFactory CASE_9 = new ServiceFactory(0, 9);
    public static final ServiceFactory CASE_10 = new ServiceFactory(0, 10);
    public static final ServiceFactory CASE_11 = new ServiceFactory(0, 11);
    public static final ServiceFactory CASE_12 = new ServiceFactory(0, 12);
    public static final ServiceFactory CASE_13 = new ServiceFactory(0, 13);
    public static final ServiceFactory CASE_14 = new ServiceFactory(0, 14);
    public static final ServiceFactory CASE_15 = new ServiceFactory(0, 15);
    public static final ServiceFactory CASE_16 = new ServiceFactory(0, 16);
    public static final ServiceFactory CASE_17 = new ServiceFactory(0, 17);
    public static final ServiceFactory CASE_18 = new ServiceFactory(0, 18);
    public static final ServiceFactory CASE_19 = new ServiceFactory(0, 19);
    public static final ServiceFactory CASE_20 = new ServiceFactory(0, 20);
    public static final ServiceFactory CASE_21 = new ServiceFactory(0, 21);
    public static final ServiceFactory CASE_22 = new ServiceFactory(0, 22);
    /**
     * Set only in the constructor. Values 0 to 21 select a case, and any other value, 22 included,
     * reaches default.
     */
    public final int kind;

    /**
     * The arity goes to Lambda and is 0 for every shared instance, which matches Function0.
     */
    public ServiceFactory(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AnalyticsEventCollector collector = new AnalyticsEventCollector();
                    // The counters field is assigned after construction, so each returned
                    // collector starts with its own new AnalyticsCounters.
                    collector.counters = new AnalyticsCounters();
                    return collector;
                }
            case 1:
                {
                    Object shared = ReproStepsHandler.shared;
                    FeedbackRoot root = (FeedbackRoot) FeaturesRegistry.feedbackRoot.getValue();
                    ReproStepsCaptor reproStepsCaptor = FeaturesRegistry.reproStepsCaptor();
                    return new ReproStepsHandler(6);
                }
            case 2:
                {
                    com.instabug.library.util.threading.k_2 executor = FeaturesRegistry.taskExecutor();
                    ApplicationContextGetter contextGetter = ApplicationContextGetter.INSTANCE;
                    AttachmentDirectoryGetter directoryGetter = AttachmentDirectoryGetter.INSTANCE;
                    HubState hubState = new HubState(3);
                    List plugins = FeaturesRegistry.plugins();
                    return new HubController(executor, hubState, plugins);
                }
            case 3:
                return new DefaultHandler();
            case 4:
                // The dispatcher gets the task executor plus a ProfileCallback that wraps the hub
                // controller resolved through FeaturesRegistry.
                return new EventDispatcher(FeaturesRegistry.taskExecutor(), new ProfileCallback((HubController) FeaturesRegistry.hubController.getValue()));
            case 5:
                // Cases 5 and 10 build HubStore over the same executor and realm. They differ only
                // in the adapter's first argument (1000 here, 100 in case 10) and in the trailing
                // int (0 here, 1 there).
                return new HubStore(FeaturesRegistry.taskExecutor(), new InfiniteAdapter(1000, FeaturesRegistry.realm()), 0);
            case 6:
                {
                    // Case 6 depends on the primary hub store; case 11 repeats the same steps with
                    // hubStoreSecondary.
                    HubStore hubStore = (HubStore) FeaturesRegistry.hubStore.getValue();
                    EventStep[] steps = {new InfiniteListAction(hubStore)};
                    ProfileCallback builder = new ProfileCallback(2);
                    EditorProvider editorProvider = StoreRegistry.editorProvider;
                    CourseListState courseListState = (CourseListState) StoreRegistry.courseListState.getValue();
                    // The course-list step is added before the hub-store step, so the queue runs
                    // it first. If the builder started empty, the final array would be
                    // [course-list, hub-store].
                    builder.add(new InfiniteListAction(courseListState));
                    builder.addAll(steps);
                    // The cast assumes builder.items is an ArrayList; any other List type would
                    // throw ClassCastException here.
                    ArrayList items = (ArrayList) builder.items;
                    // Passing a presized typed array makes toArray return an EventStep[] rather
                    // than Object[], which EventQueue's constructor requires.
                    EventStep[] allSteps = (EventStep[]) items.toArray(new EventStep[items.size()]);
                    return new EventQueue(allSteps);
                }
            case 7:
                return new ReproConfigDefaults();
            case 8:
                return new TabListenerRegistry();
            case 9:
                {
                    com.instabug.library.util.threading.k_2 executor = FeaturesRegistry.taskExecutor();
                    NetworkDiagnosticsConfig config = new NetworkDiagnosticsConfig();
                    ApplicationContextProvider contextProvider = ApplicationContextProvider.INSTANCE;
                    PrefsStore prefsStore = new PrefsStore();
                    Context context = com.instabug.library.f_2.l();
                    SharedPreferences.Editor editor = null;
                    SharedPreferences sharedPreferences;
                    // When no Context is available, both preferences and editor stay null, and
                    // PrefsStore is built with no backing store.
                    if (context != null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        sharedPreferences = context.getSharedPreferences("instabug", 0);
                    } else {
                        sharedPreferences = null;
                    }
                    prefsStore.preferences = sharedPreferences;
                    // The editor is taken once from the preferences, so every write through this
                    // PrefsStore goes through that single Editor.
                    prefsStore.editor = sharedPreferences != null ? sharedPreferences.edit() : editor;
                    ScheduledThreadPoolExecutor scheduledExecutor = com.instabug.library.util.threading.c_2.b().b;
                    MainExecutor mainExecutor = com.instabug.library.util.threading.c_2.b().c;
                    // NetworkDiagnostics receives three executors: the task executor, the
                    // scheduled pool and the main executor.
                    return new NetworkDiagnostics(executor, config, prefsStore, scheduledExecutor, mainExecutor);
                }
            case 10:
                return new HubStore(FeaturesRegistry.taskExecutor(), new InfiniteAdapter(100, FeaturesRegistry.realm()), 1);
            case 11:
                {
                    HubStore hubStore = (HubStore) FeaturesRegistry.hubStoreSecondary.getValue();
                    EventStep[] steps = {new InfiniteListAction(hubStore)};
                    ProfileCallback builder = new ProfileCallback(2);
                    EditorProvider editorProvider = StoreRegistry.editorProvider;
                    CourseListState courseListState = (CourseListState) StoreRegistry.courseListState.getValue();
                    builder.add(new InfiniteListAction(courseListState));
                    builder.addAll(steps);
                    ArrayList items = (ArrayList) builder.items;
                    EventStep[] allSteps = (EventStep[]) items.toArray(new EventStep[items.size()]);
                    return new EventQueue(allSteps);
                }
            case 12:
                // The composite lists the captor before the recorder. The captor is newly built by
                // reproStepsCaptor(), while the recorder is resolved through FeaturesRegistry.
                return new ReproStepsComposite(CollectionsKt.listOf(new ReproStepsSource[]{FeaturesRegistry.reproStepsCaptor(), (ReproStepsRecorder) FeaturesRegistry.reproStepsRecorder.getValue()}));
            case 13:
                {
                    com.instabug.library.util.threading.k_2 executor = FeaturesRegistry.taskExecutor();
                    EditorProvider editorProvider = com.instabug.library.b_2.a;
                    ApplicationContextResolver contextResolver = ApplicationContextResolver.INSTANCE;
                    AttachmentDirectoryResolver directoryResolver = AttachmentDirectoryResolver.INSTANCE;
                    return new ReproStepsStore(executor);
                }
            case 14:
                // The recorder is given the repro-steps store and the task executor, so building
                // it also builds the store.
                return new ReproStepsRecorder(FeaturesRegistry.reproStepsStore(), FeaturesRegistry.taskExecutor());
            case 15:
                {
                    Object shared = ReproStepsHandler.shared;
                    ReproStepsCaptor reproStepsCaptor = FeaturesRegistry.reproStepsCaptor();
                    ReproConfiguration configuration = (ReproConfiguration) FeaturesRegistry.configuration.getValue();
                    return new ReproStepsHandler(14);
                }
            case 16:
                {
                    HubConfig hubConfig = FeaturesRegistry.hubConfig;
                    Executor newExecutor = com.instabug.library.util.threading.c_2.h("steps-executor");
                    ReproStepsProvider provider;
                    // Lazily creates the shared provider on first use.
                    synchronized (ReproStepsProvider.class) {
                        if (ReproStepsProvider.instance == null) {
                            // The executor named "steps-executor" is handed to the provider only
                            // when no instance exists yet. Later runs still obtain an executor but
                            // keep the existing provider and its original executor.
                            ReproStepsProvider.instance = new ReproStepsProvider(newExecutor);
                        }
                        provider = ReproStepsProvider.instance;
                    }
                    // Each call returns a new captor, but all captors from this case share the one
                    // provider.
                    return new ReproStepsCaptor(provider, FeaturesRegistry.taskExecutor());
                }
            case 17:
                // RefreshParams wraps the FeedbackRoot resolved through FeaturesRegistry, which
                // case 19 also constructs directly.
                return new RefreshParams((FeedbackRoot) FeaturesRegistry.feedbackRoot.getValue());
            case 18:
                return new ConfigHolder(11);
            case 19:
                return new FeedbackRoot();
            case 20:
                // Unlike the other cases, this returns the same DEFAULT object on every call, so
                // any changes to it are seen by every holder.
                return IntSlotHolder.DEFAULT;
            case 21:
                return new ScreenshotHandler();
            // Reached by kind 22 or any unlisted value, and yields the same type as case 3.
            default:
                return new DefaultHandler();
        }
    }
}
