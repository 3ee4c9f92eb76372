package app.util

/** A lazy value for one thread: no locking. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The string with the ASCII letters A to Z lowercased and every other character kept. */
fun String.asciiLowercase(): String = String(CharArray(length) { i -> this[i].let { if (it in 'A'..'Z') it + 32 else it } })
