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
 * Six required fields: an id, three float dimensions, and two nested values decoded through their
 * own Serializer singletons.
 */
@j_2
public final class BoardDetails {
   public static final int stableSize = 0;
   public static final Companion Companion = new Companion(null);
   private final String id;
   private final float length;
   private final float width;
   private final float height;
   private final TreeTypeDto treeType;
   private final BoardSortDto boardSort;

   // Used by the generated serializer; all six fields (bits 0-5) are required.
   public BoardDetails(int seenFields, String id, float length, float width, float height, TreeTypeDto treeType, BoardSortDto boardSort, z0_2 marker) {
      if (63 != (seenFields & 63)) {
         // If tree_type and board_sort are both missing, seenFields is 1|2|4|8 = 15. Since 15 & 63
         // = 15, l0_2.a receives 15 against the mask 63.
         l0_2.a(seenFields, 63, Serializer.INSTANCE.a());
      }

      this.id = id;
      this.length = length;
      this.width = width;
      this.height = height;
      this.treeType = treeType;
      this.boardSort = boardSort;
   }

   /**
    * Indices 0 to 5 follow the registration order. write$Self, d() and both decode branches have
    * to change together.
    */
   public static final void write$Self(BoardDetails self, d_2 output, f_2 serialDesc) {
      output.g(serialDesc, 0, self.id);
      output.f(serialDesc, 1, self.length);
      output.f(serialDesc, 2, self.width);
      output.f(serialDesc, 3, self.height);
      output.u(serialDesc, 4, TreeTypeDto.Serializer.INSTANCE, self.treeType);
      output.u(serialDesc, 5, BoardSortDto.Serializer.INSTANCE, self.boardSort);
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
         if (!t_2.b(this.id, details.id)) {
            return false;
         } else if (Float.compare(this.length, details.length) != 0) {
            return false;
         } else if (Float.compare(this.width, details.width) != 0) {
            return false;
         } else if (Float.compare(this.height, details.height) != 0) {
            return false;
         } else if (!t_2.b(this.treeType, details.treeType)) {
            return false;
         } else {
            return t_2.b(this.boardSort, details.boardSort);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step is previous * 31 + next, taken in declaration order. Int overflow simply wraps.
      return ((((this.id.hashCode() * 31 + Float.hashCode(this.length)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.height)) * 31 + this.treeType.hashCode()) * 31 + this.boardSort.hashCode();
   }

   @Override
   public String toString() {
      String id = this.id;
      float length = this.length;
      float width = this.width;
      float height = this.height;
      TreeTypeDto treeType = this.treeType;
      BoardSortDto boardSort = this.boardSort;
      return "BoardDetails(id=" + id + ", length=" + length + ", width=" + width + ", height=" + height + ", treeType=" + treeType + ", boardSort=" + boardSort + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(k_2 marker) {
         this();
      }

      public final E3.b_2 serializer() {
         return BoardDetails.Serializer.INSTANCE;
      }
   }

   public static final class Serializer implements E_2 {
      public static final Serializer INSTANCE = new Serializer();
      public static final int stableSize = 8;
      private static final f_2 descriptor;

      static {
         // The wire names are snake case ("tree_type", "board_sort") while the Java fields are
         // camel case. These strings, not the field names, appear in payloads.
         q0_2 serialDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardDetails", INSTANCE, 6);
         serialDescriptor.r("id", false);
         serialDescriptor.r("length", false);
         serialDescriptor.r("width", false);
         serialDescriptor.r("height", false);
         serialDescriptor.r("tree_type", false);
         serialDescriptor.r("board_sort", false);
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
         this.serialize(encoder, (BoardDetails)value);
      }

      @Override
      public final E3.b_2[] d() {
         // Entries run in index order: the String serializer, three float serializers, then the
         // two nested Serializer singletons.
         return new E3.b_2[]{D0_2.a, D_2.a, D_2.a, D_2.a, TreeTypeDto.Serializer.INSTANCE, BoardSortDto.Serializer.INSTANCE};
      }

      @Override
      public final BoardDetails b(e_2 decoder) {
         t_2.g(decoder, "decoder");
         f_2 descriptor = Serializer.descriptor;
         H3.c_2 input = decoder.d(descriptor);
         int seenFields = 0;
         String id = null;
         // The zeros are only placeholders. A missing dimension is detected by its clear bit,
         // never by its value, so a real 0.0F is accepted.
         float length = 0.0F;
         float width = 0.0F;
         float height = 0.0F;
         TreeTypeDto treeType = null;
         BoardSortDto boardSort = null;
         if (input.m()) {
            // Sequential decoding: every field comes in declaration order
            id = input.y(descriptor, 0);
            length = input.G(descriptor, 1);
            width = input.G(descriptor, 2);
            height = input.G(descriptor, 3);
            treeType = (TreeTypeDto)input.w(descriptor, 4, TreeTypeDto.Serializer.INSTANCE, null);
            boardSort = (BoardSortDto)input.w(descriptor, 5, BoardSortDto.Serializer.INSTANCE, null);
            seenFields = 63;
         } else {
            boolean reading = true;

            while(reading) {
               int index = input.o(descriptor);
               // Each case sets bit 1 << index; for example, case 3 sets 8 and case 5 sets 32. All
               // six together give 63.
               switch (index) {
                  case -1:
                     reading = false;
                     break;
                  case 0:
                     id = input.y(descriptor, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     length = input.G(descriptor, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     width = input.G(descriptor, 2);
                     seenFields |= 4;
                     break;
                  case 3:
                     height = input.G(descriptor, 3);
                     seenFields |= 8;
                     break;
                  case 4:
                     // The value decoded so far is passed back in when the key repeats. The same
                     // applies to board_sort below.
                     treeType = (TreeTypeDto)input.w(descriptor, 4, TreeTypeDto.Serializer.INSTANCE, treeType);
                     seenFields |= 16;
                     break;
                  case 5:
                     boardSort = (BoardSortDto)input.w(descriptor, 5, BoardSortDto.Serializer.INSTANCE, boardSort);
                     seenFields |= 32;
                     break;
                  default:
                     throw new q_2(index);
               }
            }
         }

         input.b(descriptor);
         return new BoardDetails(seenFields, id, length, width, height, treeType, boardSort, null);
      }

      public final void serialize(H3.f_2 encoder, BoardDetails value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         f_2 descriptor = Serializer.descriptor;
         d_2 output = encoder.d(descriptor);
         BoardDetails.write$Self(value, output, descriptor);
         output.b(descriptor);
      }
   }
}
