// Stand-in for firebase-components' Provider (inject) under the name the R8 build gave it.
package app.providers;
public interface LazyProvider {
    Object get();
}
