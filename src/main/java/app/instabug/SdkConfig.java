/*
 * Process-wide holder for Instabug SDK settings and runtime flags, created lazily through a
 * synchronized getInstance. The constructor sets every default, and callers read and change the
 * mutable fields directly on the shared instance.
 */
package app.instabug;

import app.extensions.ExtensionConfig;

import com.instabug.library.BuildSettings;
import com.instabug.library.Feature$State;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.util.InstabugVideoRecordingButtonPosition;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

public final class SdkConfig {
    public static SdkConfig instance;
    public BuildSettings buildSettings;
    public long timestamp;
    public boolean sdkEnabled;
    public Locale locale;
    public Locale defaultLocale;
    public ExtensionConfig extensionConfig;
    /**
     * Default colour value; it stays mutable.
     */
    public int primaryColor = -15893761;
    public final InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    public boolean introMessageEnabled;
    public final int unsetValue;
    public boolean hasShownWelcome;
    public boolean isRecording;
    public boolean isPaused;
    public boolean isPromptShowing;
    public boolean isUploading;
    public boolean isLoggedIn;
    public boolean isInvoked;
    public final Feature$State userEventsState;
    public final Set observers;
    public boolean isAutoReportEnabled;
    public String userData;
    public final int maxRetries;
    public boolean isScreenshotTaken;
    public final int minLevel;
    public boolean isCrashing;
    public float scale;
    public final boolean shakeEnabled;
    public int requestCode;
    public InstabugVideoRecordingButtonPosition videoButtonPosition;
    public InstabugInvocationEvent[] invocationEvents;
    public final ArrayList entries;
    public final LinkedHashMap customData;

    public SdkConfig() {
        WelcomeMessage$State welcomeMessageState = WelcomeMessage$State.LIVE;
        this.introMessageEnabled = true;
        this.unsetValue = -2;
        this.hasShownWelcome = false;
        this.isRecording = false;
        this.isPaused = false;
        this.isPromptShowing = false;
        this.isUploading = false;
        this.isLoggedIn = false;
        this.isInvoked = false;
        this.userEventsState = Feature$State.DISABLED;
        // Backed by a WeakHashMap, so observers that are not referenced elsewhere can be garbage
        // collected and drop out of the set.
        this.observers = Collections.newSetFromMap(new WeakHashMap<>());
        this.isAutoReportEnabled = true;
        this.userData = null;
        this.maxRetries = 2;
        this.isScreenshotTaken = false;
        this.minLevel = 1;
        this.isCrashing = false;
        this.scale = 1.0f;
        this.shakeEnabled = true;
        this.requestCode = -1;
        this.videoButtonPosition = InstabugVideoRecordingButtonPosition.BOTTOM_RIGHT;
        this.invocationEvents = null;
        this.entries = new ArrayList<>();
        // Insertion-ordered map, so iteration follows the order entries were added; 3 is only an
        // initial capacity.
        this.customData = new LinkedHashMap<>(3);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; later calls
     * return the same object.
     */
    public static synchronized SdkConfig getInstance() {
        SdkConfig sdkConfig = instance;
        if (sdkConfig == null) {
            sdkConfig = new SdkConfig();
            instance = sdkConfig;
        }
        return sdkConfig;
    }
}
