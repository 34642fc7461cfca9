// Stand-in for the tv-ads log-request proto's transformer to bytes (library not served): the event's encoded bytes.
package com.google.android.gms.internal.atv_ads_framework;

import com.google.android.datatransport.Transformer;

public final class e0_2 implements Transformer<c_2, byte[]> {
    public static final e0_2 H = new e0_2();

    @Override
    public byte[] apply(c_2 log) {
        return log.event == null ? new byte[0] : log.event.bytes;
    }
}
