package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * The fragment is held weakly so this observer does not keep it reachable; onDestroy does nothing
 * once the fragment has been collected.
 */
public final class WeakFragmentObserver implements DefaultLifecycleObserver {
    public WeakReference hostRef;

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Fragment fragment = (Fragment) hostRef.get();
        if (fragment != null) {
            fragment.getLifecycle().removeObserver(this);
        }
    }
}
