/*
 * Library branch of task.ConfigurableTask (an R8-merged class), moved here unchanged. Out of the build: Instabug
 * settings actions (run: show bug report, shake threshold, floating-button offset, primary colour) and their
 * constructors; the real SDK is built.
 */
package task;

import com.ixnolor.android.core.application.ui.units.types.ilt.IltUnitViewModel$Error;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import common.SearchState;
import io.reactivex.rxjava3.functions.Action;
import app.instabug.SdkConfig;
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
 * An action that applies its one int to a setting when run: kinds 5, 6 and 7 each have a branch,
 * and every other kind falls through to the primary colour.
 */
final class ConfigurableTaskLibrary implements Action {
    /**
     * Picks the branch of run; only the constructors set it.
     */
    public final int kind;
    /**
     * The single argument of the chosen branch: the value passed to showBugReport, a shake
     * threshold, a button offset or a colour.
     */
    public final int value;

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                DatabaseMigrations.showBugReport(this.value);
                return;
            case 6: {
                SdkLogger.logDebug("IBG-BR", "Setting ShakingThreshold to: " + this.value);
                InvocationSettings invocationSettings = (InvocationSettings) InvocationManager.getInstance().settings;
                int threshold = this.value;
                // Only a positive threshold is applied. With 0 or -3, the debug line is logged and
                // nothing else changes.
                if (threshold > 0) {
                    AtomicReferenceArray invokers = (AtomicReferenceArray) InvocationManager.getInstance().invokers;
                    List invokerList = null;
                    Object[] invokerObjects;
                    // The invokers are copied from the AtomicReferenceArray into an Invoker array,
                    // so the loop below walks a fixed snapshot. If there is no array, the list
                    // stays null.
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
                    // With no invoker list, even the stored threshold keeps its old value.
                    if (invokerList != null) {
                        // The stored threshold and every shake detector are updated under one
                        // lock, so no reader sees them out of step. Other invokers and null slots
                        // fail the instanceof check and are skipped.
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
                // The offset is written only while the data store reports itself enabled;
                // otherwise run just returns.
                if (AppDataStore.isEnabled()) {
                    int offset = this.value;
                    SdkLogger.logDebug("IBG-BR", "Seetting FloatingButtonOffset: " + offset);
                    ((FloatingButtonParams) ((InvocationSettings) InvocationManager.getInstance().settings).floatingButtonParams).offset = offset;
                    // This is called after the write, so whatever it notifies reads the new
                    // offset.
                    InvocationSettings.notifyChanged();
                }
                return;
            // Every kind other than 5, 6 and 7 lands here. A kind-9 action made with value 12
            // therefore sets primaryColor to 12.
            default:
                SettingsManager.getInstance();
                SdkConfig.getInstance().primaryColor = this.value;
                InvocationManager invocationManager = FeaturesRegistry.invocationManager;
                // The registry may hold no manager yet. In that case the colour is stored without
                // a refresh.
                if (invocationManager != null) {
                    invocationManager.refresh();
                }
                return;
        }
    }

    /**
     * Kind 0 with value 400 takes both default branches: ConfigurableTask.apply returns Pair(true, 400) and run
     * sets the primary colour to 400.
     */
    public ConfigurableTaskLibrary() {
        this.kind = 0;
        this.value = 400;
    }

    /**
     * The host is not kept; only value is stored, and kind 9 reaches run's default branch.
     */
    public ConfigurableTaskLibrary(Host host, int value) {
        this.kind = 9;
        this.value = value;
    }
}
