// Stand-in for ExoPlayer's package-private PsDurationReader.readScrValueFromPack: the SCR of a pack header, or C.TIME_UNSET.
package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class M2_2 {
    private M2_2() {
    }

    public static long c(ParsableByteArray packet) {
        int start = packet.getPosition();
        if (packet.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        byte[] scr = new byte[9];
        packet.readBytes(scr, 0, 9);
        packet.setPosition(start);
        // Marker bits: '01' prefix, then 1s after each SCR part and the extension.
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04 || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return C.TIME_UNSET;
        }
        return (scr[0] & 0x38L) >> 3 << 30 | (scr[0] & 0x03L) << 28 | (scr[1] & 0xFFL) << 20 | (scr[2] & 0xF8L) >> 3 << 15
                | (scr[2] & 0x03L) << 13 | (scr[3] & 0xFFL) << 5 | (scr[4] & 0xF8L) >> 3;
    }
}
