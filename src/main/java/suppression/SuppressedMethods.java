/*
 * Finds the public Throwable.addSuppressed(Throwable) method once, at class load, by reflection
 * and keeps it in a static field, which stays null when no matching method exists.
 */
package suppression;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method method = null;
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // A match needs exactly one parameter of type Throwable; any other parameter list
                // compares null against Throwable and is skipped.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }
        // This is null whenever the loop ended without a match.
        addSuppressedMethod = method;
        // Scans for getSuppressed; the result is not used.
        int length2 = methods.length;
        int j = 0;
        while (true) {
            if (j >= length2) {
                break;
            }
            if (Intrinsics.areEqual(methods[j].getName(), "getSuppressed")) {
                break;
            }
            j++;
        }
    }
}
