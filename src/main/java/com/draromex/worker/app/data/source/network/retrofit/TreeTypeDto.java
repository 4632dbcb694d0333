/*
 * Models a tree type received as two required strings, id and tree_name, and pairs it with a
 * kotlinx.serialization serializer. Encoding goes from Serializer.encodeValue to writeSelf, which
 * writes the elements in descriptor order. Decoding reads the elements either sequentially or by
 * index. Along the way it builds a bitmask of the elements it has seen, and the synthetic
 * constructor checks that mask before it keeps any values. Companion.serializer hands out the
 * single Serializer instance, so every path shares one descriptor.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TreeTypeDto {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String treeName;

    /**
     * Bit 0 of seen stands for id and bit 1 for treeName. For example, seen = 1 (only id read)
     * gives 1 & 3 = 1, which is not 3, so a missing-field exception is thrown using the
     * serializer's descriptor.
     */
    public TreeTypeDto(int seen, String id, String treeName, SerializationConstructorMarker serializationMarker) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.treeName = treeName;
    }

    /**
     * Expects output to be inside an open structure already, as encodeValue arranges. Element
     * indices 0 and 1 must match the order of addElement in the descriptor.
     */
    public static final void writeSelf(TreeTypeDto treeTypeDto, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, treeTypeDto.id);
        output.encodeStringElement(serialDescriptor, 1, treeTypeDto.treeName);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTreeName() {
        return this.treeName;
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike: id's hash times 31, plus
     * treeName's hash.
     */
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.treeName.hashCode();
    }

    public String toString() {
        return "TreeTypeDto(id=" + this.id + ", treeName=" + this.treeName + ")";
    }

    /**
     * A reference to the same object returns true straight away. Otherwise both the type and the
     * two fields must match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TreeTypeDto)) {
                return false;
            }
            TreeTypeDto treeTypeDto = (TreeTypeDto) obj;
            if (!Intrinsics.areEqual(this.id, treeTypeDto.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.treeName, treeTypeDto.treeName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A stateless singleton. Its descriptor is built once in the static block and shared by every
     * encode and decode.
     */
    public static final class Serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final Serializer INSTANCE;
        public static final int $stable = 8;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor holds 2 elements. Their indices come from the order of the addElement calls
            // below and are used by both writeSelf and deserialize. The wire name "tree_name" differs from the
            // field name treeName.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.TreeTypeDto", serializer, 2);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("tree_name", false);
            descriptor = pluginDescriptor;
        }

        private Serializer() {
        }

        /**
         * Gives one StringSerializer per element, in index order 0 then 1.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        /**
         * Has two decoding paths that end in the same constructor call, which enforces the
         * required fields through the seen mask.
         */
        @Override
        public final TreeTypeDto deserialize(Decoder decoder) {
            int seen;
            String treeName;
            String id;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String readId = null;
            // In sequential mode the decoder supplies elements in descriptor order without
            // indices, so both are read directly and seen is set to 3 with no check.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(serialDescriptor, 0);
                treeName = input.decodeStringElement(serialDescriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;
                // Collects one bit per element read. Input holding only tree_name ends with mask =
                // 2, and the constructor then throws for the missing id.
                int mask = 0;
                String readTreeName = null;
                while (reading) {
                    // -1 ends the structure. 0 and 1 set their bits, and any other index throws
                    // UnknownFieldException. If an index repeats, the later value replaces the earlier one and its
                    // bit stays set.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readId = input.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        readTreeName = input.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                }
                seen = mask;
                treeName = readTreeName;
                id = readId;
            }
            // Closes the structure after every element is read, before the object is built.
            input.endStructure(serialDescriptor);
            return new TreeTypeDto(seen, id, treeName, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            encodeValue(encoder, (TreeTypeDto) obj);
        }

        /**
         * Opens the structure, writes both fields through writeSelf, then closes it. The open and
         * close calls must stay paired.
         */
        public final void encodeValue(Encoder encoder, TreeTypeDto treeTypeDto) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(treeTypeDto, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            TreeTypeDto.writeSelf(treeTypeDto, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    /**
     * Gives static-style access to the serializer. Its public constructor ignores the marker and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same Serializer.INSTANCE, so callers share a single descriptor.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
