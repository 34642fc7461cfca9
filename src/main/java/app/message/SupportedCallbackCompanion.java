package app.message;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single shared SupportedCallbackSerializer instance for SupportedCallback.
 */
public final class SupportedCallbackCompanion {
    public final KSerializer serializer() {
        return SupportedCallbackSerializer.INSTANCE;
    }
}
