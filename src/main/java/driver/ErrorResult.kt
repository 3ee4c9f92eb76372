package driver

/** The views' stream type under the name the player/recorder view uses, for values of any type. */
typealias ErrorResult = results.ErrorResult<Any>
