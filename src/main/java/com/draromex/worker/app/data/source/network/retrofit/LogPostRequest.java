/*
 * Bundles a LogItemIn and a LogIn into one object that converts to and from kotlinx.serialization
 * formats as two nested structures named item_in and log_in. Serializing walks downward: this
 * serializer opens a structure, writeSelf hands each part to its own class's serializer singleton,
 * and those write their scalar elements. Decoding mirrors this, with each nested element read by
 * its part's serializer and a two-bit mask checked by the mask-checking constructor. Callers build
 * requests with the two-argument constructor, which rejects null parts.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LogPostRequest {
    public static final int $stable = 0;
    private final LogItemIn itemIn;
    private final LogIn logIn;

    public static final LogPostRequestCompanion Companion = new LogPostRequestCompanion(null);

    // Used by the serializer; seen is a bit mask of the decoded fields, all of which are required.
    public LogPostRequest(int seen, LogItemIn itemIn, LogIn logIn, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 marks item_in and bit 2 marks log_in, so 3 means both. A body carrying only log_in
        // gives seen 2; 2 & 3 is 2, and the missing-field exception reports the absent element.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LogPostRequest.LogPostRequestSerializer.INSTANCE.getDescriptor());
        }

        this.itemIn = itemIn;
        this.logIn = logIn;
    }

    /**
     * Each part must be non-null; a null fails here with the parameter name instead of later, when
     * hashCode or serialization reaches it.
     */
    public LogPostRequest(LogItemIn itemIn, LogIn logIn) {
        Intrinsics.checkNotNullParameter(itemIn, "itemIn");
        Intrinsics.checkNotNullParameter(logIn, "logIn");
        this.itemIn = itemIn;
        this.logIn = logIn;
    }

    /**
     * Element 0 is written by LogItemIn's serializer and element 1 by LogIn's, so each part
     * becomes its own structure inside this one, in the order the descriptor declares.
     */
    public static final void writeSelf(final LogPostRequest self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, LogItemIn.LogItemInSerializer.INSTANCE, self.itemIn);
        output.encodeSerializableElement(serialDesc, 1, LogIn.LogInSerializer.INSTANCE, self.logIn);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogPostRequest)) {
            return false;
        } else {
            LogPostRequest otherRequest = (LogPostRequest)other;
            // Delegates to the parts' equals methods, which compare every field of each part.
            if (!Intrinsics.areEqual(this.itemIn, otherRequest.itemIn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logIn, otherRequest.logIn)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // With an itemIn hash of 2 and a logIn hash of 5 the result is 2*31+5 = 67, so swapping
        // the parts' hashes changes the result.
        return this.itemIn.hashCode() * 31 + this.logIn.hashCode();
    }

    @Override
    public String toString() {
        return "LogPostRequest(itemIn=" + this.itemIn + ", logIn=" + this.logIn + ")";
    }

    /**
     * Stateless singleton; its descriptor is built once in the static block.
     */
    public static final class LogPostRequestSerializer implements GeneratedSerializer {
        public static final int $stable = 8;
        public static final LogPostRequest.LogPostRequestSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private LogPostRequestSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped value and delegates; any other type throws ClassCastException.
            this.serialize(encoder, (LogPostRequest)value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The part serializers in index order, item first, then log.
            return new KSerializer[]{LogItemIn.LogItemInSerializer.INSTANCE, LogIn.LogInSerializer.INSTANCE};
        }

        @Override
        public final LogPostRequest deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            LogItemIn itemIn;
            LogIn logIn;
            int seen;
            // In sequential mode both nested structures are read in order with no previous value,
            // and the mask is set to 3.
            if (input.decodeSequentially()) {
                itemIn = (LogItemIn)input.decodeSerializableElement(serialDesc, 0, LogItemIn.LogItemInSerializer.INSTANCE, null);
                logIn = (LogIn)input.decodeSerializableElement(serialDesc, 1, LogIn.LogInSerializer.INSTANCE, null);
                seen = 3;
            } else {
                boolean reading = true;
                itemIn = null;
                logIn = null;
                seen = 0;

                while(reading) {
                    // Otherwise the loop reads indices until -1. Each known index decodes its part
                    // and sets its bit, and an index other than 0 or 1 throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The part decoded so far, null at first, is passed as the previous
                            // value for a repeated element.
                            itemIn = (LogItemIn)input.decodeSerializableElement(serialDesc, 0, LogItemIn.LogItemInSerializer.INSTANCE, itemIn);
                            seen |= 1;
                            break;
                        case 1:
                            logIn = (LogIn)input.decodeSerializableElement(serialDesc, 1, LogIn.LogInSerializer.INSTANCE, logIn);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Closing the structure comes before the constructor's check that both bits are set.
            input.endStructure(serialDesc);
            return new LogPostRequest(seen, itemIn, logIn, null);
        }

        public final void serialize(final Encoder encoder, final LogPostRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            LogPostRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        static {
            // The descriptor declares 2 elements for this singleton, item_in at index 0 and log_in
            // at index 1, both required; writeSelf and deserialize rely on these positions.
            LogPostRequest.LogPostRequestSerializer instance = new LogPostRequest.LogPostRequestSerializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.LogPostRequest", instance, 2);
            generatedDescriptor.addElement("item_in", false);
            generatedDescriptor.addElement("log_in", false);
            descriptor = generatedDescriptor;
        }
    }

    /**
     * Returns the serializer singleton; the public constructor discards its marker and forwards to
     * the private one.
     */
    public static final class LogPostRequestCompanion {
        private LogPostRequestCompanion() {
        }

        public LogPostRequestCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return LogPostRequest.LogPostRequestSerializer.INSTANCE;
        }
    }
}
