/*
 * Argument and state checks that throw an unchecked exception on failure and otherwise return
 * their input, so they can be used inline.
 */
package app.util2;

public abstract class PreconditionsKt {

    public static int checkNonNegative(final int x) {
        // Zero passes; only negative values throw, and with no message.
        if (x < 0) throw new IllegalArgumentException();
        return x;
    }

    public static Object requireObject(final Object o) {
        // Throws a NullPointerException when o is null.
        o.getClass();
        return o;
    }

    public static Object requireNonNull(final Object o, final Object message) {
        // String.valueOf turns a null message into the text "null".
        if (o == null) throw new NullPointerException(String.valueOf(message));
        return o;
    }

    public static void checkState(boolean stateExpression, final String message) {
        if (!stateExpression) throw new IllegalStateException(message);
    }
}
