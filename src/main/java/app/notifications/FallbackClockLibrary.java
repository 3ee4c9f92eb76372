/*
 * Library part of app.notifications.FallbackClock (an R8-merged class), moved here unchanged. Out of the build:
 * Media3's DefaultMediaClock (MediaClock methods); media3 1.4.1 is built. The fields stay: they hold the saved
 * notification state.
 */
package app.notifications;

import n0.I_2;
import u0.G_2;
import u0.Y_2;

final class FallbackClockLibrary {

    @Override // u0.G_2
    public boolean a() {
        // When useFallback is set, a returns false without consulting fallback.
        if (this.useFallback) {
            ((Y_2) this.primary).getClass();
            return false;
        }
        return ((G_2) this.fallback).a();
    }

    @Override // u0.G_2
    public void b(I_2 parameters) {
        // With no fallback, the parameters go straight to primary. Otherwise fallback applies them
        // first, and primary receives what fallback reports back.
        G_2 clock = (G_2) this.fallback;
        if (clock != null) {
            clock.b(parameters);
            parameters = ((G_2) this.fallback).d();
        }
        ((Y_2) this.primary).b(parameters);
    }

    @Override // u0.G_2
    public I_2 d() {
        // Reads prefer fallback when one is set, matching b.
        G_2 clock = (G_2) this.fallback;
        if (clock != null) {
            return clock.d();
        }
        return ((Y_2) this.primary).e;
    }

    @Override // u0.G_2
    public long e() {
        // e reads primary when useFallback is set, which is the reverse of a.
        if (this.useFallback) {
            return ((Y_2) this.primary).e();
        }
        return ((G_2) this.fallback).e();
    }
}
