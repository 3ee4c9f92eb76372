package adapters;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Base of the app's list adapters: a RecyclerView adapter that keeps a weak reference to the
 * fragment showing it, so binding code can reach the fragment's context without holding the
 * fragment alive.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WeakReference<Fragment> fragmentReference;

    public ListAdapterBase(Fragment fragment) {
        this.fragmentReference = new WeakReference<>(fragment);
    }

    /**
     * Rows keep their ids (each adapter gives getItemId), so the list animates changes by row.
     */
    public final void initialize() {
        setHasStableIds(true);
    }
}
