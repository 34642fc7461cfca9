// Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the name the code uses.
package com.google.android.gms.internal.ads;

public class tB {
}
