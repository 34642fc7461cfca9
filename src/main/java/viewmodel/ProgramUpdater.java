/*
 * Exposes the home screen's LiveData and starts the catalog request in its constructor, so each
 * new instance issues its own load. Results land in the inner Catalog, which posts one category
 * list to states, homeItems and result.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.browser.ActionHandler;
import app.browser.DataManagerKt;

/**
 * The home screen's state (also used as state., viewmodels., app.main. and programs.ProgramUpdater):
 * the catalog's categories (states, and result, which the main screen waits for before it drops
 * the splash), the selected category (updates), the home rows (homeItems: a row per category) and
 * which part of the screen has the focus (focusArea, also read as displayMode: 0 menu, 1 search,
 * 2 grid and rows, 3 menu header). Made, it starts the
 * catalog's load (columnBrowser), whose categories come back through ActionHandler 3 to
 * programs.update; a failed load publishes only an empty result, so that the splash goes and the
 * search, the shortcuts and the settings stay usable.
 */
public final class ProgramUpdater extends ViewModel {
    public final MutableLiveData<List> states = new MutableLiveData<>();
    public final MutableLiveData<List> result = new MutableLiveData<>();
    public final MutableLiveData<Object> updates = new MutableLiveData<>();
    public final MutableLiveData<List> homeItems = new MutableLiveData<>();
    public final MutableLiveData<Integer> focusArea = new MutableLiveData<>(0);
    /**
     * Same object as focusArea, so both start at 0 and a write through either is seen by both.
     */
    public final MutableLiveData<Integer> displayMode = focusArea;
    public final Catalog programs = new Catalog();

    public ProgramUpdater() {
        // Built before the request starts, so the load's callback always has a handler bound to
        // this view model.
        ActionHandler published = new ActionHandler(3, this);
        DataManagerKt.fetchColumnBrowser(categories -> {
            if (categories == null) {
                result.postValue(List.of());
            }
            return published.invoke(categories);
        });
    }

    /** The loaded catalog; update publishes its categories from any thread. */
    public final class Catalog {
        /**
         * postValue defers delivery to the main thread, so this can run on the loader's thread;
         * all three fields receive the same list object.
         */
        public void update(List categories) {
            states.postValue(categories);
            homeItems.postValue(categories);
            result.postValue(categories);
        }
    }
}
