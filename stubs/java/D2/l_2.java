// Stand-in for an ExoPlayer handler that runs a task (h) (library member not identified).
package D2;
public final class l_2 {
    public void h(Object task) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
