// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): the host its tasks run on.
package app.ads;
public interface ServiceHost {
    void post(Runnable task, long delayMillis);
}
