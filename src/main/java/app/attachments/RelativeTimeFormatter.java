/*
 * Formats times for display. A duration in milliseconds becomes at most two units, a time in epoch
 * seconds becomes a numeric date whose day and month order depends on the locale, and a past time
 * becomes relative text. Unit labels and the under-a-minute text come from string resources.
 * Relative text comes from PrettyTime, which falls back to English if it cannot be built for the
 * locale, and gives an empty string if formatting throws.
 */
package app.attachments;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixnolor.android.core.application.R;
import display.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;
import support.ListHelper;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;

public final class RelativeTimeFormatter implements TimeFormatter {
    public final Context context;

    public RelativeTimeFormatter(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public final String formatDuration(long duration) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long day = TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(day);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.DAYS.toMinutes(day) - TimeUnit.HOURS.toMinutes(hours);
        // Each unit is what is left after the larger ones are taken out. Example: 90,061,000 ms is
        // 90,061 s, which gives 1 day, 1 hour, 1 minute and 1 second.
        long sec = (seconds - TimeUnit.DAYS.toSeconds(day)) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        String day2 = this.context.getString(R.string.day);
        Intrinsics.checkNotNullExpressionValue(day2, "getString(...)");
        String hour = this.context.getString(R.string.hour);
        Intrinsics.checkNotNullExpressionValue(hour, "getString(...)");
        String minute = this.context.getString(R.string.minute);
        Intrinsics.checkNotNullExpressionValue(minute, "getString(...)");
        String sec2 = this.context.getString(R.string.sec);
        Intrinsics.checkNotNullExpressionValue(sec2, "getString(...)");

        // Only the largest unit and the next non-zero smaller one are shown, so the example gives
        // day then hour; 1 day and 5 seconds gives just the day.
        if (day > 0 && hours > 0) {
            // appendUnit receives the builder holding the first unit and a space, then the second
            // amount and its label.
            return ListHelper.appendUnit(new StringBuilder().append(day).append(day2).append(" "), hours, hour);
        } else if (day > 0 && minutes > 0) {
            return ListHelper.appendUnit(new StringBuilder().append(day).append(day2).append(" "), minutes, minute);
        } else if (day > 0) {
            return day + day2;
        } else if (hours > 0 && minutes > 0) {
            return ListHelper.appendUnit(new StringBuilder().append(hours).append(hour).append(" "), minutes, minute);
        } else if (hours > 0) {
            return hours + hour;
        } else if (minutes > 0 && sec > 0) {
            return ListHelper.appendUnit(new StringBuilder().append(minutes).append(minute).append(" "), sec, sec2);
        } else if (minutes > 0) {
            return minutes + minute;
        } else {
            // Zero gives 0 with the seconds label; a negative duration reaches here with every
            // count at or below zero and gives an empty string.
            return sec >= 0 ? sec + sec2 : "";
        }
    }

    public final String formatDate(long seconds) {
        // Only exactly Locale.US gets month first; any other locale, other English ones included,
        // gets day first.
        String format = Intrinsics.areEqual(Locale.getDefault(), Locale.US) ? "MM/dd/yyyy" : "dd/MM/yyyy";
        // Epoch seconds become milliseconds; the date is formatted in the device's default time
        // zone.
        CharSequence format2 = DateFormat.format(format, TimeUnit.SECONDS.toMillis(seconds));
        return format2.toString();
    }

    public final String formatRelative(long seconds) {
        String prettyString;
        // Anything less than 60 seconds old is shown as the just-now string, and so is any future
        // time, because the difference is then negative.
        if (System.currentTimeMillis() / 1000 - seconds < 60) {
            String string = this.context.getString(R.string.just_now);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        String languageTag = Locale.getDefault().toLanguageTag();
        Locale jaLocale = null;
        if (languageTag != null) {
            // The tags el-GR, el-el, ja-JP and ja-ja map to fixed Greek and Japanese locales;
            // every other tag uses the default locale.
            switch (languageTag) {
                case "el-GR":
                case "el-el":
                    jaLocale = new Locale("el", "GR");
                    break;
                case "ja-JP":
                case "ja-ja":
                    jaLocale = new Locale("ja", "JP");
                    break;
            }
        }
        if (jaLocale == null) {
            jaLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(jaLocale, "getDefault(...)");
        }
        PrettyTime prettyTime;
        try {
            prettyTime = new PrettyTime(jaLocale);
        } catch (Throwable unused) {
            // If PrettyTime cannot be built for the chosen locale, English is used.
            prettyTime = new PrettyTime(Locale.ENGLISH);
        }
        try {
            prettyString = prettyTime.format(new Date(seconds * 1000));
        } catch (Throwable unused2) {
            prettyString = null;
        }
        // A formatting failure or null result becomes an empty string, so callers never get null.
        return prettyString == null ? "" : prettyString;
    }
}
