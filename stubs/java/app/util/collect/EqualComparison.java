package app.util.collect;

import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;

import java.util.Comparator;

/** Stand-in for Guava's private ComparisonChain.ACTIVE: the chain while every step so far was equal. */
public final class EqualComparison extends ComparisonResult {
   public final ComparisonResult compareInts(int left, int right) {
      return classify(Ints.compare(left, right));
   }

   public final ComparisonResult compareObjects(Object lhs, Object rhs, Comparator comparator) {
      return classify(comparator.compare(lhs, rhs));
   }

   // true before false, as Guava's compareTrueFirst
   public final ComparisonResult compareBooleans(boolean left, boolean right) {
      return classify(Booleans.compare(right, left));
   }

   // false before true, as Guava's compareFalseFirst
   public final ComparisonResult compareBooleansReversed(boolean left, boolean right) {
      return classify(Booleans.compare(left, right));
   }

   public final int getValue() {
      return 0;
   }

   private ComparisonResult classify(int result) {
      return result < 0 ? LESS : result > 0 ? GREATER : EQUAL;
   }
}
