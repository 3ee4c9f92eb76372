package app.sync

import app.core.bridge.OperationHolder
import app.messages.DomainSettings
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import logging.AppLogger
import okhttp3.OkHttpClient

/**
 * Finds the playable source of embedded content: the src of an iframe or audio tag (a page of the
 * school's own site is fetched with the session's cookie until it yields an address), and the
 * video file of an embedded Vimeo player, read from the player's config.
 */
class SyncCoordinator(
    @JvmField val log: AppLogger,
    @JvmField val settings: DomainSettings,
    @JvmField val cookies: CookieHeaderBuilder,
) {
    @JvmField val client: OkHttpClient = OkHttpClient()

    /** The address of the iframe or audio content of [html]; a null value when it has none. */
    fun resolveSource(html: String): Observable<Any> =
        Observable.create(EmbedSourceTask(html, 0)).flatMap(OperationHolder(1, cookies) as Function<Any, ObservableSource<Any>>)

    /** The Vimeo video file of [html]'s player; a null value when it has no Vimeo player. */
    fun resolveVideo(html: String, videoId: String?): Observable<Any> =
        Observable.create(DispatchingTask(0, this, html, videoId))

    /** The page the player is embedded in, sent as the Referer of its config request. */
    fun referrer(): String = settings.baseUrl

    companion object {
        /**
         * The config address of a Vimeo player (player.vimeo.com/video/<id>/config), in the app's scheme
         * setting (AppConfig.scheme), which the start and the tests point at this machine.
         */
        @JvmStatic
        fun configUrlFor(src: String): String {
            val id = Regex("(?:video/|vimeo\\.com/)(\\d+)").find(src)?.groupValues?.get(1) ?: ""
            return "${app.di.AppDependencies.config.scheme}player.vimeo.com/video/$id/config"
        }
    }
}

/** Reads the Vimeo player config and emits its best progressive file (else its HLS stream), then completes. */
class VideoConfigCallback(
    private val videoId: String?,
    private val resolver: SyncCoordinator,
    private val referrer: String,
    private val emitter: io.reactivex.rxjava3.core.ObservableEmitter<Any>,
) : okhttp3.Callback {
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val url = response.use {
            if (!it.isSuccessful) null else runCatching {
                val files = org.json.JSONObject(it.body!!.string()).getJSONObject("request").getJSONObject("files")
                val progressive = files.optJSONArray("progressive")
                val best = (0 until (progressive?.length() ?: 0)).map { i -> progressive!!.getJSONObject(i) }.maxByOrNull { f -> f.optInt("width") }
                best?.getString("url") ?: files.optJSONObject("hls")?.let { hls ->
                    hls.getJSONObject("cdns").getJSONObject(hls.getString("default_cdn")).getString("url")
                }
            }.getOrNull()
        }
        if (url == null) resolver.log.logWarning("No Vimeo video for $videoId ($referrer)", null)
        emitter.onNext(SearchState(url))
        emitter.onComplete()
    }

    override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
        emitter.tryOnError(e)
    }
}
