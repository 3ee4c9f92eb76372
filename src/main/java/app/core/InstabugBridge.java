/*
 * Connects the app's crash and log reporting to the Instabug SDK. Construction configures the SDK,
 * hands a crash_breadcrumbs.txt file under the files directory to the PersistentCrashLogger base,
 * and installs this object as the shared CrashLogger instance. Info messages go to the app logger,
 * the Instabug log and the base class's remember method. Errors are reported to Instabug as
 * non-fatal exceptions wrapped in NonFatalError.
 */
package app.core;

import android.app.Application;
import config.AppConfig;
import java.io.File;

import logging.CrashLogger;
import storage.PersistentCrashLogger;
import logging.AppLogger;
import kotlin.jvm.internal.Reflection;

import com.instabug.bug.BugReporting;
import com.instabug.chat.Replies;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.featuresrequest.FeatureRequests;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.survey.Surveys;

public final
class InstabugBridge extends PersistentCrashLogger
{
    public final AppConfig config;
    public final AppInfo appUtil;
    public final AppLogger log;

    /**
     * The SDK builds once per process (its builder ignores later builds); every construction
     * applies the feature settings below.
     */
    public InstabugBridge(Application application,
                          AppConfig config,
                          AppInfo appUtil,
                          AppLogger logger)
    {
        super(new File(application.getFilesDir(), "crash_breadcrumbs.txt"));

        this.config = config;
        this.appUtil = appUtil;
        this.log = logger;

        String token = "YOUR_INSTABUG_TOKEN";

        new Instabug.Builder(application, token)
                .setInvocationEvents(InstabugInvocationEvent.NONE)
                .build(Feature.State.ENABLED);

        BugReporting.setState(Feature.State.ENABLED);

        boolean bool = false;
        // Bug reporting stays enabled but with no invocation event, and all four attachment flags
        // are passed false.
        BugReporting.setAttachmentTypesEnabled(bool, bool, bool, bool);

        // Replies, surveys, feature requests and the welcome message are all switched off.
        Replies.setState(Feature.State.DISABLED);
        Surveys.setState(Feature.State.DISABLED);
        FeatureRequests.setState(Feature.State.DISABLED);
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);

        // Registration comes last, after every SDK setting has been applied, so the shared
        // CrashLogger instance only ever points at a configured bridge.
        CrashLogger.Companion.setInstance(this);
    }

    public final void logInfo(String text)
    {
        // Concatenating with an empty string turns a null text into the string null rather than
        // failing.
        String message = "" + text;

        com.google.common.reflect.Outlines.logInfo(this.log, message);

        InstabugLog.i(message);
        remember(message);
    }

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
            // A non-null throwable contributes its Kotlin class plus " - " before the message; a
            // null throwable adds nothing, leaving just the tag and message.
            type = Reflection.getOrCreateKotlinClass(klass) + " - ";
        }

        String tag = "\u26a0\ufe0f ";
        String text = tag + type + message;

        System.out.print(text);
        // The combined text is printed to standard output and reported at ERROR level as a
        // non-fatal exception, with NonFatalError carrying the text as its message.
        NonFatalError error = new NonFatalError(text);

        CrashReporting.report(new IBGNonFatalException.Builder(error)
                .setLevel(IBGNonFatalException.Level.ERROR)
                .build());
    }

    @Override
    protected void logPreviousRun(String line)
    {
        // Each line this override receives is written to the Instabug info log with a "Previous
        // run: " prefix.
        InstabugLog.i("Previous run: " + line);
    }
}
