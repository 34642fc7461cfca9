package com.google.android.gms.internal.ads;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.ListIterator;

/** Stand-in for the Guava UnmodifiableListIterator that tv-ads shades: walks the wrapped iterator, and Guava's class refuses changes. */
public final class MB extends UnmodifiableListIterator {
    public final ListIterator iterator;

    public MB(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }
}
