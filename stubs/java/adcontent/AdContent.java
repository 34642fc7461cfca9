// Stand-in for the in-app video-ad SDK (not served): the ad an SdkAdManager shows.
package adcontent;
public class AdContent {
}
