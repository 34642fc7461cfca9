// Stand-in for androidx ViewBinding under the name the R8 build gave it, which the code still uses; the app's bindings are ones.
package viewbinding;
public interface ViewBinding extends M0.a_2 {
}
