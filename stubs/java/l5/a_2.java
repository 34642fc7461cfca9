// Stand-in for firebase-components' Component (its constructor is private) under the name the R8 build gave it: name, interfaces, dependencies, instantiation, type, factory and published events.
package l5;
public final class a_2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final int d;
    public final int e;
    public final Object f;
    public final Object g;

    public a_2(String a, Object b, Object c, int d, int e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
