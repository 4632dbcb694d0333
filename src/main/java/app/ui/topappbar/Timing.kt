/*
 * Sharing policy that keeps upstream flows active five seconds after the last subscriber leaves.
 */
package app.ui.topappbar

import kotlinx.coroutines.flow.SharingStarted

val WhileUiSubscribed: SharingStarted = SharingStarted.WhileSubscribed(5_000L)
