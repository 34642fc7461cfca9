// Stand-in for androidx ViewBinding under the name the R8 build gave it, which the code still uses; the app's bindings are ones.
package M0;
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
