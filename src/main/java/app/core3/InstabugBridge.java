package app.core3;

import android.app.Application;

import app.callback.TaggedCallback;
import config.AppConfig;
import app.instabug.BuildTiming;
import app.instabug.DeferredAction;
import app.instabug.FeatureStateAction;
import app.instabug.SdkLogger;
import app.instabug.SdkSetup;
import app.logging.CrashLogger;
import app.logging.Logger2;
import kotlin.jvm.internal.Reflection;
import app.startup.StorageLock;
import app.sync.EmbedSourceTask;
import app.support2.TaskDispatcher;

import background.tasks.DispatchRunnable;

import com.instabug.bug.BugReporting;
import com.instabug.crash.models.IBGNonFatalException$Level;
import com.instabug.library.Feature$State;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;

public final
class InstabugBridge implements CrashLogger
{
    public final AppConfig config;
    public final AppInfo appUtil;
    public final Logger2 log;

    /**
     * Building the SDK is guarded by a static flag, so it runs once per process. Later
     * constructions log a warning but still apply the feature settings below.
     */
    public InstabugBridge(Application application,
                          AppConfig config,
                          AppInfo appUtil,
                          Logger2 logger)
    {
        super();

        this.config = config;
        this.appUtil = appUtil;
        this.log = logger;

        String token = "YOUR_INSTABUG_TOKEN";

        com.instabug.library.e_2 buildRequest = new com.instabug.library.e_2(application, token);

        Feature$State state = Feature$State.ENABLED;
        buildRequest.f = state;

        // NONE leaves no gesture or shake that opens the reporting UI.
        InstabugInvocationEvent[] invocationEvents = {InstabugInvocationEvent.NONE};

        buildRequest.d = invocationEvents;

        // Start time is always recorded; end time only when this call actually builds.
        BuildTiming.startTime = System.currentTimeMillis();

        com.instabug.library.f_2.d = buildRequest.b;

        SdkLogger.logDebug("IBG-Core", "building sdk with default state ");

        if (com.instabug.library.e_2.q)
        {
            SdkLogger.logWarning("IBG-Core", "isBuildCalled true returning..");
        }
        else
        {
            com.instabug.library.e_2.q = true;

            SdkSetup.apply(buildRequest.c);

            com.instabug.library.util.threading.c_2.g("API-executor").execute(new DispatchRunnable(buildRequest, 15, state));

            BuildTiming.endTime = System.currentTimeMillis();
        }

        BugReporting.setState(state);

        boolean bool = false;
        // All four attachment types are turned off.
        BugReporting.setAttachmentTypesEnabled(bool, bool, bool, bool);

        // Replies, surveys, feature requests and the welcome message are all switched off, each
        // registered under its API name.
        Feature$State state2 = Feature$State.DISABLED;

        StorageLock.register("Replies.setState", new com.instabug.chat.b_2(state2, 0));

        StorageLock.register("Surveys.setState", new com.instabug.chat.b_2(state2, 1));

        StorageLock.register("FeatureRequests.setState", new FeatureStateAction(state2, 0));

        WelcomeMessage$State welcomeMessageState = WelcomeMessage$State.DISABLED;

        TaggedCallback taggedCallback = new TaggedCallback(24, welcomeMessageState);
        StorageLock.register("Instabug.setWelcomeMessageState", taggedCallback);
    }

    public final void logInfo(String text)
    {
        // Concatenation turns a null text into "null" instead of failing.
        String message = "" + text;

        com.google.common.reflect.e_2.y(this.log, message);

        EmbedSourceTask sourceTask = new EmbedSourceTask(message, 2);
        StorageLock.register("InstabugLog.i", sourceTask);
    }

    /**
     * A null throwable gives no type prefix. Otherwise the class from ClassReflection and " - "
     * come after the tag and before the message.
     */
    public final void reportError(Object throwable, String message)
    {
        String type;

        if (throwable == null)
        {
            type = "";
        }
        else
        {
            Class<?> klass = throwable.getClass();
            type = Reflection.getOrCreateKotlinClass(klass) + " - ";
        }

        String tag = "\u26a0\ufe0f ";
        String text = tag + type + message;

        System.out.print(text);
        // The report carries the full text as its message, so equal texts give equal NonFatalError
        // values.
        NonFatalError error = new NonFatalError(text);

        IBGNonFatalException$Level level = IBGNonFatalException$Level.ERROR;

        TaskDispatcher dispatcher = new TaskDispatcher(error, 26, level);
        DeferredAction callback = new DeferredAction(5, dispatcher);

        StorageLock.register("CrashReporting.report", callback);
    }
}
