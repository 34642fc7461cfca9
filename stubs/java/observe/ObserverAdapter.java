// Stand-in for the app's LiveData observer adapter (observers.ObserverWrapper) under the name the R8 build gave it.
package observe;
import kotlin.jvm.functions.Function1;

public final class ObserverAdapter extends observers.ObserverWrapper {
    public ObserverAdapter(int kind, Function1 function) {
        super(kind, function);
    }
}
