/*
 * Adapts one stored target object to four callback interfaces, and each callback casts the target
 * to the type it needs, so an instance only serves the callback that matches what it was built
 * with. The main path, populateNativeAd, receives an ad for an AdmobNativeAdLoader and drops it
 * while the loader is still loading. Otherwise it destroys and replaces the loader's previous ad,
 * inflates one of three layouts by the loader's variant and binds the ad's assets to that layout's
 * views. It then swaps the result into the loader's ad frame and fires the loader's onAdDisplay
 * callback.
 */
package admob.nativead;

import adlog.AdLogger;

import com.google.android.gms.ads.MediaContent;

import adsdk.ValueCallback;
import adsdk.NativeAdLoader;

import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.RewardItemImpl;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import functions.LoadingListener;
import functions.Supplier;

import jvm.Intrinsics;

import nativead.NativeAdLoadedListener;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import rewarded.RewardListener;

import androidx.viewbinding.ViewBindings;

import ads.video.ImaHelper;

public final class NativeAdRenderer implements RewardListener, ValueCallback, NativeAdLoadedListener, ContentProgressProvider {
    /**
     * Untyped receiver shared by every callback; calling a method whose cast does not match the
     * target's type raises ClassCastException.
     */
    public final Object target;

    public NativeAdRenderer(Object target) {
        this.target = target;
    }

    /**
     * Only logs the event; no state is read or changed.
     */
    @Override
    public final void onUserEarnedReward(RewardItemImpl rewardItem) {
        Log.d("AdMobVideo", "onUserEarnedReward");
    }

    /**
     * Used when the target is an ImaHelper; position and duration are read fresh from its
     * VideoView on every call.
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        // Target must be an ImaHelper here.
        ImaHelper this$0 = (ImaHelper) this.target;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        VideoView videoView = this$0.videoView;
        // A duration of zero or less is reported as VIDEO_TIME_NOT_READY instead of a progress with an
        // unusable total. For example, position 12000 and duration 30000 give VideoProgressUpdate(12000,
        // 30000).
        return videoView.getDuration() <= 0 ? VideoProgressUpdate.VIDEO_TIME_NOT_READY : new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getDuration());
    }

    /**
     * Passes the result unchanged to the target, which must be a LoadingListener.
     */
    @Override
    public final void onResult(Object result) {
        LoadingListener tmp0 = (LoadingListener) this.target;
        Intrinsics.checkNotNullParameter("$tmp0", tmp0);
        tmp0.invoke(result);
    }

    /**
     * Needs a target that is an AdmobNativeAdLoader and, once past the loading check, specifically
     * a LayoutVariantAdView, because the variant and inflater are read from that type.
     */
    @Override
    public final void populateNativeAd(NativeAdImpl nativeAd) {
        AdmobNativeAdLoader this$0 = (AdmobNativeAdLoader) this.target;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        NativeAdLoader nativeAdLoader = this$0.adLoader;
        // A new ad is dropped, and destroyed, while the loader reports it is still loading, so the
        // frame keeps showing the current ad.
        if (nativeAdLoader != null) {
            boolean isLoading = false;
            // A RemoteException from the loading check is logged and treated as not loading, so
            // the new ad is still shown.
            try {
                if (nativeAdLoader.delegate.isLoading()) {
                    isLoading = true;
                }
                if (isLoading) {
                    // The rejected ad is not stored anywhere, so it is destroyed before returning.
                    nativeAd.destroy();
                    return;
                }
            } catch (RemoteException e) {
                AdLogger.error("Failed to check if ad is loading.", e);
            }
        }
        // Only one ad is held at a time: the previous one is destroyed before the new one replaces
        // it in the loader's nativeAd field.
        NativeAd nativeAd2 = this$0.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this$0.nativeAd = nativeAd;
        ViewGroup viewGroup = this$0.adFrame;
        // The frame must be set before an ad arrives; if it is not, this throws after the new ad
        // has already been stored and the old one destroyed.
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adFrame");
            throw null;
        }
        // The icon is read once here and reused by whichever layout is chosen.
        LayoutVariantAdView layoutVariantAdView = (LayoutVariantAdView) this$0;
        NativeAdImageImpl icon = nativeAd.icon;
        int variant = layoutVariantAdView.variant;
        LayoutInflater from = layoutVariantAdView.layoutInflater;
        NativeAdView nativeAdView;
        // Variants 0 and 1 have their own layouts; every other value, including 2 and anything out
        // of range, takes the default layout, so a view built with variant 7 renders like variant
        // 2.
        switch (variant) {
            case 0: { // media, headline, call to action and icon
                // Inflated with no parent so it can be added to the ad frame afterwards; missingId
                // is updated before each lookup, so it always holds the id currently being
                // searched.
                View root = from.inflate(2131623976, (ViewGroup) null, false);
                int missingId = 2131427416;
                // Each lookup yields null when the id is absent from the inflated tree, and the
                // nested ifs stop at the first null.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131427416);
                if (imageView != null) {
                    missingId = 2131427418;
                    Button button = (Button) ViewBindings.findChildViewById(root, 2131427418);
                    if (button != null) {
                        missingId = 2131427420;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131427420);
                        if (textView != null) {
                            missingId = 2131427421;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, 2131427421);
                            if (mediaView != null) {
                                missingId = 2131427518;
                                // This container is only checked for presence; if it is absent,
                                // the same missing-view exception is raised as for any other
                                // required view.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131427518)) != null) {
                                    // The inflated root is itself the NativeAdView; asset views
                                    // are registered on it before setNativeAd is called at the
                                    // end.
                                    nativeAdView = (NativeAdView) root;
                                    Intrinsics.checkNotNullExpressionValue("getRoot(...)", nativeAdView);
                                    nativeAdView.setMediaView(mediaView);
                                    nativeAdView.setHeadlineView(textView);
                                    nativeAdView.setCallToActionView(button);
                                    nativeAdView.setIconView(imageView);
                                    // The headline is set without a null check, unlike the
                                    // optional assets that follow.
                                    textView.setText(nativeAd.getHeadline());
                                    MediaContent mediaContent = nativeAd.getMediaContent();
                                    // Without media content the media view stays as it was
                                    // inflated.
                                    if (mediaContent != null) {
                                        mediaView.setMediaContent(mediaContent);
                                    }
                                    // A missing icon uses visibility 8 (GONE) so it takes no
                                    // space, while a missing call to action uses 4 (INVISIBLE) and
                                    // keeps its space; present assets get 0 (VISIBLE).
                                    if (icon == null) {
                                        imageView.setVisibility(8);
                                    } else {
                                        imageView.setImageDrawable(icon != null ? icon.drawable : null);
                                        imageView.setVisibility(0);
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        button.setVisibility(4);
                                    } else {
                                        button.setVisibility(0);
                                        button.setText(nativeAd.getCallToAction());
                                    }
                                    // Called last so the ad is tied to asset views that are
                                    // already registered and filled.
                                    nativeAdView.setNativeAd(nativeAd);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; for example, if the Button lookup returns
                // null, missingId is still 2131427418 and the message names that resource.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: { // headline, body, call to action, icon and rating, no media
                // Same lookup-and-fail pattern as variant 0, over this variant's own layout.
                View root = from.inflate(2131623979, (ViewGroup) null, false);
                int missingId = 2131427416;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131427416);
                if (imageView2 != null) {
                    missingId = 2131427417;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131427417);
                    if (textView2 != null) {
                        missingId = 2131427418;
                        Button button2 = (Button) ViewBindings.findChildViewById(root, 2131427418);
                        if (button2 != null) {
                            missingId = 2131427420;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131427420);
                            if (textView3 != null) {
                                missingId = 2131427423;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(root, 2131427423);
                                if (ratingBar != null) {
                                    nativeAdView = (NativeAdView) root;
                                    Intrinsics.checkNotNullExpressionValue("getRoot(...)", nativeAdView);
                                    nativeAdView.setHeadlineView(textView3);
                                    nativeAdView.setBodyView(textView2);
                                    nativeAdView.setCallToActionView(button2);
                                    nativeAdView.setIconView(imageView2);
                                    nativeAdView.setStarRatingView(ratingBar);
                                    textView3.setText(nativeAd.getHeadline());
                                    // An absent body, call to action or rating becomes INVISIBLE
                                    // (4) and keeps its spacing; only the icon collapses with GONE
                                    // (8).
                                    if (nativeAd.getBody() == null) {
                                        textView2.setVisibility(4);
                                    } else {
                                        textView2.setVisibility(0);
                                        textView2.setText(nativeAd.getBody());
                                    }
                                    if (nativeAd.getCallToAction() == null) {
                                        button2.setVisibility(4);
                                    } else {
                                        button2.setVisibility(0);
                                        button2.setText(nativeAd.getCallToAction());
                                    }
                                    if (icon == null) {
                                        imageView2.setVisibility(8);
                                    } else {
                                        imageView2.setImageDrawable(icon != null ? icon.drawable : null);
                                        imageView2.setVisibility(0);
                                    }
                                    // The rating is read twice, once for the null test and once
                                    // for the value, which is narrowed from double to float; for
                                    // example, 4.5 becomes 4.5f.
                                    if (nativeAd.getStarRating() == null) {
                                        ratingBar.setVisibility(4);
                                    } else {
                                        Double starRating = nativeAd.getStarRating();
                                        Intrinsics.checkNotNull(starRating);
                                        ratingBar.setRating((float) starRating.doubleValue());
                                        ratingBar.setVisibility(0);
                                    }
                                    nativeAdView.setNativeAd(nativeAd);
                                    break;
                                }
                            }
                        }
                    }
                }
                String resourceName2 = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            default: { // all asset views
                // Eight lookups run in order, and the first one that returns null decides which id
                // the exception names.
                View root = from.inflate(2131623980, (ViewGroup) null, false);
                int missingId = 2131427416;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, 2131427416);
                if (imageView3 != null) {
                    missingId = 2131427417;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131427417);
                    if (textView4 != null) {
                        missingId = 2131427418;
                        Button button3 = (Button) ViewBindings.findChildViewById(root, 2131427418);
                        if (button3 != null) {
                            missingId = 2131427420;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131427420);
                            if (textView5 != null) {
                                missingId = 2131427421;
                                MediaView mediaView2 = (MediaView) ViewBindings.findChildViewById(root, 2131427421);
                                if (mediaView2 != null) {
                                    missingId = 2131427422;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131427422);
                                    if (textView6 != null) {
                                        missingId = 2131427423;
                                        RatingBar ratingBar2 = (RatingBar) ViewBindings.findChildViewById(root, 2131427423);
                                        if (ratingBar2 != null) {
                                            missingId = 2131427424;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(root, 2131427424);
                                            if (textView7 != null) {
                                                nativeAdView = (NativeAdView) root;
                                                Intrinsics.checkNotNullExpressionValue("getRoot(...)", nativeAdView);
                                                nativeAdView.setMediaView(mediaView2);
                                                nativeAdView.setHeadlineView(textView5);
                                                nativeAdView.setBodyView(textView4);
                                                nativeAdView.setCallToActionView(button3);
                                                nativeAdView.setIconView(imageView3);
                                                nativeAdView.setPriceView(textView6);
                                                nativeAdView.setStarRatingView(ratingBar2);
                                                nativeAdView.setStoreView(textView7);
                                                textView5.setText(nativeAd.getHeadline());
                                                // Media is applied only when present, as in variant
                                                // 0.
                                                MediaContent mediaContent = nativeAd.getMediaContent();
                                                if (mediaContent != null) {
                                                    mediaView2.setMediaContent(mediaContent);
                                                }
                                                if (nativeAd.getBody() == null) {
                                                    textView4.setVisibility(4);
                                                } else {
                                                    textView4.setVisibility(0);
                                                    textView4.setText(nativeAd.getBody());
                                                }
                                                if (nativeAd.getCallToAction() == null) {
                                                    button3.setVisibility(4);
                                                } else {
                                                    button3.setVisibility(0);
                                                    button3.setText(nativeAd.getCallToAction());
                                                }
                                                if (icon == null) {
                                                    imageView3.setVisibility(8);
                                                } else {
                                                    imageView3.setImageDrawable(icon != null ? icon.drawable : null);
                                                    imageView3.setVisibility(0);
                                                }
                                                // Price and store follow the same rule as body: null
                                                // hides the view with INVISIBLE, otherwise the text
                                                // is set and the view is shown.
                                                if (nativeAd.getPrice() == null) {
                                                    textView6.setVisibility(4);
                                                } else {
                                                    textView6.setVisibility(0);
                                                    textView6.setText(nativeAd.getPrice());
                                                }
                                                if (nativeAd.getStore() == null) {
                                                    textView7.setVisibility(4);
                                                } else {
                                                    textView7.setVisibility(0);
                                                    textView7.setText(nativeAd.getStore());
                                                }
                                                // Same double-to-float rating path as variant 1.
                                                if (nativeAd.getStarRating() == null) {
                                                    ratingBar2.setVisibility(4);
                                                } else {
                                                    Double starRating = nativeAd.getStarRating();
                                                    Intrinsics.checkNotNull(starRating);
                                                    ratingBar2.setRating((float) starRating.doubleValue());
                                                    ratingBar2.setVisibility(0);
                                                }
                                                nativeAdView.setNativeAd(nativeAd);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the message names the resource held in
                // missingId at that point.
                String resourceName3 = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
        }
        // Clearing first leaves only the newest ad view in the frame; the old view is removed
        // after its ad was already destroyed above.
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdView);
        // onAdDisplay must be set; if it is not, this throws even though the new ad view is
        // already in the frame.
        Supplier supplier = this$0.onAdDisplay;
        if (supplier != null) {
            supplier.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onAdDisplay");
            throw null;
        }
    }
}
