package api

import adapter.LoggerConfig
import app.network2.NetworkErrorMapper
import app.rx.disposables.d_2
import logging.Logger2
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

class ApiCallAdapterFactory(
    private val handler: Logger2,
    private val config: NetworkErrorMapper
) : CallAdapter.Factory() {

    private val defaultFactory = RxJava3CallAdapterFactory.create()

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *> {
        val adapter =
            defaultFactory.get(returnType, annotations, retrofit) as CallAdapter<out Any, Any>

        // Every adapter the default factory returns is wrapped in LoggerConfig with handler and
        // config; the cast to d_2 fails at runtime for any other adapter type.
        return LoggerConfig(
            wrapped = adapter as d_2,
            handler = handler,
            config = config
        )
    }
}
