/*
 * Wraps another B0.f0_2 and shifts it by offsetUs: positions passed in are moved back into the
 * upstream's frame, and buffers read with result -4 are moved forward; a() and h() pass straight
 * through.
 */
package app.core;

public final class OffsetSampleStream implements B0.f0_2 {
    public final B0.f0_2 upstream;
    public final long offsetUs;

    public OffsetSampleStream(B0.f0_2 upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean a() {
        return this.upstream.a();
    }

    @Override
    public final int d(l7.b_2 formatHolder, t0.e_2 buffer, int flags) {
        int result = this.upstream.d(formatHolder, buffer, flags);
        if (result == -4) {
            // For example, with offsetUs 1000 an upstream g of 4000 becomes 5000; any other result
            // leaves the buffer untouched.
            buffer.g += this.offsetUs;
        }
        return result;
    }

    @Override
    public final int i(long positionUs) {
        // This is the inverse of the shift in d: with offsetUs 1000, position 5000 reaches the
        // upstream as 4000.
        long adjustedPositionUs = positionUs - this.offsetUs;
        return this.upstream.i(adjustedPositionUs);
    }

    @Override
    public final void h() {
        this.upstream.h();
    }
}
