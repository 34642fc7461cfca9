// Stand-in for an ExoPlayer UI control under the name the R8 build gave it (w = its update step).
package q3;
public class d_2 {
    public static int h0;

    public void w() {
    }
}
