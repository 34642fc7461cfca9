/*
 * Converts OtherCallback to and from its serial form "other", which has one required string
 * element, type, at index 0. Decoding reads elements until the input ends and records whether type
 * appeared. OtherCallback's constructor checks that record. Encoding writes only the type.
 */
package app.message;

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

/** Serializer for OtherCallback under serial name "other": element 0 is type. */
public final class OtherCallbackSerializer implements GeneratedSerializer {
    public static final OtherCallbackSerializer INSTANCE = new OtherCallbackSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("other", INSTANCE, 1);
        // false marks type as required.
        serialDescriptor.addElement("type", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String type = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 means the input has no more elements.
            if (index == -1) {
                break;
            } else if (index == 0) {
                type = composite.decodeStringElement(descriptor, 0);
                // Setting bit 1 tells OtherCallback that type was present. A repeated type
                // overwrites the earlier value.
                seen |= 1;
            } else {
                // Any index other than 0 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // If type never arrived, seen is still 0, and the constructor throws the missing-field
        // exception.
        return new OtherCallback(seen, type);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Only type is written, matching the single element in the descriptor.
        composite.encodeStringElement(descriptor, 0, ((OtherCallback) value).type);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
