/*
 * Three networks, one constant each; an AdConfigItem can name no other.
 */
package ads.video2;

/** The ad networks of the video-ad waterfall, in the order the ad manager switches on. */
public enum AdProvider {
    ADMOB,
    VAST_SDK,
    VAST_IMA
}
