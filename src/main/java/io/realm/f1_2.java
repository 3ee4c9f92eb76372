/*
 * Holds five Realm column keys, e through i; copy transfers all five from source to destination,
 * and both arguments must be f1_2 for the casts to succeed.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class f1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dest) {
        f1_2 srcInfo = (f1_2) src;
        f1_2 dstInfo = (f1_2) dest;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
    }

    public f1_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }
}
