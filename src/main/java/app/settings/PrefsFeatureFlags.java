/*
 * Answers APM feature questions by combining stored preference values with boolean values looked
 * up in `config`, and reads per-request limits from preferences with a default of 200. Three flags
 * are read once and cached in nullable fields. The compound checks lean on `isApmEnabled`, which
 * in turn needs the stored availability flag. The network limit alone is passed through
 * `limiter.scaleDuration` before it is returned.
 */
package app.settings;

import app.core.CoreUtils;
import app.feedback.SwitchingHandler;
import app.search.ConfigMap;

import app.sdk.SdkListener;

import android.content.SharedPreferences;

import com.instabug.library.Feature;

import app.config.ConfigSource;

/**
 * Concrete {@link FeatureFlags} backed by {@link SharedPreferences}, with
 * APM gating via the SDK-side values in {@link ConfigMap}.
 */
public final class PrefsFeatureFlags implements FeatureFlags {
    public final SdkListener listener;
    public final SwitchingHandler limiter;
    public final SharedPreferences preferences = CoreUtils.getSharedPreferences();
    public final ConfigMap config = new ConfigMap(5);

    /**
     * Each cache is filled on its first successful read and is not reassigned anywhere in this
     * class, so later preference changes are not seen here; null means not yet read.
     */
    public Boolean apmAvailableCache, uiLoadingCache, uiTraceCache;
    public SharedPreferences.Editor editor;

    /**
     * The source is attached to `config` before any method can look values up in it.
     */
    public PrefsFeatureFlags(SwitchingHandler limiter, SdkListener listener) {
        config.source = new ConfigSource();
        if (preferences != null) {
            editor = preferences.edit();
        }
        this.limiter = limiter;
        this.listener = listener;
    }

    @Override
    public boolean isWarmLaunchEnabled() {
        // Needs both the stored warm-launch flag and the `config` value; when preferences are
        // absent the result is false.
        return preferences != null && preferences.getBoolean("WARM_APP_LAUNCH_ENABLED", false) &&
                (config == null || (Boolean) config.j("WARM_LAUNCHES_SDK_ENABLED"));
    }

    @Override
    public boolean isUiTraceEnabled() {
        // With no preferences the cache stays null, the method returns false, and the read is
        // retried on the next call.
        if (uiTraceCache == null && preferences != null) {
            uiTraceCache = preferences.getBoolean("UI_TRACE_ENABLED", false);
        }
        return uiTraceCache != null && uiTraceCache;
    }

    @Override
    public boolean isUiLoadingEnabled() {
        if (uiLoadingCache == null && preferences != null) {
            uiLoadingCache = preferences.getBoolean("UI_LOADING_ENABLED", false);
        }
        return uiLoadingCache != null && uiLoadingCache;
    }

    @Override
    public boolean isUiLoadingTrackingEnabled() {
        // Short-circuit order means the `config` lookups and the loading flag are only consulted
        // once APM is enabled.
        return isApmEnabled() && (Boolean) config.j("UI_TRACE_SDK_ENABLED") &&
                isUiLoadingEnabled() && (Boolean) config.j("UI_LOADING_SDK_ENABLED");
    }

    @Override
    public long getNetworkLogsRequestLimit() {
        // Defaults to 200 when preferences are absent or the key is unset.
        long requestLimit = preferences != null ? preferences.getLong("NETWORK_LOGS_REQUEST_LIMIT", 200L) : 200L;
        return limiter.scaleDuration(requestLimit);
    }

    @Override
    public long getLaunchesPerRequestLimit(String requestedType) {
        // Any type other than cold, hot or warm yields 0, and a null string makes the switch throw
        // NullPointerException.
        switch (requestedType) {
            case "cold":
                return preferences != null ? preferences.getLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", 200L) : 200L;
            case "hot":
                return preferences != null ? preferences.getLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", 200L) : 200L;
            case "warm":
                return preferences != null ? preferences.getLong("WARM_APP_LAUNCHES_PER_REQUEST_LIMIT", 200L) : 200L;
            default:
                return 0L;
        }
    }

    @Override
    public boolean isApmFeatureAvailable() {
        if (apmAvailableCache == null && preferences != null) {
            apmAvailableCache = preferences.getBoolean("IS_APM_FEATURE_AVAILABLE", false);
        }
        return apmAvailableCache != null && apmAvailableCache;
    }

    @Override
    public boolean isUiHangTrackingEnabled() {
        // Either the trace or the loading flag must be set, plus the trace SDK value and either
        // the hang or loading SDK value, and APM must be enabled last.
        return (isUiTraceEnabled() || isUiLoadingEnabled()) &&
                (Boolean) config.j("UI_TRACE_SDK_ENABLED") &&
                ((config == null || (Boolean) config.j("UI_HANG_SDK_ENABLED")) || (Boolean) config.j("UI_LOADING_SDK_ENABLED")) &&
                isApmEnabled();
    }

    @Override
    public boolean isApmEnabled() {
        // APM counts as enabled only when the feature exists with state ENABLED, the `config`
        // value holds and the stored availability flag is true.
        return CoreUtils.hasFeature("INSTABUG") &&
                CoreUtils.getFeatureState("INSTABUG") == Feature.State.ENABLED &&
                (config == null || (Boolean) config.j("IS_APM_SDK_ENABLED")) &&
                isApmFeatureAvailable();
    }
}
