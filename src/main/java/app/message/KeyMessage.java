/*
 * Holds a message carrying an integer key code beside the inherited type. Construction rejects
 * missing fields, and equality and hashing use keyCode alone.
 */
package app.message;

import kotlinx.serialization.Serializable;

@Serializable
public final class KeyMessage extends Message {
    public static final KeyMessageCompanion Companion = new KeyMessageCompanion();
    public final int keyCode;

    /**
     * Bit 1 of seen marks type and bit 2 marks keyCode; seen = 2 gives 2 & 3 = 2, so the
     * constructor throws.
     */
    public KeyMessage(int seen, String type, int keyCode) {
        super(type);
        // both fields must have been decoded
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, KeyMessageSerializer.descriptor);
            throw null;
        }
        this.keyCode = keyCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyMessage)) {
            return false;
        }
        KeyMessage other = (KeyMessage) o;
        return keyCode == other.keyCode;
    }

    @Override
    public final int hashCode() {
        // keyCode is its own hash, which stays consistent with equals ignoring type.
        return keyCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Key(keyCode=").append(keyCode).append(')').toString();
    }
}
