package app.ui.events

import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel

/** The unit screens' name for setting a unit page's life-cycle event. */
fun BaseUnitViewModel.setLifeCycleEvent(event: BaseUnitViewModel.LifeCycleEvent) {
    lifeCycleEvent = event
}
