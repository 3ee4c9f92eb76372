package discussion.post;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.AttachmentBinding;
import app.databinding.PostRowBinding;

/**
 * A discussion row: 0 for a reply (AttachmentBinding), 1 for the topic (PostRowBinding), as
 * PostAdapter.onBindViewHolder casts the binding by it.
 */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final PostAdapter adapter;
    public final ViewBinding binding;
    public final int viewType;

    public PostViewHolder(PostAdapter adapter, PostRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.viewType = 1;
    }

    public PostViewHolder(PostAdapter adapter, AttachmentBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.viewType = 0;
    }
}
