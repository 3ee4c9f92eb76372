package app.ui.completion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cytator.CourseRuleItem;

/**
 * Row of the completion rules list; each row kind binds a rule item its own way.
 */
public abstract class CompletionRuleViewHolder extends RecyclerView.ViewHolder {
    public CompletionRuleViewHolder(View view) {
        super(view);
    }

    public abstract void bind(CourseRuleItem courseRuleItem);
}
