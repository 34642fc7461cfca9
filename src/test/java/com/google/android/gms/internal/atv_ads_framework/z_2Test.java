/*
 * Builds a z_2 directly from a hand-filled probe table and checks that lookups find every element,
 * reject other values and null, iterate in insertion order and compare equal to a HashSet holding
 * the same elements.
 */
package com.google.android.gms.internal.atv_ads_framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class z_2Test {
    // Places the elements as Guava's ImmutableSet.construct does: smeared hash, linear probing.
    private static z_2 setOf(Object... elements) {
        // A table of 8 is indexed with mask 7; probing steps one slot at a time and wraps through
        // the same mask.
        Object[] table = new Object[8];
        int hash = 0;
        for (Object element : elements) {
            int slot = 0x1b873593 * Integer.rotateLeft(element.hashCode() * 0xcc9e2d51, 15);
            while (table[slot & 7] != null) {
                slot++;
            }
            table[slot & 7] = element;
            // The hash is the sum of the elements' hash codes, which is the value java.util.Set
            // defines for hashCode.
            hash += element.hashCode();
        }
        return new z_2(hash, 7, elements.length, elements, table);
    }

    @Test
    public void findsEveryElementThroughTheProbedTableAndKeepsTheirOrder() {
        z_2 set = setOf("tv", "ads", "lib", "log", "proto");
        for (String element : new String[]{"tv", "ads", "lib", "log", "proto"}) {
            assertTrue(element, set.contains(element));
        }
        assertFalse(set.contains("other"));
        // null is rejected and is never hashed.
        assertFalse(set.contains(null));
        assertFalse(z_2.P.contains("tv"));
        // Iteration follows the elements array, not the order of the probe table.
        assertArrayEquals(new Object[]{"tv", "ads", "lib", "log", "proto"}, new ArrayList<>(set).toArray());
        assertTrue(set.equals(new java.util.HashSet<>(Arrays.asList("proto", "log", "lib", "ads", "tv"))));
    }
}
