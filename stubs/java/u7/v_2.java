// Stand-in for Kotlin's Unit under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package u7;

import kotlin.Unit;

public final class v_2 {
    public static final Unit a = Unit.INSTANCE;
}
