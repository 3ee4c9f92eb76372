package server;

import java.io.File;

import fi.iki.elonen.SimpleWebServer;

/**
 * The local HTTP file server that plays offline content: serves the files under a directory on
 * http://localhost:<port>/, quietly, through NanoHTTPD's SimpleWebServer.
 */
public class BaseServer extends SimpleWebServer {
    public BaseServer(int port, File directory) {
        super("localhost", port, directory, true);
    }
}
