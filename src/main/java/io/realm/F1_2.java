/*
 * Column-info holder with nineteen column keys, fields e through w, and a copy method that
 * transfers every one of them. copy casts both arguments to F1_2, so passing another ColumnInfo
 * subclass throws ClassCastException. The constructor only forwards maxColumnCount and updatable
 * to ColumnInfo.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class F1_2 extends ColumnInfo {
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

  @Override
  public final void copy(final ColumnInfo other, final ColumnInfo dest) {
    final F1_2 src = (F1_2) other;
    final F1_2 dst = (F1_2) dest;
    dst.e = src.e;
    dst.f = src.f;
    dst.g = src.g;
    dst.h = src.h;
    dst.i = src.i;
    dst.j = src.j;
    dst.k = src.k;
    dst.l = src.l;
    dst.m = src.m;
    dst.n = src.n;
    dst.o = src.o;
    dst.p = src.p;
    dst.q = src.q;
    dst.r = src.r;
    dst.s = src.s;
    dst.t = src.t;
    dst.u = src.u;
    dst.v = src.v;
    dst.w = src.w;
  }

  public F1_2(int maxColumnCount, boolean updatable) {
    super(maxColumnCount, updatable);
  }
}
