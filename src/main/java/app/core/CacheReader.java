package app.core;

/** The platform's cached state, as the downloads hold it (app.platform.PlatformState is the one the container builds). */
public interface CacheReader {
}
