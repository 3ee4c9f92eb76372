/*
 * Feeds the completion rules list, choosing one of three row layouts for each CourseRuleItem by
 * its type. getItemViewType maps each item to a ViewType ordinal, onCreateViewHolder inflates the
 * matching layout and wraps it in a text or icon holder, and onBindViewHolder passes the item at
 * that position to the holder's bind. The items list is replaced as a whole from outside, after
 * which the whole list is redrawn.
 */
package app.ui.completion;


import app.cytator.CourseRuleItem;

import app.databinding.ConstraintImageTextBinding;
import app.databinding.ConstraintTextViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.ViewType;
import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Type;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import adapters.ListAdapterBase;


import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import adapters.RowInflater;

public final class CompletionRulesAdapter extends ListAdapterBase implements KoinComponent {
    /**
     * Rows shown by the list; it must be assigned before the RecyclerView asks for the count,
     * since getItemCount reads its size directly.
     */
    public List items;

    public CompletionRulesAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Type type;
        // getOrNull returns null for a position outside the list instead of throwing.
        CourseRuleItem courseRuleItem = (CourseRuleItem) CollectionsKt.getOrNull(this.items, position);
        if (courseRuleItem != null) {
            type = courseRuleItem.type;
            if (type == null) {
                // An item whose type was never set throws the Kotlin uninitialized-property
                // exception instead of falling back to a default.
                Intrinsics.throwUninitializedPropertyAccessException("type");
                throw null;
            }
        } else {
            type = null;
        }
        // Positions with no item are shown as unit rows.
        if (type == null) {
            return ViewType.UNIT.ordinal();
        }
        // Header and Course map to their own view types; every other type, for example a unit
        // entry, uses the UNIT layout with a status icon.
        switch (type) {
            case Header:
                return ViewType.HEADER.ordinal();
            case Course:
                return ViewType.COURSE.ordinal();
            default:
                return ViewType.UNIT.ordinal();
        }
    }

    @Override
    public final Koin getKoin() {
        // Delegates to the default Koin implementation so the adapter can resolve dependencies
        // from the global container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseRuleItem courseRuleItem = (CourseRuleItem) CollectionsKt.getOrNull(this.items, position);
        // A holder asked to bind a position with no item is left as it was.
        if (courseRuleItem == null) {
            return;
        }
        ((CompletionRuleViewHolder) viewHolder).bind(courseRuleItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kotlin null check on the parent, which throws with the name "parent" if it is null.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every layout must contain both an image and a label view; missingId records which lookup
        // is current, so the exception names the first view that is absent.
        if (viewType == ViewType.HEADER.ordinal()) {
            View inflateView = RowInflater.inflate(viewGroup, R.layout.item_completion_rule_header, viewGroup, false);
            int missingId = R.id.image;
            if (((ImageView) ViewBindings.findChildViewById(inflateView, R.id.image)) != null) {
                missingId = R.id.label;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.label);
                if (textView != null) {
                    // Header rows get a text holder with view type 1; the image view is required
                    // in the layout but not kept in the binding.
                    return new CompletionRuleTextHolder(inflateView, new ConstraintTextViewBinding((ConstraintLayout) inflateView, textView, 1), 1);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
        }
        if (viewType == ViewType.COURSE.ordinal()) {
            View inflateView2 = RowInflater.inflate(viewGroup, R.layout.item_completion_rule_text, viewGroup, false);
            int missingId2 = R.id.image;
            if (((ImageView) ViewBindings.findChildViewById(inflateView2, R.id.image)) != null) {
                missingId2 = R.id.label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView2, R.id.label);
                if (textView2 != null) {
                    // Course rows use the text layout and view type 0.
                    return new CompletionRuleTextHolder(inflateView2, new ConstraintTextViewBinding((ConstraintLayout) inflateView2, textView2, 0), 0);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(missingId2)));
        }
        // Any view type other than HEADER or COURSE falls through to the unit layout.
        View inflateView3 = RowInflater.inflate(viewGroup, R.layout.item_completion_rule_unit, viewGroup, false);
        int missingId3 = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView3, R.id.image);
        if (imageView != null) {
            missingId3 = R.id.label;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateView3, R.id.label);
            if (textView3 != null) {
                // Unit rows keep both the image and the label, and get a reference to this adapter
                // so the holder can look up the fragment for tinting.
                return new CompletionRuleIconHolder(this, inflateView3, new ConstraintImageTextBinding((ConstraintLayout) inflateView3, imageView, textView3, 1));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(missingId3)));
    }
}
