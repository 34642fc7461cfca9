// Stand-in for ktor's header-parsing helpers under the name the R8 build gave them (h0 = subtrim, T = add a parameter).
package K7;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

public final class l_2 {
    private l_2() {
    }

    public static String h0(int start, int end, String text) {
        return text.substring(start, end).trim();
    }

    @SuppressWarnings("unchecked")
    public static void T(Lazy parameters, String text, int start, int end, String value) {
        String name = h0(start, end, text);
        if (!name.isEmpty()) {
            ((List<Pair<String, String>>) parameters.getValue()).add(new Pair<>(name, value));
        }
    }
}
