// Stand-in for an ExoPlayer source whose handler (d) runs a task (library member not identified).
package C2;
public final class l_2 {
    public Object d;
}
