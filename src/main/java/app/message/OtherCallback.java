/*
 * Represents a phone callback that carries only its type string, and is built from decoded fields.
 */
package app.message;

import kotlinx.serialization.Serializable;

/** A callback to the phone that carries only its type. */
@Serializable
public final class OtherCallback extends CallbackBean {

    public OtherCallback(int seen, String type) {
        super(type);
        // Bit 1 records whether type was decoded. With seen at 0, construction fails through
        // throwMissingFieldException.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, OtherCallbackSerializer.descriptor);
        }
    }

    @Override
    public final String toString() {
        return "Other(type=" + type + ")";
    }
}
