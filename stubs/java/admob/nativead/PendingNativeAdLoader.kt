// Stand-in, while the ads developer's AdmobNativeAdLoader is missing, for the loader LayoutVariantAdView extends: it loads nothing.
package admob.nativead

import android.content.Context
import android.widget.FrameLayout

open class AdmobNativeAdLoader(context: Context, adUnitId: String) {
    fun loadNativeAd(container: FrameLayout, onLoaded: Function0<*>) {
    }
}
