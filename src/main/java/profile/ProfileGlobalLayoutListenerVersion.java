/*
 * Branches of profile.ProfileGlobalLayoutListener (an R8-merged layout listener), moved here unchanged: kind 1
 * (a Likert question page rendered once laid out, through static renderQuestions/observeViewModel that this
 * version's LikertScaleQuestionFragment doesn't have) and the default (a unit list's scroll reset, on
 * scroll.UnitScrollFragment and jobs.ScrollTask, which no file here has). Nothing in this version constructs
 * these kinds. Out of the build.
 */
package profile;

import android.view.View;
import android.view.ViewTreeObserver;

import jobs.ScrollTask;
import app.questions.LikertScaleQuestionFragment;
import scroll.UnitScrollFragment;

final class ProfileGlobalLayoutListenerVersion implements ViewTreeObserver.OnGlobalLayoutListener {
    public int action;
    public Object source;
    public Object target;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        Object obj = this.source;
        Object obj2 = this.target;
        switch (this.action) {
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
