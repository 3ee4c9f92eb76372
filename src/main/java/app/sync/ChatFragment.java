package app.sync;

/**
 * The signed-in state as the periodic sync asks for it (UnitSyncManager's userSession, PeriodicFlushTask);
 * SessionManager is the one that Koin hands out under this type.
 */
public interface ChatFragment {
    boolean isSignedIn();
}
