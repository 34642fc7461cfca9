// Stand-in for ExoPlayer's ExoPlayerImpl.ComponentListener under the name the R8 build gave it (H.y = set the video output).
package H2;
public final class E_2 {
    public final Output H = new Output();

    public static final class Output {
        public Object output;

        public void y(Object output) {
            this.output = output;
        }
    }
}
