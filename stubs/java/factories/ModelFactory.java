package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.state.StateViewModel;

/** Stand-in for the R8-merged ViewModelProvider.Factory holder; kind 1, the one the code names, makes the loaders' StateViewModel. */
public final class ModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new StateViewModel());
    }
}
