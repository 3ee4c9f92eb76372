package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder that names its root view and its position in the adapter. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    /** The row's position in its adapter, or -1 (RecyclerView.NO_POSITION) while it has none. */
    public final Integer currentPosition() {
        return getBindingAdapterPosition();
    }
}
