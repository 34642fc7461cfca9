/*
 * Checks that SuppressedMethods.addSuppressedMethod is the Throwable-taking addSuppressed by
 * invoking it reflectively and reading back the suppressed array.
 */
package suppression;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressedMethodsTest {
    @Test
    public void findsTheAddSuppressedThatTakesAThrowable() throws Exception {
        Throwable outer = new Exception("outer");
        Throwable inner = new Exception("inner");
        SuppressedMethods.addSuppressedMethod.invoke(outer, inner);
        assertArrayEquals(new Throwable[]{inner}, outer.getSuppressed());
    }
}
