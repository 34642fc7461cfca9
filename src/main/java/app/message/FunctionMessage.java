/*
 * Holds a message carrying a function string beside the type inherited from Message. It is built
 * through a constructor that rejects missing fields, and it is compared by function alone.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class FunctionMessage extends Message {
    public static final FunctionMessageCompanion Companion = new FunctionMessageCompanion();
    public final String function;

    /**
     * seen is a bitmask of decoded fields, with bit 1 for type and bit 2 for function; for example
     * seen = 1 gives 1 & 3 = 1, which fails the check and throws.
     */
    public FunctionMessage(int seen, String type, String function) {
        super(type);
        // both fields must have been decoded
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, FunctionMessageSerializer.descriptor);
            throw null;
        }
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionMessage)) {
            return false;
        }
        FunctionMessage other = (FunctionMessage) o;
        // type plays no part, so messages that differ only in type are equal.
        if (!Intrinsics.areEqual(function, other.function)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Function(function=").append(function).append(')').toString();
    }
}
