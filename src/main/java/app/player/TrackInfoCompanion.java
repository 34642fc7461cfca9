package app.player;

import serialapi.Codec;

public final class TrackInfoCompanion {
    /**
     * Returns the shared singleton rather than a new codec on each call.
     */
    public final Codec serializer() {
        return TrackInfoSerializer.INSTANCE;
    }
}
