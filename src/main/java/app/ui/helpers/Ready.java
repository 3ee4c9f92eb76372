package app.ui.helpers;

import java.util.List;

/**
 * amplitudes must be non-null. Two Ready values with equal lists compare equal and hash alike,
 * which matters for distinct-until-changed filtering.
 */
public final class Ready extends RecorderState {
    public final List amplitudes;

    public Ready(List list) {
        yf.k_2.e(list, "amplitudes");
        this.amplitudes = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) obj;
        return yf.k_2.a(this.amplitudes, ready.amplitudes);
    }

    @Override
    public final int hashCode() {
        return this.amplitudes.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(amplitudes=" + this.amplitudes + ")";
    }
}
