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
 * Tree type record with two required string fields, sent over the wire as "id" and "tree_name".
 */
@j_2
public final class TreeTypeDto {
    public static final int DEFAULT_VALUE = 0;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String treeName;

    /**
     * seen is a bit mask of the fields the decoder found: bit 1 is id and bit 2 is treeName. A
     * value of 3 means both were present. For example, seen 1 (id only) fails the check below.
     */
    public TreeTypeDto(int seen, String id, String treeName, z0_2 serializationMarker) {
        // both fields are required
        if (3 != (seen & 3)) {
            l0_2.a(seen, 3, Serializer.INSTANCE.a());
        }
        this.id = id;
        this.treeName = treeName;
    }

    /**
     * Field indices 0 and 1 must match the order in which the Serializer descriptor registers "id"
     * and "tree_name".
     */
    public static final void write(TreeTypeDto treeTypeDto, d_2 output, f_2 serialDescriptor) {
        output.g(serialDescriptor, 0, treeTypeDto.id);
        output.g(serialDescriptor, 1, treeTypeDto.treeName);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTreeName() {
        return this.treeName;
    }

    /**
     * Combines the same two fields that equals compares, so equal instances hash alike.
     */
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.treeName.hashCode();
    }

    public String toString() {
        String currentId = this.id;
        String currentTreeName = this.treeName;
        return "TreeTypeDto(id=" + currentId + ", treeName=" + currentTreeName + ")";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TreeTypeDto)) {
                return false;
            }
            TreeTypeDto treeTypeDto = (TreeTypeDto) obj;
            if (!t_2.b(this.id, treeTypeDto.id)) {
                return false;
            }
            if (!t_2.b(this.treeName, treeTypeDto.treeName)) {
                return false;
            }
        }
        return true;
    }

    public static final class Serializer implements E_2 {
        private static final f_2 descriptor;
        public static final Serializer INSTANCE;
        public static final int FLAGS = 8;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor holds 2 elements. Their indices come from the order of the r calls
            // below and are used by both write and b. The wire name "tree_name" differs from the
            // field name treeName.
            q0_2 pluginDescriptor = new q0_2("com.draromex.worker.app.data.source.network.retrofit.TreeTypeDto", serializer, 2);
            pluginDescriptor.r("id", false);
            pluginDescriptor.r("tree_name", false);
            descriptor = pluginDescriptor;
        }

        private Serializer() {
        }

        /**
         * Element serializers in descriptor index order. Both slots share one instance because
         * both fields are strings.
         */
        @Override
        public final E3.b_2[] d() {
            D0_2 stringSerializer = D0_2.a;
            return new E3.b_2[]{stringSerializer, stringSerializer};
        }

        /**
         * Decodes by one of two paths. The sequential path reads index 0, then index 1, and sets
         * seen to 3. The indexed path loops until -1 and builds the mask itself.
         */
        @Override
        public final TreeTypeDto b(e_2 decoder) {
            int seen;
            String treeName;
            String id;
            t_2.g(decoder, "decoder");
            f_2 serialDescriptor = descriptor;
            H3.c_2 input = decoder.d(serialDescriptor);
            String readId = null;
            // On this path no index lookup happens, so both fields are read in a fixed order and
            // counted as present.
            if (input.m()) {
                String firstValue = input.y(serialDescriptor, 0);
                treeName = input.y(serialDescriptor, 1);
                id = firstValue;
                seen = 3;
            } else {
                boolean reading = true;
                int mask = 0;
                String readTreeName = null;
                while (reading) {
                    // -1 ends the structure. 0 and 1 set their bits, and any other index throws
                    // q_2. If an index repeats, the later value replaces the earlier one and its
                    // bit stays set.
                    int index = input.o(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readId = input.y(serialDescriptor, 0);
                        mask |= 1;
                    } else {
                        if (index != 1) {
                            throw new q_2(index);
                        }
                        readTreeName = input.y(serialDescriptor, 1);
                        mask |= 2;
                    }
                }
                seen = mask;
                treeName = readTreeName;
                id = readId;
            }
            // The structure is ended before construction, and the constructor then checks the
            // mask.
            input.b(serialDescriptor);
            return new TreeTypeDto(seen, id, treeName, null);
        }

        @Override
        public final f_2 a() {
            return descriptor;
        }

        @Override
        public void c(H3.f_2 encoder, Object obj) {
            encodeValue(encoder, (TreeTypeDto) obj);
        }

        /**
         * Opens the structure, writes both fields through write, then closes it. The open and
         * close calls must stay paired.
         */
        public final void encodeValue(H3.f_2 encoder, TreeTypeDto treeTypeDto) {
            t_2.g(encoder, "encoder");
            t_2.g(treeTypeDto, "value");
            f_2 serialDescriptor = descriptor;
            d_2 output = encoder.d(serialDescriptor);
            TreeTypeDto.write(treeTypeDto, output, serialDescriptor);
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used only by the static Companion initializer, which passes null.
         */
        public Companion(k_2 marker) {
            this();
        }

        public final E3.b_2 serializer() {
            return Serializer.INSTANCE;
        }
    }
}
