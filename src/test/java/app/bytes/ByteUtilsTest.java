/*
 * Checks ByteUtils against ByteBuffer's big-endian order: putLong fills bytes 1 to 8 of a 13-byte
 * array, and putShort, given no offset, fills the last two bytes, 11 and 12.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteUtilsTest {
    @Test
    public void writesBigEndianAtTheirPlaces() {
        byte[] bytes = new byte[13];
        ByteUtils.putLong(1, 0x0102030405060708L, bytes);
        ByteUtils.putShort(bytes, (short) -2);
        ByteBuffer expected = ByteBuffer.allocate(13);
        expected.position(1);
        expected.putLong(0x0102030405060708L);
        expected.position(11);
        expected.putShort((short) -2);
        assertArrayEquals(expected.array(), bytes);
    }
}
