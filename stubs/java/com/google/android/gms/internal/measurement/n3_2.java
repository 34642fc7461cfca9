// Stand-in for a measurement SDK flag holder (obfuscated in the library): I supplies the flag set p3_2.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class n3_2 {
    public static final Supplier<p3_2> I = Suppliers.ofInstance(new p3_2());
}
