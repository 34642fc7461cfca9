// Stand-in for Kotlin's Intrinsics under the name the R8 build gave it, which the code still uses: the same calls as runtime.Intrinsics.
package intrinsics;

public final class Intrinsics extends runtime.Intrinsics {
}
