@file:JvmName("ActivityTracking")

package app.login

import app.base.LongRunningTask
import app.driver.Driver

/** Runs the task for each value of [input]; the results, as they come. */
fun <I : Any, O : Any> LongRunningTask<I, O>.track(input: Driver<I>): io.reactivex.rxjava3.core.Observable<O> =
    execute(input.flowable.toObservable())

/** Whether the task is running, as a driver. */
val LongRunningTask<*, *>.isActive: Driver<Boolean>
    get() = Driver(isLoading)
