/*
 * An immutable set that keeps its N elements in insertion array J and a separate open-addressing
 * table L whose slots are masked by M. contains() scrambles the hash and probes L slot by slot,
 * while copying, sizing and array access read J directly. K is a hash value supplied at
 * construction and returned as is, never recomputed.
 */
package com.google.android.gms.internal.atv_ads_framework;

import com.google.android.gms.internal.ads.MB;

import java.util.Iterator;

public final class z_2 extends r_2 {

    public static final Object[] O = null;
    public static final z_2 P;
    public final transient Object[] J;
    public final transient int K;
    public final transient Object[] L;
    public final transient int M;
    public final transient int N;

  static {
    Object[] empty = new Object[0];
    // Shared empty instance: its table has length 0, so contains() returns false without hashing.
    P = new z_2(0, 0, 0, empty, empty);
  }

    public z_2(int hash, int mask, int size, Object[] elements, Object[] table) {
    this.J = elements;
    this.K = hash;
    this.L = table;
    this.M = mask;
    this.N = size;
  }

  @Override
  public final int b(Object[] dst) {
    // dst must have room for at least N slots from index 0; the return value is the count copied.
    System.arraycopy(J, 0, dst, 0, N);
    return N;
  }

  @Override
  public final int c() {
    return N;
  }

  @Override
  public final int i() {
    return 0;
  }

  @Override
  public final Object[] r() {
    return J;
  }

  @Override
  public final MB s() {
    return l().listIterator(0);
  }

  @Override
  public final o_2 v() {
    Object[] elements = J;
    return o_2.t(N, elements);
  }

  @Override
  public final boolean contains(Object o) {
    if (o != null) {
      Object[] table = L;
      if (table.length != 0) {
        // The hash is scrambled so nearby hash codes spread over the table. With M = 7 and index
        // 13, the first probe is slot 5; on a mismatch it tries slot 6, then index 7 and then 8,
        // which masks back to slot 0.
        int index = 0x1b873593 * Integer.rotateLeft(o.hashCode() * 0xcc9e2d51, 15);
        // Open addressing: probe consecutive slots until a match or an empty slot.
        while (true) {
          int slot = index & M;
          Object candidate = table[slot];
          if (candidate == null) {
            return false;
          }
          if (candidate.equals(o)) {
            return true;
          }
          index = slot + 1;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return K;
  }

  @Override
  public final Iterator iterator() {
    return l().listIterator(0);
  }

  @Override
  public final int size() {
    return N;
  }
}
