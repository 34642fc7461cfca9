package app.message;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single shared TextMessageSerializer instance for TextMessage.
 */
public final class TextMessageCompanion {
    public final KSerializer serializer() {
        return TextMessageSerializer.INSTANCE;
    }
}
