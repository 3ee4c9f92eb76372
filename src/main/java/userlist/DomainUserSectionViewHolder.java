package userlist;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintGuidelineBinding;

/** Holder of a letter header in the users list. */
public final class DomainUserSectionViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintGuidelineBinding binding;

    public DomainUserSectionViewHolder(ConstraintGuidelineBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
