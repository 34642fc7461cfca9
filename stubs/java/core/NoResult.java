// Stand-in for Kotlin's Unit under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package core;

public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
