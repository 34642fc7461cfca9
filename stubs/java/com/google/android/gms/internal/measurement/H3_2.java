// Stand-in for a measurement SDK flag set (obfuscated in the library): each flag answers its default value.
package com.google.android.gms.internal.measurement;

public final class H3_2 {
    public static final Flag b = new Flag(false);
    public static final Flag c = new Flag(false);

    /** One flag; a() reads its value. */
    public static final class Flag {
        private final Boolean value;

        Flag(Boolean value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
