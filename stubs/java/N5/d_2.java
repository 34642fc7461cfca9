// Stand-in for firebase-common's tracing component factory (kind 1) under the name the R8 build gave it: the component's factory, run under its name.
package N5;
public final class d_2 {
    public final int kind;
    public final l5.a_2 component;
    public final String name;

    public d_2(int kind, l5.a_2 component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }
}
