package workers

/** The number of background workers the container keeps as a single. */
class WorkerPool(@JvmField val size: Int)
