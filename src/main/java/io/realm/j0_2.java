/*
 * Holds two column keys and copies both from one instance to another.
 */
package io.realm;

public final class j0_2 extends io.realm.internal.ColumnInfo {
    public long secondColumnKey;
    public long firstColumnKey;

    /**
     * Both arguments must be j0_2 instances, or the casts throw ClassCastException.
     */
    @Override
    public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
        j0_2 srcInfo = (j0_2) src;
        j0_2 dstInfo = (j0_2) dst;
        dstInfo.firstColumnKey = srcInfo.firstColumnKey;
        dstInfo.secondColumnKey = srcInfo.secondColumnKey;
    }

    public j0_2(int initialCapacity, boolean mutable) {
        super(initialCapacity, mutable);
    }
}
