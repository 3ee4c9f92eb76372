package userlist;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments.ImageLoader;

import databinding.DomainUserItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.java.KoinJavaComponent;

/** Holder of a user row; the avatar is loaded with the app's image loader. */
public final class DomainUserViewHolder extends RecyclerView.ViewHolder {
    public final DomainUserItemBinding binding;
    public final Lazy imageLoaderLazy;

    public DomainUserViewHolder(DomainUserItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.imageLoaderLazy = LazyKt.lazy(() -> KoinJavaComponent.get(ImageLoader.class));
    }
}
