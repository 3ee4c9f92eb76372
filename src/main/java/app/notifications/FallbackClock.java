/*
 * Mutable snapshot of one notification: its id, message, icon, dismissable flag, remaining time
 * and whether it is shown.
 */
package app.notifications;

public final class FallbackClock {
    public Object fallback;
    public Object primary;
    public Object secondary;
    public boolean enabled;
    public Object timeSource;
    public boolean useFallback;

}
