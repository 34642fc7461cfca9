/*
 * Converts MouseMessage to and from any kotlinx.serialization format as a structure named "mouse"
 * with four required elements: type, x, y and event at indices 0 to 3. deserialize accepts
 * elements in any order the decoder reports and marks each one in a bitmask. The completeness
 * check is left to the MouseMessage constructor. serialize writes all four elements in index
 * order.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class MouseMessageSerializer implements GeneratedSerializer {
    public static final MouseMessageSerializer INSTANCE = new MouseMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 4 must match the four addElement calls, and their order fixes each
        // element's index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mouse", INSTANCE, 4);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("event", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = MouseMessageSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Locals start at defaults so that a missing element still yields a value to pass on; the
        // bitmask, not these defaults, decides whether construction succeeds.
        int seen = 0;
        int event = 0;
        float x = 0.0F;
        float y = 0.0F;
        String type = null;
        int decoding = 1;
        while (decoding != 0) {
            // -1 ends the loop; indices 0 to 3 map to type, x, y and event, and any other index
            // throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            event = composite.decodeIntElement(descriptor, 3);
                            // Bits 1, 2, 4 and 8 track type, x, y and event; decoding type, x and
                            // event but not y leaves seen = 11, and 11 & 15 is not 15, so the
                            // constructor throws.
                            seen |= 8;
                            continue;
                        }
                        y = composite.decodeFloatElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    x = composite.decodeFloatElement(descriptor, 1);
                    seen |= 2;
                    continue;
                }
                type = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            decoding = 0;
        }
        // The structure is closed before the message is built, so a missing-field error is raised
        // only after the whole structure was consumed.
        composite.endStructure(descriptor);
        return new MouseMessage(seen, type, x, y, event);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = StringSerializer.INSTANCE;
        // x and y share the one FloatSerializer, and the array order must follow the element
        // indices.
        serializers[2] = serializers[1] = FloatSerializer.INSTANCE;
        serializers[3] = IntSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MouseMessage message = (MouseMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");
        PluginGeneratedSerialDescriptor descriptor = MouseMessageSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        MouseMessageCompanion companion = MouseMessage.Companion;
        CompositeEncoder output = composite;
        // Elements are written in index order, each tagged with its index in the shared
        // descriptor.
        output.encodeStringElement(descriptor, 0, message.type);
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        output.encodeFloatElement(descriptor, 1, message.x);
        output.encodeFloatElement(descriptor, 2, message.y);
        output.encodeIntElement(descriptor, 3, message.event);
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
