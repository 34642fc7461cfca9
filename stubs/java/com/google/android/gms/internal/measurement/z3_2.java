// Stand-in for a measurement SDK flag holder (obfuscated in the library): I supplies the flag set B3_2.
package com.google.android.gms.internal.measurement;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class z3_2 {
    public static final Supplier<B3_2> I = Suppliers.ofInstance(new B3_2());
}
