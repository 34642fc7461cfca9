// Stand-in for Kotlin's Intrinsics (args as the code passes them: name first) under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package X6;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import player.error.ErrorListener;

public final class u_2 {
    /** The app's error hook that R8 merged into this class; nothing sets it, so the callers skip it. */
    public static ErrorListener a;

    public static void A(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void x(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void z(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean u(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void h0(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /** SupervisorJob(), merged in by R8. */
    public static Job r() {
        return SupervisorKt.SupervisorJob(null);
    }
}
