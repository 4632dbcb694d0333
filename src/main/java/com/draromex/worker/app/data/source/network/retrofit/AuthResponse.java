/*
 * Holds a token reply read from the keys access_token and token_type, both required strings, with
 * a singleton kotlinx.serialization serializer. Serializer.deserialize reads the keys in fixed
 * order or by key index and sets one bit per key. It passes the mask to the four-argument
 * constructor, which throws a missing-field error unless both bits are set. writeSelf writes the
 * pair back at indices 0 and 1. Only accessToken has a getter; tokenType is reached through
 * equals, hashCode, toString and encoding.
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
public final class AuthResponse {
   public static final int $stable = 0;
   public static final Companion Companion = new Companion(null);
   private final String accessToken;
   private final String tokenType;

   // Used by the generated serializer; both fields (bits 0 and 1) are required.
   public AuthResponse(int seenFields, String accessToken, String tokenType, SerializationConstructorMarker marker) {
      // Reaching the throw touches Serializer.INSTANCE, so the descriptor named in the error is
      // the one holding the wire keys rather than the field names.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.INSTANCE.getDescriptor());
      }

      this.accessToken = accessToken;
      this.tokenType = tokenType;
   }

   /**
    * Field names differ from the wire keys: accessToken goes out as access_token at index 0 and
    * tokenType as token_type at index 1, as the descriptor sets them.
    */
   public static final void writeSelf(AuthResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeStringElement(serialDesc, 0, self.accessToken);
      output.encodeStringElement(serialDesc, 1, self.tokenType);
   }

   public final String getAccessToken() {
      return this.accessToken;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthResponse)) {
         return false;
      } else {
         AuthResponse response = (AuthResponse)other;
         if (!Intrinsics.areEqual(this.accessToken, response.accessToken)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tokenType, response.tokenType);
         }
      }
   }

   /**
    * Equals 31 times the access token hash plus the token type hash. Tokens "a" and "b" give 97 *
    * 31 + 98 = 3105.
    */
   @Override
   public int hashCode() {
      return this.accessToken.hashCode() * 31 + this.tokenType.hashCode();
   }

   @Override
   public String toString() {
      return "AuthResponse(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns the same Serializer.INSTANCE on every call, since the class has no type
       * parameters.
       */
      public final KSerializer serializer() {
         return AuthResponse.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      /**
       * INSTANCE is declared before the static block, and Java runs static initializers in textual
       * order, so the descriptor below receives a non-null owner. Swapping the two would hand it
       * null.
       */
      public static final Serializer INSTANCE = new Serializer();
      public static final int $stable = 8;
      private static final SerialDescriptor descriptor;

      static {
         // The registered strings are the wire keys, and their order fixes the indices used by
         // writeSelf, childSerializers() and the decode loop.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draromex.worker.app.data.source.network.retrofit.AuthResponse", INSTANCE, 2);
         serialDescriptor.addElement("access_token", false);
         serialDescriptor.addElement("token_type", false);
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
         this.serialize(encoder, (AuthResponse)value);
      }

      @Override
      public final KSerializer[] childSerializers() {
         // One StringSerializer per element, in the descriptor's index order.
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      /**
       * Both strings start as null and the mask as 0. Whichever branch runs, an absent key leaves
       * its bit clear, and the constructor throws instead of storing null.
       */
      @Override
      public final AuthResponse deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         int seenFields = 0;
         String accessToken = null;
         String tokenType = null;
         if (input.decodeSequentially()) {
            // Sequential decoding: every field comes in declaration order
            accessToken = input.decodeStringElement(descriptor, 0);
            tokenType = input.decodeStringElement(descriptor, 1);
            // Mask 3 marks both keys as present without tracking them one by one.
            seenFields = 3;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.decodeElementIndex(descriptor);
               // -1 ends the loop, and any index above 1 throws UnknownFieldException. If a key repeats, the later
               // string overwrites the earlier one.
               if (index == -1) {
                  reading = false;
               } else if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  tokenType = input.decodeStringElement(descriptor, 1);
                  seenFields |= 2;
               } else {
                  accessToken = input.decodeStringElement(descriptor, 0);
                  seenFields |= 1;
               }
            }
         }

         // The structure is closed before the object is built, so the missing-field check runs on
         // a fully read object.
         input.endStructure(descriptor);
         return new AuthResponse(seenFields, accessToken, tokenType, null);
      }

      /**
       * Null-checks both arguments, then writes through writeSelf inside one structure.
       */
      public final void serialize(Encoder encoder, AuthResponse value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = Serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         AuthResponse.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}
