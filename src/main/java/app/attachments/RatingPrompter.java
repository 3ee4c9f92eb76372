/*
 * Decides when to ask the learner to rate the app. applyScoreDelta turns unit and unit-status
 * events into score changes, and SetScoreAction stores the new score on the main thread and calls
 * maybeShowRatingDialog. DeferredAction also re-runs that check when isFrozen or isForeground
 * changes and both flags are false. The dialog needs a score of at least 15, a session longer than
 * four minutes, an online reachability manager and, after any earlier appearance, a waiting period
 * measured from the stored time. The last appearance time and the appearance count persist as
 * strings in the KeyValueStore.
 */
package app.attachments;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.content.UnitDownloadUseCase;
import app.core.LocalBroadcaster;
import app.dialog.AlertDialogState;
import app.messages.NetworkMonitor;
import app.model.UnitEntity;
import app.unit.UnitTypes;
import app.util.AppUtils;
import kotlin.text.StringsKt;
import callbacks.BroadcastCallback;
import config.AppConfig;
import app.dialog.AlertDialogs;
import app.ui.DialogButton;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import logging.CrashLogger;
import mood.MoodManager;
import presentation.UnitEvent;
import presentation.UnitStatusEvent;
import scoring.ScoreEvent;
import keyvalue.KeyValueStore;

public final class RatingPrompter implements MoodManager {

    public final AppConfig appConfig;
    /**
     * Accumulated score. SetScoreAction writes it on the main thread, and DeferredAction reads it
     * when a flag change re-runs the check.
     */
    public float score;
    public final KeyValueStore keyValueStore;
    /**
     * Set by DeferredAction kind 1. While it is true, flag changes do not re-run the dialog check.
     */
    public boolean isForeground;
    /**
     * Session start in epoch milliseconds. While it is null, the session length counts as 0, which
     * never exceeds minSessionMillis, so no dialog is shown.
     */
    public Long lastSessionTime;
    public final UnitDownloadUseCase unitListUseCase;
    /**
     * Set by DeferredAction kind 0, which SheetScrollRunnable posts with true when a sheet is
     * shown.
     */
    public boolean isFrozen;
    public final AlertDialogState dialogPresenter;

    public RatingPrompter(AlertDialogState alertDialogState, AppConfig appConfig, KeyValueStore keyValueStore, CrashLogger crashLogger, UnitDownloadUseCase unitDownloadUseCase, LocalBroadcaster localBroadcaster) {
        Intrinsics.checkNotNullParameter(alertDialogState, "dialogPresenter");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLog");
        Intrinsics.checkNotNullParameter(unitDownloadUseCase, "unitListUseCase");
        Intrinsics.checkNotNullParameter(localBroadcaster, "eventBus");
        this.dialogPresenter = alertDialogState;
        this.appConfig = appConfig;
        this.keyValueStore = keyValueStore;
        this.unitListUseCase = unitDownloadUseCase;
        new WeakReference(null);
        // Registers a callback bound to this prompter for the sign-out broadcast action.
        localBroadcaster.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT", new BroadcastCallback(18, this));
    }

    public final void maybeShowRatingDialog(float f) {
        Number lastSessionTime = this.lastSessionTime;
        long appearances = 0L;
        long sessionDuration;
        if (lastSessionTime != null) {
            sessionDuration = System.currentTimeMillis() - lastSessionTime.longValue();
        } else {
            sessionDuration = 0L;
        }
        float MINIMUM_DIALOG_SCORE = 15.0f;
        // A score below 15 returns without touching the store.
        if (f >= MINIMUM_DIALOG_SCORE) {
            long now = System.currentTimeMillis();
            KeyValueStore keyValueStore = this.keyValueStore;
            // A missing or non-numeric last-appearance value skips the waiting check and leaves
            // appearances at 0.
            String lastAppearanceValue = keyValueStore.getOrDefault("", "pref.app_rating_dialog_last_appearance");
            if (lastAppearanceValue != null) {
                Long lastAppearance = StringsKt.toLongOrNull(lastAppearanceValue);
                if (lastAppearance != null) {
                    long lastAppearanceMillis = lastAppearance;
                    String appearancesValue = keyValueStore.getOrDefault("", "pref.app_rating_dialog_appearances");
                    if (appearancesValue != null) {
                        Long parsedAppearances = StringsKt.toLongOrNull(appearancesValue);
                        if (parsedAppearances != null) {
                            appearances = parsedAppearances;
                        }
                    }
                    // The waiting time grows with every appearance, capped at maxDelayMillis
                    long delay = appearances * appearanceDelayMillis + baseDelayMillis;
                    // delay is 90 days plus 2 days per stored appearance: 90 days at 0 appearances
                    // and 96 at 3. Both exceed the 30-day cap, so the comparison uses the last
                    // appearance plus 30 days.
                    if (now < (delay > maxDelayMillis ? maxDelayMillis : delay) + lastAppearanceMillis) {
                        return;
                    }
                }
            }
            // appearances is passed on so that showRatingDialog stores it plus one; with no
            // earlier appearance, 1 is stored.
            if (sessionDuration > minSessionMillis && ((NetworkMonitor) unitListUseCase.reachabilityManager).isOnline()) {
                // Only dereferences the current config value
                showRatingDialog(now, appearances);
            }
        }
    }

    static {
        TimeUnit.SECONDS.toMillis(2L);
    }

    /**
     * Limits used by maybeShowRatingDialog: a 90-day base wait, 2 more days per appearance, a
     * 30-day cap, and a session of more than 4 minutes.
     */
    public static final long baseDelayMillis = TimeUnit.DAYS.toMillis(90L);
    public static final long appearanceDelayMillis = TimeUnit.DAYS.toMillis(2L);
    public static final long maxDelayMillis = TimeUnit.DAYS.toMillis(30L);
    public static final long minSessionMillis = TimeUnit.MINUTES.toMillis(4L);

    /**
     * Adds the score delta of the given event to the current score.
     */
    public final void applyScoreDelta(ScoreEvent event) {
        float delta;
        if (event instanceof UnitEvent) {
            UnitEvent unit = (UnitEvent) event;
            if (unit.flags.enabled) {
                UnitEntity unitEntity = unit.unit;
                // scorm and assignment units add 2 and other types add 1. A unit completed by
                // question adds 1.5 more, so a scorm unit with question completion adds 3.5. A
                // disabled event adds 0.
                switch (UnitTypes.getUnitType(unitEntity)) {
                    case scorm:
                    case assignment:
                        delta = 2.0f;
                        break;
                    default:
                        delta = 1.0f;
                        break;
                }
                if (unitEntity.getCompletionMethod() == UnitCompletionMethod.question) {
                    delta += 1.5f;
                }
            } else {
                delta = 0.0f;
            }
        } else if (event instanceof UnitStatusEvent) {
            UnitStatusEvent status = (UnitStatusEvent) event;
            if (status.flags.enabled) {
                // completed adds 5, failed subtracts 5 and unknown adds 0; any other status
                // throws.
                switch (status.status) {
                    case unknown:
                        delta = 0.0f;
                        break;
                    case completed:
                        delta = 5.0f;
                        break;
                    case failed:
                        delta = -5.0f;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                delta = 0.0f;
            }
        } else {
            // ScoreEvent types other than UnitEvent and UnitStatusEvent throw here.
            throw new NoWhenBranchMatchedException();
        }

        // Only post an update when the delta is non-zero.
        if (delta != 0.0f) {
            // The sum uses the score as it is now, but the field changes only when SetScoreAction
            // runs on the main thread. That task then also re-runs the dialog check.
            float updatedScore = score + delta;
            AppUtils.runOnMainThread(new SetScoreAction(this, updatedScore));
        }
    }


    /**
     * Asks the learner to rate the app and records this appearance (its time and the count), which
     * the waiting period before the next one grows with.
     */
    public final void showRatingDialog(long now, long appearances) {
        // Time and count are written before the activity lookup, so they change even when no
        // activity is available and nothing is shown.
        keyValueStore.putString(String.valueOf(now), "pref.app_rating_dialog_last_appearance");
        keyValueStore.putString(String.valueOf(appearances + 1), "pref.app_rating_dialog_appearances");
        // Returns here if there is no reference or its activity has been released.
        android.content.Context context = dialogPresenter.activityRef == null ? null : (android.content.Context) dialogPresenter.activityRef.get();
        if (context == null) {
            return;
        }
        AlertDialogs.showAlert(dialogPresenter, context.getString(app.R.string.app_rating_text), context.getString(app.R.string.app_rating_title), false, "DialogAppRating", null, false, null, null,
                Arrays.asList(new DialogButton(context.getString(app.R.string.app_rating_later), "ButtonRatingLater"), new DialogButton(context.getString(app.R.string.app_rating_rate), "ButtonRatingRate", true)));
    }

    /**
     * Posts the foreground state change through the main-thread helper.
     */
    /**
     * A screen that may be interrupted came to the front (active) or left it: prompts are allowed
     * while it is active.
     */
    public final void setActive(boolean active) {
        // An active screen sets isForeground to false, which is the state in which flag changes
        // re-run the dialog check.
        setForeground(!active);
    }

    public final void setForeground(boolean isForeground) {
          // The flag is set on the main thread by DeferredAction kind 1, which then re-runs the
          // check if neither flag blocks it.
          AppUtils.runOnMainThread(new DeferredAction(1, this, isForeground));
    }
}
