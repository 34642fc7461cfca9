// Stand-in for Kotlin's kotlin.text.StringsKt under the name the R8 build gave it, which the code still calls (G0 startsWith, f0 contains, A0 replace, r0 lastIndexOf, their default arguments filled in): each member hands on to the Kotlin runtime.
package M7;

import kotlin.text.StringsKt;

public final class j_2 {
    public static boolean G0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean f0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static String A0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The mask 6 leaves startIndex and ignoreCase at their defaults: the search starts at the end, case-sensitive. */
    public static int r0(CharSequence text, String string, int defaultsMask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
