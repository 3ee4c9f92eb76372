package storage;

/** The app's local event bus as the start holds it (app.core.LocalBroadcaster). */
public interface Storage {
}
