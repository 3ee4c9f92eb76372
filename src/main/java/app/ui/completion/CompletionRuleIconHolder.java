/*
 * Adapts course rule rows to a view showing an icon and a text label, choosing the icon and tint
 * from the row's completion status. The adapter passed in is kept so that, while binding, the
 * holder can reach the adapter's fragment and read a color from that fragment's context.
 */
package app.ui.completion;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import kotlin.NoWhenBranchMatchedException;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import app.databinding.ConstraintImageTextBinding;

import app.cytator.CourseRuleItem;

import android.content.res.ColorStateList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.ixnolor.android.application.R;


public final class CompletionRuleIconHolder extends CompletionRuleViewHolder {
    /**
     * View binding that holds the icon and text views filled on each bind.
     */
    public final ConstraintImageTextBinding binding;
    /**
     * Owning adapter, used only to look up its fragment for a tint color.
     */
    public final CompletionRulesAdapter adapter;

    public CompletionRuleIconHolder(CompletionRulesAdapter completionRulesAdapter, View view, ConstraintImageTextBinding constraintImageTextBinding) {
        super(view);
        this.adapter = completionRulesAdapter;
        this.binding = constraintImageTextBinding;
    }

    @Override
    public final void bind(CourseRuleItem courseRuleItem) {
        ConstraintImageTextBinding constraintImageTextBinding = this.binding;
        // The title is parsed as HTML with flag 0 (legacy mode), so markup in titles is rendered,
        // not shown as text.
        constraintImageTextBinding.text.setText(HtmlCompat.fromHtml(courseRuleItem.title, 0));
        UnitCompletionStatus unitCompletionStatus = courseRuleItem.completionStatus;
        int ordinal = unitCompletionStatus.ordinal();
        ImageView imageView = constraintImageTextBinding.icon;
        // The tint is cleared first because holders are recycled; without this, a row that was
        // tinted before would keep that tint after being rebound to a different status.
        ImageViewCompat.setImageTintList(imageView, null);
        // Ordinals 0, 2, 3 and 4 get the completed icon with a tint, 1 gets the completed icon
        // untinted, 5 gets the failed icon, and any other ordinal throws.
        switch (ordinal) {
            case 0:
            case 2:
            case 3:
            case 4: {
                imageView.setImageResource(R.drawable.ic_status_completed);
                // Tint only while the owning fragment is still attached to a context
                Fragment fragment = this.adapter.fragmentReference.get();
                if (fragment != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.completion_rule_done)));
                    }
                }
                // If the fragment or its context is gone, the icon stays untinted because the tint
                // was reset above.
                return;
            }
            case 1:
                imageView.setImageResource(R.drawable.ic_status_completed);
                return;
            case 5:
                imageView.setImageResource(R.drawable.ic_status_failed);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
