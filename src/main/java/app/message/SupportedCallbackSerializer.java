/*
 * Converts SupportedCallback to and from any kotlinx.serialization format as a structure named
 * "supported" with three required elements: type, name and enable at indices 0 to 2. deserialize
 * takes elements in any order the decoder reports and marks each one in a bitmask. It then builds
 * through the mask-checking constructor, which rejects an incomplete set. serialize writes all
 * three elements in index order.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SupportedCallbackSerializer implements GeneratedSerializer {
    public static final SupportedCallbackSerializer INSTANCE = new SupportedCallbackSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 3 must equal the number of addElement calls, and their order fixes
        // each element's index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("supported", INSTANCE, 3);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("enable", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SupportedCallbackSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String type = null;
        int decoding = 1;
        int seen = 0;
        // enable starts false, but an absent enable is still rejected because bit 4 stays clear;
        // the default never counts as decoded.
        boolean enable = false;
        String name = null;
        while (decoding != 0) {
            // -1 ends the loop; 0, 1 and 2 are type, name and enable, and any other index throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        enable = composite.decodeBooleanElement(descriptor, 2);
                        // Bits 1, 2 and 4 track type, name and enable; input with type and enable
                        // but no name gives seen = 5, and 5 & 7 is not 7, so the constructor
                        // reports name as missing.
                        seen |= 4;
                        continue;
                    }
                    name = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                }
                type = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            decoding = 0;
        }
        // The structure is closed before the callback is built, so a missing-field error comes
        // only after the whole structure was read.
        composite.endStructure(descriptor);
        return new SupportedCallback(seen, type, name, enable);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        // The two string elements share one StringSerializer, and the boolean comes last,
        // following the element indices.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        serializers[2] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SupportedCallback callback = (SupportedCallback) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(callback, "value");
        PluginGeneratedSerialDescriptor descriptor = SupportedCallbackSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SupportedCallbackCompanion companion = SupportedCallback.Companion;
        CompositeEncoder output = composite;
        // Elements are written in index order, each tagged with its descriptor index.
        output.encodeStringElement(descriptor, 0, callback.type);
        output.encodeStringElement(descriptor, 1, callback.name);
        output.encodeBooleanElement(descriptor, 2, callback.enable);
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
