// Stand-in for kotlinx.coroutines' startUndispatchedOrReturn under the name the R8 build gave it: runs the block in the caller's continuation; a suspension comes back as SuspendMarker.COROUTINE_SUSPENDED.
package scope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import suspension.SuspendMarker;

public final class MathUtils {
    private MathUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object startUndispatched(Config scope, Object receiver, Function2 block) {
        Object result = block.invoke(receiver, scope.continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? SuspendMarker.COROUTINE_SUSPENDED : result;
    }
}
