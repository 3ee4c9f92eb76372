/*
 * Is the recorder state that carries a loaded list of amplitudes. Two instances are equal when
 * their lists are equal element by element, so an emitted Ready can be compared with an earlier
 * one by value.
 */
package app.ui.helpers;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Ready extends RecorderState {
    public final List amplitudes;

    public Ready(List list) {
        Intrinsics.checkNotNullParameter(list, "amplitudes");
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
        return Intrinsics.areEqual(this.amplitudes, ready.amplitudes);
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
