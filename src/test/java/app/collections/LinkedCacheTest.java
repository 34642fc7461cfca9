/*
 * Tests an insertion-ordered map whose iterators survive removals made during a walk, along with
 * its string form and its content-based equality.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class LinkedCacheTest {
    @Test
    public void keepsInsertionOrderAndIteratorsStepPastRemovedNodes() {
        LinkedCache cache = new LinkedCache();
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        assertEquals("[a=1, b=2, c=3]", cache.toString());

        Iterator it = cache.iterator();
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        // The pending node and the captured last node both go while the walk is under way.
        assertEquals(2, cache.removeEntry("b"));
        cache.removeEntry("c");
        // With both later nodes gone, the iterator still parked on a has nowhere left to go.
        assertFalse(it.hasNext());
        assertNull(cache.findNode("b"));
        assertEquals("[a=1]", cache.toString());

        LinkedCache same = new LinkedCache();
        same.put("a", 1);
        // A separately built cache with the same single entry compares equal, so equality and hash
        // go by contents rather than identity.
        assertEquals(same, cache);
        assertEquals(same.hashCode(), cache.hashCode());
    }
}
