/*
 * FrameLayout that draws one floating notification and implements NotificationDisplay. It inflates
 * its layout, checks that the icon, close, container and message views exist, and keeps the
 * binding, a string id, an optional duration and an optional icon resource. NotificationPresenter
 * fills it through the setters and reads it back for its snapshot; the visibility of the root and
 * of the dismiss button is what counts as shown and dismissable. hide cancels the presenter's
 * timer and slides the view out, after which NotificationSlideRunnable removes it.
 */
package app.notifications;

import kotlinx.coroutines.Job;

import mood.MoodManager;
import feedback.NotificationDisplay;

import app.attachments.DeferredAction;
import app.attachments.RatingPrompter;

import app.databinding.NotificationViewBinding;

import app.util.AppUtils;

import app.util.common.AppHelpers;

import app.util.ViewUtilsBase;

import kotlin.Lazy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.R;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationView extends FrameLayout implements NotificationDisplay {
    public final NotificationViewBinding binding;
    public NotificationPresenter presenter;
    public String id;
    /**
     * Timeout in ms given by show, or null for none. It is kept so that captureState can store it.
     */
    public Long duration;
    public Integer iconResId;

    public NotificationView(Activity activity) {
        super(activity, null, 0);
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // frame's only child.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_notification, this, false);
        addView(inflate);
        int i;
        // Each required view is looked up in turn, and the first one missing picks the id used in
        // the exception below.
        View findDescendantView = AppHelpers.findDescendantView(inflate, R.id.notificationIcon);
        if (findDescendantView != null) {
            View findDescendantView2 = AppHelpers.findDescendantView(inflate, R.id.notificationClose);
            if (findDescendantView2 != null) {
                View findDescendantView3 = AppHelpers.findDescendantView(inflate, R.id.notificationContainer);
                if (findDescendantView3 != null) {
                    View findDescendantView4 = AppHelpers.findDescendantView(inflate, R.id.notificationMessage);
                    if (findDescendantView4 != null) {
                        this.binding = new NotificationViewBinding((FrameLayout) inflate, (AppCompatImageView) findDescendantView, (AppCompatImageView) findDescendantView2, (ConstraintLayout) findDescendantView3, (AppCompatTextView) findDescendantView4);
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        this.id = uuid;
                        // A new view starts with a random id and its root GONE until a caller
                        // shows it.
                        setShowing(false);
                        return;
                    }
                    i = R.id.notificationMessage;
                } else {
                    i = R.id.notificationContainer;
                }
            } else {
                i = R.id.notificationClose;
            }
        } else {
            i = R.id.notificationIcon;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // The message names the missing view's resource in package:type/entry form, and
        // construction fails.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Without a presenter nothing happens, not even the slide out.
     */
    public final void hide() {
        NotificationPresenter notificationPresenter = this.presenter;
        if (notificationPresenter != null) {
            Job subscription = notificationPresenter.host;
            if (subscription != null) {
                // Cancelling first makes a pending timeout find its Job inactive, so a tap and a
                // timeout do not both hide the view.
                subscription.cancel((java.util.concurrent.CancellationException) null);
            }
            // Slides out by the root's width toward the side the slide in started from, over 300
            // ms, and then NotificationSlideRunnable removes the view.
            getBinding().root.animate().translationX((ViewUtilsBase.isRtl() ? -1.0f : 1.0f) * ((float) getBinding().root.getWidth())).setDuration(300L).withEndAction(new NotificationSlideRunnable(this, notificationPresenter)).start();
            // The presenter's Lazy supplies the MoodManager, and the deferred action is queued on
            // the main thread.
            RatingPrompter mood_manager = (RatingPrompter) (MoodManager) ((Lazy) notificationPresenter.koinHolder).getValue();
            mood_manager.getClass();
            AppUtils.runOnMainThread(new DeferredAction(0, mood_manager, false));
        }
    }

    public final NotificationViewBinding getBinding() {
        return this.binding;
    }

    public Long getDuration() {
        return this.duration;
    }

    public Integer getIconResId() {
        return this.iconResId;
    }

    public String getNotificationId() {
        return this.id;
    }

    /**
     * The text is checked for null because the snapshot stores it as a non-null message.
     */
    public CharSequence getMessage() {
        CharSequence text = this.binding.text.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        return text;
    }

    public final NotificationPresenter getPresenter() {
        return this.presenter;
    }

    public void setDismissable(boolean z) {
        View notificationDismissButton = this.binding.dismissButton;
        Intrinsics.checkNotNullExpressionValue(notificationDismissButton, "notificationDismissButton");
        // Uses GONE rather than INVISIBLE; captureState reads the dismissable flag back from this
        // visibility.
        notificationDismissButton.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public void setDuration(Long l) {
        this.duration = l;
    }

    public void setIconResId(Integer num) {
        this.iconResId = num;
        NotificationViewBinding notificationViewBinding = this.binding;
        // null clears the icon image, and any other value is loaded as a drawable resource id.
        if (num == null) {
            notificationViewBinding.icon.setImageDrawable(null);
        } else {
            notificationViewBinding.icon.setImageResource(num.intValue());
        }
    }

    public void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public void setMessage(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.binding.text.setText(value);
    }

    public final void setPresenter(NotificationPresenter notificationPresenter) {
        this.presenter = notificationPresenter;
    }

    public void setShowing(boolean z) {
        View root = this.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Only the inflated root changes visibility, not this frame; captureState treats VISIBLE
        // as shown.
        root.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
