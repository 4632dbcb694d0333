/*
 * Holds one mutable int that callers read and replace through getValue and setValue, and prints it
 * as IntRef with its hash code.
 */
package app.util;

import l3.k_2;
import l3.t_2;

public final class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public String toString() {
        int current = this.value;
        String hash = Integer.toString(hashCode(), r3.a_2.a(16));
        t_2.f(hash, "toString(this, checkRadix(radix))");
        return "IntRef(element = " + current + ")@" + hash;
    }

    /**
     * If bit 0 of mask is set, the value argument is dropped and 0 is stored. The marker is never
     * read.
     */
    public IntHolder(int value, int mask, k_2 marker) {
        this((mask & 1) != 0 ? 0 : value);
    }
}
