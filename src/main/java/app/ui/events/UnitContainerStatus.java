/*
 * Three shared phase markers for the container; the class declares no equals, so each marker is
 * equal only to itself.
 */
package app.ui.events;

public final class UnitContainerStatus extends app.util.AppUtils {

    public static final UnitContainerStatus IDLE = new UnitContainerStatus();
    public static final UnitContainerStatus LOADING = new UnitContainerStatus();
    public static final UnitContainerStatus LOADED = new UnitContainerStatus();
}
