package storage;

/** The app's local event bus as the start holds it (app.core3.LocalBroadcaster). */
public interface Storage {
}
