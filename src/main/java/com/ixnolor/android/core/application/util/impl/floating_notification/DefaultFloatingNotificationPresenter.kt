/*
 * Shows a floating notification view pinned to the bottom of the activity's content and keeps it
 * across activity restarts. show either reuses a given FloatingNotificationView or adds a new one,
 * binds message, icon, dismiss button and click listeners, and can start a timer that dismisses it
 * after the timeout. captureState copies the visible notification into pendingNotification and
 * deducts the time already elapsed. The observer registered in attach then shows it again, without
 * animation, on the next ON_RESUME. attach must run before show, which returns null while no
 * activity is referenced.
 */
package com.ixnolor.android.core.application.util.impl.floating_notification

import android.app.Activity
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixnolor.android.application.R
import es.setTintColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.FloatingNotification
import li.FloatingNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import q1.NotificationShowRunnable
import ri.FloatingNotificationView
import ri.NotificationAttachListener
import ri.NotificationClickListener
import ye.DismissClickListener
import java.lang.ref.WeakReference
import java.util.UUID

class DefaultFloatingNotificationPresenter : FloatingNotification.Presenter, KoinComponent {

    private val manager: FloatingNotificationManager by inject()
    private var activityRef: WeakReference<Activity>? = null
    private var onDismissed: ((FloatingNotification) -> Unit)? = null
    private var pendingNotification: PendingNotification = PendingNotification()
    private var elapsedMillis: Int = 0
    private var timeoutStartedAt: Long = 0L
    private var job: Job? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    override fun attach(activity: AppCompatActivity, fa: FloatingNotification?) {
        // Held weakly so the observer does not keep the view alive; if it is gone at resume, show
        // builds a fresh view.
        val weakFxNotification = WeakReference(fa)
        this.activityRef = WeakReference(activity)
        // The previous observer is removed before a new one is added, so attaching the same
        // activity twice does not show the notification twice on resume.
        lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Only a notification that was showing when state was captured is shown
                        // again, using the remaining duration.
                        if (!pendingNotification.showing) return
                        show(
                            message = pendingNotification.message,
                            icon = pendingNotification.iconResId,
                            dismissable = pendingNotification.dismissButtonVisible,
                            timeout = pendingNotification.duration,
                            id = pendingNotification.id,
                            fa = weakFxNotification.get(),
                            animate = false
                        )
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                        // The field is cleared only if no newer observer has replaced this one.
                        if (lifecycleObserver === this) lifecycleObserver = null
                    }
                    else -> {
                        // nop
                    }
                }
            }
        }
        lifecycleObserver = observer
        activity.lifecycle.addObserver(observer)
    }

    override fun show(
        message: CharSequence,
        icon: Int?,
        dismissable: Boolean,
        timeout: Long?,
        id: String,
        fa: FloatingNotification?,
        animate: Boolean,
        ios: Boolean
    ): FloatingNotification? {
        val activity = activityRef?.get() ?: return null
        // Any other kind of fa is ignored and a new view is created.
        var fx = if (fa is FloatingNotificationView) fa else null
        if (fx == null) {
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
            fx = FloatingNotificationView(activity)
            contentView.addView(
                fx, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Bottom gravity with MATCH_PARENT width places the view across the bottom
                    // edge, lifted by the margin resource.
                    gravity = Gravity.BOTTOM
                    bottomMargin = activity.resources
                        .getDimension(R.dimen.notification_view_bottom_margin).toInt()
                })
        }
        manager.setPaused(true)
        fx.addOnAttachStateChangeListener(NotificationAttachListener(this, fx))
        // A notification already on screen is dismissed before its content is replaced.
        if (fx.isShowing) {
            fx.dismiss()
        }
        // Cancelling the old timer stops it from dismissing the new content early.
        job?.cancel()
        // The root stays invisible while its content is rebound.
        fx.binding.root.visibility = View.INVISIBLE
        fx.notificationId = id
        fx.iconResId = icon
        fx.message = message
        fx.dismissable = dismissable
        // delay takes milliseconds, so a timeout of 4000 dismisses the view four seconds later. If
        // the view has no lifecycle owner in its tree, no timer runs, but the duration is still
        // stored.
        val duration = if (timeout != null) {
            val life = ViewTreeLifecycleOwner.get(fx)
            // The start time lets captureState work out how much of the timeout remains.
            timeoutStartedAt = SystemClock.elapsedRealtime()
            // dismisses the notification once the timeout has passed
            job = life?.lifecycleScope?.launch {
                delay(timeout)
                fx.dismiss()
            }
            timeout
        } else {
            null
        }
        fx.duration = duration
        fx.presenter = this
        fx.binding.notificationLayout.setOnClickListener(
            NotificationClickListener(
                this,
                fx,
                0
            )
        )
        fx.binding.notificationDismissButton.setOnClickListener(
            DismissClickListener(
                fx,
                9
            )
        )
        // This style changes the background, sets large padding on all four sides, uses dark text
        // and tints the dismiss button black.
        if (ios) {
            fx.binding.notificationLayout.background = ContextCompat.getDrawable(
                fx.context,
                R.drawable.light_bg_notification_view
            )
            fx.binding.notificationLayout.setPadding(
                fx.resources.getDimensionPixelSize(R.dimen.spacing_large),
                fx.resources.getDimensionPixelSize(R.dimen.spacing_large),
                fx.resources.getDimensionPixelSize(R.dimen.spacing_large),
                fx.resources.getDimensionPixelSize(R.dimen.spacing_large)
            )
            fx.binding.notificationMessage.setTextColor(
                ContextCompat.getColorStateList(
                    fx.context,
                    R.color.text_color_dark_background_light
                )
            )
            fx.binding.notificationDismissButton.setTintColor(
                R.color.black,
                fx.context
            )
        }
        // The show runnable is posted, so it runs on the UI thread after the current work; without
        // animation the view is marked showing at once.
        if (animate) {
            fx.post(
                NotificationShowRunnable(this, fx, 1)
            )
        } else {
            fx.isShowing = true
        }
        return fx
    }

    override fun setOnDismissed(fn: (FloatingNotification) -> Unit) {
        onDismissed = fn
    }

    /**
     * Stores the notification's current state so it can be shown again when the activity resumes
     */
    fun captureState(notification: FloatingNotificationView) {
        pendingNotification.id = notification.notificationId
        pendingNotification.iconResId = notification.iconResId
        pendingNotification.message = notification.message
        pendingNotification.dismissButtonVisible =
            notification.binding.notificationDismissButton.visibility == View.VISIBLE
        pendingNotification.showing = notification.isShowing
        // For example, a 5000 ms timeout captured 2000 ms after it started leaves a duration of
        // 3000.
        elapsedMillis = (SystemClock.elapsedRealtime() - timeoutStartedAt).toInt()
        pendingNotification.duration = notification.duration?.let { it - elapsedMillis }
    }

    /**
     * Mutable snapshot that survives the activity; with the defaults, showing is false, so nothing
     * is shown again until captureState runs.
     */
    class PendingNotification {
        var id: String = UUID.randomUUID().toString()
        var iconResId: Int? = null
        var message: CharSequence = ""
        var showing = false
        var dismissButtonVisible = false
        var duration: Long? = 5
    }
}
