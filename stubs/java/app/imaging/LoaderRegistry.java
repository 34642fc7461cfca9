// Stand-in for Coil's Coil.imageLoader under the name the R8 build gave it.
package app.imaging;
import android.content.Context;

import images.ImageFetcher;
import images.ImageLoaders;

public final class LoaderRegistry {
    private LoaderRegistry() {
    }

    public static ImageFetcher obtain(Context context) {
        return ImageLoaders.get(context);
    }
}
