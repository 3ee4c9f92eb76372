package app.logging;

/** The date utility Koin hands UnitSyncManager (its dateUtil); nothing calls a member of it yet. */
public final class DeviceInfo {
}
