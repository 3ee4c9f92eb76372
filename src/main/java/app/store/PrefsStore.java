/*
 * Lazily creates one store per preferences file: bug reporting, feature requests and surveys. Each
 * store holds the SharedPrefs from FeaturesRegistry and an editor taken from it. A getter builds
 * its store only while its field is null and f_2.l() gives a non-null Context; until then it
 * returns null. Only the bug-reporting getter and initializer are synchronized.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.f_2;

import app.prefs.SharedPrefs;
import app.di3.FeaturesRegistry;

public final class PrefsStore {
    public static PrefsStore bugReportingPrefs;
    public static PrefsStore featureRequestsPrefs;
    public static PrefsStore surveyPrefs;
    public SharedPrefs prefs;
    public SharedPreferences.Editor editor;

    public static synchronized PrefsStore getBugReportingPrefs() {
        if (bugReportingPrefs == null && f_2.l() != null) {
            initBugReportingPrefs(f_2.l());
        }
        return bugReportingPrefs;
    }

    public static synchronized void initBugReportingPrefs(Context context2) {
        PrefsStore prefsStore = new PrefsStore();
        prefsStore.prefs = FeaturesRegistry.getSharedPrefs(context2, "instabug_bug_reporting");
        SharedPrefs sharedPrefs = prefsStore.prefs;
        if (sharedPrefs != null) {
            // A null SharedPrefs still produces a saved store with null prefs and editor, so later
            // calls return that store instead of retrying. The other two getters behave the same
            // way.
            prefsStore.editor = sharedPrefs.edit();
        }
        // Overwrites any existing store, so a direct call replaces the one getBugReportingPrefs
        // returned before.
        bugReportingPrefs = prefsStore;
    }

    public static PrefsStore getFeatureRequestsPrefs() {
        if (featureRequestsPrefs == null && f_2.l() != null) {
            Context context2 = f_2.l();
            PrefsStore prefsStore = new PrefsStore();
            prefsStore.prefs = FeaturesRegistry.getSharedPrefs(context2, "instabug_feature_requests");
            SharedPrefs sharedPrefs = prefsStore.prefs;
            if (sharedPrefs != null) {
                prefsStore.editor = sharedPrefs.edit();
            }
            featureRequestsPrefs = prefsStore;
        }
        return featureRequestsPrefs;
    }

    public static PrefsStore getSurveyPrefs() {
        if (surveyPrefs == null) {
            Context context2 = f_2.l();
            if (context2 != null) {
                PrefsStore prefsStore = new PrefsStore();
                prefsStore.prefs = FeaturesRegistry.getSharedPrefs(context2, "instabug_survey");
                SharedPrefs sharedPrefs = prefsStore.prefs;
                if (sharedPrefs != null) {
                    prefsStore.editor = sharedPrefs.edit();
                }
                surveyPrefs = prefsStore;
            }
        }
        return surveyPrefs;
    }
}
