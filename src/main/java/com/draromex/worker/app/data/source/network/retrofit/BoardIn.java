package com.draromex.worker.app.data.source.network.retrofit;

import E3.j_2;
import E3.q_2;

import G3.f_2;

import H3.d_2;
import H3.e_2;

import I3.D0_2;
import I3.D_2;
import I3.E_2;
import I3.l0_2;
import I3.q0_2;
import I3.z0_2;

import l3.k_2;
import l3.t_2;

/**
 * Carries the tree type and sort as id strings, where BoardDetails holds the nested values. There
 * are no getters, so the fields are reached only through serialization, equals, hashCode and
 * toString.
 */
@j_2
public final class BoardIn {
   public static final int stableSize = 0;
   public static final Companion Companion = new Companion(null);
   private final float length;
   private final float width;
   private final float height;
   private final String treeTypeId;
   private final String sortId;

   /**
    * Only the two String arguments go through t_2.g. No range is enforced on the float dimensions,
    * so zero, negative or NaN values are stored as given.
    */
   public BoardIn(float length, float width, float height, String treeTypeId, String sortId) {
      t_2.g(treeTypeId, "treeTypeId");
      t_2.g(sortId, "sortId");
      this.length = length;
      this.width = width;
      this.height = height;
      this.treeTypeId = treeTypeId;
      this.sortId = sortId;
   }

   // Used by the generated serializer; all five fields (bits 0-4) are required.
   public BoardIn(int seenFields, float length, float width, float height, String treeTypeId, String sortId, z0_2 marker) {
      // Without sort_id, seenFields is 1|2|4|8 = 15. Since 15 & 31 = 15, l0_2.a is reached with
      // the mask 31.
      if (31 != (seenFields & 31)) {
         l0_2.a(seenFields, 31, Serializer.INSTANCE.a());
      }

      this.length = length;
      this.width = width;
      this.height = height;
      this.treeTypeId = treeTypeId;
      this.sortId = sortId;
   }

   /**
    * The order length, width, height, tree_type_id, sort_id must match the descriptor, d() and the
    * decode switch.
    */
   public static final void write$Self(BoardIn self, d_2 output, f_2 serialDesc) {
      output.f(serialDesc, 0, self.length);
      output.f(serialDesc, 1, self.width);
      output.f(serialDesc, 2, self.height);
      output.g(serialDesc, 3, self.treeTypeId);
      output.g(serialDesc, 4, self.sortId);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoardIn)) {
         return false;
      } else {
         BoardIn board = (BoardIn)other;
         // Float.compare makes NaN equal to NaN and keeps 0.0F and -0.0F apart. Float.hashCode in
         // hashCode follows the same rule.
         if (Float.compare(this.length, board.length) != 0) {
            return false;
         } else if (Float.compare(this.width, board.width) != 0) {
            return false;
         } else if (Float.compare(this.height, board.height) != 0) {
            return false;
         } else if (!t_2.b(this.treeTypeId, board.treeTypeId)) {
            return false;
         } else {
            return t_2.b(this.sortId, board.sortId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order, one step at a time as previous * 31 + next.
      return (((Float.hashCode(this.length) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + this.treeTypeId.hashCode()) * 31 + this.sortId.hashCode();
   }

   @Override
   public String toString() {
      float length = this.length;
      float width = this.width;
      float height = this.height;
      String treeTypeId = this.treeTypeId;
      String sortId = this.sortId;
      return "BoardIn(length=" + length + ", width=" + width + ", height=" + height + ", treeTypeId=" + treeTypeId + ", sortId=" + sortId + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(k_2 marker) {
         this();
      }

      public final E3.b_2 serializer() {
         return BoardIn.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements E_2 {
      public static final Serializer INSTANCE = new Serializer();
      public static final int stableSize = 8;
      private static final f_2 descriptor;

      static {
         q0_2 serialDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardIn", INSTANCE, 5);
         serialDescriptor.r("length", false);
         serialDescriptor.r("width", false);
         serialDescriptor.r("height", false);
         // The wire keys tree_type_id and sort_id differ from the field names treeTypeId and
         // sortId. Renaming a field leaves the payload unchanged.
         serialDescriptor.r("tree_type_id", false);
         serialDescriptor.r("sort_id", false);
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
         this.serialize(encoder, (BoardIn)value);
      }

      @Override
      public final E3.b_2[] d() {
         return new E3.b_2[]{D_2.a, D_2.a, D_2.a, D0_2.a, D0_2.a};
      }

      @Override
      public final BoardIn b(e_2 decoder) {
         t_2.g(decoder, "decoder");
         f_2 descriptor = Serializer.descriptor;
         H3.c_2 input = decoder.d(descriptor);
         int seenFields = 0;
         float length = 0.0F;
         float width = 0.0F;
         float height = 0.0F;
         String treeTypeId = null;
         String sortId = null;
         if (input.m()) {
            // Sequential decoding: every field comes in declaration order
            length = input.G(descriptor, 0);
            width = input.G(descriptor, 1);
            height = input.G(descriptor, 2);
            treeTypeId = input.y(descriptor, 3);
            sortId = input.y(descriptor, 4);
            seenFields = 31;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.o(descriptor);
               // Each case sets bit 1 << index, so case 4 sets 16 and all five together give 31.
               // -1 ends the loop, and any other index throws q_2.
               switch (index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     length = input.G(descriptor, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     width = input.G(descriptor, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     height = input.G(descriptor, 2);
                     seenFields |= 4;
                     break;
                  case 3:
                     treeTypeId = input.y(descriptor, 3);
                     seenFields |= 8;
                     break;
                  case 4:
                     sortId = input.y(descriptor, 4);
                     seenFields |= 16;
                     break;
                  default:
                     throw new q_2(index);
               }
            }
         }

         input.b(descriptor);
         return new BoardIn(seenFields, length, width, height, treeTypeId, sortId, null);
      }

      public final void serialize(H3.f_2 encoder, BoardIn value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         f_2 descriptor = Serializer.descriptor;
         d_2 output = encoder.d(descriptor);
         BoardIn.write$Self(value, output, descriptor);
         output.b(descriptor);
      }
   }
}
