package streams

import results.ErrorResult
import results.ObservableCombiner

/** The topic screen's name for the streams views bind to. */
typealias StateStream<T> = ErrorResult<T>

/** The topic screen's name for the builders of those streams. */
typealias StateStreams = ObservableCombiner
