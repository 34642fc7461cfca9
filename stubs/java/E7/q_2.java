// Stand-in for Kotlin's Function3 (invoke is f) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime. The same type as functions.TripleCallback, the other name of Function3.
package E7;

public interface q_2 extends functions.TripleCallback {
    Object f(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
