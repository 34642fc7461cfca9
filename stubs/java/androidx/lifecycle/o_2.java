// Stand-in for androidx's Lifecycle.Event under the name the R8 build gave it.
package androidx.lifecycle;
public enum o_2 {
    ON_CREATE(Lifecycle.Event.ON_CREATE), ON_START(Lifecycle.Event.ON_START), ON_RESUME(Lifecycle.Event.ON_RESUME),
    ON_PAUSE(Lifecycle.Event.ON_PAUSE), ON_STOP(Lifecycle.Event.ON_STOP), ON_DESTROY(Lifecycle.Event.ON_DESTROY);

    public final Lifecycle.Event event;

    o_2(Lifecycle.Event event) {
        this.event = event;
    }
}
