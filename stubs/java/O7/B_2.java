// Stand-in for kotlinx.coroutines' CoroutineScope under the name the R8 build gave it; of wraps the runtime's own.
package O7;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface B_2 extends CoroutineScope {
    static B_2 of(CoroutineScope scope) {
        return scope::getCoroutineContext;
    }
}
