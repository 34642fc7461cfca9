package app.bytes;

import java.nio.ByteBuffer;

public abstract class ByteUtils {
    // Writes the value big-endian into eight bytes starting at offset.
    public static final void putLong(int offset, long value, byte[] bytes) {
        // Needs offset + 8 <= bytes.length. Example: 0x0102 at offset 0 sets bytes[6] to 1 and
        // bytes[7] to 2.
        for (int index = 0; index < 8; index++) {
            bytes[index + offset] = (byte) (value >>> ((7 - index) * 8));
        }
    }

    // Writes the value big-endian into bytes 11 and 12.
    public static final void putShort(byte[] bytes, short value) {
        // The array needs at least 13 bytes. A sign-extended negative short still yields its two
        // low bytes.
        for (int index = 0; index < 2; index++) {
            bytes[index + 11] = (byte) (value >>> ((1 - index) * 8));
        }
    }

    /**
     * A shared buffer with zero capacity.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);
}
