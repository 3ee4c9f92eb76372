package io.realm;

/**
 * Holds three column keys. A new key field must also be copied in b.
 */
public final class h1_2 extends io.realm.internal.c_2 {
    public long e;
    public long f;
    public long g;

    // Copies every column key from the first info into the second.
    @Override
    public final void b(io.realm.internal.c_2 columnInfo, io.realm.internal.c_2 columnInfo2) {
        h1_2 source = (h1_2) columnInfo;
        h1_2 target = (h1_2) columnInfo2;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
    }

    public h1_2(int i, boolean z) {
        super(i, z);
    }
}
