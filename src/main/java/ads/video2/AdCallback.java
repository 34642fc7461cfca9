package ads.video2;

import ads.AdHolder;

/** The ad manager's shared state; for now the two ads kept loaded. */
public class AdCallback {
    public static AdHolder primaryAd;
    public static AdHolder secondaryAd;
}
