// Stand-in for a measurement SDK flag set (obfuscated in the library): each flag answers its default value.
package com.google.android.gms.internal.measurement;

public final class p3_2 {
    public static final Flag S = new Flag(0L);
    public static final Flag M = new Flag(0L);
    public static final Flag J = new Flag(0L);

    /** One flag; a() reads its value. */
    public static final class Flag {
        private final Long value;

        Flag(Long value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
