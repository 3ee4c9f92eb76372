package ilt.unit;

import com.ixnolor.android.core.application.ui.units.types.ilt.Error;

/** A registration that failed, with the error the server named. */
public final class MediaItem {
    public final Error error;

    public MediaItem(Error error) {
        this.error = error;
    }
}
