/*
 * Click listener that passes the clicked view straight to a Kotlin function and drops its return
 * value.
 */
package ilt.unit;

import android.view.View;

import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import kotlin.jvm.functions.Function1;

public final class ClickForwarder implements View.OnClickListener {
    public final int mode;
    public final Function1 delegate;

    public ClickForwarder(Function1 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        Function1 click= delegate;
        // Every mode value forwards the view to the delegate in the same way, so mode only selects
        // which branch runs, not what the click does.
        switch (mode) {
            case 0:
                click.invoke(v);
                return;
            default:
                int value = QuestionSubmitButton.DEFAULT_VALUE;
                click.invoke(v);
                return;
        }
    }
}
