// Stand-in for Kotlin's Function1 (invoke is b) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package E7;

public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
