package app.admin;

import kotlin.LazyKt;
import app.compat.ContextColors;

import app.rating.MoodManager;

import app.attachments.RatingPrompter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.base.BaseFragment;


import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.resolve.constants.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that colors the window's status bar. In f0 it activates the lazily created
 * controller.
 */
public abstract class StatusBarFragment extends BaseFragment {

    /**
     * SYNCHRONIZED creates the value at most once, on first access, even across threads.
     */
    public final Object lazyController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new n_2(6, this));

    public StatusBarFragment(int layoutId) {
        super(layoutId);
    }

 public final void applyStatusBarColor(boolean isNight) {
        Activity activity = A();
        // With no activity or window, the color is simply not changed.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(isNight ? ContextColors.getColor(window.getContext(), 2131100531) : ContextColors.getColor(window.getContext(), 2131099677));
            }
        }
    }

    @Override
    public final void f0() {
        super.f0();
        ((RatingPrompter) ((MoodManager) ((Lazy) lazyController).getValue())).setActive(true);
    }

 @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every new view starts with the non-night color. Subclasses can call this again with
        // true.
        applyStatusBarColor(false);
    }
}
