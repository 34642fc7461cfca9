// Stand-in for ExoPlayer's DefaultDrmSession under the name the R8 build gave it (d = release).
package L2;
public class d_2 implements l_2 {
    /**
     * Empty here, while ExoPlayer's DefaultDrmSession drops a reference and may release.
     */
    @Override
    public void d(Object eventDispatcher) {
    }
}
