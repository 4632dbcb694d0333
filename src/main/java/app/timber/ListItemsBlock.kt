/*
 * Renders one lazy-list row per index by looking up the timber in items and passing it, with the
 * decrease, increase and delete callbacks and viewModel, to measurementItem. The index must lie
 * within items, or the lookup throws.
 */
package app.timber

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.wood.Timber

/**
 * Тело блока lazy-списка: для каждого элемента рисует
 * [measurementItem] с колбэками для ± и удаления.
 */
class ListItemsBlock(
    private val items: List<Timber>,
    private val onDecrease: (Timber) -> Unit,
    private val onIncrease: (Timber) -> Unit,
    private val onDelete: (Timber) -> Unit,
    private val viewModel: TimberViewModel
) {

    @Composable
    private fun drawLazyItem(index: Int) {
        val timber = items[index]
        measurementItem(timber, onDecrease, onIncrease, onDelete, viewModel)
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        drawLazyItem(index)
    }
}
