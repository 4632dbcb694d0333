/*
 * Carries one message string and converts it to and from a kotlinx.serialization structure with a
 * single element named message. Encoding writes it as index 0 through writeSelf. Decoding reads it
 * and sets a one-bit mask, and the marker constructor throws if the message never arrived. The
 * class has no getter, so the message is reached here only through equals, hashCode and toString.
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
public final class DeleteResponse {
    
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String message;

    // Used when decoding; seenFields holds one bit per decoded field.
    public DeleteResponse(final int seenFields, final String message, final SerializationConstructorMarker marker) {
        // With one field the mask is only bit 0x1. An empty payload leaves seenFields at 0, so
        // PluginExceptionsKt.throwMissingFieldException is called with 0, 1 and the descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.instance.getDescriptor());
        }
        this.message = message;
    }
    
    /**
     * Writes the message as element 0, the descriptor's only index; the caller opens and closes
     * the structure around it.
     */
    public static final void writeSelf(final DeleteResponse self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.message);
    }
    
    /**
     * Two responses are equal when they are the same instance or when their messages match under
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteResponse)) {
            return false;
        }
        final DeleteResponse otherResponse = (DeleteResponse) other;
        if (!Intrinsics.areEqual(this.message, otherResponse.message)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The hash is the message's own hash, so equal messages give equal hashes, in step with
        // equals.
        return this.message.hashCode();
    }
    
    @Override
    public String toString() {
        return "DeleteResponse(message=" + this.message + ")";
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.instance;
        }
    }
    
    public static final class Serializer implements GeneratedSerializer {
        /**
         * Shared serializer; it is created before the static block, which passes it to the
         * descriptor as owner.
         */
        public static final Serializer instance = new Serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.DeleteResponse", instance, 1);
            generatedDescriptor.addElement("message", false);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Bridge for the untyped interface method; the cast throws ClassCastException for any
         * other type.
         */
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (DeleteResponse) value);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // A single string serializer for index 0, matching the decodeStringElement and
            // encodeStringElement calls used for the message.
            return new KSerializer[] { StringSerializer.INSTANCE };
        }
        
        @Override
        public final DeleteResponse deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            final boolean sequential = composite.decodeSequentially();
            // Starts at 1 because the sequential branch reads the message without tracking. The
            // other branch resets it to 0 and sets it back to 1 only when index 0 is read.
            int seenFields = 1;
            String message;
            if (sequential) {
                message = composite.decodeStringElement(descriptor, 0);
            }
            else {
                boolean reading = true;
                seenFields = 0;
                message = null;
                while (reading) {
                    // The loop runs until -1; if message appears twice the later string wins and
                    // the mask stays 1.
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else {
                        if (index != 0) {
                            // Any index other than -1 and 0 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        message = composite.decodeStringElement(descriptor, 0);
                        seenFields = 1;
                    }
                }
            }
            // Closes the structure after reading and before the constructor checks the mask, so a
            // payload without message fails there.
            composite.endStructure(descriptor);
            return new DeleteResponse(seenFields, message, null);
        }
        
        /**
         * Typed encoding entry: null-checks both arguments, then wraps writeSelf between
         * beginStructure and endStructure.
         */
        public final void serialize(final Encoder encoder, final DeleteResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            DeleteResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
