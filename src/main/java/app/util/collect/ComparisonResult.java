/*
 * Supports chained comparisons. Each compare step returns the result on which the next step is
 * called, and getValue reads the final outcome at the end of the chain. LESS and GREATER are
 * ConstantComparison instances with values -1 and 1.
 */
package app.util.collect;

import java.util.Comparator;

public abstract class ComparisonResult {
   // Shared results: still equal so far, already less, already greater.
   public static final EqualComparison EQUAL = new EqualComparison();
   public static final ConstantComparison LESS = new ConstantComparison(-1);
   public static final ConstantComparison GREATER = new ConstantComparison(1);

   public abstract ComparisonResult compareInts(int left, int right);

   public abstract ComparisonResult compareObjects(Object lhs, Object rhs, Comparator comparator);

   public abstract ComparisonResult compareBooleans(boolean left, boolean right);

   public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

   public abstract int getValue();
}
