package answer

import androidx.lifecycle.ViewModel
import cache.CacheStore
import logging.AppLogger
import schedulers.SchedulerProvider

/** The view model of an answer screen, with the cache and schedulers its definition hands it. */
class AnswerViewModel(
    @JvmField val log: AppLogger,
    @JvmField val cache: CacheStore,
    @JvmField val schedulers: SchedulerProvider
) : ViewModel()
