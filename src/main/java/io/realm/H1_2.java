/*
 * Holds forty column keys as long fields, e through z and then A through R, on top of the c_2 base
 * constructed from cap and mutable. Its only behavior is b, which copies those keys from one
 * instance to another.
 */
package io.realm;

public final class H1_2 extends io.realm.internal.c_2 {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
    public long A;
    public long B;
    public long C;
    public long D;
    public long E;
    public long F;
    public long G;
    public long H;
    public long I;
    public long J;
    public long K;
    public long L;
    public long M;
    public long N;
    public long O;
    public long P;
    public long Q;
    public long R;

    public H1_2(int cap, boolean mutable) {
        super(cap, mutable);
    }

    /**
     * Copies all forty keys from src to dest one field at a time. Both arguments are cast to H1_2,
     * so passing any other c_2 subclass throws ClassCastException. A field added to the class but
     * not to this list keeps its old value in dest.
     */
    @Override
    public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dest) {
        final H1_2 srcInfo = (H1_2) src;
        final H1_2 dstInfo = (H1_2) dest;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
        dstInfo.j = srcInfo.j;
        dstInfo.k = srcInfo.k;
        dstInfo.l = srcInfo.l;
        dstInfo.m = srcInfo.m;
        dstInfo.n = srcInfo.n;
        dstInfo.o = srcInfo.o;
        dstInfo.p = srcInfo.p;
        dstInfo.q = srcInfo.q;
        dstInfo.r = srcInfo.r;
        dstInfo.s = srcInfo.s;
        dstInfo.t = srcInfo.t;
        dstInfo.u = srcInfo.u;
        dstInfo.v = srcInfo.v;
        dstInfo.w = srcInfo.w;
        dstInfo.x = srcInfo.x;
        dstInfo.y = srcInfo.y;
        dstInfo.z = srcInfo.z;
        dstInfo.A = srcInfo.A;
        dstInfo.B = srcInfo.B;
        dstInfo.C = srcInfo.C;
        dstInfo.D = srcInfo.D;
        dstInfo.E = srcInfo.E;
        dstInfo.F = srcInfo.F;
        dstInfo.G = srcInfo.G;
        dstInfo.H = srcInfo.H;
        dstInfo.I = srcInfo.I;
        dstInfo.J = srcInfo.J;
        dstInfo.K = srcInfo.K;
        dstInfo.L = srcInfo.L;
        dstInfo.M = srcInfo.M;
        dstInfo.N = srcInfo.N;
        dstInfo.O = srcInfo.O;
        dstInfo.P = srcInfo.P;
        dstInfo.Q = srcInfo.Q;
        dstInfo.R = srcInfo.R;
    }
}
