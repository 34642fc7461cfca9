// Stand-in for a measurement SDK flag holder (obfuscated in the library): I supplies the flag set f4_2.
package com.google.android.gms.internal.measurement;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class d4_2 {
    public static final Supplier<f4_2> I = Suppliers.ofInstance(new f4_2());
}
