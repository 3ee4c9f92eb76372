package app.formats;

import app.dates.DateFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's date format, made on first use: the server's completion date ("yyyy-MM-dd HH:mm:ss"
 * in UTC, style 4), which unit updates store when the response gives none.
 */
public final class DateFormats {
    public final Lazy formatter;

    public DateFormats(int style) {
        this.formatter = LazyKt.lazy(() -> new DateFormatter());
    }
}
