// Stand-in for Coil's Coil.imageLoader (the app's shared image loader) under the name the R8 build gave it.
package images;
import android.content.Context;

import coil.Coil;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageFetcher get(Context context) {
        return new ImageFetcher(Coil.imageLoader(context));
    }
}
