// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a trigger waiting to be registered.
package app.ads;
public final class PendingTrigger {
    public final String uri;

    public PendingTrigger(String uri) {
        this.uri = uri;
    }
}
