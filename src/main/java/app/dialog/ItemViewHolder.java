/*
 * Holder for one picker row, keeping the CardListBinding that ChoiceAdapter fills with background,
 * text and click handling.
 */
package app.dialog;

import app.databinding.CardListBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CardListBinding binding;

    public ItemViewHolder(View view, CardListBinding cardListBinding) {
        super(view);
        this.binding = cardListBinding;
    }
}
