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
 * Holds an id and a sort name, both strings and both required in decoded input.
 */
@j_2
public final class BoardSortDto {
    
    public static final int stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String sortName;

    // Used when decoding; seenFields holds one bit per decoded field.
    public BoardSortDto(final int seenFields, final String id, final String sortName, final z0_2 marker) {
        // 3 is 0x1|0x2 for id and sort_name. A payload with only id gives a mask of 1, and 1 & 3 =
        // 1, so l0_2.a receives 1, 3 and the descriptor.
        if (3 != (seenFields & 3)) {
            l0_2.a(seenFields, 3, Serializer.instance.a());
        }
        this.id = id;
        this.sortName = sortName;
    }
    
    public static final void writeSelf$app_debug(final BoardSortDto self, final d_2 output, final f_2 serialDesc) {
        // Writes index 0 then index 1, in descriptor order; both fields are strings.
        output.g(serialDesc, 0, self.id);
        output.g(serialDesc, 1, self.sortName);
    }
    
    public final String getId() {
        return this.id;
    }
    
    public final String getSortName() {
        return this.sortName;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardSortDto)) {
            return false;
        }
        final String id = this.id;
        final BoardSortDto otherDto = (BoardSortDto) other;
        if (!t_2.b(id, otherDto.id)) {
            return false;
        }
        final String sortName = this.sortName;
        if (!t_2.b(sortName, otherDto.sortName)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The hash is id.hashCode()*31 + sortName.hashCode(), over the same two fields equals
        // checks.
        int idHash = this.id.hashCode();
        int result = idHash * 31;
        final String sortName = this.sortName;
        return result + sortName.hashCode();
    }
    
    @Override
    public String toString() {
        final String id = this.id;
        final String sortName = this.sortName;
        final String string = "BoardSortDto(id=" + id + ", sortName=" + sortName + ")";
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
            final q0_2 generatedDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.BoardSortDto", instance, 2);
            generatedDescriptor.r("id", false);
            // The registered name sort_name differs from the Java field sortName. The descriptor
            // carries the registered name, not the field name.
            generatedDescriptor.r("sort_name", false);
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
            serialize(encoder, (BoardSortDto) value);
        }
        
        @Override
        public final E3.b_2[] d() {
            final E3.b_2[] serializers = new E3.b_2[2];
            // Both slots share one serializer because both fields are strings.
            serializers[1] = serializers[0] = D0_2.a;
            return serializers;
        }
        
        @Override
        public final BoardSortDto b(final e_2 decoder) {
            t_2.g(decoder, "decoder");
            final f_2 descriptor = Serializer.descriptor;
            final H3.c_2 composite = decoder.d(descriptor);
            String id;
            String sortName;
            int seenFields;
            // When m() is true, both strings are read in index order and the mask is set to 3.
            if (composite.m()) {
                id = composite.y(descriptor, 0);
                sortName = composite.y(descriptor, 1);
                seenFields = 3;
            }
            else {
                int reading = 1;
                seenFields = 0;
                id = null;
                sortName = null;
                while (reading != 0) {
                    final int index = composite.o(descriptor);
                    if (index == -1) {
                        reading = 0;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            // Only 0 and 1 are valid; any other index except -1 throws q_2.
                            throw new q_2(index);
                        }
                        // A repeated sort_name overwrites the earlier one. OR-ing the same bit
                        // again leaves the mask unchanged.
                        sortName = composite.y(descriptor, 1);
                        seenFields |= 0x2;
                    }
                    else {
                        id = composite.y(descriptor, 0);
                        seenFields |= 0x1;
                    }
                }
            }
            composite.b(descriptor);
            return new BoardSortDto(seenFields, id, sortName, null);
        }
        
        public final void serialize(final H3.f_2 encoder, final BoardSortDto value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            final f_2 descriptor = Serializer.descriptor;
            final d_2 output = encoder.d(descriptor);
            BoardSortDto.writeSelf$app_debug(value, output, descriptor);
            output.b(descriptor);
        }
    }
}
