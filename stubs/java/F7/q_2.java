// Stand-in for Kotlin's Ref.IntRef (element is H) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package F7;

public final class q_2 {
    public int H;
}
