// Stand-in for Kotlin's Intrinsics under the name the R8 build gave it (args as the code passes them: name first), with the app's error hook R8 merged into it (errorReporter; nothing sets it).
package checks;
import kotlin.jvm.internal.Intrinsics;

import reporting.ErrorReporter;

public final class RuntimeChecks {
    public static ErrorReporter errorReporter;

    private RuntimeChecks() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void uninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
