/*
 * RecyclerView adapter listing a PickerDialogFragment's options. Rows are built from
 * item_picker_choice; each bind reads the owner's host state for the selected index, the
 * multiSelect flag and the optionFormatter that turns an item and its position into row text, and
 * reads the owner's settings for the appearance mode that picks between two color sets. Taps go to
 * a ClickDispatcher built with the owner and the item.
 */
package app.dialog;

import adapters.ListAdapterBase;
import app.databinding.CardListBinding;
import app.search.ClickDispatcher;
import app.wiring.Sentinel;
import app.navigation.SettingsStore;
import app.wiring.SettingsManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixnolor.android.application.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import adapters.RowInflater;

public final class ChoiceAdapter extends ListAdapterBase {
    public final ArrayList items;
    public final PickerDialogFragment owner;

    /**
     * owner is the fragment whose state the rows read; host is only passed to the base class.
     */
    public ChoiceAdapter(PickerDialogFragment owner, PickerDialogFragment host) {
        super(host);
        this.items = new ArrayList();
        this.owner = owner;
    }

    /** Shows these options in place of the rows shown so far. */
    public final void setItems(java.util.List options) {
        // Clearing before adding makes the call a replacement, and the full refresh redraws every
        // row.
        this.items.clear();
        this.items.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int selectedColor;
        int unselectedColor;
        TextView textView;
        Context context;
        ItemViewHolder itemHolder;
        // An index outside items leaves the row as it was instead of throwing.
        Object item = CollectionsKt.getOrNull(this.items, i);
        if (item == null) {
            return;
        }
        PickerDialogFragment owner = this.owner;
        Integer num = owner.getHostState().selectedIndex;
        // With selectedIndex 2 and appearance mode Sentinel.second, row 2 gets choice_selected_alt
        // when multiSelect is false and choice_selected when it is true; other rows get
        // choice_unselected_alt or choice_unselected the same way. In any other mode the alt
        // colors are not used.
        if (num != null && num.intValue() == i) {
            selectedColor = R.color.choice_selected;
            if (((SettingsManager) (SettingsStore) owner.stateLazy.getValue()).getAppearanceMode().equals(Sentinel.second)) {
                selectedColor = owner.getHostState().multiSelect ? R.color.choice_selected : R.color.choice_selected_alt;
            }
        } else {
            unselectedColor = R.color.choice_unselected;
            if (((SettingsManager) (SettingsStore) owner.stateLazy.getValue()).getAppearanceMode().equals(Sentinel.second)) {
                unselectedColor = owner.getHostState().multiSelect ? R.color.choice_unselected : R.color.choice_unselected_alt;
            }
            selectedColor = unselectedColor;
        }
        // Holders of another type are left untouched.
        if (holder instanceof ItemViewHolder) {
            itemHolder = (ItemViewHolder) holder;
        } else {
            itemHolder = null;
        }
        if (itemHolder != null) {
            CardListBinding binding = itemHolder.binding;
            ((FrameLayout) binding.container).setBackgroundResource(selectedColor);
            textView = (TextView) binding.tag;
            textView.setText((CharSequence) owner.getHostState().optionFormatter.invoke(item, Integer.valueOf(i)));
            ((FrameLayout) binding.container).setOnClickListener(new ClickDispatcher(owner, 12, item));
            context = owner.getContext();
            // Without a context the background, text and click listener are already set; only the
            // text color is skipped.
            if (context == null) {
                return;
            }
            if (!owner.getHostState().multiSelect) {
                unselectedColor = ContextCompat.getColor(context, R.color.choice_text_single);
            } else {
                unselectedColor = ContextCompat.getColor(context, R.color.choice_text_multi);
            }
            textView.setTextColor(unselectedColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the view itself.
        View inflated = RowInflater.inflate(parent, R.layout.item_picker_choice, parent, false);
        int id = R.id.row_list_tag;
        TextView rowListTag = (TextView) ViewBindings.findChildViewById(inflated, R.id.row_list_tag);
        if (rowListTag != null) {
            FrameLayout root = (FrameLayout) inflated;
            return new ItemViewHolder(inflated, new CardListBinding(root, rowListTag, 3));
        }
        // Names the missing view so a layout mismatch is reported with its resource name.
        String missingId = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
