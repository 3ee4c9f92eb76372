/*
 * Builds a StateSnapshot describing the device, app and SDK for the current session.
 * createSessionData makes the base state and lets the registered feature stores prepare reports
 * into it. It then fills fixed device and app fields and adds live data: battery, network,
 * package, memory and, when the feature is enabled, a profiler snapshot. Last, it finalizes the
 * stores' reports. With collectionEnabled false, the stores and the live data are skipped, and
 * only the fixed fields are filled.
 */
package session.model;

import android.content.Context;

import app.core.CoreUtils;
import app.di3.FeaturesRegistry;
import app.info.AppInfo;
import app.worker.MultiPurposeTask;

import device.DeviceInfo;

import sdk.SdkInfo;

import profiler.SessionProfiler;

import profilerdata.ProfilerSnapshot;

import com.instabug.library.Feature$State;
import com.instabug.library.x_2;

import store.HubStore;

import filters.DirectoryFilter;

import java.util.ArrayList;

public final class SessionDataCollector extends StateBuilder {

    public boolean collectionEnabled = true;

    public SessionDataCollector(Context context) {
        super(context);
    }

    public final StateSnapshot createSessionData() {
        StateSnapshot state = createState();
        // The aggregator prepares reports before the fields are filled and finalizes them only
        // after populateSessionData, so its work spans the full collection. It is null when
        // collection is disabled.
        MultiPurposeTask traceAggregator = createTraceAggregator(state);
        state.stateVersion = 1.0F;
        state.deviceName = DeviceInfo.getDeviceName();
        state.osVersion = DeviceInfo.getOsVersion();
        state.pushToken = CoreUtils.getPushToken();
        AppInfo.getInstance();
        state.appVersion = AppInfo.getAppVersion();
        state.sdkVersion = SdkInfo.getSdkVersion();
        state.locale = StateBuilder.getLocale();
        state.screenSize = StateBuilder.getScreenSize();
        populateSessionData(state);
        if (traceAggregator != null) {
            traceAggregator.finalizeReports();
        }
        return state;
    }

    public final void populateSessionData(StateSnapshot stateSnapshot) {
        if (this.collectionEnabled) {
            stateSnapshot.batteryLevel = StateBuilder.getBatteryLevel(1.0f);
            stateSnapshot.networkState = StateBuilder.getNetworkState();
            AppInfo.getInstance();
            stateSnapshot.appPackage = AppInfo.getPackageName();
            stateSnapshot.memoryUsage = getMemoryUsage();
            // The profiler snapshot is added only when SESSION_PROFILER is ENABLED, and it is
            // prepared before being attached.
            if (x_2.h().f("SESSION_PROFILER") == Feature$State.ENABLED) {
                ProfilerSnapshot profilerSnapshot = (ProfilerSnapshot) SessionProfiler.getInstance().current;
                profilerSnapshot.prepare();
                stateSnapshot.sessionProfiler = profilerSnapshot;
            }
        }
    }

    public final MultiPurposeTask createTraceAggregator(StateSnapshot stateSnapshot) {
        MultiPurposeTask task = null;
        if (this.collectionEnabled) {
            // Every registry entry is cast to HubStore, so any entry of another type throws
            // ClassCastException here.
            Iterable items = FeaturesRegistry.getAll();
            ArrayList arrayList = new ArrayList();
            for (Object obj : items) {
                arrayList.add((HubStore) obj);
            }
            // The task receives every registered store and prepares their reports against the same
            // snapshot that createSessionData returns.
            task = new MultiPurposeTask(arrayList);
            task.prepareReports(stateSnapshot, new DirectoryFilter(0));
        }
        return task;
    }
}
