// The app's SdkAdManager under the name DispatchRunnable.kt gives the in-app SDK's ad controller.
package app.ads
typealias AdController = ads.video.SdkAdManager
