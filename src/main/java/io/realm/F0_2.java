/*
 * Column-info holder with two column keys, e and f; copy transfers both from one instance to
 * another of the same class.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class F0_2 extends ColumnInfo {
  public long e;
  public long f;

  @Override
  public final void copy(final ColumnInfo other, final ColumnInfo dest) {
    final F0_2 src = (F0_2) other;
    final F0_2 dst = (F0_2) dest;
    dst.e = src.e;
    dst.f = src.f;
  }

  public F0_2(int maxColumnCount, boolean updatable) {
    super(maxColumnCount, updatable);
  }
}
