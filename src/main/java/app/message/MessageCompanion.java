/*
 * Gives Message's companion access to the shared polymorphic serializer for the phone's messages.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class MessageCompanion {
    /**
     * The sealed serializer over the phone's messages, built once (MessageSerializerLazy): it
     * picks the message class by the JSON's "type".
     */
    public final KSerializer serializer() {
        // The lazy value's type is Object, so it is cast back to KSerializer here.
        return (KSerializer) Message.cachedSerializer.getValue();
    }
}
