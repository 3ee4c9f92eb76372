package task;

import com.ixnolor.android.core.application.ui.units.types.ilt.IltUnitViewModel$Error;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import common.SearchState;

import io.reactivex.rxjava3.functions.Action;

import app.instabug2.SdkConfig;
import core.SettingsManager;

import app.store.AppDataStore;

import floatingbutton.FloatingButtonParams;

import hosts.Host;

import ilt.IltUnitContent;
import ilt.IltUnitContentState;
import ilt.IltUnitErrorState;
import ilt.IltUnitState;

import invocation.InvocationManager;
import invocation.InvocationSettings;

import invoker.Invoker;
import invoker.ShakeInvoker;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;

import logging.SdkLogger;

import app.database.migrations.DatabaseMigrations;

import app.model.UnitEntity;
import app.model.UnitPresentation;

import app.di3.FeaturesRegistry;

import io.reactivex.rxjava3.functions.Function;

import app.util.AppUtils;

/**
 * Packs several small operations into one class. kind picks the branch in apply() and run(), and
 * value is the single integer that branch uses. Kinds that are not listed fall to each method's
 * default branch.
 */
public final class ConfigurableTask implements Function, Action {
    // Selects which operation apply() and run() perform
    public final int kind;
    /**
     * The one integer argument: a threshold, an offset, a colour, or an id that is passed through.
     */
    public final int value;

    /**
     * Arguments are (value, kind); swapping them selects a different operation.
     */
    public ConfigurableTask(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1 maps a search state to an ILT unit state, kind 3 returns value, and any other
        // kind returns Pair(true, value).
        switch (this.kind) {
            case 1:
                IltUnitState state;
                SearchState searchState = (SearchState) obj;
                UnitEntity unitEntity = (UnitEntity) searchState.value;
                // A missing unit becomes an UNKNOWN error state instead of throwing.
                if (unitEntity == null) {
                    IltUnitViewModel$Error error = IltUnitViewModel$Error.UNKNOWN;
                    state = new IltUnitErrorState(error);
                } else {
                    UnitPresentation presentation = unitEntity.getPresentation();
                    int unitId = unitEntity.getId();
                    UnitCompletionStatus completionStatus = unitEntity.getCompletionStatus();
                    IltUnitContent content = AppUtils.toIltUnitContent(presentation, this.value, unitId, completionStatus);
                    state = new IltUnitContentState(content);
                }
                return state;
            case 3:
                return Integer.valueOf(this.value);
            default:
                return new Pair(Boolean.TRUE, Integer.valueOf(this.value));
        }
    }

    @Override
    public void run() {
        // Kind 5 shows a bug report, 6 sets the shake threshold, 7 sets the floating button
        // offset, and any other kind sets the primary colour.
        switch (this.kind) {
            case 5:
                DatabaseMigrations.showBugReport(this.value);
                return;
            case 6: {
                SdkLogger.logDebug("IBG-BR", "Setting ShakingThreshold to: " + this.value);
                InvocationSettings invocationSettings = (InvocationSettings) InvocationManager.getInstance().settings;
                int threshold = this.value;
                // Zero or negative thresholds are ignored, leaving both the stored setting and the
                // detectors unchanged.
                if (threshold > 0) {
                    AtomicReferenceArray invokers = (AtomicReferenceArray) InvocationManager.getInstance().invokers;
                    List invokerList = null;
                    Object[] invokerObjects;
                    // The invokers are copied into a plain array, so the loop below walks the
                    // references as they were at copy time.
                    if (invokers == null) {
                        invokerObjects = null;
                    } else {
                        invokerObjects = (Object[]) Array.newInstance(Invoker.class, invokers.length());
                        for (int index = 0; index < invokers.length(); index++) {
                            invokerObjects[index] = invokers.get(index);
                        }
                    }
                    Invoker[] invokerArray = (Invoker[]) invokerObjects;
                    if (invokerArray != null) {
                        invokerList = Arrays.asList(invokerArray);
                    }
                    // With no invokers, nothing is updated, not even the stored threshold.
                    if (invokerList != null) {
                        // The stored threshold and every ShakeInvoker detector are changed
                        // together under InvocationSettings.LOCK.
                        synchronized (InvocationSettings.LOCK) {
                            ((AtomicInteger) invocationSettings.shakingThreshold).set(threshold);
                            for (Invoker invoker : (List<Invoker>) invokerList) {
                                if (invoker instanceof ShakeInvoker) {
                                    ((ShakeInvoker) invoker).shakeDetector.threshold = threshold;
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7:
                AppDataStore.getInstance();
                // The offset is applied only while AppDataStore reports enabled; otherwise the
                // value is dropped. notifyChanged runs after the write so listeners see the new
                // offset.
                if (AppDataStore.isEnabled()) {
                    int offset = this.value;
                    SdkLogger.logDebug("IBG-BR", "Seetting FloatingButtonOffset: " + offset);
                    ((FloatingButtonParams) ((InvocationSettings) InvocationManager.getInstance().settings).floatingButtonParams).offset = offset;
                    InvocationSettings.notifyChanged();
                }
                return;
            default:
                SettingsManager.getInstance();
                SdkConfig.getInstance().primaryColor = this.value;
                InvocationManager invocationManager = FeaturesRegistry.invocationManager;
                // The colour is stored even without an invocation manager; only the refresh is
                // skipped.
                if (invocationManager != null) {
                    invocationManager.refresh();
                }
                return;
        }
    }

    /**
     * Kind 0 with value 400 takes both default branches: apply returns Pair(true, 400) and run
     * sets the primary colour to 400.
     */
    public ConfigurableTask() {
        this.kind = 0;
        this.value = 400;
    }

    /**
     * host is not kept; kind 9 also takes the default branches.
     */
    public ConfigurableTask(Host host, int value) {
        this.kind = 9;
        this.value = value;
    }
}
