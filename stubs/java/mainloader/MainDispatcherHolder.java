// Stand-in for kotlinx.coroutines' MainDispatcherLoader (the main dispatcher) under the name the R8 build gave it.
package mainloader;
import mainthread.HandlerDispatcher;

public final class MainDispatcherHolder {
    public static final Object dispatcher = new HandlerDispatcher();

    private MainDispatcherHolder() {
    }
}
