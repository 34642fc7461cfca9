// Stand-in for an R8 string-concatenation outline (a + b + c).
package strings;
public final class StringUtil {
    private StringUtil() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
