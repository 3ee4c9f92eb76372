/*
 * Serves files from a configured root directory over HTTP on localhost at the configured port
 * through a NanoHttpdService, and builds URLs that point at it. A process lifecycle observer stops
 * the server when the app goes to the background. It restarts the server on return only if the
 * running flag, kept by start and stop, is still set.
 */
package com.ixnolor.android.core.application.util.webserver.nanohttpd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import httpserver.NanoHttpdService
import server.WebServer
import settings.WebServerConfig
import util.FileUtil
import logging.AppLogger
import java.net.URL
import java.util.Locale

class NanoHttpdWebServer(private val config: WebServerConfig, private val log: AppLogger, fileUtil: FileUtil) : WebServer {

    private val httpServer: NanoHttpdService = NanoHttpdService(
        "localhost",
        config.getPort(),
        fileUtil.getFile(config.getRootPath()),
        true
    )

    private var running: Boolean = false

    init {
        ProcessLifecycleOwner.get().lifecycle.a(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onMoveToBackground() {
                // The running flag is left set here, so the ON_START handler can tell that the
                // server should be restarted.
                httpServer.stop()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onMoveToForeground() {
                if (running) start()
            }
        })
    }

    override fun getBaseUrl(): String {
        return "http://localhost:${config.getPort().toUInt()}"
    }

    override fun buildUrl(uniqueDirId: Int, pageIndex: Int): URL = URL("${getBaseUrl()}/$uniqueDirId/$pageIndex/")

    override fun isLocalUrl(url: String): Boolean {
        return url.lowercase(Locale.ROOT).startsWith(getBaseUrl().lowercase(Locale.ROOT))
    }

    override fun start() {
        // If starting fails, the server is stopped and started once more; if that also fails, the
        // error is only logged and running stays false.
        try {
            httpServer.start()
            running = true
        } catch (ex: Throwable) {
            // Stop any previous instance and try to start once more.
            httpServer.stop()
            running = false
            log.logError(ex, "Could not start NanoHTTPD simple web server. Attempting to stop previous version and restart.")
            try {
                httpServer.start()
                running = true
            } catch (ex: Throwable) {
                log.logError(ex, "Could not start NanoHTTPD simple web server.")
            }
        }
    }

    override fun stop() {
        httpServer.stop()
        running = false
    }
}
