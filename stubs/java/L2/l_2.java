// Stand-in for ExoPlayer's DrmSession under the name the R8 build gave it (d = release).
package L2;
public interface l_2 {
    void d(Object eventDispatcher);
}
