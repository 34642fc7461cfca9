package ads.video;

public interface AdCallback {
    void onAdFailed(String str);

    void onAdLoaded();
}
