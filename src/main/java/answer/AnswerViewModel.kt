package answer

import androidx.lifecycle.ViewModel
import cache.CacheStore
import logging.Logger2
import schedulers.SchedulerProvider

/** The view model of an answer screen, with the cache and schedulers its definition hands it. */
class AnswerViewModel(
    @JvmField val log: Logger2,
    @JvmField val cache: CacheStore,
    @JvmField val schedulers: SchedulerProvider
) : ViewModel()
