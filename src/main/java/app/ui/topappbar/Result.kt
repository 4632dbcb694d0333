/*
 * Models a loading, success or error outcome as a sealed hierarchy, so a when over Result can
 * cover all three cases without an else branch.
 */
package app.ui.topappbar

/**
 * Closed set of outcomes.
 */
sealed class Result<out R> {

    data class Success<out T>(
        /**
         * May be null. Two Success values holding null are equal, and their hashCode is 0.
         */
        val data: T
    ) : Result<T>()

    /**
     * Error and Loading use Nothing as the type argument, so they fit a Result of any type.
     */
    data class Error(
        /**
         * Compared as a plain int, so two errors are equal exactly when their codes match.
         */
        val message: Int
    ) : Result<Nothing>()

    /**
     * No equals override. The private constructor leaves INSTANCE as the only value, so identity
     * comparison is enough.
     */
    object Loading : Result<Nothing>()
}
