// Stand-in for Kotlin's Intrinsics (args as the code passes them: name first) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
