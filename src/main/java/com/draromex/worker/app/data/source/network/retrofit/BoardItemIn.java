/*
 * Holds one board item (a cutting date string plus two ints, quantity and version) and converts it
 * to and from a kotlinx.serialization structure under the names cutting_date, quantity and
 * version. Encoding goes from serialize to writeSelf, which writes the three elements by index.
 * Decoding in deserialize collects values and a bit mask, then the marker constructor throws if
 * any bit is unset. The descriptor built once in the Serializer static block fixes the names and
 * indexes 0..2 that writeSelf, childSerializers and deserialize all depend on. Instances are
 * immutable and compare by value.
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
public final class BoardItemIn {
    
    public static final int $stable = 0;
    /**
     * Companion hands out the single Serializer instance through serializer(); its
     * DefaultConstructorMarker constructor just calls the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardItemIn(final int seenFields, final String cuttingDate, final int quantity, final int version, final SerializationConstructorMarker marker) {
        // 7 is 0x1|0x2|0x4, one bit per field. If quantity was never read the mask is 5, and 5 & 7
        // = 5, so PluginExceptionsKt.throwMissingFieldException gets 5, the expected 7 and the descriptor. Bits above the third are
        // dropped by the &.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, Serializer.instance.getDescriptor());
        }
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }

    /**
     * Constructor for building a value in code; it rejects a null cuttingDate, while quantity and
     * version accept any int, zero and negatives included.
     */
    public BoardItemIn(final String cuttingDate, final int quantity, final int version) {
        Intrinsics.checkNotNullParameter(cuttingDate, "cuttingDate");
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }
    
    /**
     * Writes the fields as elements 0, 1 and 2 in that order; the indexes must match the
     * addElement order in the descriptor, or a format would attach values to the wrong names. The
     * caller must already have opened the structure and must close it afterwards, as serialize
     * does.
     */
    public static final void writeSelf(final BoardItemIn self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.cuttingDate);
        output.encodeIntElement(serialDesc, 1, self.quantity);
        output.encodeIntElement(serialDesc, 2, self.version);
    }
    
    @Override
    public boolean equals(final Object other) {
        // Checks the reference first, then cuttingDate with the null-tolerant Intrinsics.areEqual,
        // then both ints; the first difference returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardItemIn)) {
            return false;
        }
        final BoardItemIn otherItem = (BoardItemIn) other;
        if (!Intrinsics.areEqual(this.cuttingDate, otherItem.cuttingDate)) {
            return false;
        }
        if (this.quantity != otherItem.quantity) {
            return false;
        }
        if (this.version != otherItem.version) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31, and Integer.hashCode of an int is the int
        // itself. With cuttingDate hash h, quantity 2 and version 1, the result is (h*31+2)*31+1 =
        // 961h+63. Objects equal under equals always get equal hashes.
        return (this.cuttingDate.hashCode() * 31 + Integer.hashCode(this.quantity)) * 31 + Integer.hashCode(this.version);
    }
    
    @Override
    public String toString() {
        return "BoardItemIn(cuttingDate=" + this.cuttingDate + ", quantity=" + this.quantity + ", version=" + this.version + ")";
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
         * The instance is created first in textual order, so the static block below can pass it to
         * the descriptor as its owner.
         */
        public static final Serializer instance = new Serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 3 must equal the number of addElement calls below and the width of the 7 mask.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardItemIn", instance, 3);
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
         * Bridge for the untyped interface method; the cast throws ClassCastException for a value
         * that is not a BoardItemIn.
         */
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (BoardItemIn) value);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element in index order: a string serializer at 0 and the
            // same int serializer at 1 and 2, mirroring the encode and decode calls used for those
            // indexes.
            final KSerializer[] serializers = new KSerializer[3];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[2] = serializers[1] = IntSerializer.INSTANCE;
            return serializers;
        }
        
        @Override
        public final BoardItemIn deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = Serializer.descriptor;
            // beginStructure opens the object; endStructure below must run after the last element
            // is read and before the constructor checks the mask.
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            String cuttingDate;
            int version;
            int quantity;
            int seenFields;
            // When decodeSequentially() is true, all three fields are read once in index order and the mask is set
            // to 7 without tracking.
            if (composite.decodeSequentially()) {
                cuttingDate = composite.decodeStringElement(descriptor, 0);
                quantity = composite.decodeIntElement(descriptor, 1);
                version = composite.decodeIntElement(descriptor, 2);
                seenFields = 7;
            }
            else {
                // Null and 0 stand in until a field is read. If a field never arrives, its bit
                // stays clear and the marker constructor throws instead of keeping the default.
                cuttingDate = null;
                boolean reading = true;
                version = 0;
                quantity = 0;
                seenFields = 0;
                while (reading) {
                    // Here fields may arrive in any order. -1 ends the loop, an index outside 0..2
                    // throws UnknownFieldException, and a repeated index overwrites the earlier value.
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            version = composite.decodeIntElement(descriptor, 2);
                            seenFields |= 0x4;
                        }
                        else {
                            quantity = composite.decodeIntElement(descriptor, 1);
                            seenFields |= 0x2;
                        }
                    }
                    else {
                        cuttingDate = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            composite.endStructure(descriptor);
            return new BoardItemIn(seenFields, cuttingDate, quantity, version, null);
        }
        
        /**
         * Typed encoding entry: null-checks both arguments, opens the structure with the shared
         * descriptor, lets writeSelf write the fields and closes the structure.
         */
        public final void serialize(final Encoder encoder, final BoardItemIn value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            BoardItemIn.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
