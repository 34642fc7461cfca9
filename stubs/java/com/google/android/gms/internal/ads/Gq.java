// Stand-in for R8 outlines the build merged under this name: s = new StringBuilder(s), y = a no-op read of a value.
package com.google.android.gms.internal.ads;
public final class Gq {
    private Gq() {
    }

    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }

    public static void y(Object value) {
    }
}
