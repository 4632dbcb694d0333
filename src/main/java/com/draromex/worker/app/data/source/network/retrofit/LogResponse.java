/*
 * Represents a log record read back from a serialized payload: an id, a nested LogDetails, a
 * cutting date string, a quantity and a version, under the serial names id, log, cutting_date,
 * quantity and version. Decoding runs through the nested serializer, which reads the five
 * elements, delegates the log element to LogDetails' serializer, and passes the values with a
 * five-bit mask to the mask-checking constructor. That constructor is the only one, so instances
 * come from decoding or from callers supplying a full mask of 31. serialize and writeSelf reverse
 * the process, and getters expose every field.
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
public final class LogResponse {
    public static final int $stable = 0;
    private final String logId;
    private final LogDetails logDetails;
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    public static final LogResponseCompanion Companion = new LogResponseCompanion(null);

    // Used by the serializer; seen is a bit mask of the decoded fields, all of which are required.
    public LogResponse(int seen, String logId, LogDetails logDetails, String cuttingDate, int quantity, int version, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 mark id, log, cutting_date, quantity and version, so 31 means all
        // five arrived. If only version is missing, seen is 15; 15 & 31 is 15, and the
        // missing-field exception is thrown.
        if ((seen & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, LogResponse.LogResponseSerializer.INSTANCE.getDescriptor());
        }

        this.logId = logId;
        this.logDetails = logDetails;
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }

    /**
     * Writes indices 0 to 4 in descriptor order, handing the nested details to LogDetails'
     * serializer so they become a structure inside this one; must run inside an open structure.
     */
    public static final void writeSelf(final LogResponse self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.logId);
        output.encodeSerializableElement(serialDesc, 1, LogDetails.LogDetailsSerializer.INSTANCE, self.logDetails);
        output.encodeStringElement(serialDesc, 2, self.cuttingDate);
        output.encodeIntElement(serialDesc, 3, self.quantity);
        output.encodeIntElement(serialDesc, 4, self.version);
    }

    public final String getCuttingDate() {
        return this.cuttingDate;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final LogDetails getLogDetails() {
        return this.logDetails;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogResponse)) {
            return false;
        } else {
            LogResponse otherResponse = (LogResponse)other;
            // Fields are compared in declaration order; the nested details use LogDetails.equals,
            // which checks all four of its own fields.
            if (!Intrinsics.areEqual(this.logId, otherResponse.logId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logDetails, otherResponse.logDetails)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cuttingDate, otherResponse.cuttingDate)) {
                return false;
            } else if (this.quantity != otherResponse.quantity) {
                return false;
            } else if (this.version != otherResponse.version) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Five hashes folded with multiplier 31: id 1, details 2, date 3, quantity 4 and version 5
        // give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
        return (((this.logId.hashCode() * 31 + this.logDetails.hashCode()) * 31 + this.cuttingDate.hashCode()) * 31 + Integer.hashCode(this.quantity)) * 31 + Integer.hashCode(this.version);
    }

    @Override
    public String toString() {
        // The labels follow the serial names id and log rather than the field names.
        return "LogResponse(id=" + this.logId + ", log=" + this.logDetails + ", cuttingDate=" + this.cuttingDate + ", quantity=" + this.quantity + ", version=" + this.version + ")";
    }

    /**
     * Stateless singleton whose descriptor and INSTANCE are fixed in the static block.
     */
    public static final class LogResponseSerializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final LogResponse.LogResponseSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private LogResponseSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates; a value of another type throws ClassCastException.
            this.serialize(encoder, (LogResponse)value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers per element in index order; index 1 is the nested LogDetails serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, LogDetails.LogDetailsSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final LogResponse deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String logId;
            String cuttingDate;
            int quantity;
            int version;
            LogDetails logDetails;
            int seen;
            // A sequential decoder delivers all five elements in order, so each is read directly
            // and the mask becomes 31.
            if (input.decodeSequentially()) {
                logId = input.decodeStringElement(serialDesc, 0);
                logDetails = (LogDetails)input.decodeSerializableElement(serialDesc, 1, LogDetails.LogDetailsSerializer.INSTANCE, null);
                cuttingDate = input.decodeStringElement(serialDesc, 2);
                quantity = input.decodeIntElement(serialDesc, 3);
                version = input.decodeIntElement(serialDesc, 4);
                seen = 31;
            } else {
                boolean reading = true;
                cuttingDate = null;
                logDetails = null;
                logId = null;
                quantity = 0;
                version = 0;
                seen = 0;

                while(reading) {
                    // Otherwise indices arrive in any order until -1. Each known index fills its
                    // local and sets its bit, and an index outside 0 to 4 throws
                    // UnknownFieldException.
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
                            // The details decoded so far, null on first occurrence, are passed as
                            // the previous value.
                            logDetails = (LogDetails)input.decodeSerializableElement(serialDesc, 1, LogDetails.LogDetailsSerializer.INSTANCE, logDetails);
                            seen |= 2;
                            break;
                        case 2:
                            cuttingDate = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            quantity = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            version = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the constructor verifies that all five bits are set.
            input.endStructure(serialDesc);
            return new LogResponse(seen, logId, logDetails, cuttingDate, quantity, version, null);
        }

        public final void serialize(final Encoder encoder, final LogResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LogResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        static {
            // Builds the singleton, then a descriptor of 5 required elements whose add order fixes
            // indices 0 to 4; writeSelf, deserialize and childSerializers all assume this order.
            LogResponse.LogResponseSerializer instance = new LogResponse.LogResponseSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.LogResponse", instance, 5);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("log", false);
            generatedDescriptor.addElement("cutting_date", false);
            generatedDescriptor.addElement("quantity", false);
            generatedDescriptor.addElement("version", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Returns the serializer singleton; the marker constructor ignores its argument.
     */
    public static final class LogResponseCompanion {
        private LogResponseCompanion() {
        }

        public LogResponseCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return LogResponse.LogResponseSerializer.INSTANCE;
        }
    }
}
