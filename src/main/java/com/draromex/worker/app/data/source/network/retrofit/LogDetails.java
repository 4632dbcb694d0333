/*
 * Holds one log's description from a serialized payload (an id, a float length, an int diameter
 * and a tree type) and converts it to and from kotlinx.serialization formats. The nested
 * serializer singleton owns the descriptor, which maps element indices 0 to 3 to the serial names
 * id, length, diameter and tree_type. writeSelf encodes by those indices. deserialize decodes them
 * into locals and passes them, with a bit mask of the elements that arrived, to the mask-checking
 * constructor. That constructor is the only one, so callers outside decoding must pass a full mask
 * of 15. The companion returns the serializer singleton.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LogDetails {
    public static final int $stable = 0;
    private final String logId;
    private final float length;
    private final int diameter;
    private final TreeTypeDto treeType;

    public static final LogDetailsCompanion Companion = new LogDetailsCompanion(null);

    // Used by the serializer; seen is a bit mask of the decoded fields, all of which are required.
    public LogDetails(int seen, String logId, float length, int diameter, TreeTypeDto treeType, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2, 4 and 8 stand for id, length, diameter and tree_type, so 15 means all four
        // arrived. For example, a payload without diameter gives seen 11; 11 & 15 is 11, not 15,
        // so the missing-field exception is thrown using the descriptor to report the absent
        // element.
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, LogDetails.LogDetailsSerializer.INSTANCE.getDescriptor());
        }

        this.logId = logId;
        this.length = length;
        this.diameter = diameter;
        this.treeType = treeType;
    }

    /**
     * Writes the four elements in index order 0 to 3, matching the positions added to the
     * descriptor in the static block, and hands the tree type to TreeTypeDto's serializer. The
     * call must sit between beginStructure and endStructure, as serialize arranges.
     */
    public static final void writeSelf(final LogDetails self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.logId);
        output.encodeFloatElement(serialDesc, 1, self.length);
        output.encodeIntElement(serialDesc, 2, self.diameter);
        output.encodeSerializableElement(serialDesc, 3, TreeTypeDto.Serializer.INSTANCE, self.treeType);
    }

    public final int getDiameter() {
        return this.diameter;
    }

    public final float getLength() {
        return this.length;
    }

    public final TreeTypeDto getTreeType() {
        return this.treeType;
    }

    /**
     * Two details are equal only when all four fields match. The float goes through Float.compare,
     * so NaN equals NaN while 0.0 and -0.0 differ, which keeps equals consistent with the
     * Float.hashCode used in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogDetails)) {
            return false;
        } else {
            LogDetails otherDetails = (LogDetails)other;
            if (!Intrinsics.areEqual(this.logId, otherDetails.logId)) {
                return false;
            } else if (Float.compare(this.length, otherDetails.length) != 0) {
                return false;
            } else if (this.diameter != otherDetails.diameter) {
                return false;
            } else if (!Intrinsics.areEqual(this.treeType, otherDetails.treeType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the field hashes left to right with multiplier 31, in the same order equals checks
        // them; hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.logId.hashCode() * 31 + Float.hashCode(this.length)) * 31 + Integer.hashCode(this.diameter)) * 31 + this.treeType.hashCode();
    }

    @Override
    public String toString() {
        // logId is printed under the label id, the same name it carries in the serial descriptor.
        return "LogDetails(id=" + this.logId + ", length=" + this.length + ", diameter=" + this.diameter + ", treeType=" + this.treeType + ")";
    }

    /**
     * Stateless singleton that turns a LogDetails into encoder calls and back; INSTANCE and
     * descriptor are both assigned once in the static block before any use.
     */
    public static final class LogDetailsSerializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final LogDetails.LogDetailsSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private LogDetailsSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Untyped entry point required by the serializer interface; a value that is not a
         * LogDetails fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (LogDetails)value);
        }

        /**
         * Element serializers listed in descriptor index order: string for id, float, int, then
         * the tree type serializer.
         */
        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, TreeTypeDto.Serializer.INSTANCE};
        }

        @Override
        public final LogDetails deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String logId;
            float length;
            int diameter;
            TreeTypeDto treeType;
            int seen;
            // When the decoder promises every element in declaration order, each one is read
            // directly by index and the mask is set to 15 without per-element tracking.
            if (input.decodeSequentially()) {
                logId = input.decodeStringElement(serialDesc, 0);
                length = input.decodeFloatElement(serialDesc, 1);
                diameter = input.decodeIntElement(serialDesc, 2);
                treeType = (TreeTypeDto)input.decodeSerializableElement(serialDesc, 3, TreeTypeDto.Serializer.INSTANCE, null);
                seen = 15;
            } else {
                boolean reading = true;
                logId = null;
                length = 0.0F;
                diameter = 0;
                treeType = null;
                seen = 0;

                while(reading) {
                    // Otherwise elements may come in any order: -1 ends the structure, each known
                    // index fills its local and ORs in its bit, and any other index throws
                    // UnknownFieldException. A repeated index overwrites the earlier value and
                    // sets the same bit again.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            logId = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            length = input.decodeFloatElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            diameter = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The tree type decoded so far, null on its first occurrence, is
                            // passed as the previous value.
                            treeType = (TreeTypeDto)input.decodeSerializableElement(serialDesc, 3, TreeTypeDto.Serializer.INSTANCE, treeType);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure after the last element and before the constructor runs its
            // required-field check on the mask.
            input.endStructure(serialDesc);
            return new LogDetails(seen, logId, length, diameter, treeType, null);
        }

        public final void serialize(final Encoder encoder, final LogDetails value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LogDetails.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        static {
            // Creates the singleton and its descriptor together; the descriptor refers to the
            // instance and declares 4 elements, added in index order, with false marking each as
            // not optional. Reordering these calls would move every name to another index and
            // break both writeSelf and deserialize.
            LogDetails.LogDetailsSerializer instance = new LogDetails.LogDetailsSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.LogDetails", instance, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("length", false);
            generatedDescriptor.addElement("diameter", false);
            generatedDescriptor.addElement("tree_type", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Gives access to the serializer singleton; the public constructor ignores its marker argument
     * and delegates to the private one.
     */
    public static final class LogDetailsCompanion {
        private LogDetailsCompanion() {
        }

        public LogDetailsCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return LogDetails.LogDetailsSerializer.INSTANCE;
        }
    }
}
