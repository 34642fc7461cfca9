/*
 * Hands callers the single shared TrackInfoSerializer as the TrackInfo serializer.
 */
package app.player;

import kotlinx.serialization.KSerializer;

public final class TrackInfoCompanion {
    public final KSerializer serializer() {
        return TrackInfoSerializer.INSTANCE;
    }
}
