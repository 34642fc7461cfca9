package com.google.android.gms.internal.atv_ads_framework;

import com.google.android.gms.internal.ads.MB;
import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Arrays;

/** Stand-in for the Guava ImmutableList that tv-ads shades: t(size, elements) = asImmutableList, backed by Guava's ImmutableList. */
public final class o_2 extends AbstractList {
    public final ImmutableList list;

    public o_2(ImmutableList list) {
        this.list = list;
    }

    public static o_2 t(int size, Object[] elements) {
        // Unlike Guava's asImmutableList, which does no null check, copyOf in this stub throws
        // NullPointerException if any of the first size elements is null.
        return new o_2(ImmutableList.copyOf(Arrays.asList(elements).subList(0, size)));
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public MB listIterator(int index) {
        return new MB(list.listIterator(index));
    }
}
