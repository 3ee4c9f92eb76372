package app.dialog;

import androidx.lifecycle.e_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.z_2;

import f0.A_2;

import java.lang.ref.WeakReference;

/**
 * The fragment is held weakly so this observer does not keep it reachable; d does nothing once the
 * fragment has been collected or its c0 is null.
 */
public final class WeakFragmentObserver implements e_2 {
    public WeakReference hostRef;

    @Override
    public final void d(x_2 owner) {
        A_2 fragment = (A_2) hostRef.get();
        if (fragment != null) {
            z_2 lifecycleRegistry = fragment.c0;
            if (lifecycleRegistry != null) {
                lifecycleRegistry.f(this);
            }
        }
    }

    @Override
    public final void a(x_2 owner) {
    }

    @Override
    public final void g(x_2 owner) {
    }

    @Override
    public final void l(x_2 owner) {
    }

    @Override
    public final void m(x_2 owner) {
    }

    @Override
    public final void s(x_2 owner) {
    }
}
