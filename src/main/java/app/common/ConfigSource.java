package app.common;

/** What the screens ask about the device they run on. */
public interface ConfigSource {
    boolean isTablet();
}
