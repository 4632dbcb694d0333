package com.draromex.worker.app.data.source.network.retrofit;

import E3.j_2;
import E3.q_2;

import G3.f_2;

import H3.d_2;
import H3.e_2;

import I3.D0_2;
import I3.E_2;
import I3.J_2;
import I3.l0_2;
import I3.q0_2;
import I3.z0_2;

import l3.k_2;
import l3.t_2;

/**
 * Board entry as returned: id, nested board details, cutting date, quantity and version. The only
 * constructor is the decoding one, so instances come from decoding.
 */
@j_2
public final class BoardResponse {
    
    public static final int stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final BoardDetails board;
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardResponse(final int seenFields, final String id, final BoardDetails board, final String cuttingDate, final int quantity, final int version, final z0_2 marker) {
        // 31 is 0x1f, the bits 0x1 to 0x10 for id, board, cutting_date, quantity and version. If
        // board is missing the mask is 31 - 2 = 29, and 29 & 31 = 29, so l0_2.a is called with 29,
        // 31 and the descriptor.
        if (31 != (seenFields & 0x1f)) {
            l0_2.a(seenFields, 31, Serializer.instance.a());
        }
        this.id = id;
        this.board = board;
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }
    
    /**
     * Write order 0..4 must follow the descriptor registration. The board goes through the
     * BoardDetails serializer.
     */
    public static final void writeSelf$app_debug(final BoardResponse self, final d_2 output, final f_2 serialDesc) {
        output.g(serialDesc, 0, self.id);
        output.u(serialDesc, 1, BoardDetails.Serializer.INSTANCE, self.board);
        output.g(serialDesc, 2, self.cuttingDate);
        output.B(serialDesc, 3, self.quantity);
        final int version = self.version;
        output.B(serialDesc, 4, version);
    }
    
    public final BoardDetails getBoard() {
        return this.board;
    }
    
    public final String getCuttingDate() {
        return this.cuttingDate;
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final int getQuantity() {
        return this.quantity;
    }
    
    public final int getVersion() {
        return this.version;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardResponse)) {
            return false;
        }
        final String id = this.id;
        final BoardResponse otherResponse = (BoardResponse) other;
        if (!t_2.b(id, otherResponse.id)) {
            return false;
        }
        final BoardDetails board = this.board;
        if (!t_2.b(board, otherResponse.board)) {
            return false;
        }
        final String cuttingDate = this.cuttingDate;
        if (!t_2.b(cuttingDate, otherResponse.cuttingDate)) {
            return false;
        }
        final int quantity = this.quantity;
        if (quantity != otherResponse.quantity) {
            return false;
        }
        final int version = this.version;
        if (version != otherResponse.version) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The 31-based chain covers all five fields in equals order. It gives ((((id*31 +
        // board)*31 + cuttingDate)*31 + quantity)*31 + version, where each term is that field's
        // hash.
        int idHash = this.id.hashCode();
        final BoardDetails board = this.board;
        int result = idHash * 31 + board.hashCode();
        int result2 = result * 31;
        final String cuttingDate = this.cuttingDate;
        int result3 = result2 + cuttingDate.hashCode();
        int result4 = result3 * 31;
        final int quantity = this.quantity;
        result3 = result4 + Integer.hashCode(quantity);
        int result5 = result3 * 31;
        final int version = this.version;
        result3 = result5 + Integer.hashCode(version);
        return result3;
    }
    
    @Override
    public String toString() {
        final String id = this.id;
        final BoardDetails board = this.board;
        final String cuttingDate = this.cuttingDate;
        final int quantity = this.quantity;
        final int version = this.version;
        final String string = "BoardResponse(id=" + id + ", board=" + board + ", cuttingDate=" + cuttingDate + ", quantity=" + quantity + ", version=" + version + ")";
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
            // The field count 5 must match the five r calls, the d() array length and the 0x1f
            // mask.
            final q0_2 generatedDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardResponse", instance, 5);
            generatedDescriptor.r("id", false);
            generatedDescriptor.r("board", false);
            generatedDescriptor.r("cutting_date", false);
            generatedDescriptor.r("quantity", false);
            generatedDescriptor.r("version", false);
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
            serialize(encoder, (BoardResponse) value);
        }
        
        @Override
        public final E3.b_2[] d() {
            // Slot order mirrors descriptor indexes. Slots 0 and 2 share the serializer for the
            // two String fields, and slots 3 and 4 share the one for the two int fields.
            final E3.b_2[] serializers = new E3.b_2[5];
            final D0_2 stringSerializer = D0_2.a;
            serializers[0] = stringSerializer;
            serializers[1] = BoardDetails.Serializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[4] = serializers[3] = J_2.a;
            return serializers;
        }
        
        @Override
        public final BoardResponse b(final e_2 decoder) {
            t_2.g(decoder, "decoder");
            final f_2 descriptor = Serializer.descriptor;
            final H3.c_2 composite = decoder.d(descriptor);
            String id;
            int quantity;
            int version;
            String cuttingDate;
            BoardDetails board;
            int seenFields;
            // When m() is true, all five fields are read in index order and every bit is taken as
            // set.
            if (composite.m()) {
                id = composite.y(descriptor, 0);
                board = (BoardDetails) composite.w(descriptor, 1, BoardDetails.Serializer.INSTANCE, null);
                cuttingDate = composite.y(descriptor, 2);
                quantity = composite.h(descriptor, 3);
                version = composite.h(descriptor, 4);
                seenFields = 31;
            }
            else {
                int reading = 1;
                // Ints start at 0 and references at null. A field absent from the input keeps its
                // start value and leaves its bit clear, so the constructor's mask check fails.
                quantity = 0;
                seenFields = 0;
                id = null;
                board = null;
                cuttingDate = null;
                version = 0;
                while (reading != 0) {
                    final int index = composite.o(descriptor);
                    if (index == -1) {
                        reading = 0;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index other than -1 and 0..4 throws q_2.
                                        throw new q_2(index);
                                    }
                                    version = composite.h(descriptor, 4);
                                    seenFields |= 0x10;
                                }
                                else {
                                    quantity = composite.h(descriptor, 3);
                                    seenFields |= 0x8;
                                }
                            }
                            else {
                                cuttingDate = composite.y(descriptor, 2);
                                seenFields |= 0x4;
                            }
                        }
                        else {
                            // The board read so far is passed back in, so a repeated board entry
                            // hands the earlier object to w.
                            board = (BoardDetails) composite.w(descriptor, 1, BoardDetails.Serializer.INSTANCE, board);
                            seenFields |= 0x2;
                        }
                    }
                    else {
                        id = composite.y(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            composite.b(descriptor);
            return new BoardResponse(seenFields, id, board, cuttingDate, quantity, version, null);
        }
        
        public final void serialize(final H3.f_2 encoder, final BoardResponse value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            final f_2 descriptor = Serializer.descriptor;
            final d_2 output = encoder.d(descriptor);
            BoardResponse.writeSelf$app_debug(value, output, descriptor);
            output.b(descriptor);
        }
    }
}
