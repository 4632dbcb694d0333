/*
 * Holds one list reply: a generic element list under the key "data" and an integer under "count",
 * along with its own kotlinx.serialization serializer. The elements need their own KSerializer, so
 * Companion.serializer builds a fresh Serializer for each element type instead of sharing a
 * singleton. Serializer.deserialize reads the two keys either in fixed order or by key index,
 * records each arrival as a bit, and passes the mask to the four-argument constructor. That
 * constructor throws unless both bits are set. Encoding goes the other way through writeSelf, and
 * equals, hashCode and toString use both fields.
 */
package com.draromex.worker.app.data.source.network.retrofit;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ApiListResponse<T> {
   public static final Companion Companion = new Companion(null);
   public static final int $stable = 8;
   /**
    * Built without a serializer owner and read only by the constructor's missing-field error.
    * Serializer keeps a separate descriptor that names itself as owner.
    */
   private static final SerialDescriptor descriptor;
   private final List<T> data;
   private final int count;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.ApiListResponse", null, 2);
      serialDescriptor.addElement("data", false);
      serialDescriptor.addElement("count", false);
      descriptor = serialDescriptor;
   }

   // Used by the generated serializer; both fields (bits 0 and 1) are required.
   public ApiListResponse(int seenFields, List data, int count, SerializationConstructorMarker marker) {
      // If a payload holds only "data", seenFields stays at 1. Since 1 & 3 = 1, not 3, PluginExceptionsKt.throwMissingFieldException is
      // reached with the required mask 3.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, descriptor);
      }

      this.data = data;
      this.count = count;
   }

   /**
    * The element serializer is wrapped in ArrayListSerializer so that index 0 is written as a
    * list. data goes at index 0 and count at index 1, matching the addElement order,
    * childSerializers() and the decode loop.
    */
   public static final void writeSelf(ApiListResponse self, CompositeEncoder output, SerialDescriptor serialDesc, KSerializer typeSerial0) {
      output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(typeSerial0), self.data);
      output.encodeIntElement(serialDesc, 1, self.count);
   }

   public final List<T> getData() {
      return this.data;
   }

   public final int getCount() {
      return this.count;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApiListResponse)) {
         return false;
      } else {
         ApiListResponse response = (ApiListResponse)other;
         if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else {
            return this.count == response.count;
         }
      }
   }

   /**
    * The result is 31 times the list hash plus count. An empty list, whose hash is 1 by the List
    * contract, with count 0 gives 31.
    */
   @Override
   public int hashCode() {
      return this.data.hashCode() * 31 + Integer.hashCode(this.count);
   }

   @Override
   public String toString() {
      return "ApiListResponse(data=" + this.data + ", count=" + this.count + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * A null element serializer fails at checkNotNullParameter before any Serializer is made.
       * Otherwise each call returns a new instance with its own descriptor.
       */
      public final <T> KSerializer serializer(KSerializer typeSerial0) {
         Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
         return new ApiListResponse.Serializer(typeSerial0);
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      private final SerialDescriptor descriptor;
      /**
       * Serializer for T, used in both directions and also returned by
       * typeParametersSerializers().
       */
      private KSerializer typeSerial0;

      public Serializer(KSerializer typeSerial0) {
         Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
         // Passing this as owner ties the descriptor to this instance, so two Serializer objects
         // for different element types carry separate descriptors.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.ApiListResponse", this, 2);
         serialDescriptor.addElement("data", false);
         serialDescriptor.addElement("count", false);
         this.descriptor = serialDescriptor;
         this.typeSerial0 = typeSerial0;
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return this.descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (ApiListResponse)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         return new KSerializer[]{new ArrayListSerializer(this.typeSerial0), IntSerializer.INSTANCE};
      }

      @Override
      public final KSerializer[] typeParametersSerializers() {
         return new KSerializer[]{this.typeSerial0};
      }

      /**
       * Opens the structure, fills data and count either in declared order or by key index, closes
       * the structure, and only then lets the constructor check the bit mask. A payload with count
       * before data is handled by the key-index branch.
       */
      @Override
      public final ApiListResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         List data;
         int count;
         int seenFields;
         if (input.decodeSequentially()) {
            // Sequential decoding: every field comes in declaration order
            data = (List)input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(this.typeSerial0), null);
            count = input.decodeIntElement(descriptor, 1);
            // Setting the mask to 3 directly lets this branch pass the constructor's check without
            // per-field bits.
            seenFields = 3;
         } else {
            boolean reading = true;
            count = 0;
            seenFields = 0;
            data = null;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               // Index -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException. A field that
               // never arrives keeps its starting null or 0 with its bit clear, so the constructor
               // check catches it.
               if (index != -1) {
                  if (index != 0) {
                     if (index != 1) {
                        throw new UnknownFieldException(index);
                     }

                     count = input.decodeIntElement(descriptor, 1);
                     seenFields |= 2;
                  } else {
                     // The list decoded so far is passed back in, so a repeated "data" key hands
                     // its earlier value to input.decodeSerializableElement.
                     data = (List)input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(this.typeSerial0), data);
                     seenFields |= 1;
                  }
               } else {
                  reading = false;
               }
            }
         }

         // endStructure comes before construction, so the decoder closes the object even when the
         // constructor then throws for a missing key.
         input.endStructure(descriptor);
         return new ApiListResponse(seenFields, data, count, null);
      }

      /**
       * Both arguments are null-checked before writeSelf runs between beginStructure and
       * endStructure, using the element serializer held by this instance.
       */
      public final void serialize(Encoder encoder, ApiListResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         ApiListResponse.writeSelf(value, output, descriptor, this.typeSerial0);
         output.endStructure(descriptor);
      }
   }
}
