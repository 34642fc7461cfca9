// Stand-in for Kotlin's Function2 (invoke is onSelectionChanged) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package functions;

public interface Listener extends kotlin.jvm.functions.Function2 {
    Object onSelectionChanged(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return onSelectionChanged(p1, p2);
    }
}
