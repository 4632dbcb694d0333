/*
 * Pairs a BoardItemIn with a BoardIn in one request object and converts it to and from a
 * kotlinx.serialization structure with the elements item_in and board_in. Encoding goes from
 * serialize to writeSelf, which hands each field to the nested type's own serializer. Decoding
 * reads each element through those same serializers and records a two-bit mask. The marker
 * constructor then throws if either element is missing. The static descriptor fixes index 0 as
 * item_in and index 1 as board_in for every path, and equality relies on the nested objects'
 * equals.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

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
public final class BoardPostRequest {
    
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private final BoardItemIn itemIn;
    private final BoardIn boardIn;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardPostRequest(final int seenFields, final BoardItemIn itemIn, final BoardIn boardIn, final SerializationConstructorMarker marker) {
        // 3 is 0x1|0x2. If only board_in arrives the mask is 2, and 2 & 3 = 2, so PluginExceptionsKt.throwMissingFieldException is called
        // with 2, 3 and the descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.instance.getDescriptor());
        }
        this.itemIn = itemIn;
        this.boardIn = boardIn;
    }

    /**
     * Constructor for code use; both parts must be non-null and are stored by reference as given.
     */
    public BoardPostRequest(final BoardItemIn itemIn, final BoardIn boardIn) {
        Intrinsics.checkNotNullParameter(itemIn, "itemIn");
        Intrinsics.checkNotNullParameter(boardIn, "boardIn");
        this.itemIn = itemIn;
        this.boardIn = boardIn;
    }
    
    public static final void writeSelf(final BoardPostRequest self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        // Index 0 must be item_in and index 1 board_in, matching the descriptor. The nested
        // serializer objects must be the same ones used in childSerializers() and in decoding.
        output.encodeSerializableElement(serialDesc, 0, BoardItemIn.Serializer.instance, self.itemIn);
        output.encodeSerializableElement(serialDesc, 1, BoardIn.Serializer.INSTANCE, self.boardIn);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardPostRequest)) {
            return false;
        }
        final BoardPostRequest otherRequest = (BoardPostRequest) other;
        // Compares itemIn, then boardIn, with Intrinsics.areEqual, so the result depends on how
        // BoardItemIn and BoardIn define equals.
        if (!Intrinsics.areEqual(this.itemIn, otherRequest.itemIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boardIn, otherRequest.boardIn)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // With item hash a and board hash b the result is a*31 + b; for a = 2 and b = 5 that gives
        // 67. It calls hashCode on both fields directly, so each must be non-null.
        return this.itemIn.hashCode() * 31 + this.boardIn.hashCode();
    }
    
    @Override
    public String toString() {
        return "BoardPostRequest(itemIn=" + this.itemIn + ", boardIn=" + this.boardIn + ")";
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
         * Shared serializer; it is created before the static block runs, so the descriptor can
         * name it as its owner.
         */
        public static final Serializer instance = new Serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardPostRequest", instance, 2);
            // These names are the wire keys; renaming them changes the encoded form while the Java
            // field names stay the same.
            generatedDescriptor.addElement("item_in", false);
            generatedDescriptor.addElement("board_in", false);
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
            serialize(encoder, (BoardPostRequest) value);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // Index order matches the descriptor: the BoardItemIn serializer for 0 and the BoardIn
            // serializer for 1.
            return new KSerializer[] { BoardItemIn.Serializer.instance, BoardIn.Serializer.INSTANCE };
        }
        
        @Override
        public final BoardPostRequest deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            BoardItemIn itemIn;
            BoardIn boardIn;
            int seenFields;
            // In sequential mode both elements are read in order with no previous value, and the
            // mask is set to 3 without tracking.
            if (composite.decodeSequentially()) {
                itemIn = (BoardItemIn) composite.decodeSerializableElement(descriptor, 0, BoardItemIn.Serializer.instance, null);
                boardIn = (BoardIn) composite.decodeSerializableElement(descriptor, 1, BoardIn.Serializer.INSTANCE, null);
                seenFields = 3;
            }
            else {
                boolean reading = true;
                seenFields = 0;
                // Both start as null, so the first decodeSerializableElement for each element
                // receives no previous value. An element that never arrives stays null, and its
                // clear bit makes the constructor throw.
                itemIn = null;
                boardIn = null;
                while (reading) {
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            // Only indexes 0 and 1 exist; any other index except -1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The value read so far is passed back in, so a repeated board_in entry
                        // hands the earlier object to decodeSerializableElement.
                        boardIn = (BoardIn) composite.decodeSerializableElement(descriptor, 1, BoardIn.Serializer.INSTANCE, boardIn);
                        seenFields |= 0x2;
                    }
                    else {
                        itemIn = (BoardItemIn) composite.decodeSerializableElement(descriptor, 0, BoardItemIn.Serializer.instance, itemIn);
                        seenFields |= 0x1;
                    }
                }
            }
            composite.endStructure(descriptor);
            return new BoardPostRequest(seenFields, itemIn, boardIn, null);
        }
        
        /**
         * Typed encoding entry: null-checks the arguments, opens the structure, lets writeSelf
         * emit both nested objects and closes the structure. endStructure has to follow writeSelf
         * so the format can finish the object.
         */
        public final void serialize(final Encoder encoder, final BoardPostRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            BoardPostRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
