/*
 * Builds the IMA pipeline in its constructor: a fresh VideoView wrapped in VideoViewAdPlayer, a
 * display container over the given view group, and an ads loader from ImaSdkFactory. The loader
 * gets an error listener at once. When ads load, the callback keeps the manager, attaches event
 * and error listeners and initialises it. The no-argument constructor leaves every field null and
 * adLoaded false, so nothing is wired.
 */
package ads.video;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.impl.AdDisplayContainerImpl;
import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.AdsLoaderImpl;
import com.google.ads.interactivemedia.v3.impl.AdsManagerImpl;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * The IMA ad helper of one ImaAdController ("ImaAdHelper"): the VideoView the ad plays in
 * (VideoViewAdPlayer is its IMA player), shown in the ad container; the ads loader (adsLoader) whose
 * loaded ads manager (adsManager) gets the event and error listeners and is
 * started; adLoaded is set once the ad has loaded. currentUrl is the last ad URL it was given.
 */
public class ImaHelper {
    public String currentUrl;
    public VideoView videoView;
    public PlayerListener playerListener;
    public final AtomicBoolean adLoaded = new AtomicBoolean(false);
    public ViewGroup adContainer;
    public AdsManagerImpl adsManager;
    public AdsLoaderImpl adsLoader;
    public String pageViewId;

    public ImaHelper() {
    }

    @SuppressWarnings("unchecked")
    public ImaHelper(Activity activity, ViewGroup container) {
        this.adContainer = container;
        this.videoView = new VideoView(activity);
        // Each helper draws its own random id.
        this.pageViewId = UUID.randomUUID().toString();
        this.adsLoader = ImaSdkFactory.getInstance().createAdsLoader(activity, new ImaSdkSettingsImpl(), new AdDisplayContainerImpl(container, new VideoViewAdPlayer(videoView)));
        // Added straight to the loader's internal list. The 0 marks the loader's listener and the
        // manager's listener below uses 1, so one listener class can tell the two sources apart.
        adsLoader.errorListeners.list.add(new ImaErrorListener(0, this));
        adsLoader.adsLoadedListeners.add((AdsLoader.AdsLoadedListener) event -> {
            AdsManagerImpl manager = (AdsManagerImpl) event.getAdsManager();
            // Kept before the listeners are added and init runs, so any event they raise finds
            // adsManager already set.
            adsManager = manager;
            manager.addAdEventListener(new ImaEventListener(this));
            manager.addAdErrorListener(new ImaErrorListener(1, this));
            // init comes after both listeners, so no event or error raised while initialising is
            // missed.
            manager.init();
        });
    }
}
