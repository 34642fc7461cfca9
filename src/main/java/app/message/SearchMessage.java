/*
 * Holds a message carrying a keyWords string beside the inherited type. It is built through a
 * constructor that rejects missing fields, and it is compared by keyWords alone.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SearchMessage extends Message {
    public static final SearchMessageCompanion Companion = new SearchMessageCompanion();
    public final String keyWords;

    /**
     * Bit 1 of seen marks type and bit 2 marks keyWords; seen = 1 means keyWords was never
     * decoded, so 1 & 3 = 1 and it throws.
     */
    public SearchMessage(int seen, String type, String keyWords) {
        super(type);
        // both fields must have been decoded
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, SearchMessageSerializer.descriptor);
            throw null;
        }
        this.keyWords = keyWords;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchMessage)) {
            return false;
        }
        SearchMessage other = (SearchMessage) o;
        // type takes no part, so messages that differ only in type are equal.
        if (!Intrinsics.areEqual(keyWords, other.keyWords)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return keyWords.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Search(keyWords=").append(keyWords).append(')').toString();
    }
}
