/*
 * Static helpers for the survey feature: an enabled check read from QuestionStateHolder and a
 * timestamp write to the survey preferences.
 */
package app.survey;

import android.content.SharedPreferences;

import app.store.PrefsStore;

import java.util.concurrent.TimeUnit;

public abstract class SurveyUtils {

    /**
     * Seven days in milliseconds, which is 604,800,000.
     */
    public static final long SURVEY_FETCH_INTERVAL = TimeUnit.DAYS.toMillis(7);
    public static final int UNSET = 0;

    public static boolean isSurveyEnabled() {
        // True only when the current state is both enabled and visible. current() is called once
        // for each flag.
        return QuestionStateHolder.current().enabled && QuestionStateHolder.current().visible;
    }

    public static void refreshSurvey() {
        // only resolves the current holder; nothing else is done here
        QuestionStateHolder.current().getClass();
    }

    public static void reset() {
        // only resolves the current holder; nothing else is done here
        QuestionStateHolder.current().getClass();
    }

    public static void saveLastFetchTime(final long timestamp) {
        // Returns without writing when there are no survey preferences, and also when they have no
        // editor.
        if (PrefsStore.getSurveyPrefs() == null) {
            return;
        }
        SharedPreferences.Editor editor = PrefsStore.getSurveyPrefs().editor;
        if (editor != null) {
            editor.putLong("survey_last_fetch_time", timestamp);
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // the caller does not block.
            editor.apply();
        }
    }
}
