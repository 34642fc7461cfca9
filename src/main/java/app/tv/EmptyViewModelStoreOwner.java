/*
 * Singleton ViewModelStoreOwner; every ViewModel created through it lands in one static store
 * shared by all callers, so such ViewModels are not tied to any screen's lifecycle.
 */
package app.tv;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Owner that always hands out the same shared ViewModelStore.
 */
public final class EmptyViewModelStoreOwner implements ViewModelStoreOwner {
    public static final EmptyViewModelStoreOwner INSTANCE = new EmptyViewModelStoreOwner();
    public static final ViewModelStore VIEW_MODEL_STORE = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return VIEW_MODEL_STORE;
    }
}
