/*
 * Acts as a Retrofit call adapter factory: each get call takes the adapter that the RxJava3
 * factory builds for the return type and hands it back wrapped in LoggerConfig together with the
 * AppLogger and NetworkErrorMapper.
 */
package api

import adapter.LoggerConfig
import app.network.NetworkErrorMapper
import logging.AppLogger
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

class ApiCallAdapterFactory(
    private val handler: AppLogger,
    private val config: NetworkErrorMapper
) : CallAdapter.Factory() {

    private val defaultFactory = RxJava3CallAdapterFactory.create()

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *> {
        // The cast treats the RxJava3 adapter as CallAdapter<Any, Any> so that LoggerConfig can
        // wrap it without knowing the real response type.
        @Suppress("UNCHECKED_CAST")
        val adapter =
            defaultFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>

        // Every adapter the default factory returns is wrapped in LoggerConfig with handler and
        // config.
        return LoggerConfig(
            wrapped = adapter,
            errorHandler = handler,
            errorMapper = config
        )
    }
}
