package com.google.android.gms.internal.atv_ads_framework;

import com.google.android.gms.internal.ads.MB;

import java.util.AbstractSet;

/** Stand-in for the Guava ImmutableSet that tv-ads shades: the members z_2 overrides, and l() = asList. */
public abstract class r_2 extends AbstractSet {
    public abstract int b(Object[] dst);

    public abstract int c();

    public abstract int i();

    public abstract Object[] r();

    public abstract MB s();

    public abstract o_2 v();

    public final o_2 l() {
        return v();
    }
}
