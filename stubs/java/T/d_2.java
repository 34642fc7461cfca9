// Stand-in for a merged task (kind, source) the R8 build gave this name (library member not identified).
package T;
public final class d_2 implements Runnable {
    public final int kind;
    public final Object source;

    public d_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
    }
}
