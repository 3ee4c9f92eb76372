/*
 * Works as a one-shot layout callback. For action 0 it posts a UnitFragmentWeakAction on the main
 * thread with the weak reference held in target, then unregisters itself from the fragment's
 * content view, so later layout passes do not run it again. Any other action value does nothing.
 */
package profile;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

import app.unit.UnitFragmentWeakAction;

import app.util.AppUtils;

public final class ProfileGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    /**
     * Typed as Object so each action can carry different values; action 0 needs the fragment here
     * and a WeakReference in target.
     */
    public final Object source;
    public final Object target;

    public ProfileGlobalLayoutListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Object obj = this.source;
        Object obj2 = this.target;
        switch (this.action) {
            case 0:
                AppUtils.runOnMainThread(new UnitFragmentWeakAction((WeakReference) obj2, 5));
                KProperty[] kPropertyArr = ProfileFragment.delegates;
                ((ProfileFragment) obj).getBinding().contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
        }
    }
}
