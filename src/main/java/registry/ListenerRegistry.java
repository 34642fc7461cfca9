/*
 * Holds one registry in a volatile static. Its listener list is a CopyOnWriteArrayList, so
 * iterating it while other threads add or remove listeners sees a stable snapshot.
 */
package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of a failed SDK task (CompatHelper.callSafely); created once, under RegistryLock. */
public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;

    public final int kind;
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(int kind) {
        this.kind = kind;
    }
}
