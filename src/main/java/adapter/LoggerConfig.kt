package adapter

import app.network.NetworkErrorMapper
import app.sync.Dispatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import logging.AppLogger
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Wraps RxJava's call adapter: the error of a failed call is mapped to the app's categories by
 * [errorMapper], logged to [errorHandler] and emitted in its place (Dispatcher kind 16).
 */
class LoggerConfig(
    @JvmField val wrapped: CallAdapter<Any, Any>,
    @JvmField val errorHandler: AppLogger,
    @JvmField val errorMapper: NetworkErrorMapper,
) : CallAdapter<Any, Any> {

    override fun responseType(): Type = wrapped.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any>): Any =
        (wrapped.adapt(call) as Observable<Any>)
            .onErrorResumeNext(Dispatcher(this, 16, call) as Function<Throwable, ObservableSource<Any>>)
}
