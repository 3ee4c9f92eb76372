/*
 * Holds a status, optional data and optional error; only subclasses can construct it.
 */
package com.ixnolor.android.core.application.legacy.util

open class Resource<out T> protected constructor(
        @JvmField val status: Status,
        @JvmField val data: T?,
        @JvmField val error: Throwable?
) {

    enum class Status {
        SUCCESS,
        ERROR, LOADING
    }

}
