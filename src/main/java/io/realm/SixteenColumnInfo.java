/*
 * Holds sixteen column key fields, first through sixteenth, on top of the base ColumnInfo; copy
 * moves every one of them from one instance to another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class SixteenColumnInfo extends ColumnInfo {
    /**
     * Each holds a long column key and stays 0 until it is assigned.
     */
    public long firstColumnIndex;
    public long secondColumnIndex;
    public long thirdColumnIndex;
    public long fourthColumnIndex;
    public long fifthColumnIndex;
    public long sixthColumnIndex;
    public long seventhColumnIndex;
    public long eighthColumnIndex;
    public long ninthColumnIndex;
    public long tenthColumnIndex;
    public long eleventhColumnIndex;
    public long twelfthColumnIndex;
    public long thirteenthColumnIndex;
    public long fourteenthColumnIndex;
    public long fifteenthColumnIndex;
    public long sixteenthColumnIndex;

    /**
     * columnCount and mutable go to ColumnInfo unchanged; this constructor sets none of the
     * sixteen keys.
     */
    public SixteenColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        final SixteenColumnInfo src = (SixteenColumnInfo) rawSrc;
        final SixteenColumnInfo dst = (SixteenColumnInfo) rawDst;
        dst.firstColumnIndex = src.firstColumnIndex;
        dst.secondColumnIndex = src.secondColumnIndex;
        dst.thirdColumnIndex = src.thirdColumnIndex;
        dst.fourthColumnIndex = src.fourthColumnIndex;
        dst.fifthColumnIndex = src.fifthColumnIndex;
        dst.sixthColumnIndex = src.sixthColumnIndex;
        dst.seventhColumnIndex = src.seventhColumnIndex;
        dst.eighthColumnIndex = src.eighthColumnIndex;
        dst.ninthColumnIndex = src.ninthColumnIndex;
        dst.tenthColumnIndex = src.tenthColumnIndex;
        dst.eleventhColumnIndex = src.eleventhColumnIndex;
        dst.twelfthColumnIndex = src.twelfthColumnIndex;
        dst.thirteenthColumnIndex = src.thirteenthColumnIndex;
        dst.fourteenthColumnIndex = src.fourteenthColumnIndex;
        dst.fifteenthColumnIndex = src.fifteenthColumnIndex;
        dst.sixteenthColumnIndex = src.sixteenthColumnIndex;
    }
}
