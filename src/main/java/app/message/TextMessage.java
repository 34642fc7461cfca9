/*
 * Holds a message carrying a text string beside the inherited type. It is built through a
 * constructor that rejects missing fields, and it is compared by text alone.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class TextMessage extends Message {
    public static final TextMessageCompanion Companion = new TextMessageCompanion();
    public final String text;

    /**
     * Bit 1 of seen marks type and bit 2 marks text; seen = 2 means type was never decoded, so 2 &
     * 3 = 2 and it throws.
     */
    public TextMessage(int seen, String type, String text) {
        super(type);
        // both fields must have been decoded
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, TextMessageSerializer.descriptor);
            throw null;
        }
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextMessage)) {
            return false;
        }
        TextMessage other = (TextMessage) o;
        // type takes no part, so messages that differ only in type are equal.
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return text.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Text(text=").append(text).append(')').toString();
    }
}
