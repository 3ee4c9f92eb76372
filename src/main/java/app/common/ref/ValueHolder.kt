package app.common.ref

/** One value that a screen keeps and replaces, read and written in place. */
class ValueHolder<T>(@JvmField var value: T)
