package dates;

import android.text.format.DateUtils;

/**
 * Calendar-day tests on times given in seconds since the epoch, in the device's time zone.
 */
public final class Dates {
    private Dates() {
    }

    public static boolean isToday(long seconds) {
        return DateUtils.isToday(seconds * 1000);
    }

    public static boolean isTomorrow(long seconds) {
        return DateUtils.isToday(seconds * 1000 - DateUtils.DAY_IN_MILLIS);
    }
}
