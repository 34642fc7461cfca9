/*
 * Has only a private constructor, so no instance can be made outside the class.
 */
package lock;

/** The lock ListenerRegistry.instance is created under. */
public final class RegistryLock {
    private RegistryLock() {
    }
}
