package app.ui.topappbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closed set of outcomes. Only the nested classes reach the private constructor, through the
 * marker overload.
 */
public abstract class Result {
    /**
     * The marker argument is ignored. It only lets subclasses call the private constructor.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    private Result() {
    }

    public static final class Success extends Result {
        /**
         * May be null. Two Success values holding null are equal, and their hashCode is 0.
         */
        private final Object data;

        public Success(Object data) {
            super(null);
            this.data = data;
        }

        public final Object getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Result.Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.data, ((Result.Success) other).data);
        }

        @Override
        public int hashCode() {
            Object data = this.data;
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    public static final class Error extends Result {
        /**
         * Compared as a plain int, so two errors are equal exactly when their codes match.
         */
        private final int errorMessage;

        public Error(int errorMessage) {
            super(null);
            this.errorMessage = errorMessage;
        }

        public final int getErrorMessage() {
            return this.errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Result.Error)) {
                return false;
            }
            return this.errorMessage == ((Result.Error)other).errorMessage;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.errorMessage);
        }

        @Override
        public String toString() {
            return "Error(errorMessage=" + this.errorMessage + ")";
        }
    }

    /**
     * No equals override. The private constructor leaves INSTANCE as the only value, so identity
     * comparison is enough.
     */
    public static final class Empty extends Result {
        public static final Result.Empty INSTANCE = new Result.Empty();

        private Empty() {
            super(null);
        }
    }
}
