// Stand-in for a measurement SDK flag holder (obfuscated in the library): I supplies the flag set y4_2.
package com.google.android.gms.internal.measurement;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class w4_2 {
    public static final Supplier<y4_2> I = Suppliers.ofInstance(new y4_2());
}
