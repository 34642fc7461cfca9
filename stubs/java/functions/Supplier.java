// Stand-in for Kotlin's Function0 (invoke is get) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package functions;

public interface Supplier extends kotlin.jvm.functions.Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
