// Stand-in for Kotlin's Function3 under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package functions;

public interface TripleCallback extends kotlin.jvm.functions.Function3 {
}
