/*
 * Binds course data to Android views: a resume button's label, tint and clickability; list cards
 * and headers; progress bars with status colors and either an icon or percentage text; and a
 * deadline label. Every method is static, and the only shared state is four static lazies created
 * in the static initializer. Each lazy wraps a KoinLazyProvider with its own index, so each Koin
 * lookup runs only when that lazy is first read. bindCourse and bindCourseHeader fill different
 * view slots and then both hand off to bindProgress and loadImage.
 */
package app.course;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;

import display.TimeFormatter;
import richtext.HtmlRenderer;

import app.attachments.DeviceConfig;
import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;


import app.startup.CourseResumeState;

import app.util.BaseUtils;

import app.databinding.ScrollCardBinding;

import course.CourseItem;
import course.StringResourceWithArgument;


import androidx.core.graphics.BlendModeColorFilterCompat;

import dates.Dates;

import org.koin.core.Koin;


import kotlin.Lazy;

import org.koin.core.component.KoinComponent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.BlendModeCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import app.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.core.application.util.view.ReadMoreTextView;
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class CourseViewBinder implements KoinComponent {
    /**
     * Lazy for provider index 0, which resolves the AppConfig bound in the Koin root scope.
     */
    public static final Object tracker;
    /**
     * Lazy for provider index 1; bindProgress reads its value as a DeviceConfig to get a fallback
     * Context.
     */
    public static final Object progressFormatter;
    /**
     * Lazy for provider index 2, the ImageLoader that loadImage delegates to.
     */
    public static final Object imageLoader;
    /**
     * Lazy for provider index 3, the HtmlRenderer that bindCourseHeader uses for the description.
     */
    public static final Object styleProvider;

    static {
        // This instance exists only as the KoinComponent through which the providers reach Koin;
        // callers never need their own instance.
        CourseViewBinder owner = new CourseViewBinder();
        // SYNCHRONIZED runs each lookup once, even when several threads read the same lazy at the
        // same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        tracker = LazyKt.lazy(mode, new KoinLazyProvider(owner, 0));
        progressFormatter = LazyKt.lazy(mode, new KoinLazyProvider(owner, 1));
        imageLoader = LazyKt.lazy(mode, new KoinLazyProvider(owner, 2));
        styleProvider = LazyKt.lazy(mode, new KoinLazyProvider(owner, 3));
    }

    /**
     * Picks a label resource and a tint color for each kind of resume state, then applies them:
     * Idle gives start, Completed gives completed, Started gives resume, and NotAvailable gets its
     * label from the course. Any other CourseResumeState subclass throws
     * NoWhenBranchMatchedException.
     */
    public static void bindButtonState(Button button, CourseResumeState courseResumeState) {
        StringResourceWithArgument stringResourceWithArgument;
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(courseResumeState, "state");
        Integer valueOf;
        // IdleState does not override equals, so this is an identity check against the singleton.
        boolean isIdle = courseResumeState.equals(IdleState.INSTANCE);
        boolean z = true;
        if (isIdle) {
            stringResourceWithArgument = new StringResourceWithArgument(R.string.course_button_start, null);
            valueOf = Integer.valueOf(R.color.course_button_start);
        } else if (courseResumeState instanceof CompletedState) {
            stringResourceWithArgument = new StringResourceWithArgument(R.string.course_button_completed, null);
            valueOf = Integer.valueOf(R.color.course_button_completed);
        } else if (courseResumeState instanceof StartedState) {
            stringResourceWithArgument = new StringResourceWithArgument(R.string.course_button_resume, null);
            valueOf = Integer.valueOf(R.color.course_button_started);
        } else if (courseResumeState instanceof NotAvailableState) {
            CourseItem courseItem = ((NotAvailableState) courseResumeState).course;
            // A not-available course always leaves the button unclickable, whatever label it
            // shows; the other three states make it clickable.
            z = false;
            // An inaccessible course shows its own time-remaining text with the start color; an
            // ended course shows past due in the failed color; an accessible, running course gets
            // neither text nor a new tint.
            if (!courseItem.accessible) {
                stringResourceWithArgument = courseItem.timeRemainingResource();
                valueOf = Integer.valueOf(R.color.course_button_start);
            } else if (courseItem.ended) {
                stringResourceWithArgument = new StringResourceWithArgument(R.string.course_button_past_due, null);
                valueOf = Integer.valueOf(R.color.status_failed);
            } else {
                stringResourceWithArgument = null;
                valueOf = null;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Empty text is the default, so a null resource clears any earlier label instead of
        // leaving stale text.
        String str = "";
        if (stringResourceWithArgument != null) {
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            str = stringResourceWithArgument.resolve(context);
        }
        button.setText(str);
        // With no color the tint is left as it was, so a reused button keeps the tint of its
        // previous state.
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            Resources resources = button.getResources();
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ResourcesCompat.getColor(resources, intValue, null)));
        }
        button.setClickable(z);
    }

    /**
     * Fills a course list card. It hides the subtitle, shows the plain description with a flag
     * saying whether the raw description has content, binds progress into the progress, title and
     * image views, and loads the course image into the leading view.
     */
    public static void bindCourse(CourseItem course, ScrollCardBinding binding) {
        Intrinsics.checkNotNullParameter(course, "course");
        ((TextView) binding.subtitle).setVisibility(View.GONE);
        String lastUpdated = course.description;
        // The flag is false for both a null and a zero-length description; it is passed to
        // showText together with the plain text.
        boolean z = !(lastUpdated == null || lastUpdated.length() == 0);
        ((ReadMoreTextView) binding.accessory).showText(course.plainDescription, z);
        bindProgress((ProgressBar) binding.progress, (TextView) binding.title, (ImageView) binding.image, course);
        loadImage((ShapeableImageView) binding.leading, course.imagePath);
    }

    /**
     * Renders the HTML description into the accessory view with the lazily resolved HtmlRenderer,
     * in the lifecycle scope of the view's owner, then binds progress and the image.
     */
    public static void bindCourseHeader(CourseItem courseItem, ScrollCardBinding scrollCardBinding) {
        Intrinsics.checkNotNullParameter(courseItem, "course");
        HtmlRenderer htmlRenderer = (HtmlRenderer) ((Lazy) styleProvider).getValue();
        AppCompatTextView appCompatTextView = (AppCompatTextView) scrollCardBinding.accessory;
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(appCompatTextView);
        // When the view has no lifecycle owner, the whole method does nothing, so progress and
        // image stay unbound as well.
        if (owner != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            BaseUtils.Companion.displayText(htmlRenderer, courseItem.formattedDescription.toString(), appCompatTextView, true, scope, null);
            // Unlike bindCourse, the subtitle here carries the percentage text and the title view
            // holds the status icon.
            bindProgress((ProgressBar) scrollCardBinding.progress, (AppCompatTextView) scrollCardBinding.subtitle, (AppCompatImageView) scrollCardBinding.title, courseItem);
            loadImage((AppCompatImageView) scrollCardBinding.image, courseItem.imagePath);
        }
    }

    /**
     * Shows a tinted label about a course's deadline, or leaves the view hidden. When z is true,
     * the label is skipped for courses that are inaccessible or have already ended.
     */
    public static void bindDueLabel(AppCompatTextView appCompatTextView, CourseItem courseItem, boolean z) {
        StringResourceWithArgument stringResourceWithArgument;
        // Hidden first, so every early return or path without text leaves the label gone.
        appCompatTextView.setVisibility(8);
        // Only continues when z is false, or when the course is accessible and not ended.
        if (!z || (courseItem.accessible && !courseItem.ended)) {
            // Display status 4 takes the countdown branch below; any other status reuses the
            // accessible/ended rules from bindButtonState.
            boolean isEnrollmentExpired = courseItem.displayStatus == 4;
            boolean z2 = courseItem.ended;
            Integer valueOf = null;
            if (!isEnrollmentExpired) {
                if (!courseItem.accessible) {
                    stringResourceWithArgument = courseItem.timeRemainingResource();
                    valueOf = Integer.valueOf(2131100592);
                } else if (z2) {
                    stringResourceWithArgument = new StringResourceWithArgument(2131886234, null);
                    valueOf = Integer.valueOf(2131100560);
                } else {
                    // An accessible course that has not ended gets no text, and the color also
                    // stays null, so the label stays hidden.
                    stringResourceWithArgument = null;
                }
            } else if (z2) {
                // Under status 4, a course that has ended shows nothing.
                return;
            } else {
                // With no end date, or with secondsToEnd null, there is no text, so the label
                // stays hidden even though a color was chosen.
                if (courseItem.hasEndDate) {
                    valueOf = Integer.valueOf(2131100560);
                    Long timeUntilEnd = courseItem.secondsToEnd;
                    if (timeUntilEnd == null) {
                        stringResourceWithArgument = null;
                    } else {
                        long longValue = timeUntilEnd.longValue();
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        // Tiers by seconds left, with each TimeUnit conversion truncating. Under 2
                        // minutes gives a fixed label, under an hour gives the whole minutes,
                        // exactly one hour gives argument 1, and under 12 hours gives the whole
                        // hours. For example, 5400 s is 90 minutes, and toHours gives 1, so the
                        // label gets argument 1; 7199 s also gives 1.
                        if (timeUnit.toMinutes(longValue) < 2) {
                            stringResourceWithArgument = new StringResourceWithArgument(2131886240, null);
                        } else if (timeUnit.toHours(timeUntilEnd.longValue()) < 1) {
                            stringResourceWithArgument = new StringResourceWithArgument(2131886238, (int) timeUnit.toMinutes(timeUntilEnd.longValue()));
                        } else if (timeUnit.toHours(timeUntilEnd.longValue()) == 1) {
                            stringResourceWithArgument = new StringResourceWithArgument(2131886235, 1);
                        } else if (timeUnit.toHours(timeUntilEnd.longValue()) < 12) {
                            // For example, 39600 s gives argument 11, while 43200 s is exactly 12
                            // hours and falls through to the date checks.
                            stringResourceWithArgument = new StringResourceWithArgument(2131886235, (int) timeUnit.toHours(timeUntilEnd.longValue()));
                        } else {
                            long j = courseItem.endTime;
                            // At 12 hours or more, an end time that falls today gets a fixed
                            // label; this is checked before the day count.
                            if (Dates.isToday(j)) {
                                stringResourceWithArgument = new StringResourceWithArgument(2131886243, null);
                            } else if (timeUnit.toDays(timeUntilEnd.longValue()) < 1) {
                                stringResourceWithArgument = new StringResourceWithArgument(2131886242, null);
                            } else {
                                // The date formatter comes from the course item's own lazy, not
                                // from one of this class's lazies.
                                stringResourceWithArgument = new StringResourceWithArgument(2131886241, ((RelativeTimeFormatter) (TimeFormatter) ((Lazy) courseItem.dateFormatter).getValue()).formatDate(j));
                            }
                        }
                    }
                } else {
                    stringResourceWithArgument = null;
                }
            }
            // The label is shown only when both text and tint are known; otherwise it stays gone
            // from the first step.
            if (stringResourceWithArgument != null && valueOf != null) {
                Context context = appCompatTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                appCompatTextView.setText(stringResourceWithArgument.resolve(context));
                Resources resources = appCompatTextView.getResources();
                ViewCompat.setBackgroundTintList(appCompatTextView, ColorStateList.valueOf(ResourcesCompat.getColor(resources, valueOf.intValue(), null)));
                appCompatTextView.setVisibility(0);
            }
        }
    }

    /**
     * Resolves the ImageLoader on first use, then passes it the path and the target view.
     */
    public static void loadImage(ImageView imageView, String str) {
        ((ImageLoader) ((Lazy) imageLoader).getValue()).loadImage(str, imageView);
    }

    /**
     * Sets the bar value and tints its foreground and background layers by completion status. It
     * then shows either a status icon (completed, failed) or percentage text (not_attempted,
     * incomplete, unknown).
     */
    public static void bindProgress(ProgressBar bar, TextView progressTextView, ImageView imageView, CourseItem course) {
        bar.setProgress(course.progress);
        DeviceConfig formatter = (DeviceConfig) ((Lazy) progressFormatter).getValue();
        // getClass() here only forces a null check on the resolved value; a null formatter throws
        // NullPointerException at this point.
        formatter.getClass();
        CourseCompletionStatus status = course.completionStatus;
        int color;
        Intrinsics.checkNotNullParameter(status, "status");
        Context context = bar.getContext();
        // If the bar returns no context, the formatter's context is used for the color lookups
        // instead.
        if (context == null) {
            context = formatter.context;
        }
        // not_attempted and unknown share one color; any other status value reaches default and
        // throws.
        switch (status) {
            case completed:
                color = R.color.status_completed;
                break;
            case incomplete:
                color = R.color.status_incomplete;
                break;
            case failed:
                color = R.color.status_failed;
                break;
            case not_attempted:
            case unknown:
                color = R.color.status_not_attempted;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int progressColor = ContextCompat.getColor(context, color);
        int backgroundColor = ContextCompat.getColor(context, R.color.progress_background);
        Drawable progress = bar.getProgressDrawable();
        // Only a LayerDrawable has layers to tint; any other progress drawable keeps its own
        // colors.
        if (!(progress instanceof LayerDrawable)) {
            progress = null;
        }
        LayerDrawable layerDrawable = (LayerDrawable) progress;
        if (layerDrawable != null) {
            Drawable drawableByLayerId = layerDrawable.findDrawableByLayerId(16908301);
            // SRC blending replaces each layer's pixels with the flat color, so the status color
            // and the background color fully override the drawable's own colors.
            BlendModeCompat blendModeCompat = BlendModeCompat.SRC;
            drawableByLayerId.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(progressColor, blendModeCompat));
            layerDrawable.findDrawableByLayerId(16908288).setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(backgroundColor, blendModeCompat));
        }
        // completed and failed hide the text with INVISIBLE, which keeps its layout space, and
        // show the matching icon.
        switch (status) {
            case completed:
                progressTextView.setVisibility(View.INVISIBLE);
                imageView.setImageResource(R.drawable.ic_status_completed);
                imageView.setVisibility(View.VISIBLE);
                return;
            case failed:
                progressTextView.setVisibility(View.INVISIBLE);
                imageView.setImageResource(R.drawable.ic_status_failed);
                imageView.setVisibility(View.VISIBLE);
                return;
            case not_attempted:
            case incomplete:
            case unknown:
                progressTextView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // The doubled percent sign prints a literal one, so progress 42 becomes "42%";
                // Arrays.copyOf only builds the varargs array.
                progressTextView.setText(String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(course.progress)}, 1)));
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns Koin through KoinComponent's default implementation, the same route KoinLazyProvider
     * uses for its lookups.
     */
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
