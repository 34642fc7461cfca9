// Stand-in for Kotlin's Function0 (invoke is d) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package E7;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
