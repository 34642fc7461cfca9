// Stand-in for Kotlin's ResultKt.throwOnFailure under the name the R8 build gave it.
package o7;
import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    public static void E0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
