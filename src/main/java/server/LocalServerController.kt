package server

import app.attachments.ArticleHtmlRenderer
import app.core.LocalBroadcaster
import com.ixnolor.android.core.application.util.AndroidUtil
import localserver.LocalWebServerManager
import logging.AppLogger

/** Holds the local web server and the helpers that serve offline content through it. */
class LocalServerController(
    @JvmField val log: AppLogger,
    @JvmField val htmlRenderer: ArticleHtmlRenderer,
    @JvmField val webServer: LocalWebServerManager,
    @JvmField val eventBus: LocalBroadcaster,
    @JvmField val androidUtil: AndroidUtil
)
