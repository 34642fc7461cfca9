// Stand-in for Kotlin's Intrinsics under the name the R8 build gave it, which the code still uses: the same calls as runtime.Intrinsics.
package checks;

public final class NullChecks extends runtime.Intrinsics {
}
