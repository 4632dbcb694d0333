package com.draromex.worker.app.data.source.network.retrofit;

import E3.j_2;
import E3.q_2;

import G3.f_2;

import H3.d_2;
import H3.e_2;

import I3.E_2;
import I3.l0_2;
import I3.q0_2;
import I3.z0_2;

import l3.k_2;
import l3.t_2;

/**
 * Request body pairing one BoardItemIn with one BoardIn. Both are nested objects handled by their
 * own serializers.
 */
@j_2
public final class BoardPostRequest {
    
    public static final int stable = 0;
    public static final Companion Companion = new Companion(null);
    private final BoardItemIn itemIn;
    private final BoardIn boardIn;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardPostRequest(final int seenFields, final BoardItemIn itemIn, final BoardIn boardIn, final z0_2 marker) {
        // 3 is 0x1|0x2. If only board_in arrives the mask is 2, and 2 & 3 = 2, so l0_2.a is called
        // with 2, 3 and the descriptor.
        if (3 != (seenFields & 3)) {
            l0_2.a(seenFields, 3, Serializer.instance.a());
        }
        this.itemIn = itemIn;
        this.boardIn = boardIn;
    }

    public BoardPostRequest(final BoardItemIn itemIn, final BoardIn boardIn) {
        t_2.g(itemIn, "itemIn");
        t_2.g(boardIn, "boardIn");
        this.itemIn = itemIn;
        this.boardIn = boardIn;
    }
    
    public static final void writeSelf$app_debug(final BoardPostRequest self, final d_2 output, final f_2 serialDesc) {
        // Index 0 must be item_in and index 1 board_in, matching the descriptor. The nested
        // serializer objects must be the same ones used in d() and in decoding.
        output.u(serialDesc, 0, BoardItemIn.Serializer.instance, self.itemIn);
        output.u(serialDesc, 1, BoardIn.Serializer.INSTANCE, self.boardIn);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardPostRequest)) {
            return false;
        }
        final BoardItemIn itemIn = this.itemIn;
        final BoardPostRequest otherRequest = (BoardPostRequest) other;
        if (!t_2.b(itemIn, otherRequest.itemIn)) {
            return false;
        }
        final BoardIn boardIn = this.boardIn;
        if (!t_2.b(boardIn, otherRequest.boardIn)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The hash is itemIn.hashCode()*31 + boardIn.hashCode(), over the two fields equals
        // compares.
        int itemInHash = this.itemIn.hashCode();
        int result = itemInHash * 31;
        final BoardIn boardIn = this.boardIn;
        return result + boardIn.hashCode();
    }
    
    @Override
    public String toString() {
        final BoardItemIn itemIn = this.itemIn;
        final BoardIn boardIn = this.boardIn;
        final String string = "BoardPostRequest(itemIn=" + itemIn + ", boardIn=" + boardIn + ")";
        return string;
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(final k_2 marker) {
            this();
        }

        public final E3.b_2 serializer() {
            return Serializer.instance;
        }
    }
    
    public static final class Serializer implements E_2 {
        public static final Serializer instance = new Serializer();
        public static final int stable;
        private static final f_2 descriptor;

        static {
            stable = 8;
            final q0_2 generatedDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardPostRequest", instance, 2);
            generatedDescriptor.r("item_in", false);
            generatedDescriptor.r("board_in", false);
            descriptor = generatedDescriptor;
        }

        private Serializer() {
        }
        
        @Override
        public final f_2 a() {
            return descriptor;
        }

        @Override
        public void c(final H3.f_2 encoder, final Object value) {
            serialize(encoder, (BoardPostRequest) value);
        }
        
        @Override
        public final E3.b_2[] d() {
            // Order must match descriptor indexes: the item serializer at 0 and the board
            // serializer at 1.
            return new E3.b_2[] { BoardItemIn.Serializer.instance, BoardIn.Serializer.INSTANCE };
        }
        
        @Override
        public final BoardPostRequest b(final e_2 decoder) {
            t_2.g(decoder, "decoder");
            final f_2 descriptor = Serializer.descriptor;
            final H3.c_2 composite = decoder.d(descriptor);
            BoardItemIn itemIn;
            BoardIn boardIn;
            int seenFields;
            if (composite.m()) {
                // On this path both nested objects are read in index order. The last argument is
                // null because nothing was read before.
                itemIn = (BoardItemIn) composite.w(descriptor, 0, BoardItemIn.Serializer.instance, null);
                boardIn = (BoardIn) composite.w(descriptor, 1, BoardIn.Serializer.INSTANCE, null);
                seenFields = 3;
            }
            else {
                int reading = 1;
                seenFields = 0;
                itemIn = null;
                boardIn = null;
                while (reading != 0) {
                    final int index = composite.o(descriptor);
                    if (index == -1) {
                        reading = 0;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            // Only indexes 0 and 1 exist; any other index except -1 throws q_2.
                            throw new q_2(index);
                        }
                        // The value read so far is passed back in, so a repeated board_in entry
                        // hands the earlier object to w.
                        boardIn = (BoardIn) composite.w(descriptor, 1, BoardIn.Serializer.INSTANCE, boardIn);
                        seenFields |= 0x2;
                    }
                    else {
                        itemIn = (BoardItemIn) composite.w(descriptor, 0, BoardItemIn.Serializer.instance, itemIn);
                        seenFields |= 0x1;
                    }
                }
            }
            composite.b(descriptor);
            return new BoardPostRequest(seenFields, itemIn, boardIn, null);
        }
        
        public final void serialize(final H3.f_2 encoder, final BoardPostRequest value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            final f_2 descriptor = Serializer.descriptor;
            final d_2 output = encoder.d(descriptor);
            BoardPostRequest.writeSelf$app_debug(value, output, descriptor);
            output.b(descriptor);
        }
    }
}
