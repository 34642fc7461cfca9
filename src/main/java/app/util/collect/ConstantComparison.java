/*
 * Represents an already decided comparison. Every compare method returns this without looking at
 * its arguments, so later keys in a chain cannot change the outcome. getValue returns the stored
 * value.
 */
package app.util.collect;

import java.util.Comparator;

public final class ConstantComparison extends ComparisonResult {
   public final int value;

   public ConstantComparison(int value) {
      this.value = value;
   }

   public final ComparisonResult compareInts(int left, int right) {
      return this;
   }

   public final ComparisonResult compareObjects(Object lhs, Object rhs, Comparator comparators) {
      return this;
   }

   public final ComparisonResult compareBooleans(boolean left, boolean right) {
      return this;
   }

   public final ComparisonResult compareBooleansReversed(boolean left, boolean right) {
      return this;
   }

   public final int getValue() {
      return this.value;
   }
}
