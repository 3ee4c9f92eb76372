package app.platform;

import app.core.CacheReader;

/** The platform's cached state (the container's CacheReader). */
public final class PlatformState implements CacheReader {
}
