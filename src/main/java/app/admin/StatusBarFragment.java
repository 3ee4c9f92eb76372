/*
 * Abstract base fragment that passes its layout id to BaseFragment and manages the activity's
 * status bar colour. After the view is created the bar is set to the non-night colour. A
 * controller resolved lazily through KoinLookup is marked active on each resume. Subclasses can
 * also wire a toolbar back button that runs a custom action or falls back to the activity's back
 * handling.
 */
package app.admin;

import kotlin.LazyKt;
import androidx.core.content.ContextCompat;

import mood.MoodManager;

import app.attachments.RatingPrompter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.base.BaseFragment;
import com.ixnolor.android.application.R;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KoinLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusBarFragment extends BaseFragment {

    /**
     * Resolved at most once, on first access in onResume, and guarded by synchronized laziness, so
     * concurrent first reads still share one instance.
     */
    public final Object lazyController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLookup(6, this));

    public StatusBarFragment(int layoutId) {
        super(layoutId);
    }

 /**
  * true picks the night colour and false picks the toolbar background colour. Nothing changes when
  * the fragment has no activity or the activity has no window.
  */
 public final void applyStatusBarColor(boolean isNight) {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setStatusBarColor(isNight ? ContextCompat.getColor(window.getContext(), R.color.admin_status_bar_night) : ContextCompat.getColor(window.getContext(), R.color.admin_toolbar_background));
            }
        }
    }

    /** The toolbar's back button closes the screen, or runs onBack when one is given. */
    public final void setUpThemedBackButton(ToolbarTop toolbar, Function0 onBack) {
        // The listener captures onBack, so the choice between it and the default is fixed when
        // this is called.
        toolbar.getLeftButton().setOnClickListener(view -> {
            if (onBack != null) {
                onBack.invoke();
            } else {
                // requireActivity throws if the fragment has been detached by the time of the
                // click.
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RatingPrompter) ((MoodManager) ((Lazy) lazyController).getValue())).setActive(true);
    }

 @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs after BaseFragment's own setup and always starts from the non-night colour; a
        // subclass can call applyStatusBarColor(true) later.
        applyStatusBarColor(false);
    }
}
