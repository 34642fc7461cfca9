package app.player;

import checks.Conditions;

import com.core.exoplayer.ExoPlayerView;

import functions.Supplier;

import media.FixedSupplier;
import media.PlayerBuilder;
import media.PlayerEngine;
import media.RendererSetup;

import selection.TrackChooser;

import u7.v_2;

public final class ViewFactory implements Supplier {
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
        // Kind 0 builds a player engine that uses the view's track selector, with renderer
        // fallback enabled.
        switch (i) {
            case 0:
                int i2 = ExoPlayerView.sentinelValue;
                RendererSetup rendererSetup = new RendererSetup(exoPlayerView.getContext());
                rendererSetup.enableFallback = true;
                PlayerBuilder builder = new PlayerBuilder(exoPlayerView.getContext(), rendererSetup);
                // Every builder setter requires the builder to be unbuilt. Marking it built before
                // construction prevents it from being reused.
                Conditions.checkState(!builder.built);
                TrackChooser trackSelector = exoPlayerView.trackSelector;
                builder.trackSelectorSupplier = new FixedSupplier(0, trackSelector);
                Conditions.checkState(!builder.built);
                builder.built = true;
                return new PlayerEngine(builder);
            case 1:
                int i3 = ExoPlayerView.sentinelValue;
                // Kind 1 returns the callback object that reacts to this view's player events.
                return new PlayerListener(exoPlayerView);
            default:
                // Any other kind runs preparePlayback for its side effect and returns v_2.a.
                ExoPlayerView.preparePlayback(exoPlayerView);
                return v_2.a;
        }
    }
}
