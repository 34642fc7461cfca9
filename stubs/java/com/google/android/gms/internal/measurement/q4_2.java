// Stand-in for a measurement SDK flag holder (obfuscated in the library): I supplies the flag set s4_2.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class q4_2 {
    public static final Supplier<s4_2> I = Suppliers.ofInstance(new s4_2());
}
