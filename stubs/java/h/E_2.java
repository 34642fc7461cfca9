// Stand-in for a library state holder under the name the R8 build gave it (c = its state code).
package h;
public final class E_2 {
    public static int c;

    private E_2() {
    }
}
