// Stand-in for Kotlin's StringsKt.isBlank under the name the R8 build gave it.
package text;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
