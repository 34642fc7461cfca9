// Stand-in for Kotlin's Function1 under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package callbacks;

public interface LoadingListener extends kotlin.jvm.functions.Function1<Object, Object> {
}
