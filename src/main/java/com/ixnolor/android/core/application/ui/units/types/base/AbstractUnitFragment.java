/*
 * Base for pages shown inside a unit screen: it ties a page's view model lifecycle (preloaded,
 * displayed, suspended, destroyed) to the unit screen's shared action bar, which it reaches
 * through the fragment two levels up. Lifecycle actions are queued in pendingActions, resolved
 * against each other, and replayed once the view exists. While a page is displayed with time
 * tracking on, updateUnitStatus configures the action bar's button for the unit's completion
 * method and refreshCompletionState shows either remaining time or completion. Every action-bar
 * update first checks that the bar currently holds this page's unit, so a page that is not in
 * front leaves it alone.
 */
package com.ixnolor.android.core.application.ui.units.types.base;

import app.search.DeferredProvider;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import listeners.QuestionClickListener;

import app.ui.events.CompletionInfo;
import app.ui.events.ContentLoadedEvent;
import app.ui.events.ItemSelectedEvent;
import app.ui.events.PositionClickListener;
import app.ui.events.UnitActionBar;
import app.ui.events.UnitFragment;
import unitview.ViewModelBinder;

import app.unit.UnitFragmentWeakAction;

import com.ixnolor.android.application.databinding.FragmentUnitBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import common.Clock;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import logging.AppLogger;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import app.base.BaseFragment;
import app.base.Refreshable;

import app.model.UnitEntity;

import app.unit.UnitTypes;
import com.ixnolor.android.core.application.R;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

public abstract class AbstractUnitFragment extends BaseFragment implements Refreshable
{
    /**
     * Subclasses supply the view model; nearly every method here reads or writes its lifecycle,
     * timer and completion fields, so it must be available from onViewCreated onward.
     */
    public abstract BaseUnitViewModel getViewModel();

    /**
     * Actions that can be applied to a unit fragment.
     */
    public enum Action {
        /** Preload the contents of the fragment. */
        PRELOAD,

        /** Display the fragment. */
        DISPLAY,

        /** Suspend the fragment. */
        SUSPEND,

        /** Destroy the fragment. */
        DESTROY
    }

    /**
     * Holds at most one of each Action, queued before the view exists; applyAction drops
     * conflicting entries so onViewCreated replays only the latest intent.
     */
    public final LinkedHashSet pendingActions = new LinkedHashSet();
    /**
     * Created on the first getLogger call; SYNCHRONIZED mode means concurrent first calls still
     * share one instance.
     */
    public final Object logger = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(6, this));
    /**
     * Optional; when set it is bound to the view model in onViewCreated.
     */
    public ViewModelBinder viewModelBinder;
    /**
     * Page index in the unit screen; null until assigned, copied into the view model's index on
     * view creation and shown in the lifecycle log lines.
     */
    public Integer position;

    /**
     * The layout id goes straight to BaseFragment, which inflates it.
     */
    public AbstractUnitFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public boolean onBackPressed() {
        // Delegate to the enclosing BaseFragment two levels up, if there is one
        Fragment parentHost = getParentFragment();
        // Unit pages sit two levels below the host screen, so the grandparent, not the parent,
        // decides back handling.
        Fragment grandParentHost = parentHost != null ? parentHost.getParentFragment() : null;
        BaseFragment baseFragment = grandParentHost instanceof BaseFragment ? (BaseFragment) grandParentHost : null;
        if (baseFragment != null) {
            return baseFragment.onBackPressed();
        }
        // With no BaseFragment grandparent the default handling runs and the press is always
        // reported as consumed.
        super.onBackPressed();
        return true;
    }

    public final AppLogger getLogger() {
        return (AppLogger) ((Lazy) this.logger).getValue();
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and formats only the two
     * largest non-zero units; for 3725 s the minutes total is 62, hours 1, days 0, so the hours
     * branch formats (1, 2). The remainders i13, i14 and i15 are only exact for the branch that
     * reads them, which is why each branch uses only its own pair. Values under 60, including
     * negatives, fall to the seconds branch unchanged, e.g. 45 gives (45).
     */
    public final String formatDuration(int i7) {
        String string;
        int i10 = i7 >= 60 ? i7 / 60 : 0;
        int i11 = i10 >= 60 ? i10 / 60 : 0;
        int i12 = i11 >= 24 ? i11 / 24 : 0;
        int i13 = i11 - (i12 * 24);
        int i14 = i10 - (i13 * 60);
        int i15 = i7 - (i14 * 60);
        if (i12 > 0) {
            String string2 = getString(R.string.duration_days_hours);
            string = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(i12), Integer.valueOf(i13)}, 2));
        } else if (i13 > 0) {
            String string3 = getString(R.string.duration_hours_minutes);
            string = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(i13), Integer.valueOf(i14)}, 2));
        } else if (i14 > 0) {
            String string4 = getString(R.string.duration_minutes_seconds);
            string = String.format(string4, Arrays.copyOf(new Object[]{Integer.valueOf(i14), Integer.valueOf(i15)}, 2));
        } else {
            String string5 = getString(R.string.duration_seconds);
            string = String.format(string5, Arrays.copyOf(new Object[]{Integer.valueOf(i15)}, 1));
        }
        return string;
    }

    // Returns the enclosing unit fragment's action bar only while it shows this fragment's unit
    public final UnitActionBar getUnitViewHolder() {
        // A null result means either the host is not a UnitFragment, the bar has no unit yet, or
        // it holds another page's unit; callers treat all three as "do not touch the bar".
        UnitFragment unitFragment;
        Fragment fragmentHost = getParentFragment();
        Fragment parentHost = fragmentHost != null ? fragmentHost.getParentFragment() : null;
        if (parentHost instanceof UnitFragment) {
            unitFragment = (UnitFragment) parentHost;
        } else {
            unitFragment = null;
        }
        if (unitFragment != null) {
            UnitActionBar unitActionBar = unitFragment.getUnitActionBar();
            if (unitActionBar != null) {
                UnitEntity unitEntity = unitActionBar.pendingState;
                if (unitEntity == null) {
                    return null;
                }
                UnitEntity unitEntity2 = getViewModel().getUnit();
                // Units are matched by id, so a page whose view model has no unit never receives
                // the bar.
                if (unitEntity2 != null && unitEntity.getId() == unitEntity2.getId()) {
                    return unitActionBar;
                }
            }
        }
        return null;
    }

    /**
     * Back was pressed on the unit screen: a page that has something of its own to close (a sheet,
     * full screen) closes it and returns false; otherwise the screen goes back.
     */
    public boolean isHostingDisplayed() {
        return true;
    }

    /** Whether this page's unit is the one displayed. */
    public final boolean isUnitDisplayed() {
        return isViewModelDisplayed();
    }

    /** Called once the unit screen's action bar shows this page's unit: the page sets up its button. */
    public void onActionBarReady() {
    }

    /** Keeps the page's open sheets, to show them again when the page resumes. */
    public void saveSheetStates() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sheet state is saved after the base pause has run, each time the page pauses.
        saveSheetStates();
    }

    public final boolean isViewModelDisplayed() {
        Boolean bl;
        try {
            // Any Throwable from getViewModel or its lifecycle read is reported as not displayed
            // instead of propagating, so this can be called before the view model is ready.
            bl = this.getViewModel().getLifeCycleEvent() == BaseUnitViewModel.LifeCycleEvent.DISPLAYED;
        } catch (Throwable unused) {
            bl = false;
        }
        if (bl == null) {
            bl = false;
        }
        return bl;
    }

    public void completeUnit() {
        // The completion time is the recorded start time, or the current time if none was
        // recorded, and is sent as an ItemSelectedEvent to the bar's action handler.
        UnitActionBar unitViewHolder = getUnitViewHolder();
        if (unitViewHolder != null) {
            Integer savedTime = getViewModel().savedTime;
            ItemSelectedEvent itemSelectedEvent = new ItemSelectedEvent(new CompletionInfo(savedTime != null ? savedTime.intValue() : Clock.nowSeconds(), null, false));
            unitViewHolder.actions.invoke(itemSelectedEvent);
        }
        // The bar is looked up again for each step, so every step is skipped on its own if the bar
        // no longer shows this unit.
        UnitActionBar unitViewHolder2 = getUnitViewHolder();
        if (unitViewHolder2 != null) {
            unitViewHolder2.setSecondaryBarVisible(false);
        }
        UnitActionBar unitViewHolder3 = getUnitViewHolder();
        if (unitViewHolder3 != null) {
            unitViewHolder3.showDefaultAction();
        }
        // Setting tracking makes refreshCompletionState take its completion-or-progress branch on
        // later calls instead of the plain not-completed path.
        getViewModel().tracking = true;
    }

    public final void beginUnitView() {
        // Unit is already being tracked
        if (getViewModel().timeTrackingEnabled) return;
        // Turns tracking on and lets the view model update its timer, then overwrites savedTime
        // with now, so the start time is the moment tracking began.
        BaseUnitViewModel viewModel = getViewModel();
        viewModel.timeTrackingEnabled = true;
        viewModel.updateTimer();
        getViewModel().savedTime = Clock.nowSeconds();
        UnitEntity unit = getViewModel().getUnit();
        if (unit != null) {
            UnitActionBar unitActionBar = getUnitViewHolder();
            if (unitActionBar != null) {
                // The bar is told the unit's content is loaded only when the view model has a unit
                // and the bar shows it.
                ContentLoadedEvent contentLoadedEvent = new ContentLoadedEvent(unit);
                unitActionBar.actions.invoke(contentLoadedEvent);
            }
        }
        // Runs after timeTrackingEnabled is set, so the action bar setup proceeds if the page is
        // displayed.
        updateUnitStatus();
    }

    /**
     * Queues an action for onViewCreated and removes the one it overrides. Traces: DISPLAY then
     * SUSPEND leaves {SUSPEND}; PRELOAD, DISPLAY, DESTROY leaves {DESTROY}; DESTROY then PRELOAD
     * leaves {PRELOAD}. DESTROY does not remove SUSPEND, so PRELOAD, SUSPEND, DESTROY leaves
     * {SUSPEND, DESTROY} and both handlers run.
     */
    public final void applyAction(Action action) {
        this.pendingActions.add(action);
        if (action == Action.PRELOAD) {
            this.pendingActions.remove(Action.DESTROY);
        } else if (action == Action.DISPLAY) {
            this.pendingActions.remove(Action.SUSPEND);
        } else if (action == Action.SUSPEND) {
            this.pendingActions.remove(Action.DISPLAY);
        } else {
            if (action != Action.DESTROY) {
                // Reached only if Action gains a constant no branch above handles.
                throw new NoWhenBranchMatchedException();
            }
            this.pendingActions.remove(Action.PRELOAD);
            this.pendingActions.remove(Action.DISPLAY);
        }
    }

    public final void refreshCompletionState() {
        // With no running timer and no completion the secondary bar, which holds the progress
        // display, is hidden.
        if (!getViewModel().timerRunning && !getViewModel().completed) {
            UnitActionBar unitViewHolder2 = getUnitViewHolder();
            if (unitViewHolder2 != null) {
                unitViewHolder2.setSecondaryBarVisible(false);
            }
            return;
        }
        UnitActionBar unitViewHolder = getUnitViewHolder();
        if (unitViewHolder == null) {
            return;
        }
        unitViewHolder.setSecondaryBarVisible(true);
        // Progress is shown while the unit's own status is not completed and either the view model
        // is not completed or tracking has been set; every other case ends in completeUnit.
        if (!getViewModel().completed || getViewModel().tracking) {
            UnitEntity unit = getViewModel().getUnit();
            if ((unit != null ? unit.getCompletionStatus() : null) != UnitCompletionStatus.completed) {
                showProgress(unitViewHolder, getViewModel().remainingTime, getViewModel().totalTime);
                return;
            }
        }
        completeUnit();
    }

    /**
     * Clears this page's controls from the bar before marking it destroyed, then turns time
     * tracking off and lets the view model update its timer.
     */
    public void handleDestroy() {
        UnitActionBar unitViewHolder = getUnitViewHolder();
        if (unitViewHolder != null) {
            unitViewHolder.hideAlternativeToolbar();
            unitViewHolder.getActionButton().setVisibility(View.GONE);
            unitViewHolder.setRightButtonVisible(false);
        }
        getViewModel().setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.DESTROYED);
        AppLogger logger2 = getLogger();
        Integer num = this.position;
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(getClass());
        logger2.logInfo("DESTROYING position: " + num + " - " + fragmentClass, "UNIT_FRAGMENT");
        BaseUnitViewModel viewModel = getViewModel();
        viewModel.timeTrackingEnabled = false;
        viewModel.updateTimer();
    }

    public void handleDisplay() {
        getViewModel().setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.DISPLAYED);
        AppLogger logger2 = getLogger();
        Integer num = this.position;
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(getClass());
        logger2.logInfo("** DISPLAYING position: " + num + " - " + fragmentClass, "UNIT_FRAGMENT");
        // beginUnitView returns at once when tracking is already on, so this call runs none of its
        // steps.
        if (getViewModel().timeTrackingEnabled) {
            beginUnitView();
        }
    }

    /**
     * A preloaded page is marked SUSPENDED, the same state as a suspended one, so it counts as not
     * displayed and updateUnitStatus does nothing for it.
     */
    public final void handlePreload() {
        getViewModel().setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.SUSPENDED);
        AppLogger logger2 = getLogger();
        Integer num = this.position;
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(getClass());
        logger2.logInfo("PRELOADING position: " + num + " - " + fragmentClass, "UNIT_FRAGMENT");
    }

    /**
     * Unlike handleDestroy, time tracking is left as it is, only the bar's controls are cleared.
     */
    public void handleSuspend() {
        UnitActionBar unitViewHolder = getUnitViewHolder();
        if (unitViewHolder != null) {
            unitViewHolder.hideAlternativeToolbar();
            unitViewHolder.getActionButton().setVisibility(View.GONE);
            unitViewHolder.setRightButtonVisible(false);
        }
        getViewModel().setLifeCycleEvent(BaseUnitViewModel.LifeCycleEvent.SUSPENDED);
        AppLogger logger2 = getLogger();
        Integer num = this.position;
        KClass fragmentClass = Reflection.getOrCreateKotlinClass(getClass());
        logger2.logInfo("SUSPENDING position: " + num + " - " + fragmentClass, "UNIT_FRAGMENT");
    }

    /**
     * Writes the remaining time into the action label and disables the button, then sets the
     * progress bar if the screen fragment and its binding are still alive.
     */
    public void showProgress(UnitActionBar unitActionBar, int i7, int i10) {
        String string = getString(R.string.unit_time_left);
        String format = String.format(string, Arrays.copyOf(new Object[]{formatDuration(i7)}, 1));
        unitActionBar.showActionLabel(format, false);
        unitActionBar.getActionButton().setEnabled(false);
        UnitFragment unitFragment = unitActionBar.fragmentRef.get();
        if (unitFragment != null) {
            Context context = unitFragment.getContext();
            if (context != null) {
                FragmentUnitBinding progressBinding = unitActionBar.bindingRef.get();
                if (progressBinding != null) {
                    // Remaining time as a percentage of the total, with the total raised to at
                    // least 1 to avoid division by zero; 30 of 120 s gives 25.
                    int o10 = (i7 * 100) / (i10 < 1 ? 1 : i10);
                    ProgressBar progressBar = progressBinding.progressBar;
                    progressBar.setProgress(o10);
                    // The tint blends from the completed colour toward the failed colour by the
                    // progress fraction, so 25 % remaining is a quarter of the way to the failed
                    // colour.
                    progressBar.setProgressTintList(ColorStateList.valueOf(ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.status_completed), ContextCompat.getColor(context, R.color.status_failed), ((float) progressBar.getProgress()) / 100.0f)));
                }
            }
        }
    }

    public final void updateUnitStatus() {
        Enum<?> enumR2;
        // Only the displayed page with tracking on configures the bar; otherwise nothing happens,
        // refresh included.
        if (getViewModel().getLifeCycleEvent() == BaseUnitViewModel.LifeCycleEvent.DISPLAYED && getViewModel().timeTrackingEnabled) {
            UnitEntity unitEntity2 = getViewModel().getUnit();
            if (unitEntity2 != null) {
                // A missing start time is logged and then replaced by the current time below.
                if (getViewModel().savedTime == null) {
                    com.google.common.reflect.Outlines.logError(getLogger(), "****** WARNING: startTime has not been set for unit: " + unitEntity2.getName());
                }
                UnitActionBar unitViewHolder = getUnitViewHolder();
                if (unitViewHolder != null) {
                    Integer savedTime = getViewModel().savedTime;
                    int intValue;
                    if (savedTime != null) {
                        intValue = savedTime;
                    } else {
                        intValue = Clock.nowSeconds();
                    }
                    UnitType unitType = UnitTypes.getUnitType(unitEntity2);
                    // Assessment unit types skip the completion button setup; the right-button
                    // visibility below still applies to them.
                    if (!UnitActionBar.Companion.getAssessmentTypes().contains(unitType)) {
                        UnitCompletionStatus completionStatus = unitEntity2.getCompletionStatus();
                        if (completionStatus == null) {
                            completionStatus = UnitCompletionStatus.unknown;
                        }
                        // A null status is handled as unknown; every non-completed status shares
                        // the completion-method branch.
                        switch (completionStatus) {
                            case completed:
                                UnitActionBar.Companion.showMessageRes(unitViewHolder, R.string.unit_completed);
                                unitViewHolder.bindActionClick();
                                break;
                            case unknown:
                            case incomplete:
                            case pending:
                            case not_attempted:
                            case failed:
                                enumR2 = unitEntity2.getCompletionMethod();
                                if (enumR2 == null) {
                                    enumR2 = UnitCompletionStatus.unknown;
                                }
                                // Browse and checkbox units get a manual "mark complete" button
                                // whose listener carries the start time.
                                if (enumR2 == UnitCompletionMethod.browse || enumR2 == UnitCompletionMethod.checkbox) {
                                    unitViewHolder.actionHidden = false;
                                    UnitFragment unitFragment = unitViewHolder.fragmentRef.get();
                                    if (unitFragment != null) {
                                        Context context = unitFragment.getContext();
                                        if (context != null) {
                                            String string = context.getString(R.string.unit_mark_complete);
                                            unitViewHolder.showActionLabel(string, false);
                                        }
                                    }
                                    unitViewHolder.getActionButton().setOnClickListener(new PositionClickListener(unitViewHolder, intValue, 0));
                                } else if (enumR2 == UnitCompletionMethod.automatic) {
                                    UnitActionBar.Companion.showMessageRes(unitViewHolder, R.string.unit_completed);
                                    unitViewHolder.bindActionClick();
                                    unitEntity2.setCompletionStatus(UnitCompletionStatus.completed);
                                    ItemSelectedEvent itemSelectedEvent = new ItemSelectedEvent(new CompletionInfo(intValue, null, false));
                                    unitViewHolder.actions.invoke(itemSelectedEvent);
                                } else if (enumR2 != UnitCompletionMethod.time && enumR2 == UnitCompletionMethod.question) {
                                    unitViewHolder.actionHidden = false;
                                    UnitActionBar.Companion.showMessageRes(unitViewHolder, R.string.unit_answer_question);
                                    unitViewHolder.getActionButton().setOnClickListener(new QuestionClickListener(1, unitViewHolder));
                                }
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // The right button is visible only for the unit types in the content-types
                    // set.
                    unitViewHolder.setRightButtonVisible(UnitActionBar.Companion.getContentTypes().contains(UnitTypes.getUnitType(unitEntity2)));
                }
            }
            // Errors from refresh are logged instead of being rethrown, so a failing page refresh
            // does not stop the lifecycle callback.
            try {
                refresh();
            } catch (Throwable th2) {
                com.google.common.reflect.Outlines.logAtPriority(getLogger(), th2, 6);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is configured before the completion state, so refreshCompletionState can replace
        // the button set up here with progress or completion.
        updateUnitStatus();
        refreshCompletionState();
        // Pages set up their own button only when the bar currently shows their unit.
        if (getUnitViewHolder() != null) {
            onActionBarReady();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewModelBinder binder = this.viewModelBinder;
        if (binder != null) {
            binder.bind(getViewModel());
        }
        // A null position leaves the view model's index unchanged.
        Integer num = this.position;
        if (num != null) {
            getViewModel().index = num;
        }
        // Queued actions run in fixed enum order, not in the order they were queued, and the set
        // is cleared so they are not replayed on a later view creation.
        Set actions = this.pendingActions;
        if (actions.contains(Action.PRELOAD)) {
            handlePreload();
        }
        if (actions.contains(Action.DISPLAY)) {
            handleDisplay();
        }
        if (actions.contains(Action.SUSPEND)) {
            handleSuspend();
        }
        if (actions.contains(Action.DESTROY)) {
            handleDestroy();
        }
        actions.clear();
        // The timer action holds the fragment through a WeakReference, which does not by itself
        // keep the fragment reachable.
        getViewModel().countDownTimer = new UnitFragmentWeakAction(new WeakReference(this), 1);
    }

}
