package validation

/** A file over its attachment category's size limit, [maxMegabytes] (MiB). */
class FileTooLarge(@JvmField val maxMegabytes: Double) : RuntimeException("The file is larger than $maxMegabytes MB")
