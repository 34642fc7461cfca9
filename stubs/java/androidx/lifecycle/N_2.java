// Stand-in for androidx's ProcessLifecycleOwner internals under the name the R8 build gave it (H started count, I resumed count, J pause sent, K stop sent, M its registry, P the instance).
package androidx.lifecycle;
public final class N_2 {
    public static N_2 P;
    public int H;
    public int I;
    public boolean J = true;
    public boolean K = true;
    public final Registry M;

    public N_2(LifecycleRegistry registry) {
        this.M = new Registry(registry);
    }

    /** Its lifecycle registry (f = handleLifecycleEvent). */
    public static final class Registry {
        private final LifecycleRegistry registry;

        Registry(LifecycleRegistry registry) {
            this.registry = registry;
        }

        public void f(o_2 event) {
            registry.handleLifecycleEvent(event.event);
        }
    }
}
