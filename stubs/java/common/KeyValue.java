// Stand-in for Kotlin's Pair of two strings under the name the R8 build gave it.
package common;
public final class KeyValue {
    public final String first;
    public final String second;

    public KeyValue(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
