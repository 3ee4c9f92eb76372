/*
 * Holds two column keys, e and f; b copies both from src into dest, casting each to H0_2.
 */
package io.realm;

public final class H0_2 extends io.realm.internal.c_2 {
    public long e;
    public long f;

    public H0_2(int cap, boolean mutable) {
        super(cap, mutable);
    }

    @Override
    public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dest) {
        final H0_2 srcInfo = (H0_2) src;
        final H0_2 dstInfo = (H0_2) dest;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
    }
}
