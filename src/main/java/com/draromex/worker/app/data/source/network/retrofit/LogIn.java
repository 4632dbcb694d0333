/*
 * Carries the values for a new log (a float length, an int diameter and a tree type id string) and
 * converts them to and from kotlinx.serialization formats under the serial names length, diameter
 * and tree_type_id. Callers build it with the three-argument constructor. The nested serializer's
 * deserialize collects decoded elements plus a bit mask and calls the mask-checking constructor.
 * serialize opens a structure and lets writeSelf emit elements at indices 0 to 2. The descriptor
 * in the serializer's static block fixes the index-to-name mapping, and the companion returns the
 * serializer singleton.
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
public final class LogIn {
    public static final int $stable = 0;
    private final float length;
    private final int diameter;
    private final String treeTypeId;

    public static final LogInCompanion Companion = new LogInCompanion(null);

    // Used by the serializer; seen is a bit mask of the decoded fields, all of which are required.
    public LogIn(int seen, float length, int diameter, String treeTypeId, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2 and 4 mark length, diameter and tree_type_id, so 7 means all three. A payload
        // lacking tree_type_id yields seen 3; 3 & 7 is 3, not 7, and the exception reports the
        // missing element.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, LogIn.LogInSerializer.INSTANCE.getDescriptor());
        }

        this.length = length;
        this.diameter = diameter;
        this.treeTypeId = treeTypeId;
    }

    /**
     * Only the string argument is checked for null, failing with its parameter name. The float and
     * int are stored as given with no range check, so zero or negative sizes pass through.
     */
    public LogIn(float length, int diameter, String treeTypeId) {
        Intrinsics.checkNotNullParameter(treeTypeId, "treeTypeId");
        this.length = length;
        this.diameter = diameter;
        this.treeTypeId = treeTypeId;
    }

    /**
     * Emits elements in index order 0, 1, 2 to match the descriptor; serialize wraps this call in
     * beginStructure and endStructure.
     */
    public static final void writeSelf(final LogIn self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeFloatElement(serialDesc, 0, self.length);
        output.encodeIntElement(serialDesc, 1, self.diameter);
        output.encodeStringElement(serialDesc, 2, self.treeTypeId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogIn)) {
            return false;
        } else {
            LogIn otherLog = (LogIn)other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
            // consistent with the Float.hashCode used in hashCode.
            if (Float.compare(this.length, otherLog.length) != 0) {
                return false;
            } else if (this.diameter != otherLog.diameter) {
                return false;
            } else if (!Intrinsics.areEqual(this.treeTypeId, otherLog.treeTypeId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the length, diameter and id hashes with multiplier 31 in the order equals
        // compares them; hashes 2, 3 and 4 give (2*31+3)*31+4 = 2019.
        return (Float.hashCode(this.length) * 31 + Integer.hashCode(this.diameter)) * 31 + this.treeTypeId.hashCode();
    }

    @Override
    public String toString() {
        return "LogIn(length=" + this.length + ", diameter=" + this.diameter + ", treeTypeId=" + this.treeTypeId + ")";
    }

    /**
     * Stateless singleton holding the descriptor; both static fields are set once in the static
     * block.
     */
    public static final class LogInSerializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final LogIn.LogInSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private LogInSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped interface entry point; anything other than a LogIn fails the cast with
            // ClassCastException.
            this.serialize(encoder, (LogIn)value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element serializers in descriptor index order: float, int, string.
            return new KSerializer[]{FloatSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final LogIn deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            float length;
            String treeTypeId;
            int diameter;
            int seen;
            // In sequential mode the three elements are read directly in index order and the mask
            // is set to 7.
            if (input.decodeSequentially()) {
                length = input.decodeFloatElement(serialDesc, 0);
                diameter = input.decodeIntElement(serialDesc, 1);
                treeTypeId = input.decodeStringElement(serialDesc, 2);
                seen = 7;
            } else {
                boolean reading = true;
                length = 0.0F;
                treeTypeId = null;
                diameter = 0;
                seen = 0;

                while(reading) {
                    // Otherwise the loop runs until index -1; each known index stores its value
                    // and ORs in its bit, and any other index throws UnknownFieldException. The
                    // locals start at 0 or null, so a missing element is caught by the mask rather
                    // than slipping through as a default.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            length = input.decodeFloatElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            diameter = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            treeTypeId = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure before construction, so the mask check runs only on a fully
            // read object.
            input.endStructure(serialDesc);
            return new LogIn(seen, length, diameter, treeTypeId, null);
        }

        public final void serialize(final Encoder encoder, final LogIn value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LogIn.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        static {
            // Builds the singleton first, because the descriptor takes it as an argument. The
            // three names are then added in index order with false meaning not optional, so their
            // order must stay in step with writeSelf and deserialize.
            LogIn.LogInSerializer instance = new LogIn.LogInSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.LogIn", instance, 3);
            generatedDescriptor.addElement("length", false);
            generatedDescriptor.addElement("diameter", false);
            generatedDescriptor.addElement("tree_type_id", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Returns the serializer singleton; the public constructor ignores its marker argument and
     * just delegates.
     */
    public static final class LogInCompanion {
        private LogInCompanion() {
        }

        public LogInCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return LogIn.LogInSerializer.INSTANCE;
        }
    }
}
