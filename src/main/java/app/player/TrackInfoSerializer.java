package app.player;

import X6.u_2;

import descriptors.Descriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueReader;
import encoding.ValueWriter;

import serial.ClassDescriptor;
import serial.GeneratedCodec;
import serial.IntCodec;
import serial.StringCodec;

import serialapi.Codec;
import serialapi.UnknownIndexException;

/**
 * Codec for TrackInfo with fixed element indices: 0 title as a string, 1 width and 2 height as
 * ints. childSerializers and the descriptor must keep this same order.
 */
public final class TrackInfoSerializer implements GeneratedCodec {
    public static final TrackInfoSerializer INSTANCE;
    public static final ClassDescriptor descriptor;

    static {
        TrackInfoSerializer trackInfoSerializer = new TrackInfoSerializer();
        INSTANCE = trackInfoSerializer;
        // The order of addElement calls defines indices 0 to 2, which serialize and deserialize
        // depend on.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.core.exoplayer.TrackInfo", trackInfoSerializer, 3);
        classDescriptor.addElement("title", false);
        classDescriptor.addElement("width", false);
        classDescriptor.addElement("height", false);
        descriptor = classDescriptor;
    }

    @Override
    public Codec[] childSerializers() {
        return new Codec[]{StringCodec.INSTANCE, IntCodec.INSTANCE, IntCodec.INSTANCE};
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueWriter encoder, Object obj) {
        TrackInfo trackInfo = (TrackInfo) obj;
        ClassDescriptor desc = descriptor;
        StructureWriter structure = encoder.beginStructure(desc);
        u_2 writer = (u_2) structure;
        // Elements are written in index order, each tagged with its index.
        writer.R(desc, 0, trackInfo.title);
        writer.P(1, trackInfo.width, desc);
        writer.P(2, trackInfo.height, desc);
        structure.end(desc);
    }

    @Override
    public TrackInfo deserialize(ValueReader decoder) {
        ClassDescriptor desc = descriptor;
        StructureReader reader = decoder.beginStructure(desc);
        String str = null;
        // Accepts elements in any order until the reader returns -1. Each read sets one mask bit:
        // title 1, width 2, height 4.
        boolean z = true;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (z) {
            int index = reader.nextIndex(desc);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str = reader.readString(desc, 0);
                i |= 1;
            } else if (index == 1) {
                // Index 1 is the width, kept in i3 and passed in the constructor's width position.
                i3 = reader.readInt(desc, 1);
                i |= 2;
            } else if (index == 2) {
                i2 = reader.readInt(desc, 2);
                i |= 4;
            } else {
                // An index outside 0 to 2 aborts decoding.
                throw new UnknownIndexException(index);
            }
        }
        reader.end(desc);
        // An absent field leaves its bit clear; for example, with no width the mask is 5, and the
        // constructor reports the gap.
        return new TrackInfo(i, str, i3, i2);
    }
}
