/*
 * Two UI-thread steps of a notification's slide, picked by which constructor was used. Kind 0
 * (presenter first) slides the view in: it moves the root one full width off screen, to the right
 * or to the left in right-to-left layouts, makes it visible and animates it back to 0 over 300 ms.
 * Kind 1 (view first) runs after the slide out: it hides the view, removes it from the activity's
 * content frame, lets the presenter capture its state and calls the presenter's callback.
 */
package app.notifications;

import app.tasks.DispatchRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.ViewUtilsBase;

import listeners.ClickActions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSlideRunnable implements Runnable {
    public final int kind;
    public final NotificationPresenter presenter;
    public final NotificationView view;

    public NotificationSlideRunnable(NotificationPresenter notificationPresenter, NotificationView notificationView) {
        this.kind = 0;
        this.presenter = notificationPresenter;
        this.view = notificationView;
    }

    public NotificationSlideRunnable(NotificationView notificationView, NotificationPresenter notificationPresenter) {
        this.kind = 1;
        this.view = notificationView;
        this.presenter = notificationPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NotificationPresenter presenter = this.presenter;
                NotificationView view = this.view;
                // For example, a 1080 px wide root starts at translationX 1080, or -1080 in
                // right-to-left layouts, and the animation brings it to 0.
                view.getBinding().root.setTranslationX((ViewUtilsBase.isRtl() ? -1.0f : 1.0f) * ((float) view.getBinding().root.getWidth()));
                view.setShowing(true);
                view.getBinding().root.animate().translationX(0.0f).setDuration(300L).withEndAction(new DispatchRunnable(presenter, view)).start();
                return;
            default:
                NotificationView notificationView = this.view;
                // Hiding before captureState makes the snapshot record the view as not shown, so
                // neither reattach nor resume brings it back.
                notificationView.setShowing(false);
                Context context = notificationView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                NotificationPresenter notificationPresenter = this.presenter;
                notificationPresenter.getClass();
                // Unwrap context wrappers until the hosting activity is found.
                Activity activity;
                // For example, when a view's context is a ContextWrapper around an activity, the
                // first pass finds the wrapper and takes its base context, and the second pass
                // stops on the activity. A chain ending in a plain Context leaves activity null,
                // and the view stays in place.
                do {
                    activity = null;
                    Activity candidate;
                    if (context instanceof Activity) {
                        candidate = (Activity) context;
                    } else {
                        candidate = null;
                    }
                    if (candidate != null) {
                        activity = candidate;
                        break;
                    }
                    ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                    if (contextWrapper == null) {
                        break;
                    }
                    context = contextWrapper.getBaseContext();
                } while (context != null);
                if (activity != null) {
                    ViewGroup frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
                    if (frameLayout != null) {
                        // Removing the view detaches it, so the attach listener also captures the
                        // state, with the view already hidden.
                        frameLayout.removeView(notificationView);
                    }
                }
                notificationPresenter.captureState(notificationView);
                Function1 function1 = notificationPresenter.callback;
                if (function1 != null) {
                    function1.invoke(notificationView);
                }
                notificationView.getBinding().root.setOnClickListener(new ClickActions(0));
                return;
        }
    }
}
