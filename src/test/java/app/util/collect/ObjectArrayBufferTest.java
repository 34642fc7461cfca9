/*
 * Checks ObjectArrayBuffer's copy-on-write and growth. A buffer marked shared copies its array on
 * the first ensureCapacity even when no growth is needed, then clears the flag so later calls keep
 * the same array. Asking for 3 on a 2-slot array gives 4 slots, and asking for 20 on 4 slots gives
 * 32, with the first two elements kept.
 */
package app.util.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ObjectArrayBufferTest {
    @Test
    public void copiesASharedArrayBeforeWritingAndGrowsByHalfOrToAPowerOfTwo() {
        // execute is stubbed because only the array handling is under test.
        ObjectArrayBuffer buffer = new ObjectArrayBuffer() {
            @Override
            public Object execute() {
                return null;
            }
        };
        Object[] given = {"a", "b"};
        buffer.elements = given;
        buffer.shared = true;

        buffer.ensureCapacity(2);
        assertNotSame(given, buffer.elements);
        assertFalse(buffer.shared);
        Object[] own = buffer.elements;
        buffer.ensureCapacity(1);
        assertSame(own, buffer.elements);

        buffer.ensureCapacity(3);
        assertEquals(4, buffer.elements.length);
        buffer.ensureCapacity(20);
        assertEquals(32, buffer.elements.length);
        assertArrayEquals(new Object[]{"a", "b"}, java.util.Arrays.copyOf(buffer.elements, 2));
    }
}
