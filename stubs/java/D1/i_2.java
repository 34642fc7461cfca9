// Stand-in for Lottie's Utils.closeQuietly under the name the R8 build gave it.
package D1;
import java.io.Closeable;

public final class i_2 {
    private i_2() {
    }

    public static void b(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
