// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its cache mode under the name the R8 build gave it (I = download first).
package F6;
import app.model.CacheMode;

public final class e_2 {
    public static final CacheMode I = CacheMode.DOWNLOAD;

    private e_2() {
    }
}
