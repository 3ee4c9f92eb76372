/*
 * Caches the column keys of ExtraDb's two link columns, so proxies can read and write rows without
 * looking the keys up.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class ExtraDbColumnInfo extends ColumnInfo {
    public long scormExtraIndex;
    public long craftExtraIndex;

    public ExtraDbColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        final ExtraDbColumnInfo src = (ExtraDbColumnInfo) rawSrc;
        final ExtraDbColumnInfo dst = (ExtraDbColumnInfo) rawDst;
        dst.scormExtraIndex = src.scormExtraIndex;
        dst.craftExtraIndex = src.craftExtraIndex;
    }
}
