// Stand-in for androidx.fragment's Fragment internals under the name the R8 build gave it (v0 = its view lifecycle owner, K = its saved view registry state).
package i0;
import android.os.Bundle;

public final class x_2 {
    public i0_2 v0;
    public Bundle K;
}
