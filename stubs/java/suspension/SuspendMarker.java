// Stand-in for Kotlin's COROUTINE_SUSPENDED marker under the name the R8 build gave it; runtime gives the runtime's own marker.
package suspension;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public enum SuspendMarker {
    COROUTINE_SUSPENDED;

    /** The runtime's marker for this one, any other value as it is. */
    public static Object runtime(Object value) {
        return value == COROUTINE_SUSPENDED ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : value;
    }
}
