/*
 * Holds a board decoded from the keys id, length, width, height, tree_type and board_sort: a
 * string id, three float dimensions and two nested objects. The singleton Serializer reads these
 * either in fixed order or by key index and sets one bit per key in a six-bit mask. The
 * eight-argument constructor throws a missing-field error unless all six bits, 63, are set. Nested
 * values are handled by TreeTypeDto.Serializer.INSTANCE and BoardSortDto.Serializer.INSTANCE, both
 * in decoding and in writeSelf. equals and hashCode treat the floats by their bit patterns through
 * Float.compare and Float.hashCode.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.FloatSerializer;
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
public final class BoardDetails {
   public static final int $stable = 0;
   public static final Companion Companion = new Companion(null);
   /**
    * Has no getter; it is reached only through equals, hashCode, toString and encoding.
    */
   private final String id;
   private final float length;
   private final float width;
   private final float height;
   /**
    * Read and written as a nested structure by TreeTypeDto.Serializer.INSTANCE.
    */
   private final TreeTypeDto treeType;
   private final BoardSortDto boardSort;

   // Used by the generated serializer; all six fields (bits 0-5) are required.
   public BoardDetails(int seenFields, String id, float length, float width, float height, TreeTypeDto treeType, BoardSortDto boardSort, SerializationConstructorMarker marker) {
      if (63 != (seenFields & 63)) {
         // If tree_type and board_sort are both missing, seenFields is 1|2|4|8 = 15. Since 15 & 63
         // = 15, PluginExceptionsKt.throwMissingFieldException receives 15 against the mask 63.
         PluginExceptionsKt.throwMissingFieldException(seenFields, 63, Serializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.length = length;
      this.width = width;
      this.height = height;
      this.treeType = treeType;
      this.boardSort = boardSort;
   }

   /**
    * Indices 0 to 5 follow the registration order. writeSelf, childSerializers() and both decode branches have
    * to change together.
    */
   public static final void writeSelf(BoardDetails self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeStringElement(serialDesc, 0, self.id);
      output.encodeFloatElement(serialDesc, 1, self.length);
      output.encodeFloatElement(serialDesc, 2, self.width);
      output.encodeFloatElement(serialDesc, 3, self.height);
      output.encodeSerializableElement(serialDesc, 4, TreeTypeDto.Serializer.INSTANCE, self.treeType);
      output.encodeSerializableElement(serialDesc, 5, BoardSortDto.Serializer.INSTANCE, self.boardSort);
   }

   public final float getHeight() {
      return this.height;
   }

   public final float getLength() {
      return this.length;
   }

   public final float getWidth() {
      return this.width;
   }

   public final TreeTypeDto getTreeType() {
      return this.treeType;
   }

   public final BoardSortDto getBoardSort() {
      return this.boardSort;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoardDetails)) {
         return false;
      } else {
         BoardDetails details = (BoardDetails)other;
         // Floats are compared with Float.compare instead of ==. Two NaN lengths therefore count
         // as equal, while 0.0 and -0.0 do not, which keeps equals consistent with Float.hashCode.
         if (!Intrinsics.areEqual(this.id, details.id)) {
            return false;
         } else if (Float.compare(this.length, details.length) != 0) {
            return false;
         } else if (Float.compare(this.width, details.width) != 0) {
            return false;
         } else if (Float.compare(this.height, details.height) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.treeType, details.treeType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.boardSort, details.boardSort);
         }
      }
   }

   /**
    * Folds the six field hashes with factor 31, starting from the id. A length of 1.0f contributes
    * Float.hashCode(1.0f) = 1065353216, its raw bit pattern.
    */
   @Override
   public int hashCode() {
      return ((((this.id.hashCode() * 31 + Float.hashCode(this.length)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + this.treeType.hashCode()) * 31 + this.boardSort.hashCode();
   }

   @Override
   public String toString() {
      return "BoardDetails(id=" + this.id + ", length=" + this.length + ", width=" + this.width + ", height=" + this.height + ", treeType=" + this.treeType + ", boardSort=" + this.boardSort + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Always returns the single Serializer.INSTANCE.
       */
      public final KSerializer serializer() {
         return BoardDetails.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      /**
       * Declared before the static block so that, with static initializers running in textual
       * order, the descriptor is built with a non-null owner.
       */
      public static final Serializer INSTANCE = new Serializer();
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor;

      static {
         // The element count 6 must equal the number of addElement calls. The key strings here are
         // the wire names, with tree_type and board_sort spelled differently from the field names.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardDetails", INSTANCE, 6);
         serialDescriptor.addElement("id", false);
         serialDescriptor.addElement("length", false);
         serialDescriptor.addElement("width", false);
         serialDescriptor.addElement("height", false);
         serialDescriptor.addElement("tree_type", false);
         serialDescriptor.addElement("board_sort", false);
         descriptor = serialDescriptor;
      }

      private Serializer() {
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (BoardDetails)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Same index order as the descriptor: one string, three floats, then the two nested
         // serializers.
         return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, TreeTypeDto.Serializer.INSTANCE, BoardSortDto.Serializer.INSTANCE};
      }

      /**
       * Starts from a null id and null nested values, 0.0F dimensions and mask 0. A missing float
       * key leaves 0.0F, which looks like a real zero; only its clear bit lets the constructor
       * tell the difference.
       */
      @Override
      public final BoardDetails deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int seenFields = 0;
         String id = null;
         float length = 0.0F;
         float width = 0.0F;
         float height = 0.0F;
         TreeTypeDto treeType = null;
         BoardSortDto boardSort = null;
         if (input.decodeSequentially()) {
            // Sequential decoding: every field comes in declaration order
            id = input.decodeStringElement(descriptor, 0);
            length = input.decodeFloatElement(descriptor, 1);
            width = input.decodeFloatElement(descriptor, 2);
            height = input.decodeFloatElement(descriptor, 3);
            // Sequential reads pass null as the previous value, since nothing has been decoded
            // yet.
            treeType = (TreeTypeDto)input.decodeSerializableElement(descriptor, 4, TreeTypeDto.Serializer.INSTANCE, null);
            boardSort = (BoardSortDto)input.decodeSerializableElement(descriptor, 5, BoardSortDto.Serializer.INSTANCE, null);
            // 63 is bits 0 to 5 all set, so this branch passes the constructor check.
            seenFields = 63;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               switch (index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     id = input.decodeStringElement(descriptor, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     length = input.decodeFloatElement(descriptor, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     width = input.decodeFloatElement(descriptor, 2);
                     seenFields |= 4;
                     break;
                  case 3:
                     height = input.decodeFloatElement(descriptor, 3);
                     seenFields |= 8;
                     break;
                  case 4:
                     // The earlier treeType, if any, is passed as the previous value, so a
                     // repeated tree_type key hands its first result to the decoder. board_sort
                     // below works the same way.
                     treeType = (TreeTypeDto)input.decodeSerializableElement(descriptor, 4, TreeTypeDto.Serializer.INSTANCE, treeType);
                     seenFields |= 16;
                     break;
                  case 5:
                     boardSort = (BoardSortDto)input.decodeSerializableElement(descriptor, 5, BoardSortDto.Serializer.INSTANCE, boardSort);
                     seenFields |= 32;
                     break;
                  // Any index outside -1 to 5 aborts decoding with UnknownFieldException before
                  // any object is built.
                  default:
                     throw new UnknownFieldException(index);
               }
            }
         }

         // Closing the structure comes before construction, so the decoder finishes the object
         // before the mask is checked.
         input.endStructure(descriptor);
         return new BoardDetails(seenFields, id, length, width, height, treeType, boardSort, null);
      }

      /**
       * Null-checks both arguments, then writes the six elements through writeSelf between
       * beginStructure and endStructure.
       */
      public final void serialize(Encoder encoder, BoardDetails value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         BoardDetails.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
