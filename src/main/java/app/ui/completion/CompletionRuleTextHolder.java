/*
 * Binds a course rule row whose layout has only a text label, rendering the rule title as HTML
 * into that label.
 */
package app.ui.completion;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import app.databinding.ConstraintTextViewBinding;

import app.cytator.CourseRuleItem;

import android.view.View;

public final class CompletionRuleTextHolder extends CompletionRuleViewHolder {
    public final ViewBinding binding;
    /**
     * View type given by the adapter: 1 for header rows, 0 for course rows.
     */
    public final int viewType;

    public CompletionRuleTextHolder(View view, ViewBinding binding, int viewType) {
        super(view);
        this.viewType = viewType;
        this.binding = binding;
    }

    @Override
    public final void bind(CourseRuleItem courseRuleItem) {
        // Both branches cast to the same binding type and set the label the same way, so header
        // and course rows show their titles identically.
        switch (this.viewType) {
            case 0:
                ((ConstraintTextViewBinding) this.binding).text.setText(HtmlCompat.fromHtml(courseRuleItem.title, 0));
                return;
            default:
                ((ConstraintTextViewBinding) this.binding).text.setText(HtmlCompat.fromHtml(courseRuleItem.title, 0));
                return;
        }
    }
}
