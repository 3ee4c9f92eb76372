/*
 * A BaseServer built from a port and a directory, adding no behaviour of its own.
 */
package localserver;

import java.io.File;

import server.BaseServer;

public final class LocalWebServer extends BaseServer {
    public LocalWebServer(int port, File directory) {
        super(port, directory);
    }
}
