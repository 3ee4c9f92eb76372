package screens

import androidx.lifecycle.ViewModel

/** The view model the container hands a screen that keeps no state of its own. */
class DefaultViewModel : ViewModel()
