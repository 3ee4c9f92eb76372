/*
 * Deferred action that copies a chosen position, course and unit into the container view model's
 * state and records which single-unit view model goes with them. Only a weak reference to that
 * view model is kept, so the container view model does not hold it in memory.
 */
package app.ui.events;

import courses.Course;
import app.model.UnitEntity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitContainerSetupAction implements Function0 {
    public final UnitContainerFragment fragment;
    public final int position;
    public final Course course;
    public final UnitEntity unit;
    public final SingleUnitViewModel unitFragment;

    public UnitContainerSetupAction(UnitContainerFragment fragment, int position, Course course, UnitEntity unit, SingleUnitViewModel unitFragment) {
        this.fragment = fragment;
        this.position = position;
        this.course = course;
        this.unit = unit;
        this.unitFragment = unitFragment;
    }

    @Override
    public final Object invoke() {
        UnitContainerFragment containerFragment = this.fragment;

        // These assignments must run before a kind 0 UnitContainerStateUpdater is invoked, because
        // that updater throws when course or unit is still null.
        containerFragment.getViewModel().state.position = this.position;

        containerFragment.getViewModel().state.course = this.course;
        containerFragment.getViewModel().state.unit = this.unit;

        UnitContainerViewModel containerVm = containerFragment.getViewModel();

        SingleUnitViewModel unitItemFragmentInstance = this.unitFragment;
        // Readers of unitFragmentReference must handle get() returning null once the referent has
        // been collected.
        WeakReference<SingleUnitViewModel> unitItemReference = new WeakReference<>(unitItemFragmentInstance);
        containerVm.unitFragmentReference = unitItemReference;

        return Unit.INSTANCE;
    }
}
