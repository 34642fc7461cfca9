/*
 * Six constants naming an ad's lifecycle events, from loading through completion or failure.
 */
package sdkevents;

/** The state events of an in-app ad SDK ad (SdkAdTypeMap maps them to the cases of their handler). */
public enum SdkAdType {
    RESUMED, FAILED, STARTED, PAUSED, COMPLETED, LOADED
}
