package api

import Ch.f_2
import Ch.g_2
import Ch.k_2
import adapter.LoggerConfig
import g3.b_2
import logging.Logger2
import app.network2.NetworkErrorMapper
import app.rx.disposables.d_2
import java.lang.annotation.Annotation
import java.lang.reflect.Type

class ApiCallAdapterFactory(
    private val handler: Logger2,
    private val config: NetworkErrorMapper
) : f_2() {

    private val defaultFactory = k_2(1)

    override fun a(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: b_2
    ): g_2<*, *> {
        val adapter =
            defaultFactory.a(returnType, annotations, retrofit) as g_2<out Any, Any>

        // Every adapter the default factory returns is wrapped in LoggerConfig with handler and
        // config; the cast to d_2 fails at runtime for any other adapter type.
        return LoggerConfig(
            wrapped = adapter as d_2,
            handler = handler,
            config = config
        )
    }
}
