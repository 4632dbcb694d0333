package com.draromex.worker.app.data.source.network.retrofit;

import E3.j_2;
import E3.q_2;

import G3.f_2;

import H3.d_2;
import H3.e_2;

import I3.E_2;
import I3.J_2;
import I3.l0_2;
import I3.q0_2;
import I3.z0_2;

import java.util.List;

import l3.k_2;
import l3.t_2;

/**
 * Wraps a list of T together with a count. The count is stored exactly as sent and is never
 * checked against data.size().
 */
@j_2
public final class ApiListResponse<T> {
   public static final Companion Companion = new Companion(null);
   public static final int stableSize = 8;
   /**
    * This descriptor is built without a serializer reference, and only the constructor below reads
    * it. Each Serializer builds its own descriptor with the same name and field order.
    */
   private static final f_2 descriptor;
   private final List<T> data;
   private final int count;

   static {
      q0_2 serialDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.ApiListResponse", null, 2);
      serialDescriptor.r("data", false);
      serialDescriptor.r("count", false);
      descriptor = serialDescriptor;
   }

   // Used by the generated serializer; both fields (bits 0 and 1) are required.
   public ApiListResponse(int seenFields, List data, int count, z0_2 marker) {
      // If a payload holds only "data", seenFields stays at 1. Since 1 & 3 = 1, not 3, l0_2.a is
      // reached with the required mask 3.
      if (3 != (seenFields & 3)) {
         l0_2.a(seenFields, 3, descriptor);
      }

      this.data = data;
      this.count = count;
   }

   public static final void write$Self(ApiListResponse self, d_2 output, f_2 serialDesc, E3.b_2 typeSerial0) {
      // Indices 0 and 1 must match the registration order "data", "count". Reordering one side
      // without the other swaps the fields on the wire.
      output.u(serialDesc, 0, new I3.f_2(typeSerial0), self.data);
      output.B(serialDesc, 1, self.count);
   }

   public final List getData() {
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
         if (!t_2.b(this.data, response.data)) {
            return false;
         } else {
            return this.count == response.count;
         }
      }
   }

   @Override
   public int hashCode() {
      // Fields fold in the same order equals checks them. For example, a data hash of 1 and a
      // count of 2 give 1 * 31 + 2 = 33.
      return this.data.hashCode() * 31 + Integer.hashCode(this.count);
   }

   @Override
   public String toString() {
      List data = this.data;
      int count = this.count;
      return "ApiListResponse(data=" + data + ", count=" + count + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(k_2 marker) {
         this();
      }

      public final <T> E3.b_2 serializer(E3.b_2 typeSerial0) {
         t_2.g(typeSerial0, "typeSerial0");
         return new ApiListResponse.Serializer(typeSerial0);
      }
   }

   /**
    * This is not a singleton. There is one instance per element serializer, so the descriptor is
    * rebuilt each time a Serializer is created.
    */
   public static final class Serializer implements E_2 {
      private final f_2 descriptor;
      private E3.b_2 typeSerial0;

      public Serializer(E3.b_2 typeSerial0) {
         t_2.g(typeSerial0, "typeSerial0");
         q0_2 serialDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.ApiListResponse", this, 2);
         serialDescriptor.r("data", false);
         serialDescriptor.r("count", false);
         this.descriptor = serialDescriptor;
         this.typeSerial0 = typeSerial0;
      }

      @Override
      public final f_2 a() {
         return this.descriptor;
      }

      @Override
      public void c(H3.f_2 encoder, Object value) {
         this.serialize(encoder, (ApiListResponse)value);
      }

      @Override
      public final E3.b_2[] d() {
         // Entries follow field index order: the list of T at 0, then the count at 1.
         return new E3.b_2[]{new I3.f_2(this.typeSerial0), J_2.a};
      }

      @Override
      public final E3.b_2[] e() {
         return new E3.b_2[]{this.typeSerial0};
      }

      @Override
      public final ApiListResponse b(e_2 decoder) {
         t_2.g(decoder, "decoder");
         f_2 descriptor = this.descriptor;
         H3.c_2 input = decoder.d(descriptor);
         List data;
         int count;
         int seenFields;
         if (input.m()) {
            // Sequential decoding: every field comes in declaration order
            data = (List)input.w(descriptor, 0, new I3.f_2(this.typeSerial0), null);
            count = input.h(descriptor, 1);
            seenFields = 3;
         } else {
            boolean reading = true;
            count = 0;
            seenFields = 0;
            data = null;

            while(reading) {
               int index = input.o(descriptor);
               // Index -1 ends the loop, and any index other than 0 or 1 throws q_2. A field that
               // never arrives keeps its starting null or 0 with its bit clear, so the constructor
               // check catches it.
               if (index != -1) {
                  if (index != 0) {
                     if (index != 1) {
                        throw new q_2(index);
                     }

                     count = input.h(descriptor, 1);
                     seenFields |= 2;
                  } else {
                     // The list decoded so far is passed back in, so a repeated "data" key hands
                     // its earlier value to input.w.
                     data = (List)input.w(descriptor, 0, new I3.f_2(this.typeSerial0), data);
                     seenFields |= 1;
                  }
               } else {
                  reading = false;
               }
            }
         }

         input.b(descriptor);
         return new ApiListResponse(seenFields, data, count, null);
      }

      public final void serialize(H3.f_2 encoder, ApiListResponse value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         f_2 descriptor = this.descriptor;
         d_2 output = encoder.d(descriptor);
         ApiListResponse.write$Self(value, output, descriptor, this.typeSerial0);
         output.b(descriptor);
      }
   }
}
