/*
 * Tests an iterator over LinkedCache nodes that, once registered with the cache, keeps walking
 * through removals and picks up nodes appended after it started.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ReverseIteratorTest {
    // Registered with the chain as SafeIterableMap.iteratorWithAdditions registers it.
    @Test
    public void seesNodesAddedDuringTheWalkAndStepsPastItsRemovedNode() {
        LinkedCache chain = new LinkedCache();
        chain.put("a", 1);
        chain.put("b", 2);
        ReverseIterator it = new ReverseIterator(chain);
        // Registering the iterator in the cache's iterators map lets removeEntry adjust it.
        chain.iterators.put(it, Boolean.FALSE);

        assertEquals("a", ((Node) it.next()).key);
        assertEquals("b", ((Node) it.next()).key);
        chain.put("c", 3);
        chain.removeEntry("b");
        // b was the node just returned, and c, added after the walk began, is still reached.
        assertEquals("c", ((Node) it.next()).key);
        assertFalse(it.hasNext());

        // The first node removed before the walk moves on: it starts again from the new head.
        ReverseIterator again = new ReverseIterator(chain);
        chain.iterators.put(again, Boolean.FALSE);
        again.next();
        // By now the cache holds only a and c, so removing a leaves c as the head.
        chain.removeEntry("a");
        assertEquals("c", ((Node) again.next()).key);
    }
}
