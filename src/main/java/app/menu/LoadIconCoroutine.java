/*
 * Preloads a menu category's focus icon into the image cache, so the icon can swap in at once when
 * the item gains focus. MenuItemAdapter launches one of these each time it binds an item.
 */
package app.menu;
import app.browser.model.BrowserCatalog;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import suspension.SuspendMarker;

/**
 * Loads a menu category's focus icon into the image cache ahead of use (launched on each bind), so
 * the icon swap on focus shows it at once.
 */
public final class LoadIconCoroutine implements Function2<Object, Continuation<Object>, Object> {
    public final MenuItemAdapter adapter;
    public final BrowserCatalog catalog;

    public LoadIconCoroutine(MenuItemAdapter adapter, BrowserCatalog catalog, Continuation<Object> completion) {
        this.adapter = adapter;
        this.catalog = catalog;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The continuation is wrapped before it goes to loadImage, and the result comes back
        // through SuspendMarker.runtime. A suspended load therefore finishes this coroutine later,
        // not on the spot.
        return SuspendMarker.runtime(MenuItemAdapter.loadImage(adapter, catalog.focusIcon, coroutines.Continuation.of(continuation)));
    }
}
