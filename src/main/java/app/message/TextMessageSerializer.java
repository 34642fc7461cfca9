/*
 * Converts TextMessage to and from any kotlinx.serialization format as a structure named "text"
 * with two required string elements: type at index 0 and text at index 1. deserialize reads the
 * elements in whatever order the decoder reports and records each one in a bitmask. The
 * TextMessage constructor then rejects an incomplete set. serialize writes both strings in index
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class TextMessageSerializer implements GeneratedSerializer {
    public static final TextMessageSerializer INSTANCE = new TextMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 2 must equal the number of addElement calls, and their order fixes
        // each element's index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("text", INSTANCE, 2);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("text", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TextMessageSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // If an element is absent, its local stays null and its bit stays clear, so the
        // constructor's mask check throws.
        String type = null;
        int decoding = 1;
        String text = null;
        int seen = 0;
        while (decoding != 0) {
            // -1 ends the loop; 0 is type, 1 is text, and any other index throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    text = composite.decodeStringElement(descriptor, 1);
                    // Example: input carrying text then type sets bit 2 and then bit 1, giving
                    // seen = 3 and a complete message whatever the order.
                    seen |= 2;
                    continue;
                }
                type = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            decoding = 0;
        }
        // The structure is closed before construction, so a missing-field error comes only after
        // all input for it was read.
        composite.endStructure(descriptor);
        return new TextMessage(seen, type, text);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements are strings, so one StringSerializer fills both index slots.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TextMessage message = (TextMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");
        PluginGeneratedSerialDescriptor descriptor = TextMessageSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        TextMessageCompanion companion = TextMessage.Companion;
        CompositeEncoder output = composite;
        output.encodeStringElement(descriptor, 0, message.type);
        output.encodeStringElement(descriptor, 1, message.text);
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
