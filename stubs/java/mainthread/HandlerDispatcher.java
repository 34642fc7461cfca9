// Stand-in for kotlinx.coroutines' HandlerContext (Dispatchers.Main) under the name the R8 build gave it (immediate = Main.immediate).
package mainthread;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerDispatcher {
    public final MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
}
