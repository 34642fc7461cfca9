// Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference under the name the R8 build gave it (H dispatcher, I session, J released, K.T the manager's references).
package L2;
import java.util.HashSet;
import java.util.Set;

public final class g_2 {
    public Object H;
    public l_2 I;
    public boolean J;
    public final Manager K = new Manager();

    public static final class Manager {
        public final Set<Object> T = new HashSet<>();
    }
}
