package units

import androidx.lifecycle.ViewModel
import app.content.TestScoringUseCase

/** The view model of a unit's events, on the unit use case. */
class EventsViewModel(@JvmField val useCase: TestScoringUseCase) : ViewModel()
