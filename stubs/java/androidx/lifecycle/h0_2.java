// Stand-in for androidx ViewModelStoreOwner under the name the R8 build gave it; the app's activities are ones.
package androidx.lifecycle;
public interface h0_2 extends ViewModelStoreOwner {
}
