/*
 * Builds one static value when the class loads, from EmptySetSupplier.INSTANCE, and returns that
 * same value from getEmptySet.
 */
package app.lazy;

import V.I0_2;
import V.x_2;

public abstract class EmptySetHolder {
    private static final I0_2 emptySet = x_2.f(EmptySetSupplier.INSTANCE);

    public static final I0_2 getEmptySet() {
        return emptySet;
    }
}
