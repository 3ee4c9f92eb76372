package profile;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import jobs.ScrollTask;

import kotlin.reflect.KProperty;

import app.questions.LikertScaleQuestionFragment;

import scroll.UnitScrollFragment;

import app.unit.UnitFragmentWeakAction;

import utils.AppUtils;

/**
 * Layout listener whose branches unregister it after running, so the work happens once per
 * registration. The last branch unregisters only while its observer is alive.
 */
public final class ProfileGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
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
                // The work is posted to the main thread holding only a weak reference, so its
                // target may already be gone when it runs.
                AppUtils.runOnMainThread(new UnitFragmentWeakAction((WeakReference) obj2, 5));
                KProperty[] kPropertyArr = ProfileFragment.delegates;
                ((ProfileFragment) obj).getBinding().contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            case 1:
                LikertScaleQuestionFragment likertScaleQuestionFragment = (LikertScaleQuestionFragment) obj;
                // Failures are swallowed so that the listener is still removed below.
                try {
                    LikertScaleQuestionFragment.renderQuestions(likertScaleQuestionFragment);
                    LikertScaleQuestionFragment.observeViewModel(likertScaleQuestionFragment);
                } catch (Throwable th) {
                }
                View view = (View) obj2;
                try {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Throwable th2) {
                }
                break;
            default:
                UnitScrollFragment unitScrollFragment = (UnitScrollFragment) obj2;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) obj;
                // When the observer is no longer alive, nothing runs, and both layoutPending and
                // the listener are left as they are.
                if (viewTreeObserver.isAlive()) {
                    try {
                        boolean z = unitScrollFragment.wasScrollable;
                        // The list counts as scrollable if it can move either up or down.
                        boolean z2 = unitScrollFragment.getRecyclerView().canScrollVertically(1) || unitScrollFragment.getRecyclerView().canScrollVertically(-1);
                        unitScrollFragment.wasScrollable = z2;
                        // Acts only on the change from scrollable to not scrollable: it cancels
                        // any pending scroll task and then calls k0(0) on the RecyclerView.
                        if (z && !z2) {
                            ScrollTask scrollTask = unitScrollFragment.scrollTask;
                            if (scrollTask != null) {
                                scrollTask.cancel(0);
                            }
                            unitScrollFragment.getRecyclerView().k0(0);
                        }
                    } catch (Throwable th3) {
                    }
                    // Cleared even when the check above threw.
                    unitScrollFragment.layoutPending = false;
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                break;
        }
    }
}
