/*
 * Converts TrackInfo to and from kotlinx.serialization formats as a structure of three required
 * elements: title at index 0, width at 1 and height at 2. The static block builds the one shared
 * instance and the descriptor that names the elements. serialize writes the elements in index
 * order. deserialize accepts them in any order the decoder yields, records each in a bit mask and
 * leaves the missing-field check to the TrackInfo constructor.
 */
package app.player;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class TrackInfoSerializer implements GeneratedSerializer {
    public static final TrackInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TrackInfoSerializer trackInfoSerializer = new TrackInfoSerializer();
        INSTANCE = trackInfoSerializer;
        // The serial name and element names are what formats such as JSON use as keys, so renaming
        // any of them changes the encoded form; false marks each element as not optional.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.core.exoplayer.TrackInfo", trackInfoSerializer, 3);
        classDescriptor.addElement("title", false);
        classDescriptor.addElement("width", false);
        classDescriptor.addElement("height", false);
        descriptor = classDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must follow the element indices: a string for title, then two ints.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // TrackInfo has no type parameters, so this array is empty.
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        TrackInfo trackInfo = (TrackInfo) obj;
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Elements are written under the descriptor's indices, and endStructure closes what
        // beginStructure opened.
        CompositeEncoder writer = encoder.beginStructure(desc);
        writer.encodeStringElement(desc, 0, trackInfo.title);
        writer.encodeIntElement(desc, 1, trackInfo.width);
        writer.encodeIntElement(desc, 2, trackInfo.height);
        writer.endStructure(desc);
    }

    @Override
    public TrackInfo deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        String decodedTitle = null;
        boolean reading = true;
        int readMask = 0;
        int decodedHeight = 0;
        int decodedWidth = 0;
        while (reading) {
            int index = reader.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 to 2,
            // including the decoder's unknown-name code, throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                decodedTitle = reader.decodeStringElement(desc, 0);
                // Each field sets its own bit (title 1, width 2, height 4); for example, reading
                // only title and height leaves mask 5.
                readMask |= 1;
            } else if (index == 1) {
                // Index 1 is the width, kept in decodedWidth and passed in the constructor's width position.
                decodedWidth = reader.decodeIntElement(desc, 1);
                readMask |= 2;
            } else if (index == 2) {
                decodedHeight = reader.decodeIntElement(desc, 2);
                readMask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(desc);
        // Fields that were not read are still null or 0 here, but the constructor rejects any mask
        // that lacks one of the three bits.
        return new TrackInfo(readMask, decodedTitle, decodedWidth, decodedHeight);
    }
}
