/*
 * Converts FunctionMessage to and from its serial form "function", which has two required string
 * elements: type at index 0 and function at index 1. Decoding reads the elements in whatever order
 * they arrive and records which ones it saw. Encoding writes both in index order. The element
 * order fixed in the descriptor must match the indices used in deserialize, serialize and
 * childSerializers.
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

/**
 * Serializer for FunctionMessage under serial name "function": element 0 is type and element 1
 * is function, both strings.
 */
public final class FunctionMessageSerializer implements GeneratedSerializer {
    public static final FunctionMessageSerializer INSTANCE = new FunctionMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("function", INSTANCE, 2);
        serialDescriptor.addElement("type", false);
        // Passing false marks each element as required, not optional.
        serialDescriptor.addElement("function", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String type = null;
        String function = null;
        // seen collects 1 for type and 2 for function; the constructor wants both.
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 means the input has no more elements. Elements may arrive in either order,
            // because each one sets its own bit.
            if (index == -1) {
                break;
            } else if (index == 0) {
                type = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                function = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // seen passes on which fields arrived. With only function present, seen is 2 and bit 1 for
        // type is missing.
        return new FunctionMessage(seen, type, function);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the descriptor: the type serializer first, then the function
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FunctionMessage message = (FunctionMessage) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, message.type);
        composite.encodeStringElement(descriptor, 1, message.function);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
