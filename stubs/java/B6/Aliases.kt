// The app's video-ad manager and its load callback under the names AdServiceProvider.kt gives them.
package B6
typealias VideoAd = ads.video.VideoAdManager
typealias VideoAdLoadListener = ads.video.SwitchingAdCallback
