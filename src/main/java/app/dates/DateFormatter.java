/*
 * Holds one formatter for text shaped year-month-day hours:minutes:seconds, with US digits and
 * UTC, so the device's locale and zone never shift it.
 */
package app.dates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** The server's completion date format of DateFormats (style 4). */
public final class DateFormatter {
    public final DateFormat dateFormat;

    public DateFormatter() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateFormat = format;
    }
}
