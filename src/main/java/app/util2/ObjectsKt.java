package app.util2;

import java.util.Objects;

public abstract class ObjectsKt {

    /**
     * Returns true if two nullable objects are *equal* according to their
     * {@link Object#equals equals()} methods.
     */
    public static boolean areEqual(final Object a, final Object b) {
        // True when both are null; false when exactly one is null.
        return Objects.equals(a, b);
    }

    /**
     * Generates a combined *hash* from the given input values using {@link Objects#hash}.
     */
    public static int hashOf(final Object... elements) {
        // Argument order matters, so hashOf(a, b) and hashOf(b, a) usually differ. With no
        // arguments the result is 1.
        return Objects.hash(elements);
    }
}
