/*
 * Native ad loader that carries a layout variant fixed at construction; NativeAdRenderer picks its
 * layout from it.
 */
package admob.nativead;

import jvm.Intrinsics;

import android.content.Context;

public final class LayoutVariantAdView extends AdmobNativeAdLoader {
    public final int variant;

    public LayoutVariantAdView(int variant, Context context, String adUnitId) {
        super(context, adUnitId);
        this.variant = variant;
        // Values outside 0 to 2 are accepted; both branches only null-check the context.
        if (variant != 0 && variant != 1 && variant != 2) {
            Intrinsics.checkNotNullParameter("context", context);
            return;
        }
        Intrinsics.checkNotNullParameter("context", context);
    }
}
