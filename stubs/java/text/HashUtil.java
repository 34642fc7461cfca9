// Stand-in for an R8 string-concatenation outline (a + b + c).
package text;
public final class HashUtil {
    private HashUtil() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
