package app.units;

import android.view.View;
import app.attachments.DeviceConfig;
import app.databinding.FrameTextBinding;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final FrameTextBinding binding;

    /**
     * Visibility is set once, from the config read at construction.
     */
    public PlaceholderViewHolder(UnitsAdapter unitsAdapter, View view, FrameTextBinding frameTextBinding) {
        super(view);
        this.binding = frameTextBinding;
        // The divider is hidden on tablets in landscape
        frameTextBinding.separator.setVisibility(((DeviceConfig) unitsAdapter.config.getValue()).isTablet()
                && ((DeviceConfig) unitsAdapter.config.getValue()).isLandscape() ? View.GONE : View.VISIBLE);
    }
}
