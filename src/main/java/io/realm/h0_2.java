/*
 * Holds five column keys, e to i, for one table; b overwrites all five in the target with the
 * source's values, so the target ends up with exactly the source's keys.
 */
package io.realm;

public final class h0_2 extends io.realm.internal.c_2 {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    // Copies every column key from the first info into the second.
    @Override
    public final void b(io.realm.internal.c_2 columnInfo, io.realm.internal.c_2 columnInfo2) {
        h0_2 source = (h0_2) columnInfo;
        h0_2 target = (h0_2) columnInfo2;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
    }

    /**
     * Both arguments go unchanged to the c_2 constructor.
     */
    public h0_2(int i, boolean z) {
        super(i, z);
    }
}
