/*
 * Builds the display model of one course from a Course. It replaces null fields with defaults,
 * renders the name and description as Spanned text, derives a numeric display status, and finds
 * the first unfinished unit and whether any unit is graded. It also computes the availability
 * window against the clock at construction time. Two lazy Koin lookups supply the app config and
 * the date formatter. The config is read once in the constructor to choose how the plain
 * description is made. The formatter is read only by timeRemainingResource, for starts that are
 * far off. equals compares a chosen subset of these fields.
 */
package course;

import kotlin.LazyKt;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.core.text.HtmlCompat;

import app.core.bridge.InstabugUtils;

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import common.Clock;

import config.AppConfig;


import courses.Course;

import kotlin.NoWhenBranchMatchedException;

import app.attachments.RelativeTimeFormatter;

import dates.Dates;

import display.TimeFormatter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


import app.model.CourseCompletionSettings;
import app.model.UnitEntity;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import schedule.CourseDates;

import config.AppConfigImpl;

import app.unit.UnitTypes;

public final class CourseItem implements KoinComponent {
    public Object payload;
    public boolean selected;
    /**
     * Holds a kotlin Lazy of the TimeFormatter, typed as Object. timeRemainingResource casts it
     * back before reading it.
     */
    public final Object dateFormatter;
    /**
     * False when the course reports no lock flag.
     */
    public final boolean locked;
    public final int id;
    public final String name;
    public final Spanned formattedName;
    /**
     * Progress is truncated by Float.intValue, so 66.7 becomes 66, and a missing value gives 0.
     */
    public final int progress;
    /**
     * Unlike the other strings, the code is kept as given and may be null.
     */
    public final String code;
    public final String imagePath;
    /** The course's intro video for the details header; the API gives a course none, so it stays null. */
    public final String videoUrl = null;
    public final String categoryName;
    public final int completedUnits;
    public final int totalUnits;
    public final CourseCompletionStatus completionStatus;
    /**
     * Set in the constructor: 0 incomplete, 1 not attempted, 2 completed, 3 failed, 4 expired, 5
     * cancelled, 6 unknown.
     */
    public final int displayStatus;
    public final String description;
    /**
     * Plain-text description. Its source depends on the useFullDescription flag of the app config.
     */
    public final String plainDescription;
    public final Spanned formattedDescription;
    public final Integer categoryId;
    /**
     * Id of the first unit, in list order, that is not marked completed. It is null when there are
     * no units or when every unit is completed.
     */
    public final Integer nextUnitId;
    public final Integer lastUnitId;
    public final boolean hasGradedUnits;
    public final CourseCompletionSettings completionSettings;
    public final boolean accessible;
    public final boolean ended;
    public final boolean hasEndDate;
    public final boolean started;
    public final String label;
    /**
     * Start and end are on the same seconds scale as Clock.nowSeconds, since the constructor
     * compares them with it and subtracts them from it.
     */
    public final long startTime;
    public final long endTime;
    /**
     * Absolute distance in seconds between now and the start. Because of Math.abs it is positive
     * on both sides of the start: now 1000 with start 400 gives 600. It is null when the
     * availability has no start date.
     */
    public final Long secondsToStart;
    /**
     * Same rule for the end date: null without one, otherwise the absolute distance from now.
     */
    public final Long secondsToEnd;

    /**
     * parseHtml decides whether the description is rendered as HTML or kept as literal text.
     */
    public CourseItem(Course course, boolean parseHtml) {
        // SYNCHRONIZED mode means concurrent first reads resolve each Koin dependency only once.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.dateFormatter = LazyKt.lazy(lazyThreadSafetyMode, new CourseDependencyLazy(0, this));
        // Kept in a local only, because the config is needed just inside this constructor.
        Lazy appConfig = LazyKt.lazy(lazyThreadSafetyMode, new CourseDependencyLazy(1, this));
        Boolean isLocked = course.isLocked();
        this.locked = isLocked != null ? isLocked.booleanValue() : false;
        this.id = course.getId();
        String name = course.getName();
        String plainDescription = "";
        this.name = name == null ? "" : name;
        Spanned formattedName = HtmlCompat.fromHtml(InstabugUtils.Companion.convertNewlinesToBr(this.name), HtmlCompat.FROM_HTML_MODE_LEGACY);
        this.formattedName = formattedName;
        Float progress = course.getProgress();
        this.progress = progress != null ? progress.intValue() : 0;
        this.code = course.getCode();
        String path = course.getAvatarUrl();
        this.imagePath = path == null ? "" : path;
        String categoryPathValue = course.getCategoryName();
        this.categoryName = categoryPathValue == null ? "" : categoryPathValue;
        Integer units = course.getCompletedUnits();
        this.completedUnits = units != null ? units.intValue() : 0;
        Integer total = course.getTotalUnits();
        this.totalUnits = total != null ? total.intValue() : 0;
        CourseCompletionStatus status = course.getCompletionStatus();
        // A missing completion status becomes unknown, so equals can compare it with == and never
        // meets null.
        this.completionStatus = status == null ? CourseCompletionStatus.unknown : status;
        String enrollmentStatus = course.getStatus();
        if (enrollmentStatus == null) {
            enrollmentStatus = "";
        }
        // Expired and cancelled enrollments take precedence over the completion status
        int displayStatus = 4;
        // For example, status "expired" keeps 4 whatever the completion status, and "cancelled"
        // gives 5. Any other string, including the empty default, falls through to the
        // completion-status mapping.
        if (!enrollmentStatus.equals("expired")) {
            if (enrollmentStatus.equals("cancelled")) {
                displayStatus = 5;
            } else {
                // The completion status is read again from the course rather than from the field,
                // with the same unknown default.
                CourseCompletionStatus currentStatus = course.getCompletionStatus();
                if (currentStatus == null) {
                    currentStatus = CourseCompletionStatus.unknown;
                }
                switch (currentStatus) {
                    case unknown:
                        displayStatus = 6;
                        break;
                    case incomplete:
                        displayStatus = 0;
                        break;
                    case not_attempted:
                        displayStatus = 1;
                        break;
                    case completed:
                        displayStatus = 2;
                        break;
                    case failed:
                        displayStatus = 3;
                        break;
                    default:
                        // Reached only if the enum has a constant other than the five handled
                        // above.
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        this.displayStatus = displayStatus;
        String description = course.getDescription();
        this.description = description == null ? "" : description;
        // The app config lazy is first resolved here. With the flag set, the already-defaulted
        // description is converted directly. Otherwise the raw description is unescaped first, and
        // a null at any step leaves the empty string.
        if (((AppConfigImpl) (AppConfig) appConfig.getValue()).useFullDescription) {
            plainDescription = Clock.toPlainText(this.description);
        } else {
            String shortDescription = course.getDescription();
            if (shortDescription != null) {
                String unescaped = Clock.unescape(shortDescription);
                if (unescaped != null) {
                    String plainText = Clock.toPlainText(unescaped);
                    if (plainText != null) {
                        plainDescription = plainText;
                    }
                }
            }
        }
        this.plainDescription = plainDescription;
        Spanned formattedDescription;
        if (parseHtml) {
            formattedDescription = HtmlCompat.fromHtml(InstabugUtils.Companion.convertNewlinesToBr(this.description), HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            // Without parseHtml, any markup stays as literal characters inside a SpannedString.
            formattedDescription = SpannedString.valueOf(this.description);
        }
        this.formattedDescription = formattedDescription;
        course.getLevel();
        this.categoryId = course.getCategoryId();
        // First unit that is not completed yet
        Iterable courseUnits = course.getUnits();
        Integer nextUnitId;
        if (courseUnits != null) {
            Iterator iterator = courseUnits.iterator();
            Object next;
            // The loop stops at the first unit whose isCompleted is not Boolean.TRUE, so null
            // counts as unfinished. Flags [true, null, false] pick the second unit.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (Intrinsics.areEqual(((UnitEntity) next).isCompleted(), Boolean.TRUE));
            UnitEntity nextUnit = (UnitEntity) next;
            if (nextUnit != null) {
                nextUnitId = nextUnit.getId();
            } else {
                nextUnitId = null;
            }
        } else {
            nextUnitId = null;
        }
        this.nextUnitId = nextUnitId;
        this.lastUnitId = course.getLastAccessedUnitId();
        List unitList = course.getUnits();
        // A null unit list is treated as empty, which gives false below.
        Iterator unitIterator = (unitList == null ? EmptyList.INSTANCE : unitList).iterator();
        boolean hasGradedUnits;
        while (true) {
            if (!unitIterator.hasNext()) {
                hasGradedUnits = false;
                break;
            }
            UnitEntity unit = (UnitEntity) unitIterator.next();
            // Test and assignment units count as graded, and the search stops at the first one
            // found.
            if (UnitTypes.getUnitType(unit) == UnitType.test || UnitTypes.getUnitType(unit) == UnitType.assignment) {
                hasGradedUnits = true;
                break;
            }
        }
        this.hasGradedUnits = hasGradedUnits;
        this.completionSettings = course.getRules();
        CourseAvailability availability = course.getAvailability();
        this.accessible = CourseDates.isAccessible(course);
        // Both flags are fixed at construction. ended needs now to be strictly after the end,
        // while started also accepts now equal to the start.
        this.ended = Clock.nowSeconds() > CourseDates.getEndTime(course);
        CourseAvailability currentAvailability = course.getAvailability();
        // Uses the raw availability end date, not the derived endTime.
        this.hasEndDate = (currentAvailability != null ? currentAvailability.getEndDate() : null) != null;
        this.started = Clock.nowSeconds() >= CourseDates.getStartTime(course);
        this.label = course.getLockMessage();
        this.startTime = CourseDates.getStartTime(course);
        this.endTime = CourseDates.getEndTime(course);
        // availability was read before the dates were computed. Each distance exists only when the
        // matching start or end date is set.
        this.secondsToStart = availability != null && availability.getStartDate() != null ? Long.valueOf(Math.abs(Clock.nowSeconds() - this.startTime)) : null;
        this.secondsToEnd = availability != null && availability.getEndDate() != null ? Long.valueOf(Math.abs(Clock.nowSeconds() - this.endTime)) : null;
    }

    /**
     * Chooses a string resource and argument describing the distance to the start, or returns null
     * when there is no start date. TimeUnit truncates to whole units, and the thresholds are
     * checked in order: minutes, then hours, then tomorrow, days and finally the formatted date.
     */
    public final StringResourceWithArgument timeRemainingResource() {
        StringResourceWithArgument stringResourceWithArgument = null;
        Long secondsToStart = this.secondsToStart;
        if (secondsToStart != null) {
            long seconds = secondsToStart;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Worked values: 90 s is 1 minute, so no argument. 3000 s gives 50 minutes. 3600 to
            // 7199 s give 1 hour. 43200 s is 12 hours and moves on to the date checks.
            if (timeUnit.toMinutes(seconds) < 2L) {
                stringResourceWithArgument = new StringResourceWithArgument(2131886258, null);
            } else if (timeUnit.toHours(seconds) < 1L) {
                stringResourceWithArgument = new StringResourceWithArgument(2131886256, (int) timeUnit.toMinutes(seconds));
            } else if (timeUnit.toHours(seconds) == 1L) {
                stringResourceWithArgument = new StringResourceWithArgument(2131886253, 1);
            } else if (timeUnit.toHours(seconds) < 12L) {
                stringResourceWithArgument = new StringResourceWithArgument(2131886253, (int) timeUnit.toHours(seconds));
            } else {
                long startTime = this.startTime;
                // The tomorrow check runs before the day count, so it takes priority whenever it
                // holds.
                if (Dates.isTomorrow(startTime)) {
                    stringResourceWithArgument = new StringResourceWithArgument(2131886261, null);
                } else if (timeUnit.toDays(seconds) < 1L) {
                    stringResourceWithArgument = new StringResourceWithArgument(2131886260, null);
                } else {
                    // This is the only read of the date formatter lazy. Its result is the
                    // argument, which the constructor accepts only as a String or an Integer.
                    stringResourceWithArgument = new StringResourceWithArgument(2131886259, ((RelativeTimeFormatter) (TimeFormatter) ((Lazy) this.dateFormatter).getValue()).formatDate(startTime));
                }
            }
        }
        return stringResourceWithArgument;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CourseItem)) {
            return false;
        }
        CourseItem courseItem = (CourseItem) obj;
        // Only this subset is compared; totalUnits, progress, locked, label and the Spanned texts
        // are not. The distances come from the clock, so two items built from the same course in
        // different seconds can differ.
        return this.id == courseItem.id && Intrinsics.areEqual(this.name, courseItem.name) && Intrinsics.areEqual(this.imagePath, courseItem.imagePath) && Intrinsics.areEqual(this.code, courseItem.code) && Intrinsics.areEqual(this.categoryName, courseItem.categoryName) && this.completedUnits == courseItem.completedUnits && this.completionStatus == courseItem.completionStatus && Intrinsics.areEqual(this.description, courseItem.description) && Intrinsics.areEqual(this.plainDescription, courseItem.plainDescription) && this.hasGradedUnits == courseItem.hasGradedUnits && this.accessible == courseItem.accessible && this.hasEndDate == courseItem.hasEndDate && this.ended == courseItem.ended && this.started == courseItem.started && Intrinsics.areEqual(this.secondsToStart, courseItem.secondsToStart) && Intrinsics.areEqual(this.secondsToEnd, courseItem.secondsToEnd);
    }

    @Override
    public final Koin getKoin() {
        // The Koin default implementation here is also what CourseDependencyLazy resolves through.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
