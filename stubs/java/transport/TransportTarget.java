// Stand-in for DataTransport's TransportContext under the name the R8 build gave it: it holds the real one.
package transport;
import com.google.android.datatransport.runtime.TransportContext;

public final class TransportTarget {
    public final TransportContext context;

    public TransportTarget(TransportContext context) {
        this.context = context;
    }
}
