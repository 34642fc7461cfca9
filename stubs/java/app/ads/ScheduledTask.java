// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): a task scheduled on its host (kind 0: retry the registrar's pending triggers).
package app.ads;
public final class ScheduledTask {
    public final TriggerRegistrar registrar;
    public final ServiceHost host;
    public final int kind;

    public ScheduledTask(TriggerRegistrar registrar, ServiceHost host, int kind) {
        this.registrar = registrar;
        this.host = host;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        host.post(registrar::registerPending, delayMillis);
    }
}
