/*
 * Converts KeyMessage to and from any kotlinx.serialization format as a structure named "key" with
 * two required elements: type at index 0 and keyCode at index 1. deserialize reads elements in
 * whatever order the decoder reports them and records each one in a bitmask. It then leaves it to
 * the KeyMessage constructor to reject an incomplete set. serialize writes both elements in index
 * order inside one structure.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class KeyMessageSerializer implements GeneratedSerializer {
    public static final KeyMessageSerializer INSTANCE = new KeyMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The third argument is the element count, and it must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("key", INSTANCE, 2);
        // false marks the element as required rather than optional.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("keyCode", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = KeyMessageSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String type = null;
        int decoding = 1;
        int seen = 0;
        int keyCode = 0;
        while (decoding != 0) {
            // Index -1 means the structure has no more elements and ends the loop; 0 and 1 are the
            // known elements, and any other index throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    keyCode = composite.decodeIntElement(descriptor, 1);
                    // Example: input holding only keyCode leaves seen = 2, so the constructor's
                    // check fails and reports type as missing.
                    seen |= 2;
                    continue;
                }
                type = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            decoding = 0;
        }
        // The structure is closed after the last read and before the message is built, so a
        // missing-field error comes only after the whole structure was consumed.
        composite.endStructure(descriptor);
        return new KeyMessage(seen, type, keyCode);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in element-index order: a string for type, then an int for
        // keyCode.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KeyMessage message = (KeyMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");
        PluginGeneratedSerialDescriptor descriptor = KeyMessageSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        KeyMessageCompanion companion = KeyMessage.Companion;
        CompositeEncoder output = composite;
        output.encodeStringElement(descriptor, 0, message.type);
        output.encodeIntElement(descriptor, 1, message.keyCode);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
