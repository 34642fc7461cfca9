// Stand-in for ExoPlayer's AsynchronousMediaCodecCallback under the name the R8 build gave it (a lock, l shut down, k pending flushes, a() flush, b set error).
package Y2;
public final class g_2 {
    public final Object a = new Object();
    public boolean l;
    public long k;
    public Throwable error;

    public void a() {
        k = 0;
    }

    public void b(Throwable error) {
        this.error = error;
    }
}
