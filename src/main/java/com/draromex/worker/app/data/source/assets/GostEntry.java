/*
 * Immutable record of a diameter, a length and a volume that can be serialized with
 * kotlinx.serialization. The nested serializer decodes the three fields either in order or by
 * element index. It records which fields arrived in a bit mask and passes that mask to the
 * constructor, which rejects any record missing a field. Encoding goes through writeSelf, which
 * always writes all three. Equality and hashing both go through Double.compare and
 * Double.hashCode, so they stay consistent.
 */
package com.draromex.worker.app.data.source.assets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class GostEntry {
   public static final int $stable = 0;
   private final int diameter;
   private final double length;
   private final double volume;
   public static final GostEntry.Companion Companion = new GostEntry.Companion(null);

   // Used by the generated serializer; all three fields are required
   public GostEntry(int seen, int diameter, double length, double volume, SerializationConstructorMarker marker) {
      // Bits 1, 2 and 4 stand for diameter, length and volume, and 7 means all three are present.
      // If volume was never read, seen is 3, 3 & 7 = 3 != 7, and the exception reports the missing
      // field against the descriptor.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, GostEntrySerializer.INSTANCE.getDescriptor());
      }
      this.diameter = diameter;
      this.length = length;
      this.volume = volume;
   }

   /**
    * Writes indices 0, 1 and 2 in the same order as the descriptor and childSerializers, and never
    * skips a field.
    */
   public static final void writeSelf(GostEntry self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeIntElement(serialDesc, 0, self.diameter);
      output.encodeDoubleElement(serialDesc, 1, self.length);
      output.encodeDoubleElement(serialDesc, 2, self.volume);
   }

   public final int getDiameter() {
      return this.diameter;
   }

   public final double getLength() {
      return this.length;
   }

   public final double getVolume() {
      return this.volume;
   }

   /**
    * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
    * keeps equals in line with Double.hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GostEntry)) {
         return false;
      } else {
         GostEntry entry = (GostEntry) other;
         if (this.diameter != entry.diameter) {
            return false;
         } else if (Double.compare(this.length, entry.length) != 0) {
            return false;
         } else {
            return Double.compare(this.volume, entry.volume) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the same three fields that equals compares, using the usual multiplier of 31.
      return (Integer.hashCode(this.diameter) * 31 + Double.hashCode(this.length)) * 31 + Double.hashCode(this.volume);
   }

   @Override
   public String toString() {
      return "GostEntry(diameter=" + this.diameter + ", length=" + this.length + ", volume=" + this.volume + ")";
   }

   public static final class GostEntrySerializer implements GeneratedSerializer<GostEntry> {
      public static final GostEntrySerializer INSTANCE = new GostEntrySerializer();
      public static final int $stable;
      private static final SerialDescriptor descriptor;

      static {
         $stable = 8;
         // Three elements, each added with false, so none is optional; the serial name is the
         // fully qualified class name.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.assets.GostEntry", INSTANCE, 3);
         generatedDescriptor.addElement("diameter", false);
         generatedDescriptor.addElement("length", false);
         generatedDescriptor.addElement("volume", false);
         descriptor = generatedDescriptor;
      }

      private GostEntrySerializer() {
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public final KSerializer<?>[] childSerializers() {
         // Index order must match the descriptor: an int for diameter, and one shared double
         // serializer for length and volume.
         KSerializer<?>[] serializers = new KSerializer[3];
         serializers[0] = IntSerializer.INSTANCE;
         serializers[2] = serializers[1] = DoubleSerializer.INSTANCE;
         return serializers;
      }

      @Override
      public final GostEntry deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = GostEntrySerializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int diameter;
         int seen;
         double length;
         double volume;
         // In sequential mode the decoder promises every element in index order, so all three are
         // read directly and seen is set to 7 without further checks.
         if (composite.decodeSequentially()) {
            diameter = composite.decodeIntElement(descriptor, 0);
            length = composite.decodeDoubleElement(descriptor, 1);
            volume = composite.decodeDoubleElement(descriptor, 2);
            seen = 7;
         } else {
            boolean reading = true;
            // These placeholders never reach a built object unread, because the constructor's mask
            // check throws for any field that did not arrive.
            diameter = 0;
            volume = 0.0;
            length = 0.0;
            seen = 0;
            while (reading) {
               // -1 (CompositeDecoder.DECODE_DONE) ends the loop. A repeated index overwrites the
               // earlier value and leaves its bit set, and any index above 2 throws
               // UnknownFieldException.
               int index = composite.decodeElementIndex(descriptor);
               if (index != -1) {
                  if (index != 0) {
                     if (index != 1) {
                        if (index != 2) {
                           throw new UnknownFieldException(index);
                        }
                        volume = composite.decodeDoubleElement(descriptor, 2);
                        seen |= 4;
                        continue;
                     }
                     length = composite.decodeDoubleElement(descriptor, 1);
                     seen |= 2;
                     continue;
                  }
                  diameter = composite.decodeIntElement(descriptor, 0);
                  seen |= 1;
                  continue;
               }
               reading = false;
            }
         }

         // The structure is closed before the constructor runs, so the missing-field check happens
         // only after the whole object has been consumed.
         composite.endStructure(descriptor);
         return new GostEntry(seen, diameter, length, volume, null);
      }

      @Override
      public final void serialize(Encoder encoder, GostEntry value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = GostEntrySerializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         GostEntry.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer<GostEntry> serializer() {
         return GostEntrySerializer.INSTANCE;
      }
   }
}
