// Stand-in for androidx ViewBinding under the name the R8 build gave it, which the ad screens still use; their bindings are ones.
package binding;
public interface ViewBinding extends viewbinding.ViewBinding {
}
