/*
 * Holds the outcome of one network call in two subclasses: CodedFeedback carries a message and a
 * required HTTP code plus an optional value, while ValueFeedback sets only value.
 */
package app.ui.topappbar

/**
 * The result of one network call: the value on success, or a message and the HTTP code.
 */
sealed class Feedback<out T>(
    val value: T? = null,
    val message: String? = null,
    val code: Int? = null,
) {

    // message and code are always kept.
    class CodedFeedback<T>(message: String?, value: T? = null, code: Int) : Feedback<T>(value, message, code)

    typealias ErrorFeedback<T> = CodedFeedback<T>

    // message and code stay null, so only value is ever set.
    class ValueFeedback<T>(value: T?) : Feedback<T>(value)
}
