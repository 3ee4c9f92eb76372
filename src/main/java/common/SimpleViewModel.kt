package common

import androidx.lifecycle.ViewModel

/** A stateless view model the container makes for each screen that asks for one. */
class SimpleViewModel : ViewModel()
