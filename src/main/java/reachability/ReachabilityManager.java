package reachability;

/** Whether the device is online (app.network.ApiCache is the app's reachability). */
public interface ReachabilityManager {
    boolean isOnline();
}
