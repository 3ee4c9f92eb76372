/*
 * Runs one background job, chosen by an integer fixed at construction, from a single switch in
 * run(). The jobs include chat cache cleanup, persistence and rewriting, pruning of executors held
 * in two registries, uploads of messages, votes, announcements, ANRs and surveys, emoji loading,
 * opening the chat screen, filtering pending surveys, and applying a French locale with custom
 * texts and a primary color. Many branches catch exceptions and log them with a tag, so those jobs
 * never throw out of run(). The only state the class holds is taskType; every job works through
 * static registries and singletons.
 */
package app.chat.cache;

import executors.ExecutorRegistry;

import app.feedback.SwitchingHandler;

import tracing.EmojiTraceHolder;

import schedulers.SchedulerRegistry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Trace;

import events.EventConstants;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugCustomTextPlaceHolder$Key;
import com.instabug.library.f_2;
import com.instabug.library.x_2;
import com.instabug.library.internal.module.InstabugLocale;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import filters.FilterResult;

import cache.Cache;
import cache.CacheRegistry;

import chat.ChatEntry;

import app.instabug.SdkConfig;

import app.startup.StorageLock;
import app.startup.CourseResumeState;

import app.survey.SurveyUtils;
import app.survey3.QuestionStateHolder;

import app.util.PendingSurveyLoader;

import app.core.CoreUtils;

import app.util.AppUtils;

import emoji.EmojiCompatHolder;

import errors.ListHelper;

import announcements.AnnouncementCache;

import anr.AnrUploader;

import voting.FeatureVoter;

import sessions.SessionIdProvider;

import persistence.DbRunnable;

import texts.TextOverrides;

import submission.SurveySubmitter;

import task.ConfigurableTask;

import surveys.PendingSurvey;

import com.instabug.survey.d_2;

import app.push.PushManager;

/**
 * Runs one of several background jobs, chosen by the task type given at construction.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch of run() and never changes after construction; values 16 and 17 also
     * change toString().
     */
    public final int taskType;

    /**
     * Always selects task 13, the pending-survey filtering job, whatever config is passed.
     */
    public BackgroundTask(d_2 config){
        this.taskType = 13;
    }

    public BackgroundTask(int taskType){
        this.taskType = taskType;
    }

    @Override
    public final void run(){
        // Any value not listed, including negatives and anything above 18, falls to the default
        // branch and submits surveys.
        switch (taskType) {
            case 0:
                try {
                    ChatsCacheUtils.cleanupChats();
                } catch (Exception e) {
                    // The exception is logged and swallowed, so it does not escape run().
                    ListHelper.logException(e, new StringBuilder("failed to clean chat cache "), "IBG-BR");
                }
                return;
            case 1:
                try {
                    ChatsCacheUtils.persistChatsToDisk();
                    // Runs only after the chats were persisted; if persisting throws, this call is
                    // skipped.
                    I9.a_2.x();
                } catch (Exception e) {
                    ListHelper.logException(e, new StringBuilder("failed to dump chat cache "), "IBG-BR");
                }
                return;
            case 2:
                Cache memoryCache = CacheRegistry.getInstance().getCache("chats_memory_cache");
                Cache diskCache = CacheRegistry.getInstance().getCache("chats_disk_cache");
                String message = "Chats memory cache was null";
                // Both caches must be registered; otherwise nothing is transferred and only the
                // default message is logged.
                if (memoryCache != null && diskCache != null) {
                    CacheRegistry realCache2 = CacheRegistry.getInstance();
                    realCache2.getClass();
                    // Mode 1 of CacheKeyExtractor keys each moved ChatEntry by its key field.
                    CacheRegistry.transfer(memoryCache, diskCache, new CacheKeyExtractor(1));
                    message = "Chats memory cache had been persisted on-disk";
                }
                ka.c_2.r("IBG-BR", message);
                return;
            case 3:
                Cache chatsCache = CacheRegistry.getInstance().getCache("chats_disk_cache");
                if (chatsCache != null) {
                    // The snapshot is taken before clear() so the entries can be written back;
                    // each is re-put under its own key, which rewrites the whole disk cache.
                    ArrayList snapshot = chatsCache.getAll();
                    chatsCache.clear();
                    Iterator it = snapshot.iterator();
                    while (it.hasNext()) {
                        ChatEntry el = (ChatEntry) it.next();
                        chatsCache.put(el.key, el);
                    }
                }
                return;
            case 4:
                // Iterating a copy of the key set lets the loop remove entries from the registry
                // while it walks the list.
                ArrayList schedulers = new ArrayList<>(ExecutorRegistry.executors.keySet());
                Iterator it2 = schedulers.iterator();
                while (it2.hasNext()) {
                    ScheduledThreadPoolExecutor stpe = (ScheduledThreadPoolExecutor) it2.next();
                    // Shut-down executors are dropped from the registry; live ones get purge(),
                    // which removes cancelled tasks from their work queues.
                    if (stpe.isShutdown()) {
                        ExecutorRegistry.executors.remove(stpe);
                    } else {
                        stpe.purge();
                    }
                }
                return;
            case 5:
                // Nothing is uploaded while f_2.l() returns null; a message is logged instead.
                if (f_2.l() != null) {
                    try {
                        PushManager.prepareMessages();
                        // prepareMessages() runs before getSentMessages() is read, and that order
                        // is kept here.
                        PushManager.uploadMessages(ChatsCacheUtils.getSentMessages());
                        return;
                    } catch (Exception e) {
                        String message2 = "Error " + e.getMessage() + " occurred while uploading messages";
                        ka.c_2.t("IBG-BR", message2, e);
                        return;
                    }
                }
                ka.c_2.s("IBG-BR", "Context was null while uploading messages");
                return;
            case 6:
                try {
                    int i = SurveyUtils.UNSET;
                    QuestionStateHolder.getInstance().getClass();
                    return;
                } catch (Exception e) {
                    ka.c_2.t("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                    return;
                }
            case 7:
                try {
                    int i2 = SurveyUtils.UNSET;
                    QuestionStateHolder.getInstance().getClass();
                } catch (Exception e) {
                    ka.c_2.t("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                }
                return;
            case 8:
                try {
                    FeatureVoter.submitVotes();
                    return;
                } catch (Exception e) {
                    String message3 = "Error " + e.getMessage() + "occurred while voting for feature";
                    ka.c_2.t("IBG-FR", message3, e);
                    return;
                }
            case 9:
                // The same pruning as task 4, applied to the SchedulerRegistry map.
                ArrayList schedulers2 = new ArrayList<>(SchedulerRegistry.executors.keySet());
                Iterator it3 = schedulers2.iterator();
                while (it3.hasNext()) {
                    ScheduledThreadPoolExecutor stpe2 = (ScheduledThreadPoolExecutor) it3.next();
                    if (stpe2.isShutdown()) {
                        SchedulerRegistry.executors.remove(stpe2);
                    } else {
                        stpe2.purge();
                    }
                }
                return;
            case 10:
                try {
                    int i3 = EmojiTraceHolder.traceId;
                    // The section is ended in finally, so begin and end stay balanced even when
                    // loading throws or the early return is taken.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped when no instance has been created yet.
                    if (EmojiCompatHolder.instance != null) {
                        EmojiCompatHolder.getInstance().load();
                    }
                    return;
                } finally {
                    int i4 = EmojiTraceHolder.traceId;
                    Trace.endSection();
                }
            case 11:
                AppUtils.reportEvent(EventConstants.REPORT_EVENT);
                return;
            case 12:
                // The chat screen opens only if the plugin is registered, reports an app context,
                // IN_APP_MESSAGING is ENABLED and the returned context is non-null; any failed
                // check ends the task without logging.
                ChatPlugin plugin = (ChatPlugin) com.instabug.library.core.plugin.f_2.a(ChatPlugin.class);
                if (plugin != null && plugin.isAppContextAvailable() && CoreUtils.getFeatureState("IN_APP_MESSAGING") == Feature$State.ENABLED) {
                    ChatPlugin plugin2 = (ChatPlugin) com.instabug.library.core.plugin.f_2.a(ChatPlugin.class);
                    if (plugin2 != null) {
                        Context context = plugin2.getAppContext();
                        if (context != null) {
                            Intent intent = ChatsCacheUtils.createChatActivityIntent(context);
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 13:
                // Returns at once when nothing is pending, before a session id is fetched.
                List surveys = PendingSurveyLoader.loadPending();
                if(surveys.isEmpty()){
                    return;
                }
                String defaultSessionId = SessionIdProvider.getSessionId();
                ArrayList validSurveys = new ArrayList();
                for (PendingSurvey survey : (List<PendingSurvey>) surveys){
                    // Each survey is resolved against the current session id with 0; a null result
                    // drops it, otherwise the result is attached to the survey and it is kept.
                    FilterResult validationResult = CourseResumeState.resolve(defaultSessionId,0, survey.surveyId);
                    if (validationResult != null ){
                        survey.filterResult = validationResult;
                        validSurveys.add(survey);
                    }
                }

                if(!surveys.isEmpty()){
                    // The kept surveys are written on the surveys-db-executor rather than on this
                    // thread; the list may be empty when every survey was dropped.
                    DbRunnable writeTask = new DbRunnable(1, validSurveys);
                    com.instabug.library.util.threading.c_2.g("surveys-db-executor").execute(writeTask);
                }
                return;

            case 14:
                if (f_2.l() != null) {
                    try {
                        AnnouncementCache.submit(f_2.l());
                    } catch (Exception e) {
                        ka.c_2.t("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting announcements", e);
                    }
                    return;
                } else {
                    ka.c_2.r("IBG-Surveys", "Context was null while trying to submit announcements");
                    return;
                }
            case 15:
                if (f_2.l() != null) {
                    try {
                        AnrUploader.upload(f_2.l());
                    } catch (Exception e) {
                        ka.c_2.t("IBG-CR", "Error " + e.getMessage() + " occurred while uploading ANRs", e);
                    }
                } else {
                    ka.c_2.s("IBG-CR", "Couldn't upload ANRs due to null context");
                }
                return;
            case 16:
            case 17:
                return;
            case 18:
                InstabugLocale locale = InstabugLocale.FRENCH;
                // Builds the locale from the French entry's code and country and applies it
                // through StorageLock.
                final Locale primaryLanguage = new Locale(locale.getCode(), locale.getCountry());
                StorageLock.execute("Instabug.setLocale", new SwitchingHandler(26, primaryLanguage));
                // Collects French replacements for the listed placeholder keys; the map takes
                // effect once it is installed as the SdkConfig listener below.
                TextOverrides customizationBridge = new TextOverrides(29);
                InstabugCustomTextPlaceHolder$Key key = InstabugCustomTextPlaceHolder$Key.INVALID_COMMENT_MESSAGE;
                InstabugCustomTextPlaceHolder$Key emailKey = InstabugCustomTextPlaceHolder$Key.INVALID_EMAIL_MESSAGE;
                InstabugCustomTextPlaceHolder$Key sentKey = InstabugCustomTextPlaceHolder$Key.REPORT_SUCCESSFULLY_SENT;
                customizationBridge.put(key, "Hey, écrivez-nous un message pour nous aider.");
                customizationBridge.put(emailKey, "Oups ! L’email est invalide !, Retentez votre chance.");
                customizationBridge.put(sentKey, "C’est dans la boîte !\nGrâce à vous, notre application s’améliore !");
                customizationBridge.put(InstabugCustomTextPlaceHolder$Key.INVOCATION_HEADER, "Bonjour ! Que souhaitez-vous faire?");
                customizationBridge.put(InstabugCustomTextPlaceHolder$Key.EMAIL_FIELD_HINT, "Saisissez votre adresse e-mail");
                customizationBridge.put(InstabugCustomTextPlaceHolder$Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, "Décrivez le bug rencontré en quelques mots. On met les débuggers sur le coup !");
                customizationBridge.put(InstabugCustomTextPlaceHolder$Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, "Décrivez votre super idée en quelques mots. On met les développeurs sur le coup !");
                I9.a_2.F().getClass();
                SdkConfig.getInstance().listener = customizationBridge;
                // Bug reporting is switched on and replies off.
                x_2.h().c("BUG_REPORTING", Feature$State.ENABLED);
                x_2.h().c("REPLIES", Feature$State.DISABLED);
                // Color.parseColor throws IllegalArgumentException on a malformed hex string,
                // which would stop the task before the color is applied.
                final int primaryColor = Color.parseColor("#DB2B6E");
                StorageLock.execute("Instabug.setPrimaryColor", new ConfigurableTask(primaryColor,8));
                // break has the same effect as return here, since nothing follows the switch.
                break;

            default:
                // Surveys are submitted only while f_2.l() returns non-null; submission errors are
                // logged and swallowed.
                if (f_2.l() != null) {
                    try {
                        SurveySubmitter.submit(f_2.l());
                    } catch (Exception e) {
                        ka.c_2.t("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting survey", e);
                    }
                    return;
                } else {
                    ka.c_2.r("IBG-Surveys", "Context was null while submitting surveys");
                    return;
                }
        }
    }

    @Override
    public String toString(){
        // Types 16 and 17 do nothing in run() and are named EmptyRunnable here; every other type
        // uses Object's default string.
        switch (taskType) {
            case 16:
            case 17:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
