/*
 * Holds ten long column positions on top of io.realm.internal.c_2. The constructor passes mapSize
 * and mutable to the parent class, and b copies every position from one instance to another.
 */
package io.realm;

public final class L0_2 extends io.realm.internal.c_2 {
    public long columnIndex1;
        public long columnIndex2;
        public long columnIndex3;
        public long columnIndex4;
        public long columnIndex5;
                public long columnIndex6;
        public long columnIndex7;
        public long columnIndex8;
                public long columnIndex9;
        public long columnIndex10;

    @Override
                public final void b(io.realm.internal.c_2 source, io.realm.internal.c_2 target) {
        final L0_2 src = (L0_2) source;
        final L0_2 dst = (L0_2) target;
        dst.columnIndex1 = src.columnIndex1;
        dst.columnIndex2 = src.columnIndex2;
        dst.columnIndex3 = src.columnIndex3;
        dst.columnIndex4 = src.columnIndex4;
        dst.columnIndex5 = src.columnIndex5;
                dst.columnIndex6 = src.columnIndex6;
        dst.columnIndex7 = src.columnIndex7;
        dst.columnIndex8 = src.columnIndex8;
                dst.columnIndex9 = src.columnIndex9;
        dst.columnIndex10 = src.columnIndex10;
        }

    public L0_2(int mapSize, boolean mutable) {
        super(mapSize, mutable);
    }
}
