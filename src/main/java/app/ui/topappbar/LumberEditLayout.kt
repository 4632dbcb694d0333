/*
 * Wraps screen content in a pull-to-refresh box that shows either an empty-state header or the
 * record content.
 */
package app.ui.topappbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable

/**
 * Pull-to-refresh around a record: header when isEmpty, content otherwise. The indicator follows
 * isLoading, and a pull calls onRefresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LumberEditLayout(
    isLoading: Boolean,
    isEmpty: Boolean,
    header: @Composable () -> Unit,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The indicator follows isLoading alone, so the caller must set it back to false after
    // onRefresh ends, or the spinner keeps showing.
    PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh) {
        // Only one of the two slots is composed on each pass.
        if (isEmpty) {
            header()
        } else {
            content()
        }
    }
}
