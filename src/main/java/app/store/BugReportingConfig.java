/*
 * Keeps one shared bug-reporting configuration. It holds public mutable fields for mode, feature
 * state, flags, state code, attributes, attachments, cache and text, plus a SettingsHolder of
 * report types that the first construction creates.
 */
package app.store;

import android.text.Spanned;

import com.instabug.bug.extendedbugreport.a$a;
import com.instabug.library.Feature$State;

import java.util.ArrayList;
import java.util.HashMap;

import app.settings.holder.SettingsHolder;

public final class BugReportingConfig {
    public a$a extendedReportMode;
    public Feature$State featureState = Feature$State.ENABLED;
    public boolean offByDefault = false;
    public boolean alsoOffByDefault = false;
    public boolean onByDefault = true;
    public boolean alsoOnByDefault = true;
    public boolean stillOnByDefault = true;
    public static BugReportingConfig instance;
    public int state = 0;
    public Attributes attributes = new Attributes();
    public final ArrayList attachments = new ArrayList();
    public final SettingsHolder defaultSettings;
    /**
     * Raw map that SDKAppIdRecord.putCachedInt fills with Integer values keyed by String.
     */
    public final HashMap cache;
    public String title;
    public Spanned spannedText;
    public String description;
    public String footer;

    public BugReportingConfig() {
        // the shared holder starts with every report type enabled
        if (SettingsHolder.instance == null) {
            SettingsHolder settingsHolder = new SettingsHolder(4);
            Boolean enabled = Boolean.TRUE;
            HashMap map = new HashMap();
            settingsHolder.values = map;
            map.put("feedback", enabled);
            ((HashMap) settingsHolder.values).put("bug", enabled);
            ((HashMap) settingsHolder.values).put("ask a question", enabled);
            // Only the first construction installs a holder. Later instances reuse it with
            // whatever values it holds by then, instead of resetting them to true.
            SettingsHolder.instance = settingsHolder;
        }
        this.defaultSettings = SettingsHolder.instance;
        this.cache = new HashMap();
    }

    /**
     * Synchronized so that racing first calls share one instance; it never returns null.
     */
    public static synchronized BugReportingConfig getInstance() {
        if (instance == null) {
            instance = new BugReportingConfig();
        }
        return instance;
    }
}
