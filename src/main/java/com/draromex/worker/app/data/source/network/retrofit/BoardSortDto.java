/*
 * Holds a board sort as two strings, an id and a sort name, and converts it to and from a
 * kotlinx.serialization structure with the elements id and sort_name. Encoding goes from serialize
 * to writeSelf with indexes 0 and 1. Decoding reads both strings in either order and tracks a
 * two-bit mask, and the marker constructor throws unless both arrived. That constructor, which
 * takes the seen-fields mask, is the class's only one. Both fields are exposed through getters,
 * and every path shares the single static descriptor.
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
public final class BoardSortDto {
    
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String sortName;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardSortDto(final int seenFields, final String id, final String sortName, final SerializationConstructorMarker marker) {
        // 3 is 0x1|0x2 for id and sort_name. A payload with only id gives a mask of 1, and 1 & 3 =
        // 1, so PluginExceptionsKt.throwMissingFieldException receives 1, 3 and the descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.sortName = sortName;
    }
    
    /**
     * Writes id, then sort_name, following the descriptor indexes; the caller must open the
     * structure before and close it after.
     */
    public static final void writeSelf(final BoardSortDto self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.sortName);
    }
    
    /**
     * Getters return the stored strings; no setters exist, so the values are fixed once
     * constructed.
     */
    public final String getId() {
        return this.id;
    }
    
    public final String getSortName() {
        return this.sortName;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardSortDto)) {
            return false;
        }
        final BoardSortDto otherDto = (BoardSortDto) other;
        // Compares id, then sortName, with Intrinsics.areEqual; one differing string gives false.
        if (!Intrinsics.areEqual(this.id, otherDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortName, otherDto.sortName)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // With id hash 3 and sortName hash 4 the result is 3*31 + 4 = 97. Swapping the two strings
        // usually changes the hash, because only the id is multiplied.
        return this.id.hashCode() * 31 + this.sortName.hashCode();
    }
    
    @Override
    public String toString() {
        return "BoardSortDto(id=" + this.id + ", sortName=" + this.sortName + ")";
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
    
    public static final class Serializer implements GeneratedSerializer {
        /**
         * Named INSTANCE here; Companion.serializer and the marker constructor's descriptor lookup
         * both go through it.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardSortDto", INSTANCE, 2);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("sort_name", false);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Casts the untyped value; anything other than a BoardSortDto throws ClassCastException.
         */
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (BoardSortDto) value);
        }
        
        @Override
        public final KSerializer[] childSerializers() {
            final KSerializer[] serializers = new KSerializer[2];
            // One string serializer fills both slots: index 0 for id and 1 for sort_name.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }
        
        @Override
        public final BoardSortDto deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder composite = decoder.beginStructure(descriptor);
            String id;
            String sortName;
            int seenFields;
            // When decodeSequentially() is true, both strings are read in index order and the mask is set to 3.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                sortName = composite.decodeStringElement(descriptor, 1);
                seenFields = 3;
            }
            else {
                boolean reading = true;
                seenFields = 0;
                // Both strings start as null. A missing one keeps its bit clear, so the
                // constructor throws rather than storing null, and a repeated index overwrites the
                // earlier string.
                id = null;
                sortName = null;
                while (reading) {
                    final int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            // Only 0 and 1 are valid; any other index except -1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        sortName = composite.decodeStringElement(descriptor, 1);
                        seenFields |= 0x2;
                    }
                    else {
                        id = composite.decodeStringElement(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            // endStructure must follow the loop so the decoder finishes the object before the
            // constructor checks the mask against 3.
            composite.endStructure(descriptor);
            return new BoardSortDto(seenFields, id, sortName, null);
        }
        
        /**
         * Typed encoding entry: null-checks the arguments, then opens the structure, calls
         * writeSelf and closes it with the shared descriptor.
         */
        public final void serialize(final Encoder encoder, final BoardSortDto value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            BoardSortDto.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
