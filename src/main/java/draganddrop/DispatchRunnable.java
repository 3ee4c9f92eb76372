package draganddrop;

import draganddrop.WebViewPresenter;

/**
 * Work posted to the main thread; kind selects what is done with the target and the argument.
 * Kind 28: the drag-and-drop page (target) takes the pairs its script reported (argument, JSON).
 */
public final class DispatchRunnable implements Runnable, kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 28) {
            ((WebViewPresenter) target).onIdPairsUpdated((String) argument);
        }
    }

    /** As the block AppUtils.runOnMainThread posts. */
    @Override
    public final Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
