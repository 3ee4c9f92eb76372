/*
 * Holds six Realm column keys, e through j; copy transfers all six from source to destination, and
 * both arguments must be f0_2 or the casts throw ClassCastException.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class f0_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dest) {
        f0_2 srcInfo = (f0_2) src;
        f0_2 dstInfo = (f0_2) dest;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
    }

    public f0_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
