/*
 * Immutable lumber screen state: items, loading flag, filter labels, an optional message id, and
 * count and volume totals.
 */
package lumber

import app.wood.Lumber

data class LumberUiState(
    val items: List<Lumber> = emptyList(),
    val isLoading: Boolean = false,
    val filteringUiInfo: FilteringUiInfo = FilteringUiInfo(),
    val userMessage: Int? = null,
    val allNumberOfDay: Int = 0,
    val allVolumeOfDay: Double = 0.0
)
