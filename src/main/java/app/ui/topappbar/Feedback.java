package app.ui.topappbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Feedback {
    private final Integer code;
    private final String message;
    private final Object value;

    private Feedback(Object value, String message, Integer code) {
        this.value = value;
        this.message = message;
        this.code = code;
    }

    /**
     * Mask bits 1, 2 and 4 replace value, message and code with null.
     */
    public Feedback(Object value, String message, Integer code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : value, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : code, null);
    }

    public Feedback(Object value, String message, Integer code, DefaultConstructorMarker defaultConstructorMarker) {
        this(value, message, code);
    }

    public final Integer getCode() {
        return this.code;
    }

    public final Object getValue() {
        return this.value;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class CodedFeedback extends Feedback {
        public CodedFeedback(String message, Object value, int code) {
            super(value, message, Integer.valueOf(code), null);
        }

        /**
         * Bit 2 of mask drops value. message and code are always kept.
         */
        public CodedFeedback(String message, Object value, int code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(message, (mask & 2) != 0 ? null : value, code);
        }
    }

    public static final class ValueFeedback extends Feedback {
        public ValueFeedback(Object value) {
            // Mask 6 leaves message and code null, so only value is ever set.
            super(value, null, null, 6, null);
        }
    }
}
