// Stand-in for androidx ViewModelProvider under the name the R8 build gave it (n = get).
package e;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class c_2 {
    private final ViewModelProvider provider;

    public c_2(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T n(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
