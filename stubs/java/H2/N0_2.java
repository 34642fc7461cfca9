// Stand-in for an ExoPlayer component under the name the R8 build gave it (c = its release step).
package H2;
public class N0_2 {
    public void c() {
    }
}
