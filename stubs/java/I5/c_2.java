// Stand-in for a library helper under the name the R8 build gave it (m its lock, b its update step).
package I5;
public final class c_2 {
    public static final Object m = new Object();
    public boolean flag;

    public void b(boolean value) {
        synchronized (m) {
            flag = value;
        }
    }
}
