/*
 * Abstract base holding the type string that every subclass passes up. cachedSerializer builds its
 * serializer on first use; PUBLICATION mode may run the builder concurrently but keeps a single
 * result.
 */
package app.message;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Message {
    public static final MessageCompanion Companion = new MessageCompanion();
    public static final Lazy cachedSerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MessageSerializerLazy.INSTANCE);
    public final String type;

    public Message(String type) {
        this.type = type;
    }
}
