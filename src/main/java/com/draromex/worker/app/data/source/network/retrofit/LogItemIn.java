/*
 * Carries an item's cutting date string and its quantity and version integers, and converts them
 * to and from kotlinx.serialization formats under the serial names cutting_date, quantity and
 * version. Callers create it with the three-argument constructor. Decoding goes through the nested
 * serializer, whose deserialize gathers elements and a bit mask of those seen and passes both to
 * the mask-checking constructor. Encoding runs the other way through serialize, which opens a
 * structure and calls writeSelf to emit indices 0 to 2. The companion returns the serializer
 * singleton.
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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LogItemIn {
    public static final int $stable = 0;
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    public static final LogItemInCompanion Companion = new LogItemInCompanion(null);

    // Used by the serializer; seen is a bit mask of the decoded fields, all of which are required.
    public LogItemIn(int seen, String cuttingDate, int quantity, int version, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2 and 4 mark cutting_date, quantity and version. With version absent seen is 3;
        // 3 & 7 is 3, so construction stops with the missing-field exception.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, LogItemIn.LogItemInSerializer.INSTANCE.getDescriptor());
        }

        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }

    /**
     * Only cuttingDate is checked for null. The date text is stored as given without parsing, and
     * quantity and version accept any int, including zero or negatives.
     */
    public LogItemIn(String cuttingDate, int quantity, int version) {
        Intrinsics.checkNotNullParameter(cuttingDate, "cuttingDate");
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }

    /**
     * Writes cutting_date, quantity and version at indices 0, 1 and 2, the order declared in the
     * descriptor; must be called inside an open structure.
     */
    public static final void writeSelf(final LogItemIn self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.cuttingDate);
        output.encodeIntElement(serialDesc, 1, self.quantity);
        output.encodeIntElement(serialDesc, 2, self.version);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogItemIn)) {
            return false;
        } else {
            LogItemIn otherItem = (LogItemIn)other;
            // Dates are compared as plain strings, so two different spellings of the same day
            // count as unequal; quantity and version must match exactly.
            if (!Intrinsics.areEqual(this.cuttingDate, otherItem.cuttingDate)) {
                return false;
            } else if (this.quantity != otherItem.quantity) {
                return false;
            } else if (this.version != otherItem.version) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a date hashing to 5 with quantity 1 and
        // version 2 gives (5*31+1)*31+2 = 4838.
        return (this.cuttingDate.hashCode() * 31 + Integer.hashCode(this.quantity)) * 31 + Integer.hashCode(this.version);
    }

    @Override
    public String toString() {
        return "LogItemIn(cuttingDate=" + this.cuttingDate + ", quantity=" + this.quantity + ", version=" + this.version + ")";
    }

    /**
     * Stateless singleton; INSTANCE and descriptor are assigned once in the static block.
     */
    public static final class LogItemInSerializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final LogItemIn.LogItemInSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private LogItemInSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value and delegates; a non-LogItemIn value throws
            // ClassCastException.
            this.serialize(encoder, (LogItemIn)value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in index order: string, then int twice.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final LogItemIn deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String cuttingDate;
            int quantity;
            int version;
            int seen;
            // A sequential decoder supplies all three elements in order, so they are read directly
            // and the mask is set to 7.
            if (input.decodeSequentially()) {
                cuttingDate = input.decodeStringElement(serialDesc, 0);
                quantity = input.decodeIntElement(serialDesc, 1);
                version = input.decodeIntElement(serialDesc, 2);
                seen = 7;
            } else {
                boolean reading = true;
                cuttingDate = null;
                quantity = 0;
                version = 0;
                seen = 0;

                while(reading) {
                    // Otherwise indices arrive in any order until -1. Each known one fills its
                    // local and sets its bit, and an index outside 0 to 2 throws
                    // UnknownFieldException. A repeated element keeps only its last value.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            cuttingDate = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            quantity = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            version = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the mask is checked in the constructor.
            input.endStructure(serialDesc);
            return new LogItemIn(seen, cuttingDate, quantity, version, null);
        }

        public final void serialize(final Encoder encoder, final LogItemIn value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LogItemIn.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        static {
            // The descriptor is tied to the singleton and declares 3 elements; each addElement
            // call assigns the next index, and false marks it required.
            LogItemIn.LogItemInSerializer instance = new LogItemIn.LogItemInSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.LogItemIn", instance, 3);
            generatedDescriptor.addElement("cutting_date", false);
            generatedDescriptor.addElement("quantity", false);
            generatedDescriptor.addElement("version", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Returns the serializer singleton; the marker constructor only forwards to the private one.
     */
    public static final class LogItemInCompanion {
        private LogItemInCompanion() {
        }

        public LogItemInCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return LogItemIn.LogItemInSerializer.INSTANCE;
        }
    }
}
