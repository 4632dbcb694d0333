/*
 * Holds a board record with an id string, a nested BoardDetails, a cutting date string and two
 * ints, quantity and version. It converts that record to and from a kotlinx.serialization
 * structure under the names id, board, cutting_date, quantity and version. Encoding goes from
 * serialize to writeSelf in index order 0..4. Decoding in deserialize collects values and a
 * five-bit mask, and the marker constructor throws if any bit from 0x1 to 0x10 is clear. That
 * constructor is the class's only one, so an instance exists only once all five fields have been
 * seen, and getters expose every field.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BoardResponse {
    
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final BoardDetails board;
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardResponse(final int seenFields, final String id, final BoardDetails board, final String cuttingDate, final int quantity, final int version, final SerializationConstructorMarker marker) {
        // 31 is 0x1f, the bits 0x1 to 0x10 for id, board, cutting_date, quantity and version. If
        // board is missing the mask is 31 - 2 = 29, and 29 & 31 = 29, so PluginExceptionsKt.throwMissingFieldException is called with 29,
        // 31 and the descriptor.
        if (31 != (seenFields & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, Serializer.instance.getDescriptor());
        }
        this.id = id;
        this.board = board;
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }
    
    /**
     * Writes id, board, cutting_date, quantity and version as indexes 0 to 4. board goes through
     * the BoardDetails serializer, the same one childSerializers and deserialize use, while the
     * other fields use the primitive element calls. The caller opens and closes the structure.
     */
    public static final void writeSelf(final BoardResponse self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeSerializableElement(serialDesc, 1, BoardDetails.Serializer.INSTANCE, self.board);
        output.encodeStringElement(serialDesc, 2, self.cuttingDate);
        output.encodeIntElement(serialDesc, 3, self.quantity);
        output.encodeIntElement(serialDesc, 4, self.version);
    }
    
    /**
     * Getters return the stored references and values directly; there are no setters, so a decoded
     * response cannot change after construction.
     */
    public final BoardDetails getBoard() {
        return this.board;
    }
    
    public final String getCuttingDate() {
        return this.cuttingDate;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final int getQuantity() {
        return this.quantity;
    }
    
    public final int getVersion() {
        return this.version;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardResponse)) {
            return false;
        }
        final BoardResponse otherResponse = (BoardResponse) other;
        // Checks fields in declaration order: the strings and board with the null-tolerant
        // Intrinsics.areEqual, the ints with !=. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, otherResponse.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.board, otherResponse.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cuttingDate, otherResponse.cuttingDate)) {
            return false;
        }
        if (this.quantity != otherResponse.quantity) {
            return false;
        }
        if (this.version != otherResponse.version) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds all five fields with multiplier 31, where Integer.hashCode(n) is n. For id, board
        // and cuttingDate hashes 1, 0 and 0, quantity 2 and version 3, the steps are 1*31+0 = 31,
        // 31*31+0 = 961, 961*31+2 = 29793, 29793*31+3 = 923586. Overflow wraps as ordinary int
        // arithmetic.
        return (((this.id.hashCode() * 31 + this.board.hashCode()) * 31 + this.cuttingDate.hashCode()) * 31 + Integer.hashCode(this.quantity)) * 31 + Integer.hashCode(this.version);
    }
    
    @Override
    public String toString() {
        return "BoardResponse(id=" + this.id + ", board=" + this.board + ", cuttingDate=" + this.cuttingDate + ", quantity=" + this.quantity + ", version=" + this.version + ")";
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the one Serializer instance, so every caller shares the same descriptor.
         */
        public final KSerializer serializer() {
            return Serializer.instance;
        }
    }
    
    public static final class Serializer implements GeneratedSerializer {
        /**
         * Shared serializer; it is created before the static block, so the descriptor can take it
         * as its owner.
         */
        public static final Serializer instance = new Serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The field count 5 must match the five addElement calls, the childSerializers() array length and the 0x1f
            // mask.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardResponse", instance, 5);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("board", false);
            generatedDescriptor.addElement("cutting_date", false);
            generatedDescriptor.addElement("quantity", false);
            generatedDescriptor.addElement("version", false);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Bridge for the untyped interface method; the cast fails with ClassCastException for any
         * other type.
         */
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (BoardResponse) value);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // Slots follow the descriptor indexes: one string serializer is reused at 0 and 2, the
            // BoardDetails serializer sits at 1, and one int serializer fills 3 and 4.
            final KSerializer[] serializers = new KSerializer[5];
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BoardDetails.Serializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[4] = serializers[3] = IntSerializer.INSTANCE;
            return serializers;
        }
        
        @Override
        public final BoardResponse deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            String id;
            int quantity;
            int version;
            String cuttingDate;
            BoardDetails board;
            int seenFields;
            // When decodeSequentially() is true, all five fields are read in index order and every bit is taken as
            // set.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                // Passing null as the previous value makes the BoardDetails serializer decode a
                // fresh object.
                board = (BoardDetails) composite.decodeSerializableElement(descriptor, 1, BoardDetails.Serializer.INSTANCE, null);
                cuttingDate = composite.decodeStringElement(descriptor, 2);
                quantity = composite.decodeIntElement(descriptor, 3);
                version = composite.decodeIntElement(descriptor, 4);
                seenFields = 31;
            }
            else {
                boolean reading = true;
                // Fields start as null or 0. One that never arrives keeps that value, but its bit
                // stays clear and the marker constructor throws, so these defaults never end up in
                // a built object.
                quantity = 0;
                seenFields = 0;
                id = null;
                board = null;
                cuttingDate = null;
                version = 0;
                while (reading) {
                    // Indexes can come in any order, and the loop runs until decodeElementIndex
                    // returns -1. A repeated string or int index overwrites the earlier value, and
                    // setting a bit twice leaves the mask unchanged.
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index other than -1 and 0..4 throws UnknownFieldException.
                                        throw new UnknownFieldException(index);
                                    }
                                    version = composite.decodeIntElement(descriptor, 4);
                                    seenFields |= 0x10;
                                }
                                else {
                                    quantity = composite.decodeIntElement(descriptor, 3);
                                    seenFields |= 0x8;
                                }
                            }
                            else {
                                cuttingDate = composite.decodeStringElement(descriptor, 2);
                                seenFields |= 0x4;
                            }
                        }
                        else {
                            // The board read so far is passed back in, so a repeated board entry
                            // hands the earlier object to decodeSerializableElement.
                            board = (BoardDetails) composite.decodeSerializableElement(descriptor, 1, BoardDetails.Serializer.INSTANCE, board);
                            seenFields |= 0x2;
                        }
                    }
                    else {
                        id = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            // Closes the object after all reads; the marker constructor then checks the mask
            // against 31 before storing the fields.
            composite.endStructure(descriptor);
            return new BoardResponse(seenFields, id, board, cuttingDate, quantity, version, null);
        }
        
        /**
         * Typed encoding entry: null-checks both arguments, then wraps writeSelf between
         * beginStructure and endStructure using the shared descriptor.
         */
        public final void serialize(final Encoder encoder, final BoardResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            BoardResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
