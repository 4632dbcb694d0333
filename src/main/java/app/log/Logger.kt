/*
 * Single logging entry point that forwards an error and its message to Timber.
 */
package app.log

import timber.log.Timber

/**
 * Журнал ошибок приложения поверх Timber.
 */
object Logger {
    fun e(t: Throwable, message: String) {
        Timber.e(t, message)
    }
}
