package app.ui.completion;

import Vg.k_2;

import app.databinding.ConstraintTextViewBinding;

import app.cytator.CourseRuleItem;

import android.view.View;

/**
 * Text-only row holder. The adapter passes viewType 1 for header rows and 0 for course rows, and
 * passes the same value to the binding.
 */
public final class CompletionRuleTextHolder extends CompletionRuleViewHolder {
    public final C1.a_2 binding;
    public final int viewType;

    public CompletionRuleTextHolder(View view, C1.a_2 binding, int viewType) {
        super(view);
        this.viewType = viewType;
        this.binding = binding;
    }

    @Override
    public final void bind(CourseRuleItem courseRuleItem) {
        switch (this.viewType) {
            case 0:
                ((ConstraintTextViewBinding) this.binding).label.setText(k_2.z(courseRuleItem.title, 0));
                return;
            default:
                ((ConstraintTextViewBinding) this.binding).label.setText(k_2.z(courseRuleItem.title, 0));
                return;
        }
    }
}
