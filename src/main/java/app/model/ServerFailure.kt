package app.model

/** Access to a course could not be checked: the server failed to answer. */
object ServerFailure : AccessStatus()
