// Stand-in for kotlin.random.Random's companion under the name the R8 build gave it (H and I are the default generator).
package H7;
public final class d_2 {
    public static final c_2 H = new c_2();
    public static final c_2 I = H;

    private d_2() {
    }
}
