package com.draromex.worker.app.data.source.network.retrofit;

import E3.j_2;
import E3.q_2;

import G3.f_2;

import H3.d_2;
import H3.e_2;

import I3.D0_2;
import I3.E_2;
import I3.l0_2;
import I3.q0_2;
import I3.z0_2;

import l3.k_2;
import l3.t_2;

/**
 * Holds the pair read from the wire keys "access_token" and "token_type". Only the access token
 * has a getter.
 */
@j_2
public final class AuthResponse {
   public static final int stableSize = 0;
   public static final Companion Companion = new Companion(null);
   private final String accessToken;
   private final String tokenType;

   // Used by the generated serializer; both fields (bits 0 and 1) are required.
   public AuthResponse(int seenFields, String accessToken, String tokenType, z0_2 marker) {
      if (3 != (seenFields & 3)) {
         // The descriptor comes from the Serializer singleton, so calling this constructor
         // initializes Serializer first. For example, if only token_type arrives, seenFields is 2,
         // and 2 & 3 = 2, not 3.
         l0_2.a(seenFields, 3, Serializer.INSTANCE.a());
      }

      this.accessToken = accessToken;
      this.tokenType = tokenType;
   }

   /**
    * Index 0 is the access token and 1 the token type, matching the registration order in the
    * descriptor.
    */
   public static final void write$Self(AuthResponse self, d_2 output, f_2 serialDesc) {
      output.g(serialDesc, 0, self.accessToken);
      output.g(serialDesc, 1, self.tokenType);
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
         if (!t_2.b(this.accessToken, response.accessToken)) {
            return false;
         } else {
            return t_2.b(this.tokenType, response.tokenType);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order, accessToken first, the same order equals
      // compares them.
      return this.accessToken.hashCode() * 31 + this.tokenType.hashCode();
   }

   @Override
   public String toString() {
      String accessToken = this.accessToken;
      String tokenType = this.tokenType;
      return "AuthResponse(accessToken=" + accessToken + ", tokenType=" + tokenType + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(k_2 marker) {
         this();
      }

      public final E3.b_2 serializer() {
         return AuthResponse.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements E_2 {
      public static final Serializer INSTANCE = new Serializer();
      public static final int stableSize = 8;
      private static final f_2 descriptor;

      static {
         // The registered strings are the wire keys, and their order fixes the indices used by
         // write$Self, d() and the decode loop.
         q0_2 serialDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.AuthResponse", INSTANCE, 2);
         serialDescriptor.r("access_token", false);
         serialDescriptor.r("token_type", false);
         descriptor = serialDescriptor;
      }

      private Serializer() {
      }

      @Override
      public final f_2 a() {
         return descriptor;
      }

      @Override
      public void c(H3.f_2 encoder, Object value) {
         this.serialize(encoder, (AuthResponse)value);
      }

      @Override
      public final E3.b_2[] d() {
         return new E3.b_2[]{D0_2.a, D0_2.a};
      }

      @Override
      public final AuthResponse b(e_2 decoder) {
         t_2.g(decoder, "decoder");
         f_2 descriptor = Serializer.descriptor;
         H3.c_2 input = decoder.d(descriptor);
         int seenFields = 0;
         String accessToken = null;
         String tokenType = null;
         if (input.m()) {
            // Sequential decoding: every field comes in declaration order
            accessToken = input.y(descriptor, 0);
            tokenType = input.y(descriptor, 1);
            seenFields = 3;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.o(descriptor);
               // -1 ends the loop, and any index above 1 throws q_2. If a key repeats, the later
               // string overwrites the earlier one.
               if (index == -1) {
                  reading = false;
               } else if (index != 0) {
                  if (index != 1) {
                     throw new q_2(index);
                  }

                  tokenType = input.y(descriptor, 1);
                  seenFields |= 2;
               } else {
                  accessToken = input.y(descriptor, 0);
                  seenFields |= 1;
               }
            }
         }

         input.b(descriptor);
         return new AuthResponse(seenFields, accessToken, tokenType, null);
      }

      public final void serialize(H3.f_2 encoder, AuthResponse value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         f_2 descriptor = Serializer.descriptor;
         d_2 output = encoder.d(descriptor);
         AuthResponse.write$Self(value, output, descriptor);
         output.b(descriptor);
      }
   }
}
