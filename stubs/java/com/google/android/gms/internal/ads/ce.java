// Stand-in for Coil's ImageLoader.Builder (b = build).
package com.google.android.gms.internal.ads;
import android.content.Context;

import coil.ImageLoader;
import images.ImageFetcher;

public final class ce {
    private final ImageLoader.Builder builder;

    public ce(Context context) {
        this.builder = new ImageLoader.Builder(context);
    }

    public ImageFetcher b() {
        return new ImageFetcher(builder.build());
    }
}
