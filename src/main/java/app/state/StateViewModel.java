/*
 * A ViewModel that keeps a SparseArrayCompat keyed by int and exposes a shared ModelFactory
 * created with argument 1.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

import factories.ModelFactory;

public final class StateViewModel extends ViewModel {
    public static final ModelFactory DEFAULT_FACTORY = new ModelFactory(1);
    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        SparseArrayCompat table = this.store;
        if (table.size() <= 0) {
            table.clear();
        } else {
            table.valueAt(0);
            throw null;
        }
    }
}
