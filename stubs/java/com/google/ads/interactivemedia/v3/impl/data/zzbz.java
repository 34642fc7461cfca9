// Stand-in for IMA's native network response (library not served).
package com.google.ads.interactivemedia.v3.impl.data;

public final class zzbz {
}
