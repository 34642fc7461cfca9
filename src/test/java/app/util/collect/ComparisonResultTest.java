/*
 * Checks ComparisonResult as a chain: starting from EQUAL, each step counts only while every step
 * before it was equal. In the second chain "b" against "a" settles on 1, and the later 0 against 5
 * is ignored.
 */
package app.util.collect;

import static org.junit.Assert.assertEquals;

import java.util.Comparator;

import org.junit.Test;

public class ComparisonResultTest {
    @Test
    public void theFirstUnequalStepDecides() {
        Comparator natural = Comparator.naturalOrder();
        assertEquals(0, ComparisonResult.EQUAL.compareInts(1, 1).compareObjects("a", "a", natural).getValue());
        assertEquals(1, ComparisonResult.EQUAL.compareInts(1, 1).compareObjects("b", "a", natural).compareInts(0, 5).getValue());
        assertEquals(-1, ComparisonResult.EQUAL.compareInts(1, 2).compareBooleans(true, false).getValue());
    }
}
