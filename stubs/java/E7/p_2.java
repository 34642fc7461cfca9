// Stand-in for Kotlin's Function2 (invoke is g) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package E7;

public interface p_2 extends kotlin.jvm.functions.Function2 {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
