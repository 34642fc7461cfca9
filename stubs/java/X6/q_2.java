// Stand-in for ktor's header-parsing lazy initializers under the name the R8 build gave them (J = the header values, K = a value's parameters).
package X6;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    public static final Function0<ArrayList<i_2>> J = ArrayList::new;
    public static final Function0<ArrayList<kotlin.Pair<String, String>>> K = ArrayList::new;

    private q_2() {
    }
}
