package bootstrap

import config.AppConfig
import localserver.LocalWebServerManager

/** Holds the local web server with the configuration it serves offline content under. */
class LocalServerBootstrap(@JvmField val webServer: LocalWebServerManager, @JvmField val config: AppConfig)
