/*
 * Holds a board described by three float dimensions plus tree type and sort identifier strings,
 * encoded under length, width, height, tree_type_id and sort_id. App code builds it with the
 * five-argument constructor. The singleton Serializer encodes it through writeSelf and can also
 * decode it, setting one bit per key so the seven-argument constructor can throw a missing-field
 * error unless the mask holds 31. Unlike BoardDetails, it refers to tree type and sort by id
 * strings rather than nested objects. It exposes no getters, so its values leave the object only
 * through encoding, equals, hashCode and toString.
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
public final class BoardIn {
   public static final int $stable = 0;
   public static final Companion Companion = new Companion(null);
   private final float length;
   private final float width;
   private final float height;
   /**
    * An id string, not a nested object, serialized as the plain string key tree_type_id.
    */
   private final String treeTypeId;
   private final String sortId;

   /**
    * Only the two String arguments go through Intrinsics.checkNotNullParameter. No range is enforced on the float dimensions,
    * so zero, negative or NaN values are stored as given.
    */
   public BoardIn(float length, float width, float height, String treeTypeId, String sortId) {
      // Both checks run before any field is set, so a null id aborts construction with an
      // exception naming the argument.
      Intrinsics.checkNotNullParameter(treeTypeId, "treeTypeId");
      Intrinsics.checkNotNullParameter(sortId, "sortId");
      this.length = length;
      this.width = width;
      this.height = height;
      this.treeTypeId = treeTypeId;
      this.sortId = sortId;
   }

   // Used by the generated serializer; all five fields (bits 0-4) are required.
   public BoardIn(int seenFields, float length, float width, float height, String treeTypeId, String sortId, SerializationConstructorMarker marker) {
      // Without sort_id, seenFields is 1|2|4|8 = 15. Since 15 & 31 = 15, PluginExceptionsKt.throwMissingFieldException is reached with
      // the mask 31.
      if (31 != (seenFields & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 31, Serializer.INSTANCE.getDescriptor());
      }

      this.length = length;
      this.width = width;
      this.height = height;
      this.treeTypeId = treeTypeId;
      this.sortId = sortId;
   }

   /**
    * The order length, width, height, tree_type_id, sort_id must match the descriptor, childSerializers() and the
    * decode switch.
    */
   public static final void writeSelf(BoardIn self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeFloatElement(serialDesc, 0, self.length);
      output.encodeFloatElement(serialDesc, 1, self.width);
      output.encodeFloatElement(serialDesc, 2, self.height);
      output.encodeStringElement(serialDesc, 3, self.treeTypeId);
      output.encodeStringElement(serialDesc, 4, self.sortId);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoardIn)) {
         return false;
      } else {
         // Dimensions use Float.compare, so NaN matches NaN and 0.0 does not match -0.0. This
         // keeps equals in line with the Float.hashCode used in hashCode.
         BoardIn board = (BoardIn)other;
         if (Float.compare(this.length, board.length) != 0) {
            return false;
         } else if (Float.compare(this.width, board.width) != 0) {
            return false;
         } else if (Float.compare(this.height, board.height) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.treeTypeId, board.treeTypeId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sortId, board.sortId);
         }
      }
   }

   /**
    * Folds the five field hashes with factor 31, length first. For length 1.0f the starting term
    * is Float.hashCode(1.0f) = 1065353216, and each later multiply may overflow and wrap, which
    * Java int arithmetic permits.
    */
   @Override
   public int hashCode() {
      return (((Float.hashCode(this.length) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + this.treeTypeId.hashCode()) * 31 + this.sortId.hashCode();
   }

   @Override
   public String toString() {
      return "BoardIn(length=" + this.length + ", width=" + this.width + ", height=" + this.height + ", treeTypeId=" + this.treeTypeId + ", sortId=" + this.sortId + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns the shared Serializer.INSTANCE on every call.
       */
      public final KSerializer serializer() {
         return BoardIn.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      /**
       * Must stay above the static block: Java runs static initializers in textual order, so the
       * descriptor gets this non-null instance as its owner.
       */
      public static final Serializer INSTANCE = new Serializer();
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor;

      static {
         // The count 5 has to equal the number of addElement calls, and each key's position here
         // is its element index.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.BoardIn", INSTANCE, 5);
         serialDescriptor.addElement("length", false);
         serialDescriptor.addElement("width", false);
         serialDescriptor.addElement("height", false);
         serialDescriptor.addElement("tree_type_id", false);
         serialDescriptor.addElement("sort_id", false);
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
         this.serialize(encoder, (BoardIn)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Index order matches the descriptor: three FloatSerializer entries, then two
         // StringSerializer entries.
         return new KSerializer[]{FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      /**
       * Starts from zero dimensions, null ids and mask 0, then fills them in one of two ways. Only
       * the mask, not the values, tells the constructor which keys arrived.
       */
      @Override
      public final BoardIn deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int seenFields = 0;
         float length = 0.0F;
         float width = 0.0F;
         float height = 0.0F;
         String treeTypeId = null;
         String sortId = null;
         if (input.decodeSequentially()) {
            // Sequential decoding: every field comes in declaration order
            length = input.decodeFloatElement(descriptor, 0);
            width = input.decodeFloatElement(descriptor, 1);
            height = input.decodeFloatElement(descriptor, 2);
            treeTypeId = input.decodeStringElement(descriptor, 3);
            sortId = input.decodeStringElement(descriptor, 4);
            // 31 is bits 0 to 4 all set, so this branch always passes the constructor check.
            seenFields = 31;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               // Each case sets bit 1 << index, so case 4 sets 16 and all five together give 31.
               // -1 ends the loop, and any other index throws UnknownFieldException.
               switch (index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     length = input.decodeFloatElement(descriptor, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     width = input.decodeFloatElement(descriptor, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     height = input.decodeFloatElement(descriptor, 2);
                     seenFields |= 4;
                     break;
                  case 3:
                     // A repeated tree_type_id key overwrites the earlier string, and the bit
                     // simply stays set.
                     treeTypeId = input.decodeStringElement(descriptor, 3);
                     seenFields |= 8;
                     break;
                  case 4:
                     sortId = input.decodeStringElement(descriptor, 4);
                     seenFields |= 16;
                     break;
                  default:
                     throw new UnknownFieldException(index);
               }
            }
         }

         // endStructure runs before the constructor, so the object is fully read before a missing
         // key triggers the exception.
         input.endStructure(descriptor);
         return new BoardIn(seenFields, length, width, height, treeTypeId, sortId, null);
      }

      /**
       * Null-checks encoder and value, then writes all five elements via writeSelf within one
       * structure.
       */
      public final void serialize(Encoder encoder, BoardIn value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         BoardIn.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
