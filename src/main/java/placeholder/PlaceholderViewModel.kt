package placeholder

import androidx.lifecycle.ViewModel

/** The view model of a placeholder screen; it holds nothing. */
class PlaceholderViewModel : ViewModel()
