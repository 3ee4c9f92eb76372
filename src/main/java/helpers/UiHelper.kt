package helpers

import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider

/** A screen helper on the app's schedulers. */
class UiHelper(@JvmField val schedulers: SchedulerProvider) : ViewModel()
