package adshow;
/** What a video ad is shown for (a playback.AdTarget), as the IMA and SDK controllers keep it. */
public interface AdShowListener extends playback.AdTarget {
}
