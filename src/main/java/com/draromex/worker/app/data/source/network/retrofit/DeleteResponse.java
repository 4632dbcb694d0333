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
 * Reply carrying a single message string.
 */
@j_2
public final class DeleteResponse {
    
    public static final int stable = 0;
    public static final Companion Companion = new Companion(null);
    private final String message;

    // Used when decoding; seenFields holds one bit per decoded field.
    public DeleteResponse(final int seenFields, final String message, final z0_2 marker) {
        // With one field the mask is only bit 0x1. An empty payload leaves seenFields at 0, so
        // l0_2.a is called with 0, 1 and the descriptor.
        if (1 != (seenFields & 1)) {
            l0_2.a(seenFields, 1, Serializer.instance.a());
        }
        this.message = message;
    }
    
    public static final void writeSelf$app_debug(final DeleteResponse self, final d_2 output, final f_2 serialDesc) {
        output.g(serialDesc, 0, self.message);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteResponse)) {
            return false;
        }
        final String message = this.message;
        final DeleteResponse otherResponse = (DeleteResponse) other;
        if (!t_2.b(message, otherResponse.message)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // With one field the hash is the message hash alone, with no 31 multiplier.
        return this.message.hashCode();
    }
    
    @Override
    public String toString() {
        final String message = this.message;
        final String string = "DeleteResponse(message=" + message + ")";
        return string;
    }
    
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is ignored; this only forwards to the private constructor.
         */
        public Companion(final k_2 marker) {
            this();
        }

        /**
         * Always returns the single shared Serializer.instance.
         */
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
            final q0_2 generatedDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.DeleteResponse", instance, 1);
            generatedDescriptor.r("message", false);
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
            serialize(encoder, (DeleteResponse) value);
        }
        
        @Override
        public final E3.b_2[] d() {
            return new E3.b_2[] { D0_2.a };
        }
        
        @Override
        public final DeleteResponse b(final e_2 decoder) {
            t_2.g(decoder, "decoder");
            final f_2 descriptor = Serializer.descriptor;
            final H3.c_2 composite = decoder.d(descriptor);
            final boolean sequential = composite.m();
            // It starts at 1 for the sequential path, where the message is always read. The loop
            // path resets it to 0 and sets it only when index 0 arrives.
            int seenFields = 1;
            String message;
            if (sequential) {
                message = composite.y(descriptor, 0);
            }
            else {
                int reading = 1;
                seenFields = 0;
                message = null;
                while (reading != 0) {
                    final int index = composite.o(descriptor);
                    if (index == -1) {
                        reading = 0;
                    }
                    else {
                        if (index != 0) {
                            // Any index other than -1 and 0 throws q_2.
                            throw new q_2(index);
                        }
                        message = composite.y(descriptor, 0);
                        // Plain assignment instead of OR, because 0x1 is the only bit. A repeated
                        // entry just overwrites message.
                        seenFields = 1;
                    }
                }
            }
            composite.b(descriptor);
            return new DeleteResponse(seenFields, message, null);
        }
        
        public final void serialize(final H3.f_2 encoder, final DeleteResponse value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            final f_2 descriptor = Serializer.descriptor;
            final d_2 output = encoder.d(descriptor);
            DeleteResponse.writeSelf$app_debug(value, output, descriptor);
            output.b(descriptor);
        }
    }
}
