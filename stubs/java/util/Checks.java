// Stand-in for Kotlin's Intrinsics (args as the code passes them: name first) under the name the R8 build gave it, which the code still uses, with the global error hook R8 merged into it: each check hands on to the Kotlin runtime.
package util;

import player.error.ErrorListener;

public final class Checks {
    /** Told of errors the ad code reports (null: none is told). */
    public static volatile ErrorListener errorListener;

    private Checks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
