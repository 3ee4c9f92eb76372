package content

import android.content.Context
import app.content.ContentSyncFacade
import app.core.FileUtil
import app.navigation.AccessStatusFormatter
import cache.CacheStore
import localserver.LocalWebServerManager

/** Holds what offline content is set up with: the cache, the files, the local web server and the sync facade. */
class ContentInitializer(
    @JvmField val context: Context,
    @JvmField val cache: CacheStore,
    @JvmField val fileUtil: FileUtil,
    @JvmField val webServer: LocalWebServerManager,
    @JvmField val accessStatusFormatter: AccessStatusFormatter,
    @JvmField val contentSyncFacade: ContentSyncFacade
)
