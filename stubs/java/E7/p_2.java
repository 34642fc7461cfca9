// Stand-in for Kotlin's Function2 (invoke is g) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime. The same type as functions.Listener, the other name of Function2.
package E7;

public interface p_2 extends functions.Listener {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }

    @Override
    default Object onSelectionChanged(Object p1, Object p2) {
        return g(p1, p2);
    }
}
