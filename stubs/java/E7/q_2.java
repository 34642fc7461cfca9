// Stand-in for Kotlin's Function3 (invoke is f) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package E7;

public interface q_2 extends kotlin.jvm.functions.Function3 {
    Object f(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return f(p1, p2, p3);
    }
}
