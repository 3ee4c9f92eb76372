package app.attachments;

import android.content.Context;
import android.content.res.Configuration;
import app.R;

import app.common.ConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceConfig implements ConfigSource {
    public final Context context;

    public DeviceConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isLandscape() {
        // Reads the current configuration on every call, so it follows rotation.
        return this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final boolean isTablet() {
        // The value comes from a boolean resource and can differ by resource qualifier.
        return this.context.getResources().getBoolean(R.bool.is_tablet);
    }

    /** The expanded layout: a tablet held in landscape, with room for a screen's panes side by side. */
    public final boolean isExpanded() {
        return isTablet() && isLandscape();
    }

    /**
     * Whether course list rows leave the due and start dates to their action button: on phones,
     * where the row has no room for both.
     */
    public final boolean showDetails() {
        return !isTablet();
    }
}
