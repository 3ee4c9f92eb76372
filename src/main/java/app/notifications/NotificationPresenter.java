package app.notifications;

import kotlin.LazyKt;
import Eg.w_2;

import app.annotations.lazy.LazyValueFactory;


import android.view.View;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Owns the saved notification state that a view is restored from after detach or resume.
 */
public final class NotificationPresenter implements KoinComponent {
    public final FallbackClock state;
    public final Object koinHolder;
    public int offset;
    public w_2 host;
    public WeakReference activityRef;
    public Function1 callback;
    public NotificationLifecycleObserver observer;

    public NotificationPresenter() {
        FallbackClock fallbackClock = new FallbackClock();
        // Every presenter starts with a random id, so a restore that happens before any capture
        // still has an id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        fallbackClock.primary = uuid;
        fallbackClock.secondary = "";
        // The default remaining duration is 5. useFallback starts false, so nothing is restored
        // until a capture sees the view showing.
        fallbackClock.timeSource = 5L;
        this.state = fallbackClock;
        // Created lazily under synchronized initialization. hide casts the value to the mood
        // manager.
        this.koinHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(14, this));
    }

    public final void captureState(NotificationView view) {
        String id = view.getNotificationId();
        FallbackClock fallbackClock = this.state;
        fallbackClock.getClass();
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        fallbackClock.primary = id;
        fallbackClock.fallback = view.getIconResId();
        CharSequence message = view.getMessage();
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        fallbackClock.secondary = message;
        // Visibility 0 is View.VISIBLE, so the view counts as dismissable only while the button is
        // visible.
        fallbackClock.enabled = view.getBinding().dismissButton.getVisibility() == 0;
        View root = view.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        fallbackClock.useFallback = root.getVisibility() == 0;
        Long duration = view.getDuration();
        // Saves the remaining duration as the view's duration minus offset; for example, 5000 with
        // offset 1200 saves 3800. A null duration stays null.
        fallbackClock.timeSource = duration != null ? Long.valueOf(duration.longValue() - this.offset) : null;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
