package app.runnables;

import android.app.Activity;
import android.view.View;
import app.R;

import java.lang.ref.WeakReference;

/**
 * Work run on an activity held only weakly. Kind 7 ends the theme change's fade: the snapshot of
 * the old theme (view R.id.splashImage), now transparent, is hidden. Nothing runs once the activity is gone.
 */
public final class WeakRefRunnable implements Runnable {
    public final int kind;
    public final WeakReference activityRef;

    public WeakRefRunnable(int kind, WeakReference activityRef) {
        this.kind = kind;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        Activity activity = (Activity) activityRef.get();
        View snapshot = activity != null ? activity.findViewById(R.id.splashImage) : null;
        if (snapshot != null) {
            snapshot.setVisibility(View.GONE);
        }
    }
}
