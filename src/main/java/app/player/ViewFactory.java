/*
 * Supplies parts of an ExoPlayerView, chosen by kind. Kind 0 builds an ExoPlayer with decoder
 * fallback and the view's track selector, kind 1 makes a PlayerListener bound to the view, and any
 * other kind runs ExoPlayerView.preparePlayback. Each invoke builds anew, so kinds 0 and 1 return
 * a new object on every call.
 */
package app.player;

import com.core.exoplayer.ExoPlayerView;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewFactory implements Function0 {
    // Selects what invoke() produces for the view.
    public final int kind;
    public final ExoPlayerView view;

    public ViewFactory(ExoPlayerView exoPlayerView, int kind) {
        this.kind = kind;
        this.view = exoPlayerView;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ExoPlayerView exoPlayerView = this.view;
        switch (i) {
            case 0:
                int i2 = ExoPlayerView.sentinelValue;
                DefaultRenderersFactory rendererSetup = new DefaultRenderersFactory(exoPlayerView.getContext());
                // Decoder fallback lets the renderers try another decoder when the preferred one
                // fails to initialise.
                rendererSetup.setEnableDecoderFallback(true);
                ExoPlayer.Builder builder = new ExoPlayer.Builder(exoPlayerView.getContext(), rendererSetup);
                // The view's trackSelector is read when invoke runs, not when the factory is made.
                TrackSelector trackSelector = exoPlayerView.trackSelector;
                builder.setTrackSelector(trackSelector);
                // The builder is used once: build() marks it built.
                return builder.build();
            case 1:
                int i3 = ExoPlayerView.sentinelValue;
                return new PlayerListener(exoPlayerView);
            default:
                // Any other kind runs preparePlayback for its side effect and returns Unit.
                ExoPlayerView.preparePlayback(exoPlayerView);
                return Unit.INSTANCE;
        }
    }
}
