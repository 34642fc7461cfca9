// Stand-in for Kotlin's joinToString$default (separator, no prefix, postfix or transform) under the name the R8 build gave it.
package text;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class JoinHelper {
    private JoinHelper() {
    }

    /**
     * Prefix, postfix, transform and defaults are ignored here; Kotlin's applies those not flagged
     * as default.
     */
    public static String join(List list, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        return CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }
}
