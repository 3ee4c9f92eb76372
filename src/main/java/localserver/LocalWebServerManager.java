/*
 * Owns one LocalWebServer on the configured local port and directory, and registers a process
 * lifecycle observer that stops and restarts it. startServer records success in serverRunning,
 * which the observer reads on return to the foreground. getBaseUrl is the one source of the
 * localhost address, and isLocalUrl and buildUrl both build on it.
 */
package localserver;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.common.reflect.Outlines;

import config.AppConfig;

import app.core.FileUtil;

import io.realm.StringOutlines;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import lang.PortUtils;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import config.AppConfigImpl;

import app.util.StringUtils;

public final class LocalWebServerManager {
    public boolean serverRunning;
    public final AppConfig config;
    public final AppLogger log;
    public final LocalWebServer server;


    public LocalWebServerManager(AppConfig config, AppLogger log, FileUtil fileUtil) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");

        this.config = config;
        this.log = log;

        // Registering may deliver ON_START at once when the process is already started;
        // serverRunning is still false then, so the observer does not touch server before it is
        // assigned below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new BackgroundLifecycleObserver(this));

        File localServerFile = fileUtil.resolveFile(((AppConfigImpl) config).localServerPath);

        int serverPort = ((AppConfigImpl) config).localServerPort;
        this.server = new LocalWebServer(serverPort, localServerFile);
    }

    public final String getBaseUrl() {
        int serverPort = ((AppConfigImpl) this.config).localServerPort;
        return StringOutlines.concat("http://localhost:", PortUtils.format(serverPort));
    }

    public final boolean isLocalUrl(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        Locale rootLocale = Locale.ROOT;
        String lowercasedUrl = uri.toLowerCase(rootLocale);
        Intrinsics.checkNotNullExpressionValue(lowercasedUrl, "toLowerCase(...)");

        String lowercasedBaseUrl = this.getBaseUrl().toLowerCase(rootLocale);
        Intrinsics.checkNotNullExpressionValue(lowercasedBaseUrl, "toLowerCase(...)");

        return StringUtils.startsWith(lowercasedUrl, lowercasedBaseUrl, false);
    }

    /**
     * Tries to start once. On failure it stops the server, logs the error and tries exactly once
     * more; a second failure is only logged and leaves serverRunning false.
     */
    public final void startServer() {
        LocalWebServer server = this.server;
        try {
            server.start();
            this.serverRunning = true;
        } catch (Throwable t) {
            server.stop();
            this.serverRunning = false;
            Outlines.logAtPriority(this.log, t, 4);
            try {
                server.start();
                this.serverRunning = true;
            } catch (Throwable retryError) {
                Outlines.logAtPriority(this.log, retryError, 4);
            }
        }
    }

    public final URL buildUrl(int sessionId, int playerUrlId) throws MalformedURLException {

        // For example, session 12 and player URL 3 give the base URL followed by "/12/3/".
        String urlString = this.getBaseUrl() + "/" + sessionId + "/" + playerUrlId + "/";
        return new URL(urlString);
    }
}
