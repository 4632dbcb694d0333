/*
 * TimberScreen creates this inside a LaunchedEffect keyed on the message, and launch runs in that
 * effect's coroutine. A new message or leaving composition cancels it before clearMessage is
 * reached.
 */
package app.timber

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// Показывает снекбар с сообщением, затем вызывает `TimberViewModel.clearMessage()`.
class ShowMessageCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: TimberViewModel
) {

    /**
     * showSnackbar suspends until the snackbar is dismissed, so clearMessage runs only after it is
     * gone.
     */
    suspend fun launch(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
        // Clearing makes userMessage null, so the screen's effect is not started again for the
        // same message.
        viewModel.clearMessage()
    }
}
