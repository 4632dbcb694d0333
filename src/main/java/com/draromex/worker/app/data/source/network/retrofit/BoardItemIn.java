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
 * Request item with a cutting date, a quantity and a version. Equality and hashing cover all three
 * fields.
 */
@j_2
public final class BoardItemIn {
    
    public static final int stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String cuttingDate;
    private final int quantity;
    private final int version;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardItemIn(final int seenFields, final String cuttingDate, final int quantity, final int version, final z0_2 marker) {
        // 7 is 0x1|0x2|0x4, one bit per field. If quantity was never read the mask is 5, and 5 & 7
        // = 5, so l0_2.a gets 5, the expected 7 and the descriptor. Bits above the third are
        // dropped by the &.
        if (7 != (seenFields & 7)) {
            l0_2.a(seenFields, 7, Serializer.instance.a());
        }
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }

    /**
     * Quantity and version take any int; no range is checked here.
     */
    public BoardItemIn(final String cuttingDate, final int quantity, final int version) {
        t_2.g(cuttingDate, "cuttingDate");
        this.cuttingDate = cuttingDate;
        this.quantity = quantity;
        this.version = version;
    }
    
    public static final void writeSelf$app_debug(final BoardItemIn self, final d_2 output, final f_2 serialDesc) {
        // Indexes 0, 1 and 2 must follow the order the names are registered in the descriptor,
        // because decoding matches fields by these same indexes.
        output.g(serialDesc, 0, self.cuttingDate);
        output.B(serialDesc, 1, self.quantity);
        final int version = self.version;
        output.B(serialDesc, 2, version);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardItemIn)) {
            return false;
        }
        final String cuttingDate = this.cuttingDate;
        final BoardItemIn otherItem = (BoardItemIn) other;
        if (!t_2.b(cuttingDate, otherItem.cuttingDate)) {
            return false;
        }
        final int quantity = this.quantity;
        if (quantity != otherItem.quantity) {
            return false;
        }
        final int version = this.version;
        if (version != otherItem.version) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The 31-multiplier chain runs over the same fields equals compares, so equal objects hash
        // equal. With cuttingDate hash h, quantity 2 and version 1 the result is (h*31 + 2)*31 +
        // 1.
        int cuttingDateHash = this.cuttingDate.hashCode();
        int result = cuttingDateHash * 31;
        final int quantity = this.quantity;
        int result2 = result + Integer.hashCode(quantity);
        int result3 = result2 * 31;
        final int version = this.version;
        return result3 + Integer.hashCode(version);
    }
    
    @Override
    public String toString() {
        final String cuttingDate = this.cuttingDate;
        final int quantity = this.quantity;
        final int version = this.version;
        final String string = "BoardItemIn(cuttingDate=" + cuttingDate + ", quantity=" + quantity + ", version=" + version + ")";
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
            // The count 3 must equal the number of r calls below and the width of the 7 mask.
            final q0_2 generatedDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardItemIn", instance, 3);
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
            serialize(encoder, (BoardItemIn) value);
        }
        
        @Override
        public final E3.b_2[] d() {
            // Slot i serves the field at descriptor index i. Slots 1 and 2 share one object
            // because both are int fields.
            final E3.b_2[] serializers = new E3.b_2[3];
            serializers[0] = D0_2.a;
            serializers[2] = serializers[1] = J_2.a;
            return serializers;
        }
        
        @Override
        public final BoardItemIn b(final e_2 decoder) {
            t_2.g(decoder, "decoder");
            final f_2 descriptor = Serializer.descriptor;
            final H3.c_2 composite = decoder.d(descriptor);
            String cuttingDate;
            int version;
            int quantity;
            int seenFields;
            // When m() is true, all three fields are read once in index order and the mask is set
            // to 7 without tracking.
            if (composite.m()) {
                cuttingDate = composite.y(descriptor, 0);
                quantity = composite.h(descriptor, 1);
                version = composite.h(descriptor, 2);
                seenFields = 7;
            }
            else {
                cuttingDate = null;
                int reading = 1;
                version = 0;
                quantity = 0;
                seenFields = 0;
                while (reading != 0) {
                    // Here fields may arrive in any order. -1 ends the loop, an index outside 0..2
                    // throws q_2, and a repeated index overwrites the earlier value.
                    final int index = composite.o(descriptor);
                    if (index == -1) {
                        reading = 0;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new q_2(index);
                            }
                            version = composite.h(descriptor, 2);
                            seenFields |= 0x4;
                        }
                        else {
                            quantity = composite.h(descriptor, 1);
                            seenFields |= 0x2;
                        }
                    }
                    else {
                        cuttingDate = composite.y(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            // This runs only after the loop ends, so the mask passed on reflects every field read.
            composite.b(descriptor);
            return new BoardItemIn(seenFields, cuttingDate, quantity, version, null);
        }
        
        public final void serialize(final H3.f_2 encoder, final BoardItemIn value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            final f_2 descriptor = Serializer.descriptor;
            final d_2 output = encoder.d(descriptor);
            BoardItemIn.writeSelf$app_debug(value, output, descriptor);
            output.b(descriptor);
        }
    }
}
