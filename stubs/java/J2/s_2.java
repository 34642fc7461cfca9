// Stand-in for ktor's BadContentTypeFormatException under the name the R8 build gave it.
package J2;
public final class s_2 extends Exception {
    public s_2(String value, int kind) {
        super("Bad Content-Type format: " + value);
    }
}
