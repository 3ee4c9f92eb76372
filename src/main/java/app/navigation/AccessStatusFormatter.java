/*
 * Turns an AccessStatus into one line of localized text and builds a numbered progress summary
 * from groups of UnitMetrics, reading every string from the Context. getAccessStatusText first
 * matches the status against the fixed AccessActive values, then against the status subclasses.
 * For delayed or pending-start access it measures the seconds left until the start date against
 * Clock.nowSeconds and renders them as a duration. The RelativeTimeFormatter is built lazily on
 * first use, and its own context supplies the unit labels for the pending-start countdown.
 */
package app.navigation;

import android.content.Context;

import app.attachments.RelativeTimeFormatter;
import course.CourseAvailability;
import app.model.AccessActive;
import app.model.AccessAllowed;
import app.model.AccessDeniedDelayedAvailability;
import app.model.AccessDeniedPrerequisitesRule;
import app.model.AccessDeniedRestricted;
import app.model.AccessStatus;
import app.model.Availability;
import app.model.CourseAccessCompleted;
import app.model.CourseAccessExpired;
import app.model.CourseAccessPendingStart;
import app.model.ServerFailure;
import app.model.UnitMetrics;

import common.Clock;

import io.realm.StringOutlines;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;


import kotlin.jvm.internal.Intrinsics;

public final class AccessStatusFormatter implements KoinComponent {
    public final Context context;
    /**
     * Holds a kotlin Lazy typed as Object; getRelativeTimeFormatter casts it back and takes its
     * value, which is how the formatter gets built on first use.
     */
    public final Object relativeTimeFormatter$delegate;

    public AccessStatusFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // SYNCHRONIZED makes concurrent first calls share one formatter; the lambda reads
        // this.context, which is already assigned on the line above.
        this.relativeTimeFormatter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new RelativeTimeFormatter(this.context));
    }

    private final RelativeTimeFormatter getRelativeTimeFormatter() {
        return (RelativeTimeFormatter) ((Lazy) this.relativeTimeFormatter$delegate).getValue();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each element of the list is itself a List of UnitMetrics; every group is numbered from 1,
     * and each line is preceded by a newline, so a non-empty result starts with "\n".
     */
    public final String formatNumberedList(ArrayList list) {
        String strConcat = "";
        String strConcat2 = "";
        for (List group : (ArrayList<List>) list) {
            // The separator is built only after a group finishes and is joined before the next
            // group's lines, so the first group has none and none trails the last group.
            strConcat = StringOutlines.concat(strConcat, strConcat2);
            Iterator it = group.iterator();
            int index = 1;
            while (it.hasNext()) {
                UnitMetrics unitMetrics = (UnitMetrics) it.next();
                String str = unitMetrics.getLastViewedLabel();
                // A unit with no last-viewed label falls back to its completion count; a unit with
                // neither is skipped below.
                if (str == null) {
                    Integer completionCount = unitMetrics.getCompletionCount();
                    if (completionCount == null) {
                        // A skipped unit takes no number, so the remaining lines stay numbered
                        // without gaps, e.g. units [label, none, count] give "1." and "2.".
                        continue;
                    }
                    // The count is appended straight after the resource text, with no space or
                    // format placeholder between them.
                    str = this.context.getString(com.ixnolor.android.core.application.R.string.course_unit_completed_count) + completionCount.intValue();
                }
                strConcat = strConcat + "\n" + index + ". " + str;
                index++;
            }
            strConcat2 = StringOutlines.concat("\n\n", this.context.getString(com.ixnolor.android.core.application.R.string.course_progress_msg), "\n");
        }
        return strConcat;
    }

    /**
     * ACTIVE yields "" and any status matched by no branch also yields "". The EXPIRED, SCHEDULED
     * and prerequisites-rule branches only pick their resource string and fall through to the
     * final return, while the other branches return directly.
     */
    public final String getAccessStatusText(AccessStatus accessStatus) {
        String string;
        String strFormatDuration;
        Number timestamp;
        Intrinsics.checkNotNullParameter(accessStatus, "accessStatus");
        if (accessStatus.equals(AccessActive.ACTIVE)) {
            return "";
        }
        if (accessStatus.equals(AccessActive.EXPIRED)) {
            string = this.context.getString(com.ixnolor.android.core.application.R.string.expired_at_str);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            if (accessStatus.equals(AccessActive.LOCKED)) {
                return this.context.getString(com.ixnolor.android.core.application.R.string.access_locked_str);
            }
            if (accessStatus.equals(AccessActive.SCHEDULED)) {
                string = this.context.getString(com.ixnolor.android.core.application.R.string.will_be_available_at_str);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            } else {
                if (accessStatus.equals(AccessActive.PENDING)) {
                    return this.context.getString(com.ixnolor.android.core.application.R.string.pending_status_str);
                }
                if (accessStatus.equals(AccessActive.NOT_STARTED)) {
                    return this.context.getString(com.ixnolor.android.core.application.R.string.course_not_started_msg);
                }
                if (accessStatus instanceof AccessDeniedPrerequisitesRule) {
                    string = this.context.getString(com.ixnolor.android.core.application.R.string.course_forbidden_prereqs_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else {
                    if (accessStatus.equals(AccessActive.COMPLETED)) {
                        return this.context.getString(com.ixnolor.android.core.application.R.string.completed_str);
                    }
                    if (accessStatus instanceof AccessDeniedDelayedAvailability) {
                        Availability availability = ((AccessDeniedDelayedAvailability) accessStatus).delayAvailability;
                        // startDate is the seconds left until the start, not a date; a missing
                        // availability or start date gives 0, which the next check turns into the
                        // fixed fallback string.
                        long startDate = (availability == null || (timestamp = availability.getStartDate()) == null) ? 0L : timestamp.longValue() - Clock.nowSeconds();
                        // Zero or a start already past lands here; e.g. a start 1000 s ahead gives
                        // 1,000,000 ms and goes on to the duration text instead.
                        if (startDate * 1000 <= 0) {
                            return this.context.getString(2131887212);
                        }
                        string = this.context.getString(com.ixnolor.android.core.application.R.string.available_in_time_fmt);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // formatDuration receives milliseconds, hence the factor of 1000 on the
                        // seconds difference.
                        strFormatDuration = getRelativeTimeFormatter().formatDuration(startDate * 1000);
                        return String.format(string, Arrays.copyOf(new Object[]{strFormatDuration}, 1));
                    }
                    if (accessStatus instanceof CourseAccessPendingStart) {
                        CourseAvailability availability2 = ((CourseAccessPendingStart) accessStatus).availability;
                        // With no availability or no start date this block is skipped, and the
                        // text becomes the generic not-available string.
                        if (availability2 != null && (timestamp = availability2.getStartDate()) != null) {
                            long startTime = timestamp.longValue();
                            RelativeTimeFormatter formatter = getRelativeTimeFormatter();
                            // remaining can be negative once the start has passed; the unit split
                            // below then yields negative parts.
                            long remaining = startTime - Clock.nowSeconds();
                            // split the remaining seconds into days, hours, minutes and seconds
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Worked example: remaining 90061 s gives days 1, hours 25-24=1,
                            // minutes 1501-1440-60=1 and seconds 90061-86400-3600-60=1.
                            long days = unit.toDays(remaining);
                            long hours = unit.toHours(remaining) - TimeUnit.DAYS.toHours(days);
                            long minutes = unit.toMinutes(remaining) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                            long seconds = remaining - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
                            Context formatterContext = formatter.context;
                            String dayUnit = formatterContext.getString(2131887148);
                            Intrinsics.checkNotNullExpressionValue(dayUnit, "getString(...)");
                            String hourUnit = formatterContext.getString(2131887149);
                            Intrinsics.checkNotNullExpressionValue(hourUnit, "getString(...)");
                            String minuteUnit = formatterContext.getString(2131887150);
                            Intrinsics.checkNotNullExpressionValue(minuteUnit, "getString(...)");
                            String secondUnit = formatterContext.getString(2131887151);
                            Intrinsics.checkNotNullExpressionValue(secondUnit, "getString(...)");
                            // The branches are tried in order from the largest combination down,
                            // so seconds appear only when no day and no hour count is positive;
                            // 90061 s takes the first branch and ends with the minute label.
                            // Exactly 0 s gives "0" followed by the second label, and a negative
                            // remainder gives "".
                            String duration = days > 0L && hours > 0L && minutes > 0L
                                    ? StringOutlines.finish(new StringBuilder().append(days).append(dayUnit).append(" ").append(hours).append(hourUnit).append(" ").append(minutes), minuteUnit, "")
                                    : days > 0L && minutes > 0L
                                    ? StringOutlines.finish(new StringBuilder().append(days).append(dayUnit).append(" ").append(minutes), minuteUnit, "")
                                    : days > 0L && hours > 0L
                                    ? StringOutlines.finish(new StringBuilder().append(days).append(dayUnit).append(" ").append(hours), hourUnit, "")
                                    : hours > 0L && minutes > 0L
                                    ? StringOutlines.finish(new StringBuilder().append(hours).append(hourUnit).append(" ").append(minutes), minuteUnit, "")
                                    : hours > 0L ? hours + hourUnit
                                    : minutes > 0L && seconds > 0L
                                    ? StringOutlines.finish(new StringBuilder().append(minutes).append(minuteUnit).append(" ").append(seconds), secondUnit, "")
                                    : minutes > 0L ? minutes + minuteUnit : seconds >= 0L ? seconds + secondUnit : "";
                            // The duration fills the placeholder of the resource template; if
                            // getString returns null, execution falls through to the not-available
                            // string.
                            String str = this.context.getString(2131886358, duration);
                            if (str != null) {
                                return str;
                            }
                        }
                        string = this.context.getString(com.ixnolor.android.core.application.R.string.currently_not_available);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        return string;
                    }
                    if (accessStatus instanceof CourseAccessExpired) {
                        return this.context.getString(com.ixnolor.android.core.application.R.string.access_expired);
                    }
                    // Restricted, allowed, server-failure and course-completed statuses all share
                    // the not-available text; any other subclass gives "".
                    if (!(accessStatus instanceof AccessDeniedRestricted) && !(accessStatus instanceof AccessAllowed) && !(accessStatus instanceof ServerFailure) && !(accessStatus instanceof CourseAccessCompleted)) {
                        return "";
                    }
                    return this.context.getString(com.ixnolor.android.core.application.R.string.currently_not_available);
                }
            }
        }
        return string;
    }
}
